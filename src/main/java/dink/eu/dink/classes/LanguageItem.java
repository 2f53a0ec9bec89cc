package dink.eu.dink.classes;

import dink.eu.dink.model.Language;

/**
 * A row of the language list: the language, or null for the "all languages" entry, and whether
 * it is selected.
 */
public class LanguageItem {

    private Language language;
    private boolean selected;

    public LanguageItem(Language language, boolean selected) {
        this.language = language;
        this.selected = selected;
    }

    public Language getLanguage() {
        return language;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
