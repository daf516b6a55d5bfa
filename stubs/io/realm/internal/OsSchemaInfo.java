// Stand-in for Realm Java's io.realm.internal.OsSchemaInfo: named by the generated mediators and proxies; holds nothing here.
package io.realm.internal;

/**
 * Holds nothing here; Realm's version wraps the native schema of all classes.
 */
public class OsSchemaInfo {
}
