/*
 * Shows a color-choice dialog whose button layout depends on an annotation type, and reports the
 * tapped color to a callback. Construction runs init, which builds the content view through
 * getView; getView inflates one layout per type and hands its root to setOnClickListener. That
 * method walks the view tree recursively and attaches one shared click handler to every ImageView.
 * A tap maps the button id to a color resource, stores it in mColor, notifies the registered
 * OnColorClickListener if there is one, and closes the dialog.
 */
package com.soldebex.pdf.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldebex.pdf.tools.R;

public class SimpleColorPickerDialog extends AlertDialog {

    /**
     * Type codes passed to the constructors; getView uses them to pick a layout, and any value
     * other than 1 to 4 gets the simple-shape layout.
     */
    public static final int TYPE_SIMPLE_SHAPE = 0;
    public static final int TYPE_FREE_TEXT = 1;
    public static final int TYPE_HIGHLIGHT = 2;
    public static final int TYPE_TEXT_MARKUP = 3;
    public static final int TYPE_FILL = 4;

    private Context mContext;
    private View.OnClickListener mOnClickListener;
    private OnColorClickListener mListener;
    /**
     * Last picked color, read by the click handler when it notifies the callback; it starts as
     * transparent.
     */
    private int mColor;
    private int mType;

    public SimpleColorPickerDialog(Context context, int type) {
        super(context);
        init(context, type);
    }

    public SimpleColorPickerDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        init(context, type);
    }

    private void init(Context context, int type)
    {
        mContext = context;
        // mType must be set before setView(getView()), because getView switches on it to choose
        // the layout.
        mType = type;
        mColor = mContext.getResources().getColor(R.color.transparent);
        setView(getView());
        setTitle(mContext.getResources().getString(R.string.controls_simplecolorpicker_dialog_title));
        // Cancel only dismisses the dialog, so the color callback is not called.
        setButton(AlertDialog.BUTTON_NEGATIVE, mContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
    }

    private View getView()
    {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v;
        // For example, TYPE_SIMPLE_SHAPE (0) and an unknown value such as 7 both land on the
        // default branch.
        switch (mType) {
            case TYPE_FREE_TEXT:
                v = inflater.inflate(R.layout.controls_simple_color_picker_dialog_freetext, null);
                break;
            case TYPE_HIGHLIGHT:
                v = inflater.inflate(R.layout.controls_simple_color_picker_dialog_highlight, null);
                break;
            case TYPE_TEXT_MARKUP:
                v = inflater.inflate(R.layout.controls_simple_color_picker_dialog_textmarkup, null);
                break;
            case TYPE_FILL:
                v = inflater.inflate(R.layout.controls_simple_color_picker_dialog_fill, null);
                break;
            default:
                v = inflater.inflate(R.layout.controls_simple_color_picker_dialog_simpleshape, null);
                break;
        }

        // The inflated root must be a ViewGroup for this cast and the recursive walk to work.
        setOnClickListener((ViewGroup) v);
        return v;
    }

    private void setOnClickListener(ViewGroup layout)
    {
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An ImageView whose id matches no branch leaves mColor unchanged, so it reports
                // the previous pick, or transparent if nothing was picked yet, and still
                // dismisses.
                if (view.getId() == R.id.controls_simple_color_picker_dialog_btn_nocolor) {
                    mColor = mContext.getResources().getColor(R.color.transparent);
                } else if (view.getId() == R.id.controls_simple_color_picker_dialog_btn_red) {
                    mColor = mContext.getResources().getColor(R.color.red);
                } else if (view.getId() == R.id.controls_simple_color_picker_dialog_btn_orange) {
                    mColor = mContext.getResources().getColor(R.color.orange);
                } else if (view.getId() == R.id.controls_simple_color_picker_dialog_btn_yellow) {
                    mColor = mContext.getResources().getColor(R.color.yellow);
                } else if (view.getId() == R.id.controls_simple_color_picker_dialog_btn_green) {
                    mColor = mContext.getResources().getColor(R.color.green);
                } else if (view.getId() == R.id.controls_simple_color_picker_dialog_btn_blue) {
                    mColor = mContext.getResources().getColor(R.color.blue);
                } else if (view.getId() == R.id.controls_simple_color_picker_dialog_btn_violet) {
                    mColor = mContext.getResources().getColor(R.color.violet);
                } else if (view.getId() == R.id.controls_simple_color_picker_dialog_btn_black) {
                    mColor = mContext.getResources().getColor(R.color.black);
                } else if (view.getId() == R.id.controls_simple_color_picker_dialog_btn_teal) {
                    mColor = mContext.getResources().getColor(R.color.teal);
                } else if (view.getId() == R.id.controls_simple_color_picker_dialog_btn_brown) {
                    mColor = mContext.getResources().getColor(R.color.brown);
                } else if (view.getId() == R.id.controls_simple_color_picker_dialog_btn_gray) {
                    mColor = mContext.getResources().getColor(R.color.gray);
                }
                // The callback is optional, so a pick with no listener only closes the dialog.
                if (mListener != null) {
                    mListener.onColorClicked(mColor);
                }
                dismiss();
            }
        };
        // Image views are the color buttons; any other child is a container to search further
        int num = layout.getChildCount();
        for (int i = 0; i < num; ++i)
        {
            View v = layout.getChildAt(i);
            if (v instanceof ImageView)
            {
                v.setOnClickListener(mOnClickListener);
            }
            else
            {
                // The recursion only stops at ImageViews and childless groups, so every other
                // child in these layouts must be a ViewGroup or this cast throws.
                setOnClickListener((ViewGroup) v);
            }
        }
    }

    /**
     * The handler reads mListener when a button is clicked, so a listener set after construction
     * but before the tap still receives the color.
     */
    public void setOnColorClickListener(OnColorClickListener listener)
    {
        mListener = listener;
    }

    public interface OnColorClickListener
    {
        void onColorClicked(int color);
    }
}
