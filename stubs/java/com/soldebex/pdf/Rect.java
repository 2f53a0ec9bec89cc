package com.soldebex.pdf;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

/** Stand-in for the PDF library's rectangle (see README), given by two corners in points. */
public class Rect {
    private final double x1, y1, x2, y2;

    public Rect(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    PDRectangle toPdfBox() {
        return new PDRectangle((float) Math.min(x1, x2), (float) Math.min(y1, y2),
                (float) Math.abs(x2 - x1), (float) Math.abs(y2 - y1));
    }
}
