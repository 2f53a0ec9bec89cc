/*
 * Binds MainActivity's layout views to its fields and wires its toolbar buttons to its click
 * handlers, then undoes both in unbind. The constructors look up each view under a root, which is
 * the window's decor view by default. Required lookups fail when the view is absent, while
 * optional lookups and the buttons may end up null. Each button that is found gets a debouncing
 * listener that forwards to a MainActivity method, and it is kept in one of the view fields only
 * so unbind can detach that listener. unbind may run once after binding; a second call throws.
 */
package dink.eu.dink.ui.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is nulled by unbind, which is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * These view fields keep each button that received a listener, so unbind can remove exactly
   * those listeners; a field stays null when its button was absent.
   */
  private View view7f090192;

  private View view7f09018e;

  private View view7f090190;

  private View view7f090195;

  private View view7f090193;

  private View view7f090194;

  private View view7f090196;

  private View view7f090191;

  private View view7f090197;

  private View view7f09018f;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Both main layouts are required, so binding stops with an error if either id is missing under
    // source.
    target.mainToolbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_main_toolbar, "field 'mainToolbarRelativeLayout'", RelativeLayout.class);
    target.mainDetailRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_main_detail, "field 'mainDetailRelativeLayout'", RelativeLayout.class);
    // The drawer layout and toolbar are optional: a missing view leaves the field null instead of
    // failing.
    target.mainToolbarDrawerLayout = Utils.findOptionalViewAsType(source, R.id.dl_main_drawer_layout, "field 'mainToolbarDrawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.tb_main, "field 'toolbar'", Toolbar.class);
    // Plain findViewById returns null for a missing button; castView then passes that null
    // through, so the field is null and no listener is attached.
    view = source.findViewById(R.id.ib_toolbar_logo);
    target.logoToolbarImageButton = Utils.castView(view, R.id.ib_toolbar_logo, "field 'logoToolbarImageButton'", ImageButton.class);
    if (view != null) {
      view7f090195 = view;
      // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
      // quick double tap calls logoToolbarClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.logoToolbarClicked();
        }
      });
    }
    target.headerToolbarButtonsLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_toolbar_header_buttons, "field 'headerToolbarButtonsLinearLayout'", LinearLayout.class);
    view = source.findViewById(R.id.ib_toolbar_library);
    target.libraryToolbarImageButton = Utils.castView(view, R.id.ib_toolbar_library, "field 'libraryToolbarImageButton'", ImageButton.class);
    if (view != null) {
      view7f090193 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.libraryToolbarClicked();
        }
      });
    }
    view = source.findViewById(R.id.ib_toolbar_favorite);
    target.favoriteToolbarImageButton = Utils.castView(view, R.id.ib_toolbar_favorite, "field 'favoriteToolbarImageButton'", ImageButton.class);
    if (view != null) {
      view7f090192 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.favoriteToolbarClicked();
        }
      });
    }
    view = source.findViewById(R.id.ib_toolbar_search);
    target.searchToolbarImageButton = Utils.castView(view, R.id.ib_toolbar_search, "field 'searchToolbarImageButton'", ImageButton.class);
    if (view != null) {
      view7f090196 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.searchToolbarClicked();
        }
      });
    }
    view = source.findViewById(R.id.ib_toolbar_admin_microsite);
    target.adminMicrositeToolbarImageButton = Utils.castView(view, R.id.ib_toolbar_admin_microsite, "field 'adminMicrositeToolbarImageButton'", ImageButton.class);
    if (view != null) {
      view7f09018e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // castParam casts the clicked View to ImageButton so the handler receives the button
          // itself. Its string and position arguments only build the error message if that cast
          // fails.
          target.adminMicrositeToolbarClicked(Utils.castParam(clickedView, "doClick", 0, "adminMicrositeToolbarClicked", 0, ImageButton.class));
        }
      });
    }
    view = source.findViewById(R.id.ib_toolbar_close);
    target.closeToolbarImageButton = Utils.castView(view, R.id.ib_toolbar_close, "field 'closeToolbarImageButton'", ImageButton.class);
    if (view != null) {
      view7f090190 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.closeToolbarClicked();
        }
      });
    }
    view = source.findViewById(R.id.ib_toolbar_settings);
    target.settingsToolbarImageButton = Utils.castView(view, R.id.ib_toolbar_settings, "field 'settingsToolbarImageButton'", ImageButton.class);
    if (view != null) {
      view7f090197 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.settingsToolbarClicked();
        }
      });
    }
    view = source.findViewById(R.id.ib_toolbar_lms);
    target.lmsToolbarImageButton = Utils.castView(view, R.id.ib_toolbar_lms, "field 'lmsToolbarImageButton'", ImageButton.class);
    if (view != null) {
      view7f090194 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.lmsToolbarClicked(Utils.castParam(clickedView, "doClick", 0, "lmsToolbarClicked", 0, ImageButton.class));
        }
      });
    }
    // The title text view is optional like the layouts above, so the field can be null.
    target.titleToolbarTextView = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_title, "field 'titleToolbarTextView'", TextView.class);
    view = source.findViewById(R.id.ib_toolbar_crm);
    target.crmToolbarImageButton = Utils.castView(view, R.id.ib_toolbar_crm, "field 'crmToolbarImageButton'", ImageButton.class);
    if (view != null) {
      view7f090191 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.crmToolbarClicked(Utils.castParam(clickedView, "doClick", 0, "crmToolbarClicked", 0, ImageButton.class));
        }
      });
    }
    view = source.findViewById(R.id.ib_toolbar_camera);
    target.cameraToolbarImageButton = Utils.castView(view, R.id.ib_toolbar_camera, "field 'cameraToolbarImageButton'", ImageButton.class);
    if (view != null) {
      view7f09018f = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.cameraToolbarClicked(Utils.castParam(clickedView, "doClick", 0, "cameraToolbarClicked", 0, ImageButton.class));
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind hits the check above instead of
    // repeating the work.
    this.target = null;

    // Nulling every bound field keeps the activity from holding on to its views after unbinding.
    target.mainToolbarRelativeLayout = null;
    target.mainDetailRelativeLayout = null;
    target.mainToolbarDrawerLayout = null;
    target.toolbar = null;
    target.logoToolbarImageButton = null;
    target.headerToolbarButtonsLinearLayout = null;
    target.libraryToolbarImageButton = null;
    target.favoriteToolbarImageButton = null;
    target.searchToolbarImageButton = null;
    target.adminMicrositeToolbarImageButton = null;
    target.closeToolbarImageButton = null;
    target.settingsToolbarImageButton = null;
    target.lmsToolbarImageButton = null;
    target.titleToolbarTextView = null;
    target.crmToolbarImageButton = null;
    target.cameraToolbarImageButton = null;

    // Listeners are removed because each one captures target; only the buttons that were found
    // during binding have one to remove.
    if (view7f090195 != null) {
      view7f090195.setOnClickListener(null);
      view7f090195 = null;
    }
    if (view7f090193 != null) {
      view7f090193.setOnClickListener(null);
      view7f090193 = null;
    }
    if (view7f090192 != null) {
      view7f090192.setOnClickListener(null);
      view7f090192 = null;
    }
    if (view7f090196 != null) {
      view7f090196.setOnClickListener(null);
      view7f090196 = null;
    }
    if (view7f09018e != null) {
      view7f09018e.setOnClickListener(null);
      view7f09018e = null;
    }
    if (view7f090190 != null) {
      view7f090190.setOnClickListener(null);
      view7f090190 = null;
    }
    if (view7f090197 != null) {
      view7f090197.setOnClickListener(null);
      view7f090197 = null;
    }
    if (view7f090194 != null) {
      view7f090194.setOnClickListener(null);
      view7f090194 = null;
    }
    if (view7f090191 != null) {
      view7f090191.setOnClickListener(null);
      view7f090191 = null;
    }
    // The last listener is detached here, after which no view in the layout still calls back into
    // the activity.
    if (view7f09018f != null) {
      view7f09018f.setOnClickListener(null);
      view7f09018f = null;
    }
  }
}
