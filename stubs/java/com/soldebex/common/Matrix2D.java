package com.soldebex.common;

/**
 * Stand-in for the PDF library's 2D matrix (see README): the affine transform
 * [a b 0; c d 0; h v 1] that places an image element on a page.
 */
public class Matrix2D {
    final double a, b, c, d, h, v;

    public Matrix2D(double a, double b, double c, double d, double h, double v) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.h = h;
        this.v = v;
    }

    /** The same transform as PDFBox's matrix, for the element writer. */
    public org.apache.pdfbox.util.Matrix toPdfBox() {
        return new org.apache.pdfbox.util.Matrix((float) a, (float) b, (float) c, (float) d, (float) h, (float) v);
    }
}
