/*
 * Binds a toolbar holder's separator line, background layout, icon and badge text to their layout
 * ids, and sets them to null on unbind. lineView is looked up as a plain View without a type cast,
 * while the other three are cast to their widget types. A missing id fails during construction.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class ToolbarItemAdapter$ToolbarItemHolder_ViewBinding implements Unbinder {
  private ToolbarItemAdapter.ToolbarItemHolder target;

  @UiThread
  public ToolbarItemAdapter$ToolbarItemHolder_ViewBinding(ToolbarItemAdapter.ToolbarItemHolder target, View source) {
    // Remembered so that unbind clears the fields of the same holder.
    this.target = target;

    target.lineView = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'lineView'");
    target.toolbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'toolbarRelativeLayout'", RelativeLayout.class);
    target.toolbarImageView = Utils.findRequiredViewAsType(source, R.id.iv_toolbar, "field 'toolbarImageView'", ImageView.class);
    target.badgeTextView = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_badge, "field 'badgeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarItemAdapter.ToolbarItemHolder target = this.target;
    // Guards against unbinding twice, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
    target.toolbarRelativeLayout = null;
    target.toolbarImageView = null;
    target.badgeTextView = null;
  }
}
