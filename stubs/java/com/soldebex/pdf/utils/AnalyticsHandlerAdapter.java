package com.soldebex.pdf.utils;

import android.util.Log;

/** Stand-in for the PDF library's analytics hook (see README): exceptions go to the log. */
public class AnalyticsHandlerAdapter {
    private static final AnalyticsHandlerAdapter INSTANCE = new AnalyticsHandlerAdapter();

    public static AnalyticsHandlerAdapter getInstance() {
        return INSTANCE;
    }

    public void sendException(Exception e) {
        Log.e("AnalyticsHandlerAdapter", "Exception in the PDF controls", e);
    }
}
