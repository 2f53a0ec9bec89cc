package com.soldebex.common;

/**
 * Stand-in for the PDF library's checked exception (the library is not served; see README). The
 * stand-in throws it wherever the PDFBox work underneath fails.
 */
public class PDFNetException extends Exception {
    public PDFNetException(String message, Throwable cause) {
        super(message, cause);
    }
}
