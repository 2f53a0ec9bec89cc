/*
 * Renders a row of toolbar buttons from ToolbarItem entries, drops hidden ones, and routes each
 * tap by item name to one of two delegate interfaces. The adapter type string picks the layout.
 * When the type is "small", each item gets an equal share of the screen width and the first
 * separator is hidden. Holders subscribe to the EventBus while attached, so the microsite badge
 * count follows PublicationAddedToMicrosite events. The sync status and the blink flag drive icon
 * animations through the context captured in onCreateViewHolder.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dink.eu.dink.R;
import dink.eu.dink.classes.ToolbarItem;
import dink.eu.dink.events.PublicationAddedToMicrosite;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolbarItemAdapter extends RecyclerView.Adapter<ToolbarItemAdapter.ToolbarItemHolder> {

  /**
   * Used only when kioskToolbarDelegate is null, because onClick checks the kiosk delegate first.
   */
  public interface PublicationToolbarDelegate {
    void homeButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void searchButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void exitButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void sendEmailButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void addToMicrositeButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void showTextEditButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void changePageButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void toggleThumbnailsButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void showHistoryButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void downloadDocumentButtonClicked(ToolbarItemHolder toolbarItemHolder);
  }

  /**
   * Takes precedence over the publication delegate whenever it is set.
   */
  public interface KioskToolbarDelegate {
    void homeButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void libraryButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void favoriteButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void uninstallButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void emailButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void micrositeButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void syncButtonClicked(ToolbarItemHolder toolbarItemHolder);

    void helpButtonClicked(ToolbarItemHolder toolbarItemHolder);
  }

  /**
   * Each holder registers with the default EventBus while its view is attached to a window, so its
   * microsite badge refreshes when publications are added.
   */
  public class ToolbarItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.v_toolbar_line) View lineView;
    @BindView(R.id.rl_toolbar) RelativeLayout toolbarRelativeLayout;
    @BindView(R.id.iv_toolbar) ImageView toolbarImageView;
    @BindView(R.id.tv_toolbar_badge) TextView badgeTextView;

    public ToolbarItem toolbarItem;

    public ToolbarItemHolder(View view) {
      super(view);
      view.setOnClickListener(this);
      ButterKnife.bind(this, view);

      // Registration follows attach and detach rather than binding, so only rows on screen receive
      // badge events.
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          // Checked because a recycled view can attach again, and EventBus throws on a second
          // registration of the same subscriber.
          if (!EventBus.getDefault().isRegistered(ToolbarItemHolder.this)) {
            EventBus.getDefault().register(ToolbarItemHolder.this);
          }
          // toolbarItem stays null until the first bind, so an attach before binding skips the
          // badge check.
          if (toolbarItem != null) {
            checkMicrositeBadge();
          }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          // Guarded because unregistering a subscriber that is not registered would only log a
          // warning and do nothing useful.
          if (EventBus.getDefault().isRegistered(ToolbarItemHolder.this)) {
            EventBus.getDefault().unregister(ToolbarItemHolder.this);
          }
        }
      });
    }

    void bindToolbarItem(ToolbarItem toolbarItem, int position) {
      DisplayMetrics displayMetrics = Utility.getDisplayMetrics();
      // Small toolbars share the screen width evenly between their items
      if (displayMetrics != null && publicationAdapterType.equals("small")) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels / toolbarItemsShown.size();
        itemView.requestLayout();
      }

      this.toolbarItem = toolbarItem;
      this.updateSelected();

      Enterprise enterprise = SessionService.getEnterprise();

      if (enterprise != null) {
        lineView.setBackgroundColor(enterprise.getToolbarExpandedUIColor());
      }

      // In small mode the first item has no leading separator, while every other position shows
      // one.
      if (publicationAdapterType.equals("small") && position == 0) {
        lineView.setVisibility(View.GONE);
      } else {
        lineView.setVisibility(View.VISIBLE);
      }

      String name = toolbarItem.getName();
      // The sync item sets its own icon and rotation. Other items clear any animation left on the
      // recycled view by an earlier item.
      if (name.equals("sync")) {
        syncStatusChanged();
      } else if (toolbarImageView.getAnimation() != null) {
        toolbarImageView.clearAnimation();
      }

      // updateBlinking runs last, so a blinking item's animation replaces a sync rotation started
      // just above.
      checkMicrositeBadge();
      updateBlinking();
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublicationAddedToMicrosite publicationAddedToMicrosite) {
      if (this.toolbarItem.getName().equals("microsite")) {
        checkMicrositeBadge();
      }
    }

    void checkMicrositeBadge() {
      // The badge shows the number of publications waiting to be added to the microsite, so 3
      // pending shows "3". It is hidden for other items and when the list is empty.
      if (this.toolbarItem.getName().equals("microsite") && !DisplayService.getInstance().getAddToMicrositePublications().isEmpty()) {
        badgeTextView.setText(String.format(Locale.getDefault(), "%d", DisplayService.getInstance().getAddToMicrositePublications().size()));
        badgeTextView.setVisibility(View.VISIBLE);
      } else {
        badgeTextView.setVisibility(View.GONE);
      }
    }

    void syncStatusChanged() {
      // Only "noConnection" gives the red icon; every other status, including "syncing", gives the
      // green one.
      if (SynchronizationService.getInstance().syncStatus.equals("noConnection")) {
        toolbarImageView.setImageResource(R.drawable.kiosk_sidebar_sync_red);
      } else {
        toolbarImageView.setImageResource(R.drawable.kiosk_sidebar_sync_green);
      }

      String status = SynchronizationService.getInstance().syncStatus;
      // Only "syncing" starts the rotation. Any other status stops an animation that is still
      // running.
      switch (status) {
        case "syncing":
          toolbarImageView.startAnimation(AnimationUtils.loadAnimation(contextWeakReference.get(), R.anim.rotate));
          break;
        default:
          if (toolbarImageView.getAnimation() != null) {
            toolbarImageView.clearAnimation();
          }
          break;
      }
    }

    public void updateBlinking() {
      // The blink animation is reloaded on each bind. When an item is not blinking, the sync item
      // keeps its rotation and the others drop their animation.
      if (this.toolbarItem.isBlink()) {
        toolbarImageView.startAnimation(AnimationUtils.loadAnimation(contextWeakReference.get(), R.anim.blink));
      } else if (toolbarImageView.getAnimation() != null && !toolbarItem.getName().equals("sync")) {
        toolbarImageView.clearAnimation();
      }
    }

    public void updateSelected() {
      // Sets the icon, tint and background from the item, so callers can change the item's colors
      // and call this to repaint without a full bind.
      toolbarImageView.setImageResource(this.toolbarItem.getIconId());
      // The sync item has its color filter cleared, so its red or green drawable shows in its own
      // colors.
      if (!this.toolbarItem.getName().equals("sync")) {
        toolbarImageView.setColorFilter(this.toolbarItem.getTintColor());
      } else {
        toolbarImageView.clearColorFilter();
      }
      toolbarRelativeLayout.setBackgroundColor(this.toolbarItem.getBackgroundColor());
    }

    @Override
    public void onClick(View view) {
      if (kioskToolbarDelegate != null) {
        String name = toolbarItem.getName();

        switch (name) {
          case "home":
            kioskToolbarDelegate.homeButtonClicked(this);
            break;
          case "library":
            kioskToolbarDelegate.libraryButtonClicked(this);
            break;
          case "favorite":
            kioskToolbarDelegate.favoriteButtonClicked(this);
            break;
          case "uninstall":
            kioskToolbarDelegate.uninstallButtonClicked(this);
            break;
          case "email":
            kioskToolbarDelegate.emailButtonClicked(this);
            break;
          case "microsite":
            kioskToolbarDelegate.micrositeButtonClicked(this);
            break;
          case "sync":
            kioskToolbarDelegate.syncButtonClicked(this);
            break;
          case "help":
            kioskToolbarDelegate.helpButtonClicked(this);
            break;
        }
      } else if (publicationToolbarDelegate != null) {
        String name = toolbarItem.getName();

        switch (name) {
          case "home":
            publicationToolbarDelegate.homeButtonClicked(this);
            break;
          case "search":
            publicationToolbarDelegate.searchButtonClicked(this);
            break;
          case "exit":
            publicationToolbarDelegate.exitButtonClicked(this);
            break;
          case "email":
            publicationToolbarDelegate.sendEmailButtonClicked(this);
            break;
          case "microsite":
            publicationToolbarDelegate.addToMicrositeButtonClicked(this);
            break;
          case "edit_text":
            publicationToolbarDelegate.showTextEditButtonClicked(this);
            break;
          case "change_page":
            publicationToolbarDelegate.changePageButtonClicked(this);
            break;
          case "toggle_thumbnails":
            publicationToolbarDelegate.toggleThumbnailsButtonClicked(this);
            break;
          case "history":
            publicationToolbarDelegate.showHistoryButtonClicked(this);
            break;
          case "download":
            publicationToolbarDelegate.downloadDocumentButtonClicked(this);
            break;
        }
      }
    }
  }

  public KioskToolbarDelegate kioskToolbarDelegate;
  public PublicationToolbarDelegate publicationToolbarDelegate;

  private ArrayList<ToolbarItem> toolbarItemsShown;
  private WeakReference<Context> contextWeakReference;
  /**
   * "normal" picks the vertical item layout and any other value picks the horizontal one. "small"
   * also switches on equal widths and hides the first separator.
   */
  private String publicationAdapterType;

  public ToolbarItemAdapter(ArrayList<ToolbarItem> toolbarItems) {

    // Keeps a new list holding only the items whose isHidden is false. Positions refer to this
    // list, not to the list passed in.
    this.toolbarItemsShown = new ArrayList<>(Utility.filter(toolbarItems, new Utility.Predicate<ToolbarItem>() {
      @Override
      public boolean apply(ToolbarItem toolbarItem) {
        return !toolbarItem.isHidden();
      }
    }));

    // The one-argument constructor always uses the "normal" layout.
    this.publicationAdapterType = "normal";
  }

  public ToolbarItemAdapter(ArrayList<ToolbarItem> toolbarItems, String publicationAdapterType) {
    this.toolbarItemsShown = new ArrayList<>(Utility.filter(toolbarItems, new Utility.Predicate<ToolbarItem>() {
      @Override
      public boolean apply(ToolbarItem toolbarItem) {
        return !toolbarItem.isHidden();
      }
    }));

    this.publicationAdapterType = publicationAdapterType;
  }

  /**
   * Filters the new items again and redraws every row; the adapter type stays the same.
   */
  public void updateToolbarItems(ArrayList<ToolbarItem> toolbarItems) {
    this.toolbarItemsShown = new ArrayList<>(Utility.filter(toolbarItems, new Utility.Predicate<ToolbarItem>() {
      @Override
      public boolean apply(ToolbarItem toolbarItem) {
        return !toolbarItem.isHidden();
      }
    }));
    notifyDataSetChanged();
  }

  @Override
  public ToolbarItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    if (publicationAdapterType.equals("normal")) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_toolbar_item, parent, false);
    } else {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_toolbar_item_horizontal, parent, false);
    }
    // Replaced on each new holder, and read by the holders when they load the rotate and blink
    // animations.
    contextWeakReference = new WeakReference<>(parent.getContext());
    return new ToolbarItemHolder(view);
  }

  @Override
  public void onBindViewHolder(final ToolbarItemHolder viewHolder, int position) {
    // The position is passed along so that bindToolbarItem can hide the separator of the first
    // item in small mode.
    viewHolder.bindToolbarItem(toolbarItemsShown.get(position), position);
  }

  @Override
  public int getItemCount() {
    return toolbarItemsShown.size();
  }
}
