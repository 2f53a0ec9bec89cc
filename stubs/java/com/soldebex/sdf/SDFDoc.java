package com.soldebex.sdf;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Stand-in for the PDF library's low-level document (see README). The code only passes it from
 * PDFDoc.getSDFDoc() to Image.create, so it carries the PDFBox document that the image goes into.
 */
public class SDFDoc {
    public final PDDocument document;

    public SDFDoc(PDDocument document) {
        this.document = document;
    }
}
