/*
 * Immutable settings entry with a name, a title and displayable content; two entries count as
 * equal when their names match.
 */
package dink.eu.dink.classes;

public class SettingsItem {
    private String name;
    private String title;
    private CharSequence content;

    public SettingsItem(String name, String title, CharSequence content){
        this.name = name;
        this.title = title;
        this.content = content;
    }

    public String getTitle(){
        return this.title;
    }

    public CharSequence getContent(){
        return this.content;
    }

    public String getName(){
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SettingsItem that = (SettingsItem) o;

        // Equality uses the name only, so entries with the same name but a different title or
        // content are equal; two null names also match.
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        // Hashes the name alone to stay consistent with equals; a null name hashes to 0.
        return name != null ? name.hashCode() : 0;
    }
}
