/*
 * Marker interface with no members; NativePdfLoader implements it.
 */
package u2.pdfcache.codec;

public interface PdfCodec {
}
