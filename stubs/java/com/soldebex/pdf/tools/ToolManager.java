package com.soldebex.pdf.tools;

import com.soldebex.pdf.PDFViewCtrl;

/**
 * Stand-in for the PDF library's annotation tools (see README). The stand-in viewer shows no
 * pages to annotate, so the tools only belong to their viewer and keep the toolbar setting.
 */
public class ToolManager {
    private final PDFViewCtrl pdfViewCtrl;
    private boolean panModeToolbarEnabled = true;

    public ToolManager(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    public void setBuiltInPanModeToolbarEnable(boolean enabled) {
        panModeToolbarEnabled = enabled;
    }
}
