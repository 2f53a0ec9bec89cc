/*
 * A switch that tints its thumb and track with separate colors for the checked and unchecked
 * states. Both color setters store four colors, then call setChecked with the current state. That
 * reruns the overridden setChecked, which repaints through changeColor, and every later toggle
 * repaints the same way. Until a setter runs, all four colors hold 0.
 */
package dink.eu.dink.helper_classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchPlus extends SwitchCompat {
    private int thumbColor;
    private int trackColor;
    private int thumbCheckedColor;
    private int trackCheckedColor;

    public SwitchPlus(Context context) {
        super(context);
    }

    public SwitchPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The same pair is used for both states, so the switch looks the same on and off.
     */
    public void setThumbAndTrackColor(int thumbColor, int trackColor) {
        this.thumbColor = thumbColor;
        this.trackColor = trackColor;
        this.thumbCheckedColor = thumbColor;
        this.trackCheckedColor = trackColor;
        setChecked(isChecked());
    }

    /**
     * The unchecked state falls back to two fixed gray values whenever checked colors are chosen.
     */
    public void setThumbAndTrackCheckedColor(int thumbCheckedColor, int trackCheckedColor) {
        this.thumbCheckedColor = thumbCheckedColor;
        this.trackCheckedColor = trackCheckedColor;
        this.thumbColor = Color.parseColor("#ececec");
        this.trackColor = Color.parseColor("#b2b2b2");
        setChecked(isChecked());
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        changeColor(checked);
    }

    private void changeColor(boolean checked) {
        // Exceptions are printed and swallowed, so a tint failure never undoes the checked state,
        // which super.setChecked has already applied.
        try {
            Drawable thumbDrawable = getThumbDrawable();
            Drawable trackDrawabale = getTrackDrawable();
            if (thumbDrawable != null) {
                // MULTIPLY scales each pixel by the color, so white areas take the color exactly
                // while darker areas stay darker.
                thumbDrawable.setColorFilter(checked ? thumbCheckedColor : thumbColor, PorterDuff.Mode.MULTIPLY);
            }
            if (trackDrawabale != null) {
                trackDrawabale.setColorFilter(checked ? trackCheckedColor : trackColor, PorterDuff.Mode.MULTIPLY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
