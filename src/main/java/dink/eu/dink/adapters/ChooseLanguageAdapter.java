/*
 * Shows a selectable list of languages in a RecyclerView and reports completed choices through
 * ChooseLanguageDelegate. The constructor turns the comma-separated user language ids into
 * LanguageItem rows, optionally led by an all-languages row whose language is null. Each click
 * toggles its item, recolours it and enforces the selection rules: in multiple-select mode the all
 * row and the specific languages exclude each other, and in single-select mode selecting one item
 * clears the rest. getSelectedLanguages then reads the result, leaving out the all row.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dink.eu.dink.R;
import dink.eu.dink.classes.LanguageItem;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Language;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class ChooseLanguageAdapter extends RecyclerView.Adapter<ChooseLanguageAdapter.ChooseLanguageViewHolder> {

    /**
     * Row 0 is the all-languages row with a null language only when the adapter was built with
     * isFiltering; later code checks getLanguage() == null before treating it so.
     */
    private ArrayList<LanguageItem> languageItems = new ArrayList<>();
    public ChooseLanguageDelegate chooseLanguageDelegate;
    /**
     * Weak so the adapter does not keep the context alive; it is read for the highlight colour on
     * bind and click.
     */
    private WeakReference<Context> contextWeakReference;
    private boolean multipleSelect;

    public ChooseLanguageAdapter(Context context, ArrayList<Language> allLanguages, String userLanguages,
                                 boolean multipleSelect, boolean isFiltering) {
        contextWeakReference = new WeakReference<>(context);
        this.multipleSelect = multipleSelect;

        ArrayList<String> user_languages_temp = null;
        if (userLanguages != null) {
            // Ids are split on comma plus space exactly, so "en, de" yields en and de, while
            // "en,de" stays one id.
            user_languages_temp = new ArrayList<>(Arrays.asList(userLanguages.split(", ")));
        }

        // Only a null userLanguages preselects the all row; any string, even one matching no
        // language, leaves it unselected.
        boolean select_all_option = false;
        if (user_languages_temp == null) {
            select_all_option = true;
        }

        if (isFiltering) {
            languageItems.add(new LanguageItem(null, select_all_option));
        }

        for (Language language : allLanguages) {
            boolean selected = false;

            // Matched by id against the split list; for example with "en, de" the languages with
            // ids en and de start highlighted.
            if (user_languages_temp != null && user_languages_temp.contains(language.id)) {
                selected = true;
            }

            languageItems.add(new LanguageItem(language, selected));
        }
    }

    /**
     * Returns the selected languages in list order; the all row is never included, so selecting
     * only it yields an empty list.
     */
    public ArrayList<Language> getSelectedLanguages() {
        ArrayList<Language> selected_languages = new ArrayList<>();

        for (LanguageItem languageItem : languageItems) {
            if (languageItem.isSelected() && languageItem.getLanguage() != null) {
                selected_languages.add(languageItem.getLanguage());
            }
        }

        return selected_languages;
    }

    @Override
    public ChooseLanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_language_item, parent, false);
        return new ChooseLanguageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChooseLanguageViewHolder holder, int position) {
        holder.bindLanguageItem(languageItems.get(position));
    }

    @Override
    public int getItemCount() {
        return languageItems.size();
    }

    class ChooseLanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_language_item_name)
        TextView nameTextView;

        private View view;
        private LanguageItem languageItem;

        ChooseLanguageViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        /**
         * Text and background colours are set on every bind because holders are reused: red text
         * marks the all row, and selected rows get lightGray instead of white.
         */
        void bindLanguageItem(LanguageItem languageItem) {
            this.languageItem = languageItem;

            Language language = languageItem.getLanguage();
            if (language != null) {
                nameTextView.setText(language.fullName);
                nameTextView.setTextColor(Color.BLACK);
            } else {
                nameTextView.setText(R.string.all_languages);
                nameTextView.setTextColor(Color.RED);
            }

            int selected_color = Color.WHITE;
            if (languageItem.isSelected()) {
                selected_color = ContextCompat.getColor(contextWeakReference.get(), R.color.lightGray);
            }
            this.view.setBackgroundColor(selected_color);
        }

        @Override
        public void onClick(View v) {
            // The tapped item is toggled and recoloured at once; other rows change below through
            // notifyItemChanged.
            languageItem.setSelected(!languageItem.isSelected());

            int selected_color = Color.WHITE;
            if (languageItem.isSelected()) {
                selected_color = ContextCompat.getColor(contextWeakReference.get(), R.color.lightGray);
            }
            this.view.setBackgroundColor(selected_color);

            if (multipleSelect) {
                // Choosing the all row deselects every specific language and finishes at once;
                // deselecting the all row matches neither branch and changes nothing else.
                if (languageItem.getLanguage() == null && languageItem.isSelected()) {
                    int position = 0;
                    for (LanguageItem item : languageItems) {
                        if (item.getLanguage() != null && item.isSelected()) {
                            item.setSelected(false);
                            notifyItemChanged(position);
                        }
                        position++;
                    }
                    if (chooseLanguageDelegate != null) {
                        chooseLanguageDelegate.finished();
                    }
                } else if (languageItem.getLanguage() != null) {
                    if (languageItem.isSelected()) {
                        // Selecting a specific language clears the all row if it is present and
                        // selected.
                        if (languageItems.get(0).getLanguage() == null && languageItems.get(0).isSelected()) {
                            languageItems.get(0).setSelected(false);
                            notifyItemChanged(0);
                        }
                    } else {
                        // When the last specific language is deselected the all row, if present,
                        // is reselected; for example with en as the only selection, tapping en
                        // turns the all row back on.
                        ArrayList selected_languages = new ArrayList<>(Utility.filter(languageItems,
                                new Utility.Predicate<LanguageItem>() {
                                    @Override
                                    public boolean apply(LanguageItem type) {
                                        return type.getLanguage() != null && type.isSelected();
                                    }
                                }));
                        if (selected_languages.isEmpty() && languageItems.get(0).getLanguage() == null) {
                            languageItems.get(0).setSelected(true);
                            notifyItemChanged(0);
                        }
                    }
                }
            } else {
                // Single-select: any other selected row is cleared, and the delegate finishes even
                // when the tap deselected the item.
                if (languageItem.isSelected()) {
                    int position = 0;
                    for (LanguageItem item : languageItems) {
                        if (item != languageItem && item.isSelected()) {
                            item.setSelected(false);
                            notifyItemChanged(position);
                        }
                        position++;
                    }
                }
                if (chooseLanguageDelegate != null) {
                    chooseLanguageDelegate.finished();
                }
            }
        }
    }

    /**
     * Called when a choice is complete: after the all row is selected in multiple-select mode, and
     * after any tap in single-select mode.
     */
    public interface ChooseLanguageDelegate {
        void finished();
    }
}
