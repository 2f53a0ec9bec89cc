package com.soldebex.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/** Stand-in for the PDF library's page (see README): a PDFBox page and the document it is in. */
public class Page {
    final PDPage page;
    final PDDocument document;

    Page(PDPage page, PDDocument document) {
        this.page = page;
        this.document = document;
    }
}
