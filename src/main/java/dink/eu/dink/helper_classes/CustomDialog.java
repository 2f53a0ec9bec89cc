/*
 * Shows a non-cancelable alert dialog whose title, message and up to three button labels come from
 * the fragment's argument bundle. A button is added only when its label key is present. Negative
 * and positive taps are forwarded to the listener in the public field, which the caller assigns
 * before the dialog is tapped; when it is null, a tap only dismisses the dialog.
 */
package dink.eu.dink.helper_classes;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class CustomDialog extends DialogFragment {
    public interface CustomDialogClickListener {
        void success();

        void failure();
    }

    public CustomDialogClickListener customDialogClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches will not close the dialog, so it can only be closed by
        // a button. If no label is supplied, no button appears.
        setCancelable(false);
        // Arguments must be set before the dialog is shown; a null bundle fails on the next line.
        Bundle fragData = getArguments();
        String title = fragData.getString("title");
        String description = fragData.getString("message");

        String canceler = fragData.getString("cancelTitle");
        String confirmer = fragData.getString("confirmTitle");
        String thirdOption = fragData.getString("thirdOptionTitle");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(description);
        if (canceler != null) {
            builder.setNegativeButton(canceler, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (customDialogClickListener != null) {
                        customDialogClickListener.failure();
                    }
                }
            });
        }
        if (confirmer != null) {
            builder.setPositiveButton(confirmer, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (customDialogClickListener != null) {
                        customDialogClickListener.success();
                    }
                }
            });
        }
        if (thirdOption != null) {
            // A null listener means the neutral button only dismisses the dialog, calling neither
            // success nor failure.
            builder.setNeutralButton(thirdOption, null);
        }
        return builder.create();
    }
}
