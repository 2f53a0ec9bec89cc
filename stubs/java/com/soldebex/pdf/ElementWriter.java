package com.soldebex.pdf;

import com.soldebex.common.PDFNetException;

import org.apache.pdfbox.pdmodel.PDPageContentStream;

import java.io.IOException;

/**
 * Stand-in for the PDF library's element writer (see README): writes placed elements into a
 * page's content through a PDFBox content stream, from begin(page) to end().
 */
public class ElementWriter {
    private PDPageContentStream stream;

    public void begin(Page page) throws PDFNetException {
        try {
            stream = new PDPageContentStream(page.document, page.page, PDPageContentStream.AppendMode.APPEND, true);
        } catch (IOException e) {
            throw new PDFNetException("Cannot write the page", e);
        }
    }

    public void writePlacedElement(Element element) throws PDFNetException {
        try {
            stream.drawImage(element.image.image, element.matrix.toPdfBox());
        } catch (IOException e) {
            throw new PDFNetException("Cannot write the element", e);
        }
    }

    public void end() throws PDFNetException {
        try {
            stream.close();
        } catch (IOException e) {
            throw new PDFNetException("Cannot write the page", e);
        }
        stream = null;
    }
}
