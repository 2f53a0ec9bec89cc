package com.soldebex.pdf;

import com.soldebex.common.Matrix2D;

/** Stand-in for the PDF library's element builder (see README); it builds image elements only. */
public class ElementBuilder {
    public Element createImage(Image image, Matrix2D matrix) {
        return new Element(image, matrix);
    }
}
