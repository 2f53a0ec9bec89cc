package com.soldebex.pdf;

import com.soldebex.common.Matrix2D;

/** Stand-in for the PDF library's content element (see README): an image placed by a matrix. */
public class Element {
    final Image image;
    final Matrix2D matrix;

    Element(Image image, Matrix2D matrix) {
        this.image = image;
        this.matrix = matrix;
    }
}
