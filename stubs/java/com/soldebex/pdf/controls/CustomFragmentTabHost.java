package com.soldebex.pdf.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * Stand-in for the PDF library's tab host (see README): androidx's FragmentTabHost, which puts
 * each tab's fragment into the container given to setup.
 */
public class CustomFragmentTabHost extends FragmentTabHost {
    public CustomFragmentTabHost(Context context) {
        super(context);
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
