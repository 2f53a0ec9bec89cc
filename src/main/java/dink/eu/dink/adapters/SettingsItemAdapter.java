/*
 * Shows a list of settings rows in a RecyclerView, each with a title, a content text that can
 * carry links and, for the row named "name" only, an avatar. The adapter holds the item list and
 * an optional local avatar path, and updateSettingsItems replaces both and redraws every row.
 * onCreateViewHolder keeps the parent's context and passes the parent's measured width, which
 * bindSettingsItem uses to size the content text. Avatar taps go to the public delegate.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.Constants;
import dink.eu.dink.R;
import dink.eu.dink.classes.SettingsItem;
import dink.eu.dink.helper_classes.TextViewOnTouch;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.User;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SettingsItemAdapter extends RecyclerView.Adapter<SettingsItemAdapter.SettingsItemViewHolder> {

  public interface SettingsItemDelegate {
    void avatarImageViewClicked(View view);
  }

  private ArrayList<SettingsItem> settingsItems;
  private WeakReference<Context> contextWeakReference;
  /**
   * When non-null, this local image file is shown as the avatar in place of the profile image
   * loaded from the server.
   */
  private String chosenAvatarImagePath;

  /**
   * The click lambda reads this field at tap time, so it can be assigned after rows are bound.
   */
  public SettingsItemDelegate delegate;

  public SettingsItemAdapter(ArrayList<SettingsItem> settingsItems, String chosenAvatarImagePath) {
    this.settingsItems = settingsItems;
    this.chosenAvatarImagePath = chosenAvatarImagePath;
  }

  public void updateSettingsItems(ArrayList<SettingsItem> settingsItems, String chosenAvatarImagePath) {
    this.settingsItems = settingsItems;
    this.chosenAvatarImagePath = chosenAvatarImagePath;
    notifyDataSetChanged();
  }

  class SettingsItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_settings_item_title) TextView titleTextView;
    @BindView(R.id.tv_settings_item_content) TextView contentTextView;
    @BindView(R.id.iv_settings_item_avatar) ImageView avatarImageView;

    private int viewWidth;
    private SettingsItem settingsItem;

    SettingsItemViewHolder(View view, int viewWidth) {
      super(view);
      ButterKnife.bind(this, view);
      this.viewWidth = viewWidth;
    }

    void bindSettingsItem(final SettingsItem settingsItem) {
      this.settingsItem = settingsItem;
      this.titleTextView.setText(settingsItem.getTitle());
      this.contentTextView.setText(settingsItem.getContent());
      this.contentTextView.setOnTouchListener(new TextViewOnTouch());

      Enterprise enterprise = SessionService.getEnterprise();
      if (enterprise != null) {
        contentTextView.setLinkTextColor(enterprise.getTitleTextUIColor());
      }

      // Only the "name" item shows the avatar
      this.avatarImageView.setVisibility(settingsItem.getName().equals("name") ? View.VISIBLE : View.GONE);
      if (this.avatarImageView.getVisibility() == View.VISIBLE) {
        if (chosenAvatarImagePath != null) {
          // The local file is loaded with disk caching off, so Glide keeps no disk copy of it.
          Glide.with(contextWeakReference.get()).load(new File(chosenAvatarImagePath)).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(this.avatarImageView);
        } else {
          User user = SessionService.getCurrentUser();
          if (user != null) {
            String profileImageId = user.realmGet$profileImageId();
            if (profileImageId != null) {
              // The download URL is the same for every user image, so the profile image id is used
              // as the Glide signature and a new id gives a new cache key. RESULT caches the
              // center-cropped result.
              Glide.with(contextWeakReference.get()).load(Utility.addTokenHeaderToUrl(Constants.getApiUrl() + "/ClientApi/v1/Me/ProfileImage/Download")).signature(new StringSignature(profileImageId)).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.newsfeed_no_avatar).centerCrop().into(this.avatarImageView);
            }
          }
        }
      }

      // The listener is set again on every bind, whether the avatar is visible or gone.
      this.avatarImageView.setOnClickListener(view -> delegate.avatarImageViewClicked(view));

      // Measures the text at the width left beside the 80dp avatar column when the avatar shows,
      // plus 20 px. For example, a viewWidth of 1080 with the avatar at 240 px measures at 840.
      int contentHeight = Utility.calculateHeightForTextView(this.contentTextView, this.viewWidth - (this.avatarImageView.getVisibility() == View.VISIBLE ? (int) contextWeakReference.get().getResources().getDimension(R.dimen.size_80dp) : 0)) + 20;

      ViewGroup.LayoutParams contentTextViewLayoutParams = contentTextView.getLayoutParams();
      contentTextViewLayoutParams.height = contentHeight;
      contentTextView.setLayoutParams(contentTextViewLayoutParams);
    }
  }

  @Override
  public SettingsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_settings_item, parent, false);
    // Replaced on each new holder, and read at bind time for Glide and the dimension lookup.
    contextWeakReference = new WeakReference<>(parent.getContext());
    // The RecyclerView's measured width at creation becomes the holder's fixed width for measuring
    // text.
    return new SettingsItemViewHolder(view, parent.getMeasuredWidth());
  }

  @Override
  public void onBindViewHolder(final SettingsItemViewHolder viewHolder, int position) {
    viewHolder.bindSettingsItem(settingsItems.get(position));
  }

  @Override
  public int getItemCount() {
    return settingsItems.size();
  }
}
