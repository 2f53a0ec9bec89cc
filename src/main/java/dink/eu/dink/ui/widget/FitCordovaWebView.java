/*
 * Sizes a Cordova web view to the current publication. When there is no publication, or its type
 * is "zip" or "dink_angular", it keeps the full measured area. For other types it fits the largest
 * box with the publication's aspect ratio inside that area, in the current orientation.
 */
package dink.eu.dink.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Publication;

import org.apache.cordova.engine.SystemWebView;

public class FitCordovaWebView extends SystemWebView {
    public FitCordovaWebView(Context context) {
        super(context);
    }

    public FitCordovaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = getMeasuredHeight();
        int maxWidth = getMeasuredWidth();
        Publication currentPublication = SessionService.getCurrentPublication();
        // Without a publication, the size chosen by the superclass measurement stays as it is.
        if (currentPublication == null) return;
        if (currentPublication.realmGet$type().equals("zip") || currentPublication.realmGet$type().equals("dink_angular")) {
            setMeasuredDimension(maxWidth, maxHeight);
            return;
        }
        // Fit the publication's aspect ratio inside the measured bounds
        float heightForAspectRatioWithOrientation = Utility.getHeightForAspectRatioWithOrientation(currentPublication.realmGet$aspectRatio(), Utility.isOrientationLandscape());
        float widthForAspectRatioWithOrientation = Utility.getWidthForAspectRatioWithOrientation(currentPublication.realmGet$aspectRatio(), Utility.isOrientationLandscape());
        // The width that the full available height would need for the publication's ratio.
        float scaled = maxHeight / heightForAspectRatioWithOrientation * widthForAspectRatioWithOrientation;
        float height, width;
        // Example: bounds 800x1000 with a 4:3 ratio give scaled = 1000/3*4 ≈ 1333, which is wider
        // than 800. The box is therefore limited by width: height = 1000*(800/1333) = 600 and
        // width = 800. If scaled fits, the full height is used instead.
        if (scaled > maxWidth) {
            height = maxHeight * (maxWidth / scaled);
            width = (float) maxWidth;
        } else {
            height = (float) maxHeight;
            width = scaled;
        }
        // The float size is cut to whole pixels, so the result can be up to one pixel below the
        // exact fit.
        setMeasuredDimension((int) width, (int) height);
        Utility.appendLog("FitCordova width: %f, height: %f", width, height);
    }
}
