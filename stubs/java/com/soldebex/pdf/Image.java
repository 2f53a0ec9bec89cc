package com.soldebex.pdf;

import com.soldebex.common.PDFNetException;
import com.soldebex.sdf.SDFDoc;

import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.IOException;

/**
 * Stand-in for the PDF library's image (see README): a PDFBox image object made from an image
 * file (PNG, JPEG and the other formats javax.imageio reads) inside the document.
 */
public class Image {
    final PDImageXObject image;

    private Image(PDImageXObject image) {
        this.image = image;
    }

    public static Image create(SDFDoc doc, String filename) throws PDFNetException {
        try {
            return new Image(PDImageXObject.createFromFile(filename, doc.document));
        } catch (IOException | IllegalArgumentException e) {
            throw new PDFNetException("Cannot read the image " + filename, e);
        }
    }

    public int getImageWidth() {
        return image.getWidth();
    }

    public int getImageHeight() {
        return image.getHeight();
    }
}
