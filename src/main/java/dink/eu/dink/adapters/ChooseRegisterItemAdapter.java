/*
 * Lists maps by their "name" value and lets the user pick one, reusing the language item layout. A
 * tap flags the tapped map with "selected" true and calls the delegate's finished; the caller then
 * reads the choice through getSelectedRegisterItem, which also clears the flag.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dink.eu.dink.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class ChooseRegisterItemAdapter extends RecyclerView.Adapter<ChooseRegisterItemAdapter.ChooseRegisterItemViewHolder> {

    private ArrayList<Map<String, Object>> registerItems = new ArrayList<>();
    public ChooseRegisterItemDelegate chooseRegisterItemDelegate;
    private WeakReference<Context> contextWeakReference;

    public ChooseRegisterItemAdapter(Context context, ArrayList<Map<String, Object>> registerItems) {
        contextWeakReference = new WeakReference<>(context);
        this.registerItems = registerItems;
    }

    /**
     * Returns the first map flagged selected and resets its flag to false, so a second call
     * returns null until another tap; maps without the key are skipped.
     */
    public Map<String, Object> getSelectedRegisterItem() {
        Map<String, Object> selectedItem = null;

        for (Map<String, Object> registerItem : registerItems) {
            if (registerItem.containsKey("selected") && (boolean) registerItem.get("selected")) {
                registerItem.put("selected", false);
                selectedItem = registerItem;
                break;
            }
        }

        return selectedItem;
    }

    @Override
    public ChooseRegisterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_language_item, parent, false);
        return new ChooseRegisterItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChooseRegisterItemViewHolder holder, int position) {
        holder.bindRegisterItem(registerItems.get(position));
    }

    @Override
    public int getItemCount() {
        return registerItems.size();
    }

    class ChooseRegisterItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_language_item_name)
        TextView nameTextView;

        private View view;
        private Map<String, Object> registerItem;

        ChooseRegisterItemViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        void bindRegisterItem(Map<String, Object> registerItem) {
            this.registerItem = registerItem;
            // The "name" value must be a String or null, as it is cast before display.
            nameTextView.setText((String) registerItem.get("name"));
        }

        @Override
        public void onClick(View v) {
            // Earlier taps are not cleared, so after several taps getSelectedRegisterItem returns
            // the first flagged map in list order; the delegate must be set before any tap, since
            // it is called without a null check.
            registerItem.put("selected", true);
            chooseRegisterItemDelegate.finished();
        }
    }

    public interface ChooseRegisterItemDelegate {
        void finished();
    }
}
