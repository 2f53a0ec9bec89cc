package com.soldebex.pdf;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.tools.ToolManager;

/**
 * Stand-in for the PDF library's viewer (see README): a plain View that renders nothing. It holds
 * the document, its page count and current page, zoom, rotation and presentation mode. As the
 * viewer does, it tells its listeners after the call that caused it: the document load after
 * setDoc, and a page change twice, state 0 when the old page is left and state 1 once the new
 * page is shown.
 */
public class PDFViewCtrl extends View {

    public interface PageChangeListener {
        void onPageChange(int oldPage, int curPage, int state);
    }

    public interface DocumentLoadListener {
        void onDocumentLoaded();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PDFDoc doc;
    private int currentPage;
    private int presentationMode;
    private int rotation;
    private double zoom = 1.0, minZoom = 0.0, maxZoom = Double.MAX_VALUE;
    private ToolManager toolManager;
    private PageChangeListener pageChangeListener;
    private DocumentLoadListener documentLoadListener;

    public PDFViewCtrl(Context context) {
        super(context);
    }

    public PDFViewCtrl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDoc(PDFDoc doc) throws PDFNetException {
        this.doc = doc;
        currentPage = getPageCount() > 0 ? 1 : 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (documentLoadListener != null) {
                    documentLoadListener.onDocumentLoaded();
                }
            }
        });
    }

    public PDFDoc getDoc() {
        return doc;
    }

    public int getPageCount() {
        return doc == null ? 0 : doc.getPageCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Shows page number (from 1); false when the document has no such page. */
    public boolean setCurrentPage(int page) {
        if (page < 1 || page > getPageCount()) {
            return false;
        }
        final int oldPage = currentPage;
        currentPage = page;
        if (oldPage != page) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChange(oldPage, page, 0);
                        pageChangeListener.onPageChange(oldPage, page, 1);
                    }
                }
            });
        }
        return true;
    }

    public void setPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setDocumentLoadListener(DocumentLoadListener listener) {
        documentLoadListener = listener;
    }

    public void setPagePresentationMode(int mode) {
        presentationMode = mode;
        invalidate();
    }

    public int getPagePresentationMode() {
        return presentationMode;
    }

    public void setZoomLimits(int mode, double min, double max) {
        minZoom = min;
        maxZoom = max;
        setZoom(zoom);
    }

    public void setZoom(double zoom) {
        this.zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        invalidate();
    }

    public double getZoom() {
        return zoom;
    }

    /** Quarter turns clockwise, 0 to 3. */
    public int getPageRotation() {
        return rotation;
    }

    public void rotateClockwise() {
        rotation = (rotation + 1) % 4;
    }

    public void rotateCounterClockwise() {
        rotation = (rotation + 3) % 4;
    }

    public void updatePageLayout() {
        requestLayout();
        invalidate();
    }

    public int getHScrollPos() {
        return getScrollX();
    }

    public int getVScrollPos() {
        return getScrollY();
    }

    public void setToolManager(ToolManager toolManager) {
        this.toolManager = toolManager;
    }

    public ToolManager getToolManager() {
        return toolManager;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /** The listeners are dropped and pending notices cancelled. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        pageChangeListener = null;
        documentLoadListener = null;
    }

    // Nothing is rendered, so rendering settings, caches and locks have nothing to act on.

    public void setCaching(boolean caching) {
    }

    public void setImageSmoothing(boolean smoothing) {
    }

    public void setProgressiveRendering(boolean progressive) {
    }

    public void setHighlightFields(boolean highlight) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void purgeMemory() {
    }

    public void cancelAllThumbRequests() throws PDFNetException {
    }

    public boolean isFinishedRendering(boolean skipThumbnails) {
        return true;
    }

    public void cancelRendering() {
    }

    public void docLock(boolean cancelThreads) {
    }

    public void docUnlock() {
    }
}
