/*
 * Stand-in for org.vudroid.pdfdroid.codec.PdfDocument of vudroid (native PDF library, not served
 * here): an open document, known by the handle that its pages are made from.
 */
package org.vudroid.pdfdroid.codec;

public class PdfDocument {
    public long docHandle;
}
