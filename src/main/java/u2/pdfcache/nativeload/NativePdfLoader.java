/*
 * Loads the vudroid native library once, when this class initializes, and uses NativeState.loaded
 * to skip loading again.
 */
package u2.pdfcache.nativeload;

import u2.pdfcache.NativeState;
import u2.pdfcache.codec.PdfCodec;

public class NativePdfLoader implements PdfCodec {
    static {
        if (!NativeState.loaded) {
            System.loadLibrary("vudroid");
            NativeState.loaded = true;
        }
    }
}
