/*
 * Binds the three views of a settings row holder to their layout ids and clears them again. The
 * constructor looks up each view in the source view, and fails if an id is missing or the view has
 * another type. The unbind method may run only once per instance.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class SettingsItemAdapter$SettingsItemViewHolder_ViewBinding implements Unbinder {
  private SettingsItemAdapter.SettingsItemViewHolder target;

  @UiThread
  public SettingsItemAdapter$SettingsItemViewHolder_ViewBinding(SettingsItemAdapter.SettingsItemViewHolder target,
      View source) {
    // Kept so that unbind can later clear the fields of this same holder.
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_settings_item_title, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.tv_settings_item_content, "field 'contentTextView'", TextView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.iv_settings_item_avatar, "field 'avatarImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsItemAdapter.SettingsItemViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contentTextView = null;
    target.avatarImageView = null;
  }
}
