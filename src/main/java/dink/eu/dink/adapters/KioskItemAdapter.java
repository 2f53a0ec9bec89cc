/*
 * Lists kiosks as rows with an optional icon, a name and a left indent for subkiosks, and
 * highlights the selected row with the enterprise toolbar colour. The adapter owns the kiosk list,
 * the selected index and the context saved in onCreateViewHolder, and the inner holder reads all
 * of them. A tap in a holder moves the selection, rebinds the old and new rows, then calls the
 * delegate's kioskItemClicked and after it expandKioskRow. Callers replace the list with
 * updateKiosks, append to it with kiosksAdded, or set the selection directly with
 * updateSelectedPosition.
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.R;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class KioskItemAdapter extends RecyclerView.Adapter<KioskItemAdapter.KioskItemViewHolder> {

    private ArrayList<KioskInterface> kiosks;
    private WeakReference<Context> contextWeakReference;

    /**
     * -1 matches no adapter position, so no row is highlighted until a tap or
     * updateSelectedPosition.
     */
    private int selectedPosition = -1;

    // --------------------------------------------------------------------------------
    // MARK: - Protocols
    // --------------------------------------------------------------------------------

    public interface KioskItemAdapterDelegate {
        /**
         * Called right after kioskItemClicked, with the same position, on every tap while a
         * delegate is set.
         */
        void expandKioskRow(int position);

        void kioskItemClicked(KioskInterface kiosk, int position);
    }

    // --------------------------------------------------------------------------------
    // MARK: - Properties
    // --------------------------------------------------------------------------------

    public KioskItemAdapterDelegate delegate;


    // --------------------------------------------------------------------------------
    // MARK: - Constructors
    // --------------------------------------------------------------------------------

    public KioskItemAdapter(ArrayList<KioskInterface> kiosks) {
        this.kiosks = kiosks;
    }

    // --------------------------------------------------------------------------------
    // MARK: - Adapter functions
    // --------------------------------------------------------------------------------

    public void updateKiosks(ArrayList<KioskInterface> kiosks) {
        this.kiosks = kiosks;

        notifyDataSetChanged();
    }

    public void updateSelectedPosition(int position) {
        selectedPosition = position;

        notifyDataSetChanged();
    }

    /**
     * The list passed in must already hold the new items from positionStart on; e.g. a list grown
     * from 10 to 15 items is reported as kiosksAdded(list, 10, 5), which inserts those rows
     * without a full refresh.
     */
    public void kiosksAdded(ArrayList<KioskInterface> kiosks, int positionStart, int itemCount) {
        this.kiosks = kiosks;

        notifyItemRangeInserted(positionStart, itemCount);
    }

    // --------------------------------------------------------------------------------
    // MARK: - RecyclerView functions
    // --------------------------------------------------------------------------------

    @NonNull
    @Override
    public KioskItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_kiosk_item, viewGroup, false);
        // Saved for bindKiosk, which needs it for the indent dimension and for Glide; a holder is
        // always created here before it is bound.
        contextWeakReference = new WeakReference<>(viewGroup.getContext());

        return new KioskItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KioskItemViewHolder holder, int position) {

        // Name, indent and icon are bound in the holder, and the colours are applied here
        // afterwards.
        holder.bindKiosk(kiosks.get(position));

        Enterprise enterprise = SessionService.getEnterprise();
        // Without an enterprise neither text colour nor background is set, so a recycled row keeps
        // its previous colours.
        if (enterprise != null) {
            holder.kioskNameTextView.setTextColor(enterprise.getKioskNamesUIColor());

            // Check if the current item is selected
            if (selectedPosition == position) {
                // E.g. with selectedPosition 3, row 3 gets the toolbar colour and every other row
                // gets the toolbar-expanded colour.
                holder.itemView.setBackgroundColor(enterprise.getToolbarUIColor());
            } else {
                holder.itemView.setBackgroundColor(enterprise.getToolbarExpandedUIColor());
            }
        }
    }

    @Override
    public int getItemCount() {

        return kiosks.size();
    }

    // --------------------------------------------------------------------------------
    // MARK: - ViewHolder
    // --------------------------------------------------------------------------------

    class KioskItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_kiosk_item_name) TextView kioskNameTextView;
        @BindView(R.id.iv_kiosk_item_image) ImageView logoImageView;
        @BindView(R.id.v_kiosk_indentation) View kioskIndentationView;

        KioskInterface kiosk;

        KioskItemViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        void bindKiosk(KioskInterface kiosk) {
            this.kiosk = kiosk;

            kioskNameTextView.setText(this.kiosk.getName());

            Enterprise enterprise = SessionService.getEnterprise();
            // Names are hidden only when an enterprise exists and its displayKioskNames flag is
            // false; with no enterprise they show. Both branches set visibility because the holder
            // may be reused.
            if (enterprise != null && !enterprise.realmGet$displayKioskNames()) {
                kioskNameTextView.setVisibility(View.GONE);
            } else {
                kioskNameTextView.setVisibility(View.VISIBLE);
            }

            // Only "basic" kiosks are cast to Kiosk to read a subkiosk level; other types get
            // level 0. The dimension is cast to int before multiplying, so a 22.5 px dimension
            // becomes 22 and level 2 gives a 44 px indent.
            int kioskLevel = kiosk.getType().equals("basic") ? ((Kiosk) kiosk).realmGet$subkioskLevel() : 0;
            ViewGroup.LayoutParams params = kioskIndentationView.getLayoutParams();
            params.width = kioskLevel * (int)contextWeakReference.get().getResources().getDimension(R.dimen.size_15dp);
            kioskIndentationView.setLayoutParams(params);

            // The cast in this condition is reached only for "basic" kiosks, because && stops at a
            // false first test.
            if (kiosk.getType().equals("basic") && 
                 ((Kiosk) kiosk).realmGet$assetIconUrl() != null) {

                // Shown before the load starts; the listener hides it again if the load fails.
                logoImageView.setVisibility(View.VISIBLE);

                RequestListener<String, GlideDrawable> listener = new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                        logoImageView.setVisibility(View.GONE);

                        // Returning false leaves Glide to finish its normal handling of the target
                        // after this callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        logoImageView.setVisibility(View.VISIBLE);

                        return false;
                    }
                };

                // lastUpdate is used as the cache signature, so a changed value makes Glide load
                // the icon again instead of using the copy cached for the same URL.
                Glide.with(contextWeakReference.get())
                        .load(((Kiosk) kiosk).realmGet$assetIconUrl())
                        .signature(new StringSignature(String.valueOf(((Kiosk) kiosk).realmGet$lastUpdate())))
                        .listener(listener)
                        .into(logoImageView);
            } else {
                // Clearing cancels any load still running for an earlier kiosk on this recycled
                // view, so that icon cannot appear on this row later.
                Glide.clear(logoImageView);
                logoImageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {

            // Refresh the previously and the newly selected rows
            notifyItemChanged(selectedPosition);
            // getLayoutPosition gives the row's position as it is currently laid out.
            selectedPosition = getLayoutPosition();
            notifyItemChanged(selectedPosition);

            // The delegate is called after the selection has been updated, so both callbacks get
            // the new position.
            if (delegate != null) {
                delegate.kioskItemClicked(kiosk, selectedPosition);
                delegate.expandKioskRow(selectedPosition);
            }
        }
    }

}
