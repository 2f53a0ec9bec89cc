/*
 * Mutable state of one toolbar entry: name, visibility, selection, blink flag, icon id, and two
 * colors that depend on selection. The colors come from the current session's Enterprise when one
 * exists and from app color resources otherwise. refreshColors recomputes them, and setSelected
 * calls it automatically. Items compare and hash by name alone.
 */
package dink.eu.dink.classes;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Enterprise;

public class ToolbarItem {

    //region Variables

    private String name;
    private boolean hidden;
    private boolean selected;
    private boolean blink;
    private int iconId;
    private int backgroundColor;
    private int tintColor;

    //endregion

    //region Constructor

    public ToolbarItem(String name){
        // This constructor does not call refreshColors, so both colors stay 0 and all flags stay
        // false until refreshColors or setSelected runs.
        this.name   = name;
    }

    public ToolbarItem(String name, boolean hidden, boolean selected, int iconId){
        this.name   = name;
        this.hidden = hidden;
        this.selected = selected;
        this.iconId = iconId;
        this.blink = false;
        // Runs after selected is assigned, because both colors are chosen from it.
        refreshColors();
    }

    //endregion

    //region Getters

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        refreshColors();
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public boolean isBlink() {
        return blink;
    }

    public void setBlink(boolean blink) {
        this.blink = blink;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTintColor() {
        return tintColor;
    }

    //endregion

    //region Methods

    public void refreshColors(){
        Enterprise e = SessionService.getEnterprise();
        if(e != null){
            // Selection swaps the roles: a selected item uses the expanded toolbar color as
            // background and the kiosk names color as tint, while an unselected item uses the
            // toolbar color as background and the expanded color as tint.
            backgroundColor = selected ? e.getToolbarExpandedUIColor() : e.getToolbarUIColor();
            tintColor       = selected ? e.getKioskNamesUIColor()      : e.getToolbarExpandedUIColor();
        } else {
            // Without an enterprise, colors come from resources through the application context:
            // greenBlue background with white tint when selected, darkGreen background with
            // greenBlue tint otherwise.
            backgroundColor = ContextCompat.getColor(DinkApplication.get(), selected ? R.color.greenBlue : R.color.darkGreen);
            tintColor       = selected ? Color.WHITE : ContextCompat.getColor(DinkApplication.get(), R.color.greenBlue);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ToolbarItem that = (ToolbarItem) o;

        // Only names are compared, so items with the same name but different state are equal; name
        // must be non-null here and in hashCode.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    //endregion
}
