package com.soldebex.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

import java.util.Iterator;

/** Stand-in for the PDF library's page iterator (see README): the pages of a PDFBox document in order. */
public class PageIterator implements Iterator<Page> {
    private final PDDocument document;
    private final Iterator<PDPage> pages;

    PageIterator(PDDocument document) {
        this.document = document;
        this.pages = document.getPages().iterator();
    }

    @Override
    public boolean hasNext() {
        return pages.hasNext();
    }

    @Override
    public Page next() {
        return new Page(pages.next(), document);
    }
}
