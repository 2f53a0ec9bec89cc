/*
 * Immutable toolbar action: a name, display text and an icon id, all fixed by the constructor and
 * exposed only through getters.
 */
package dink.eu.dink.classes;

public class ToolbarAction {

    //region Variables

    private int iconId;
    private String name;
    private String text;

    //endregion

    //region Constructor

    public ToolbarAction(String name, String text, int iconId){
        this.name   = name;
        this.text   = text;
        this.iconId = iconId;
    }

    //endregion

    //region Getters

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    //endregion
}
