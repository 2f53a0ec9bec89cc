package com.soldebex.pdf;

import android.content.Context;

import com.soldebex.common.PDFNetException;

/**
 * Stand-in for the PDF library's entry point (see README). PDFBox, which does the document work
 * underneath, needs no set-up, so initialize does nothing with the resource or the licence key.
 */
public class PDFNet {
    public static void initialize(Context context, int resourceId, String licenseKey) throws PDFNetException {
    }
}
