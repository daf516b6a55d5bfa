// Stand-in for Realm Java's io.realm.internal.Row: named by the generated mediators and proxies; holds nothing here.
package io.realm.internal;

/**
 * A class with no members here; in Realm, Row is an interface for reading and writing a row's
 * columns.
 */
public class Row {
}
