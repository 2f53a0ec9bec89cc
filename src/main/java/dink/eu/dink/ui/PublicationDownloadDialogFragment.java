/*
 * Shows a dialog that cannot be cancelled, queues a publication for download and follows it
 * through progress, completion and failure events from the EventBus. The caller sets publication
 * and the routing fields before the view is created; onCreateView then shows the name and hands
 * the publication to PublicationDownloader. onResume registers for events. Each handler first
 * stops listening if the publication object is no longer valid, then ignores events for other
 * references. On completion it either opens the content directly or, when the dialog is not
 * visible, asks in the current activity whether to open it.
 */
package dink.eu.dink.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.classes.Pair;
import dink.eu.dink.connect.PublicationDownloader;
import dink.eu.dink.events.PublicationDownloaded;
import dink.eu.dink.events.PublicationFailed;
import dink.eu.dink.events.PublicationProgress;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Publication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicationDownloadDialogFragment extends DialogFragment {
    @BindView(R.id.tv_publication_download_name)
    TextView nameTextView;

    @BindView(R.id.tv_publication_download_info)
    TextView infoTextView;

    @BindView(R.id.pb_publication_download_progress)
    ProgressBar progressBar;

    @BindView(R.id.btn_publication_download_close)
    Button closeButton;

    /**
     * Must be set before the view is created; the event handlers dereference it without a null
     * check.
     */
    public Publication publication;
    /**
     * This field and the next three are only forwarded to DisplayService.showContent once the
     * download completes.
     */
    public boolean fromWithinPublication;
    public boolean refreshWhenReturningToPreviousPublication;
    public String referenceId;
    public String storyKey;

    public PublicationDownloadDialogFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_fragment_publication_download, container, false);

        ButterKnife.bind(this, view);

        // The title bar is removed here, before the dialog shows its content; the window may be
        // null, so it is checked first.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // The back button and outside taps cannot close it; only the close button or a download
        // outcome ends it.
        setCancelable(false);

        // Without a publication nothing is queued and the name field stays empty.
        if (publication != null) {
            nameTextView.setText(publication.realmGet$name());
            infoTextView.setText(String.format("%s...", getActivity().getString(R.string.publication_queued)));
            PublicationDownloader.getInstance().addForDownload(publication);
        }

        // Both drawables are tinted so the bar has the same colour before and after real progress
        // arrives.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.lightGreen), PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.lightGreen), PorterDuff.Mode.SRC_IN);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null) {
            return;
        }

        // Asks for a 400dp-wide window as tall as its content; Utility may adjust this or return
        // null, in which case the default layout stays.
        int width = (int) getResources().getDimension(R.dimen.size_400dp);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        Pair<Integer, Integer> actualSize = Utility.getPreferredDialogSize(width, height, false);
        if (actualSize != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(actualSize.getFirst(), actualSize.getSecond());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stays registered while paused, so a later resume must not register twice
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.btn_publication_download_close})
    public void onCloseButtonClicked() {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublicationProgress event) {
        // A Realm object that is no longer valid cannot be read, so the dialog stops listening
        // instead of comparing references.
        if (!publication.isValid()) {
            EventBus.getDefault().unregister(this);
            return;
        }

        if (publication.realmGet$reference().equals(event.publicationReference)) {
            // A progress of 0 means no matching event has moved the bar yet, so the first one
            // switches the text from queued to downloading.
            if (progressBar.getProgress() == 0) {
                infoTextView.setText(String.format("%s...", getActivity().getString(R.string.publication_downloading)));
            }

            progressBar.setProgress(event.progress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublicationDownloaded event) {
        // Only a completion for this publication, or an invalid publication, ends listening here.
        if (!publication.isValid()) {
            EventBus.getDefault().unregister(this);
            return;
        }

        if (publication.realmGet$reference().equals(event.publicationReference)) {
            EventBus.getDefault().unregister(this);
            // When the dialog is not visible, the content is not opened directly; the user is
            // asked in whichever activity is current.
            if (this.isVisible()) {
                dismiss();

                DisplayService.getInstance().showContent(publication, fromWithinPublication, refreshWhenReturningToPreviousPublication, storyKey, referenceId);
                // Cleared after showContent so DisplayService no longer points at this dismissed
                // dialog.
                DisplayService.getInstance().publicationDownloadDialogFragment = null;
            } else {
                final Activity activity = DinkApplication.getCurrentActivity();

                if (activity == null) {
                    return;
                }

                Utility.showDialog(publication.realmGet$name(), activity.getString(R.string.publication_download_question), activity.getString(R.string.no), activity.getString(R.string.yes), new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void success() {
                        // fromWithinPublication is kept only when the current activity is a
                        // WebViewActivity or PdfReaderActivity; anywhere else false is passed.
                        DisplayService.getInstance().showContent(publication, fromWithinPublication && (activity instanceof WebViewActivity || activity instanceof PdfReaderActivity), refreshWhenReturningToPreviousPublication, storyKey, referenceId);
                    }

                    @Override
                    public void failure() {
                        // Answering no leaves nothing to open, so only DisplayService's reference
                        // to this dialog is cleared.
                        DisplayService.getInstance().publicationDownloadDialogFragment = null;
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublicationFailed event) {
        // Like completion, only a failure for this publication unregisters, after the reference
        // is checked.
        if (!publication.isValid()) {
            EventBus.getDefault().unregister(this);
            return;
        }

        if (publication.realmGet$reference().equals(event.publicationReference)) {
            EventBus.getDefault().unregister(this);
            // Both branches clear DisplayService's reference; a visible dialog is also dismissed
            // first.
            if (this.isVisible()) {
                dismiss();
                DisplayService.getInstance().publicationDownloadDialogFragment = null;
            } else {
                DisplayService.getInstance().publicationDownloadDialogFragment = null;
            }
        }
    }
}
