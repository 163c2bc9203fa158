/*
 * Holds one process-wide flag that marks the native library as loaded.
 */
package u2.pdfcache;

public abstract class NativeState {
    public static boolean loaded;
}
