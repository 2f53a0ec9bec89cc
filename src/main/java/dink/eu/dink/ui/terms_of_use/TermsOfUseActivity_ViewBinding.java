/*
 * Connects TermsOfUseActivity's annotated fields and click methods to the views in its layout, and
 * later undoes that. The constructor looks up each view by id, assigns it to the activity, and
 * attaches click listeners to the two buttons that call the activity's handlers. unbind reverses
 * this once and clears every reference it set.
 */
package dink.eu.dink.ui.terms_of_use;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class TermsOfUseActivity_ViewBinding implements Unbinder {
  private TermsOfUseActivity target;

  /**
   * Holds the cancel button so unbind can remove the listener attached here.
   */
  private View view2131296391;

  /**
   * Holds the confirm button for the same listener removal in unbind.
   */
  private View view2131296392;

  @UiThread
  public TermsOfUseActivity_ViewBinding(TermsOfUseActivity target) {
    // With no explicit root, views are searched for from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsOfUseActivity_ViewBinding(final TermsOfUseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the layout lacks this id, instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.btn_terms_cancel, "field 'cancelButton' and method 'cancelButtonClicked'");
    target.cancelButton = Utils.castView(view, R.id.btn_terms_cancel, "field 'cancelButton'", Button.class);
    view2131296391 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not trigger
    // two cancel calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelButtonClicked();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_terms_title, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.tv_terms_content, "field 'contentTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_terms_confirm, "field 'confirmButton' and method 'confirmButtonClicked'");
    target.confirmButton = Utils.castView(view, R.id.btn_terms_confirm, "field 'confirmButton'", Button.class);
    view2131296392 = view;
    // Also debounced, so a double tap cannot send the accept request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confirmButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsOfUseActivity target = this.target;
    // Clearing the target first makes a second unbind fail loudly instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.confirmButton = null;

    // Removing the listeners stops the buttons from keeping the activity reachable through their
    // anonymous listener objects.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
