/*
 * Stand-in for org.vudroid.pdfdroid.codec.PdfPage of vudroid (native PDF library, not served here): a
 * page of an open document, by document handle and page number (from 1). Nothing here renders it.
 */
package org.vudroid.pdfdroid.codec;

public class PdfPage {
    private long docHandle;
    private int pageNo;

    private PdfPage(long docHandle, int pageNo) {
        this.docHandle = docHandle;
        this.pageNo = pageNo;
    }

    public static PdfPage createPage(long docHandle, int pageNo) {
        if (pageNo < 1) {
            throw new IllegalArgumentException("Page numbers start at 1: " + pageNo);
        }
        return new PdfPage(docHandle, pageNo);
    }

    /** Frees the page: it no longer belongs to a document. */
    public void recycle() {
        docHandle = 0;
        pageNo = 0;
    }
}
