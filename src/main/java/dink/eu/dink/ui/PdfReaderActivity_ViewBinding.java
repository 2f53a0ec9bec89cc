/*
 * Binds the views of a PdfReaderActivity's layout into the activity's fields, wires two click
 * handlers, and clears all of this again on unbind. The one-argument constructor uses the window's
 * decor view as the root to search. The two-argument constructor looks up each view by id and
 * casts it to the field's type, so a missing or mistyped view fails when binding rather than
 * later. The two clickable views are also kept in this object so unbind can detach their
 * listeners. unbind may run only once; a second call throws.
 */
package dink.eu.dink.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldebex.pdf.PDFViewCtrl;

import dink.eu.dink.R;

import it.sephiroth.android.library.widget.HListView;

public class PdfReaderActivity_ViewBinding implements Unbinder {
    private PdfReaderActivity target;

    /**
     * Held only so unbind can remove the click listener; the activity's own ImageView field is
     * cleared separately.
     */
    private View logoView;
    private View openToolbarView;

    @UiThread
    public PdfReaderActivity_ViewBinding(PdfReaderActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PdfReaderActivity_ViewBinding(final PdfReaderActivity target, View source) {
        this.target = target;

        target.pdfViewCtrl = Utils.findRequiredViewAsType(source, R.id.pdf_pdfview, "field 'pdfViewCtrl'", PDFViewCtrl.class);
        target.thumbList = Utils.findRequiredViewAsType(source, R.id.hlv_pdf_thumbnail, "field 'thumbList'", HListView.class);
        target.pdfToolbarDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_pdf_drawer_layout, "field 'pdfToolbarDrawerLayout'", DrawerLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_publication_toolbar_logo, "field 'homeImageView' and method 'pdfToolbarLogoClicked'");
        target.homeImageView = Utils.castView(view, R.id.iv_publication_toolbar_logo, "field 'homeImageView'", ImageView.class);
        logoView = view;
        // The debouncing listener suppresses extra clicks that arrive in quick succession, so a
        // burst of taps calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pdfToolbarLogoClicked();
            }
        });
        target.pdfToolbarRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_publication_toolbar, "field 'pdfToolbarRecyclerView'", RecyclerView.class);
        target.pdfToolbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_publication_toolbar, "field 'pdfToolbarRelativeLayout'", RelativeLayout.class);
        target.pdfHistoryItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_publication_history_items, "field 'pdfHistoryItemsRecyclerView'", RecyclerView.class);
        target.pdfToolbarRightRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_publication_toolbar_right, "field 'pdfToolbarRightRelativeLayout'", RelativeLayout.class);
        target.pdfClosedToolbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_pdf_closed_toolbar, "field 'pdfClosedToolbarRelativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fb_open_toolbar, "field 'buttonOpenToolbar' and method 'buttonOpenToolbarClicked'");
        target.buttonOpenToolbar = Utils.castView(view, R.id.fb_open_toolbar, "field 'buttonOpenToolbar'", FloatingActionButton.class);
        openToolbarView = view;
        // Same debouncing as the logo, here routed to the open-toolbar handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonOpenToolbarClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PdfReaderActivity target = this.target;
        // Clearing target first is what makes a repeated call fail with this exception instead of
        // touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfViewCtrl = null;
        target.thumbList = null;
        target.pdfToolbarDrawerLayout = null;
        target.homeImageView = null;
        target.pdfToolbarRecyclerView = null;
        target.pdfToolbarRelativeLayout = null;
        target.pdfHistoryItemsRecyclerView = null;
        target.pdfToolbarRightRelativeLayout = null;
        target.pdfClosedToolbarRelativeLayout = null;
        target.buttonOpenToolbar = null;

        // The listeners capture target, so they are removed before the view references are
        // dropped; the views then no longer reach the activity.
        logoView.setOnClickListener(null);
        logoView = null;
        openToolbarView.setOnClickListener(null);
        openToolbarView = null;
    }
}
