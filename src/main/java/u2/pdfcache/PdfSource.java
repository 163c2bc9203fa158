/*
 * Marker interface with no members, implemented by PdfPageCache.
 */
package u2.pdfcache;

public interface PdfSource {
}
