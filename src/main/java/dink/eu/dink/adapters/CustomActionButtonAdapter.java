/*
 * Lists CustomActionButton entries as tappable rows that show either an icon or, when no icon is
 * shown, the button's name. Buttons of type LMS, CRM and CAMERA use a local drawable resource;
 * every other type downloads its icon from the API with Glide, taking the alternate URL when the
 * session is a deal and that URL is set. Each holder remembers the button it was bound to and
 * hands it to the delegate on click. updateCustomActionButtons swaps in a whole new list and
 * redraws every row.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import dink.eu.dink.Constants;
import dink.eu.dink.R;
import dink.eu.dink.classes.CustomActionButton;
import dink.eu.dink.helpers.DKSessionService;
import dink.eu.dink.helpers.Utility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CustomActionButtonAdapter extends RecyclerView.Adapter<CustomActionButtonAdapter.CustomActionButtonViewHolder> {

    public interface CustomActionButtonDelegate {
        void customActionButtonClicked(CustomActionButton customActionButton);
    }

    private ArrayList<CustomActionButton> customActionButtons;
    /**
     * Optional listener; clicks are ignored while it is null.
     */
    public CustomActionButtonDelegate delegate;

    /**
     * Set on each onCreateViewHolder and used by bindCustomActionButton as the Glide context, so
     * it is always filled before any row is bound.
     */
    private WeakReference<Context> contextWeakReference;

    public CustomActionButtonAdapter(ArrayList<CustomActionButton> customActionButtons) {
        this.customActionButtons = customActionButtons;
    }

    /**
     * The list is stored as passed, not copied, so later changes made to it by the caller appear
     * after the next redraw.
     */
    public void updateCustomActionButtons(ArrayList<CustomActionButton> customActionButtons) {
        this.customActionButtons = customActionButtons;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomActionButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_custom_action_button, parent, false);

        this.contextWeakReference = new WeakReference<>(parent.getContext());

        return new CustomActionButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomActionButtonViewHolder holder, int position) {
        holder.bindCustomActionButton(this.customActionButtons.get(position));
    }

    @Override
    public int getItemCount() {
        return this.customActionButtons.size();
    }

    class CustomActionButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_custom_action_button)
        ImageView customActionImageView;
        @BindView(R.id.tt_custom_action_button)
        TextView customActionButtonTextView;

        private CustomActionButton customActionButton;

        public CustomActionButtonViewHolder(@NonNull View view) {
            super(view);

            view.setOnClickListener(this);

            ButterKnife.bind(this, view);
        }

        void bindCustomActionButton(CustomActionButton customActionButton) {
            this.customActionButton = customActionButton;

            customActionButtonTextView.setText(customActionButton.name);

            // Cancels any Glide load still pending for this recycled view, so a slow download
            // started for an earlier button cannot land on this row.
            Glide.clear(customActionImageView);

            // Requires a non-null type. For local icons, a localIconIdentifier above 0 is used as
            // a drawable id, while 0 or less hides the image and shows the name instead.
            if (customActionButton.type.equals("LMS") || customActionButton.type.equals("CRM")) {
                if (customActionButton.localIconIdentifier > 0) {
                    customActionImageView.setImageResource(customActionButton.localIconIdentifier);
                }

                customActionImageView.setVisibility((customActionButton.localIconIdentifier > 0) ? View.VISIBLE : View.GONE);
                // The text is visible exactly when the image is not, so each row shows one of the
                // two; for example localIconIdentifier 0 gives image GONE and text VISIBLE.
                customActionButtonTextView.setVisibility((customActionImageView.getVisibility() != View.VISIBLE) ? View.VISIBLE : View.GONE);
            } else if (customActionButton.type.equals("CAMERA") || customActionButton.type.equals("CAMERA")) {
                if (customActionButton.localIconIdentifier > 0) {
                    customActionImageView.setImageResource(customActionButton.localIconIdentifier);
                }

                customActionImageView.setVisibility((customActionButton.localIconIdentifier > 0) ? View.VISIBLE : View.GONE);
                customActionButtonTextView.setVisibility((customActionImageView.getVisibility() != View.VISIBLE) ? View.VISIBLE : View.GONE);
            } else {
                // download icon from server
                if (DKSessionService.getInstance().isDeal && customActionButton.alternateIconDownloadUrl != null) {
                    // In this branch the alternate URL is already known to be non-null, so the
                    // image is shown and the name hidden before the download even starts.
                    customActionImageView.setVisibility((customActionButton.alternateIconDownloadUrl != null) ? View.VISIBLE : View.GONE);
                    customActionButtonTextView.setVisibility((customActionImageView.getVisibility() != View.VISIBLE) ? View.VISIBLE : View.GONE);

                    if (customActionButton.alternateIconDownloadUrl != null) {
                        // The request URL is the API base, then /api/v1, then the button's
                        // relative path, for example base + /api/v1 + /icons/7;
                        // addTokenHeaderToUrl turns that string into the GlideUrl model the
                        // listener is typed for, and ALL keeps both the source and the resized
                        // result in the disk cache.
                        Glide.with(contextWeakReference.get())
                                .load(Utility.addTokenHeaderToUrl(String.format("%s%s%s", Constants.getApiUrl(), "/api/v1", customActionButton.alternateIconDownloadUrl)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        // On a failed download the row falls back to the name;
                                        // returning false still lets Glide run its own failure
                                        // handling for the target.
                                        customActionImageView.setVisibility(View.GONE);
                                        customActionButtonTextView.setVisibility(View.VISIBLE);

                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        // Returning false leaves Glide to put the loaded drawable
                                        // into the image view itself.
                                        return false;
                                    }
                                })
                                .fitCenter()
                                .into(customActionImageView);

                    }
                }
                else {

                    // Taken for non-deal sessions and for deals whose alternate URL is null; a
                    // null iconDownloadUrl hides the image, shows the name and makes no request.
                    customActionImageView.setVisibility((customActionButton.iconDownloadUrl != null) ? View.VISIBLE : View.GONE);
                    customActionButtonTextView.setVisibility((customActionImageView.getVisibility() != View.VISIBLE) ? View.VISIBLE : View.GONE);

                    if (customActionButton.iconDownloadUrl != null) {
                        // Same request, cache and failure fallback as the alternate-icon branch,
                        // built from iconDownloadUrl instead.
                        Glide.with(contextWeakReference.get())
                                .load(Utility.addTokenHeaderToUrl(String.format("%s%s%s", Constants.getApiUrl(), "/api/v1", customActionButton.iconDownloadUrl)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        customActionImageView.setVisibility(View.GONE);
                                        customActionButtonTextView.setVisibility(View.VISIBLE);

                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .fitCenter()
                                .into(customActionImageView);
                        }
                    }

            }
        }

        @Override
        public void onClick(View v) {
            // Reports the button from the most recent bind, so a recycled row always reports the
            // button it currently shows.
            if (CustomActionButtonAdapter.this.delegate != null) {
                CustomActionButtonAdapter.this.delegate.customActionButtonClicked(this.customActionButton);
            }
        }
    }
}
