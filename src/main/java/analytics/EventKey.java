/*
 * Anything that can be logged as an analytics event exposes its name through getKey.
 */
package analytics;

public interface EventKey {
    String getKey();
}
