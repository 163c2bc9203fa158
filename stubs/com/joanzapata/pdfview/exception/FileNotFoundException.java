/*
 * Stand-in for com.joanzapata.pdfview.exception.FileNotFoundException of android-pdfview, which no
 * registry here serves: thrown by PDFView.fromFile for a file that does not exist.
 */
package com.joanzapata.pdfview.exception;

public class FileNotFoundException extends RuntimeException {
    public FileNotFoundException(String detailMessage) {
        super(detailMessage);
    }
}
