/*
 * Shows a list of ToolbarAction choices in a RecyclerView, optionally followed by one extra Cancel
 * row, and reports the tapped row to a delegate. Each holder keeps the action it was last bound
 * to, so a click passes that action to didSelectAction, and the Cancel row is bound with null, so
 * the delegate receives null for Cancel. Text colours, icon tint and the Cancel label are resolved
 * through a context captured whenever a holder is created.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dink.eu.dink.R;
import dink.eu.dink.classes.ToolbarAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ChooseToolbarActionAdapter extends RecyclerView.Adapter<ChooseToolbarActionAdapter.ChooseToolbarActionViewHolder> {

    public interface ChooseToolbarActionDelegate {
        void didSelectAction(ToolbarAction toolbarAction);
    }

    private ArrayList<ToolbarAction> toolbarItems;
    public ChooseToolbarActionDelegate delegate;
    /**
     * When true, getItemCount reports one more row than toolbarItems holds, and onBindViewHolder
     * renders that last row as Cancel.
     */
    private boolean showCancelButton = false;

    /**
     * Replaced on every onCreateViewHolder and read by bindToolbarAction; a weak reference keeps
     * the adapter from holding the parent's context alive by itself.
     */
    private WeakReference<Context> contextReference;

    public ChooseToolbarActionAdapter(ArrayList<ToolbarAction> toolbarItems) {
        this.toolbarItems = toolbarItems;
    }

    public ChooseToolbarActionAdapter(ArrayList<ToolbarAction> toolbarItems, boolean showCancelButton) {
        this.toolbarItems = toolbarItems;
        this.showCancelButton = showCancelButton;
    }

    @Override
    public ChooseToolbarActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_toolbar_action_item, parent, false);

        this.contextReference = new WeakReference<>(parent.getContext());

        return new ChooseToolbarActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseToolbarActionViewHolder holder, int position) {
        // Any position past the last list index is the Cancel row: with 3 items and the button
        // shown, position 3 > 2 binds null.
        if (position > toolbarItems.size() - 1) {
            holder.bindToolbarAction(null);
        } else {
            holder.bindToolbarAction(toolbarItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return toolbarItems.size() + (this.showCancelButton ? 1 : 0);
    }

    class ChooseToolbarActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_toolbar_action_image)
        ImageView iconImageView;
        @BindView(R.id.tv_toolbar_action_text)
        TextView textTextView;

        private ToolbarAction toolbarAction;

        ChooseToolbarActionViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
        }

        void bindToolbarAction(ToolbarAction toolbarAction) {
            this.toolbarAction = toolbarAction;

            int contentColorId = R.color.black;

            if (toolbarAction != null) {
                // An icon id of -1 means no icon; the image from a previously bound action is then
                // left in place but hidden by the visibility step below.
                if (toolbarAction.getIconId() != -1) {
                    iconImageView.setImageResource(toolbarAction.getIconId());
                }

                iconImageView.setColorFilter(ContextCompat.getColor(contextReference.get(), contentColorId));

                textTextView.setText(toolbarAction.getText());
            } else {
                textTextView.setText(contextReference.get().getString(R.string.cancel));
            }

            // set visibility
            iconImageView.setVisibility((toolbarAction != null && toolbarAction.getIconId() != -1) ? View.VISIBLE : View.GONE);
            // The Cancel row (null action) gets red text; real actions use black, the same colour
            // used to tint their icon.
            textTextView.setTextColor(ContextCompat.getColor(contextReference.get(), toolbarAction == null ? R.color.red : contentColorId));
        }

        @Override
        public void onClick(View view) {
            if(ChooseToolbarActionAdapter.this.delegate != null) {
                ChooseToolbarActionAdapter.this.delegate.didSelectAction(this.toolbarAction);
            }
        }
    }
}
