/*
 * Connects the toolbar layout to NewsfeedToolbarFragment. The constructor finds each required view
 * in source, casts it and assigns it to the fragment's field. On the logo, library, favorite and
 * admin microsite buttons it also installs click listeners that call the fragment's handlers. The
 * four clickable views are also held here so unbind can detach their listeners after the fragment
 * fields are nulled. The fragment's fields and handlers are package-private, and this class
 * reaches them because it shares their package.
 */
package dink.eu.dink.ui.newsfeed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class NewsfeedToolbarFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings were already released.
   */
  private NewsfeedToolbarFragment target;

  /**
   * Kept so unbind can detach the listeners without going through the fragment fields it has
   * already nulled.
   */
  private View logoClickableView;
  private View libraryClickableView;
  private View favoriteClickableView;
  private View adminMicrositeClickableView;

  @UiThread
  public NewsfeedToolbarFragment_ViewBinding(final NewsfeedToolbarFragment target, View source) {
    this.target = target;

    View view;
    target.newsfeedToolbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_newsfeed_toolbar, "field 'newsfeedToolbarRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_newsfeed_toolbar_logo, "field 'logoImageButton' and method 'toolbarLogoClicked'");
    target.logoImageButton = Utils.castView(view, R.id.ib_newsfeed_toolbar_logo, "field 'logoImageButton'", ImageButton.class);
    logoClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarLogoClicked();
      }
    });
    target.keyPublicationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_newsfeed_toolbar, "field 'keyPublicationsRecyclerView'", RecyclerView.class);
    // newsfeedToolbarLineView is declared as a plain View, so findRequiredView is enough and no
    // cast is needed.
    target.newsfeedToolbarLineView = Utils.findRequiredView(source, R.id.v_newsfeed_toolbar_line, "field 'newsfeedToolbarLineView'");
    target.newsfeedToolbarButtonsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_newsfeed_toolbar_buttons, "field 'newsfeedToolbarButtonsLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_newsfeed_toolbar_library, "field 'libraryImageButton' and method 'libraryButtonClicked'");
    target.libraryImageButton = Utils.castView(view, R.id.ib_newsfeed_toolbar_library, "field 'libraryImageButton'", ImageButton.class);
    libraryClickableView = view;
    // All four handlers take no arguments, so the clicked view p0 is unused. The debouncing
    // listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.libraryButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_newsfeed_toolbar_favorite, "field 'favoriteImageButton' and method 'favoriteButtonClicked'");
    target.favoriteImageButton = Utils.castView(view, R.id.ib_newsfeed_toolbar_favorite, "field 'favoriteImageButton'", ImageButton.class);
    favoriteClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_newsfeed_toolbar_admin_microsite, "field 'adminMicrositeImageButton' and method 'adminMicrositeButtonClicked'");
    target.adminMicrositeImageButton = Utils.castView(view, R.id.ib_newsfeed_toolbar_admin_microsite, "field 'adminMicrositeImageButton'", ImageButton.class);
    adminMicrositeClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler passes the fragment's adminMicrositeImageButton field on to the presenter,
        // so that field must still be set when this fires. unbind removes this listener in the
        // same call that nulls the field.
        target.adminMicrositeButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsfeedToolbarFragment target = this.target;
    // Calling unbind a second time throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsfeedToolbarRelativeLayout = null;
    target.logoImageButton = null;
    target.keyPublicationsRecyclerView = null;
    target.newsfeedToolbarLineView = null;
    target.newsfeedToolbarButtonsLinearLayout = null;
    target.libraryImageButton = null;
    target.favoriteImageButton = null;
    target.adminMicrositeImageButton = null;

    // The saved views are used because the fragment fields were nulled above. Detaching the
    // listeners stops the old views from keeping the fragment reachable.
    logoClickableView.setOnClickListener(null);
    logoClickableView = null;
    libraryClickableView.setOnClickListener(null);
    libraryClickableView = null;
    favoriteClickableView.setOnClickListener(null);
    favoriteClickableView = null;
    adminMicrositeClickableView.setOnClickListener(null);
    adminMicrositeClickableView = null;
  }
}
