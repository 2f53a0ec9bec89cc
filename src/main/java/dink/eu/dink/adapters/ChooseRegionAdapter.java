/*
 * Shows every region with a checkbox and lets the user tick extra regions on top of the ones they
 * already have. Tick state lives in each allRegions map under the "selected" key, written on click
 * and read on bind and by getAllSelectedRegions. Regions whose id appears in userRegions are drawn
 * ticked at half opacity, and onClick uses that opacity to refuse toggling them.
 */
package dink.eu.dink.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dink.eu.dink.R;
import dink.eu.dink.helpers.Utility;

import java.util.ArrayList;
import java.util.Map;

public class ChooseRegionAdapter extends RecyclerView.Adapter<ChooseRegionAdapter.ChooseRegionViewHolder> {

    private ArrayList<Map<String, Object>> userRegions = new ArrayList<>(); //deka user select region po delce
    private ArrayList<Map<String, Object>> allRegions = new ArrayList<>();  //site regioni

    public ChooseRegionAdapter(ArrayList<Map<String, Object>> userRegions, ArrayList<Map<String, Object>> allRegions) {
        this.userRegions = userRegions;
        this.allRegions = allRegions;
        // Each popup starts with nothing ticked; the maps outlive it (SettingsPresenterImpl.allRegions).
        for (Map<String, Object> region : allRegions) {
            region.remove("selected");
        }
    }

    /**
     * Returns only maps the user ticked in this adapter; regions matched from userRegions never
     * get their "selected" key written, so they are not included.
     */
    public ArrayList<Map<String, Object>> getAllSelectedRegions() {
        return new ArrayList<>(Utility.filter(allRegions, new Utility.Predicate<Map<String, Object>>() {
            @Override
            public boolean apply(Map<String, Object> type) {
                // A region without the key counts as unticked.
                return type.containsKey("selected") && (Boolean) type.get("selected");
            }
        }));
    }

    @Override
    public ChooseRegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_region_item, parent, false);
        return new ChooseRegionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChooseRegionViewHolder holder, int position) {
        holder.bindRegion(allRegions.get(position), position);
    }

    @Override
    public int getItemCount() {
        return allRegions.size();
    }

    class ChooseRegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_region_name)
        TextView nameTextView;
        @BindView(R.id.iv_region_checkbox)
        ImageView checkboxImageView;

        /**
         * Adapter position captured at bind time, used by onClick to write the map back.
         */
        private int position = 0;
        private boolean isSelected = false;
        private Map<String, Object> region;

        ChooseRegionViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        void bindRegion(Map<String, Object> region, int position) {
            this.region = region;
            this.position = position;

            String region_name = null;
            if (region.containsKey("name"))
                region_name = (String) region.get("name");
            nameTextView.setText(region_name);

            // Every bind starts from the recorded state and fully opaque, and only then
            // applies the user's regions.
            setSelected(Boolean.TRUE.equals(region.get("selected")), false);
            checkboxImageView.setImageAlpha(255);

            // Compared by string id; a match overrides the recorded state, ticking the box and
            // dimming it to alpha 128.
            for (Map<String, Object> rgn : userRegions) {
                String rgn_id = null;
                if (rgn.containsKey("id"))
                    rgn_id = (String) rgn.get("id");

                String id = null;
                if (region.containsKey("id"))
                    id = (String) region.get("id");
                if (rgn_id != null && id != null && rgn_id.equals(id)) {
                    setSelected(true, false);
                    checkboxImageView.setImageAlpha(128);
                }
            }
        }

        /**
         * With update false it only redraws the checkbox; with update true it also records the
         * state in the region map, so it survives rebinding and reaches getAllSelectedRegions.
         */
        void setSelected(boolean selected, boolean update) {
            isSelected = selected;
            if (isSelected) {
                checkboxImageView.setImageResource(R.drawable.settings_regions_checked);
            } else {
                checkboxImageView.setImageResource(R.drawable.settings_regions_unchecked);
            }
            if (update) {
                region.put("selected", isSelected);
            }
        }

        @Override
        public void onClick(View v) {
            // Alpha 255 marks a region the user does not already have; dimmed ones at 128 ignore
            // taps.
            if (checkboxImageView.getImageAlpha() == 255) {
                setSelected(!isSelected, true);
                // Puts the same map instance back at its position; setSelected has already changed
                // that map.
                allRegions.set(position, region);
            }
        }
    }
}
