/*
 * Shows a modal dialog that cannot be dismissed by back press or outside touch, where the user
 * composes a microsite message: pick publications and customers, write or insert a standard
 * message, choose a language, then preview or send. The fragment is a passive view: onCreateView
 * binds the layout, builds a MicrositePresenterImpl over a MicrositeInteractorImpl and asks it to
 * load data. Every click, text change and adapter row callback is forwarded to that presenter. The
 * presenter answers through the MicrositeView methods to fill both lists, recolor controls, swap
 * the send button for a spinner and set the message text. The presenter exists only from
 * onCreateView on, and the later lifecycle methods all rely on it.
 */
package dink.eu.dink.ui.microsite;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dink.eu.dink.R;
import dink.eu.dink.adapters.MicrositeCustomerAdapter;
import dink.eu.dink.adapters.MicrositePublicationAdapter;
import dink.eu.dink.classes.Pair;
import dink.eu.dink.helper_classes.SwitchPlus;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.interfaces.PublicationInterface;
import dink.eu.dink.ui.microsite.interactor.MicrositeInteractorImpl;
import dink.eu.dink.ui.microsite.presenter.MicrositePresenter;
import dink.eu.dink.ui.microsite.presenter.MicrositePresenterImpl;
import dink.eu.dink.ui.microsite.view.MicrositeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view contract and both adapters' delegate interfaces, so row actions
 * in either list come back here and are passed on to the presenter.
 */
public class MicrositeDialogFragment extends DialogFragment implements MicrositeView, MicrositePublicationAdapter.MicrositePublicationDelegate, MicrositeCustomerAdapter.MicrositeCustomerDelegate {

    /**
     * Each bound view field below is null until ButterKnife.bind runs in onCreateView, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.btn_microsite_cancel) Button cancelButton;
    @BindView(R.id.btn_microsite_send) Button sendButton;
    @BindView(R.id.btn_microsite_preview) Button previewButton;
    @BindView(R.id.s_microsite_standard_message) SwitchPlus standardMessageSwitch;
    @BindView(R.id.btn_microsite_add_standard_message) Button addStandardMessageButton;
    @BindView(R.id.et_microsite_message) EditText messageEditText;
    @BindView(R.id.rv_microsite_publications) RecyclerView publicationsRecyclerView;
    @BindView(R.id.rv_microsite_customers) RecyclerView customersRecyclerView;
    @BindView(R.id.pb_microsite_send_progress_bar) ProgressBar sendProgressBar;
    @BindView(R.id.btn_microsite_add_more) Button addMoreButton;
    @BindView(R.id.btn_microsite_choose_more_files) Button chooseMoreFilesButton;
    @BindView(R.id.btn_microsite_choose_message_language) Button chooseMessageLanguageButton;
    @BindView(R.id.tv_microsite_choose_message_language) TextView chooseMessageLanguageTextView;

    /**
     * Holds all screen logic; assigned in onCreateView and called from onResume, onPause,
     * onDestroy and every handler.
     */
    private MicrositePresenter micrositePresenter;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_create_microsite, container, false);
        // Binding must come first, because the listener setup and presenter calls below use the
        // bound fields.
        ButterKnife.bind(this, view);
        // Removes the dialog title bar; the window feature has to be requested before the dialog's
        // content is shown.
        if (getDialog().getWindow() != null) getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches no longer close the dialog, so closing goes through the
        // cancel button and the presenter.
        setCancelable(false);
        messageEditText.addTextChangedListener(textWatcher);
        // Nested scrolling is off and showPublications sizes the list to fit every row, so the
        // list scrolls with its parent instead of on its own.
        publicationsRecyclerView.setNestedScrollingEnabled(false);
        // The presenter must exist before the load calls below and before the text watcher can
        // fire.
        micrositePresenter = new MicrositePresenterImpl(this, new MicrositeInteractorImpl());
        micrositePresenter.loadPublications();
        micrositePresenter.loadCustomerDictList();
        micrositePresenter.checkIfSendButtonShouldBeEnabled();
        micrositePresenter.loadStandardMessage();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        // Asks for a preferred size of 800dp by 600dp; if the helper returns null or there is no
        // window, the default dialog size is kept.
        Pair<Integer, Integer> dialogSize = Utility.getPreferredDialogSize((int) getResources().getDimension(R.dimen.size_800dp), (int) getResources().getDimension(R.dimen.size_600dp));
        if (dialogSize != null && getDialog().getWindow() != null) getDialog().getWindow().setLayout(dialogSize.getFirst(), dialogSize.getSecond());
    }

    @Override
    public void onResume() {
        super.onResume();
        micrositePresenter.onResume();
        // Both checks run again on every resume, after the presenter's own onResume.
        micrositePresenter.checkIfSecureLoginSwitchShouldBeEnabled();
        micrositePresenter.checkIfSendButtonShouldBeEnabled();
    }

    @Override
    public void onPause() {
        super.onPause();
        micrositePresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        micrositePresenter.onDestroy();
    }

    @Override
    public void showPublications(ArrayList<PublicationInterface> publications, boolean isMessageSentWithPublications) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) publicationsRecyclerView.getLayoutParams();
        // The list height is rows times 90dp, e.g. 3 publications give 270dp; an empty list gives
        // height 0.
        layoutParams.height = publications.size() * (int) getActivity().getResources().getDimension(R.dimen.size_90dp);
        publicationsRecyclerView.setLayoutParams(layoutParams);
        // The first call creates the adapter, sets its delegate and a layout manager; later calls
        // only pass new data. isMessageSentWithPublications is read only on that first call.
        if (publicationsRecyclerView.getAdapter() == null) {
            MicrositePublicationAdapter adapter = new MicrositePublicationAdapter(publications, isMessageSentWithPublications);
            adapter.delegate = this;
            publicationsRecyclerView.setAdapter(adapter);
            publicationsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            ((MicrositePublicationAdapter)publicationsRecyclerView.getAdapter()).updatePublications(publications);
        }
    }

    @Override
    public void showCustomerDictList(List<Map<String, Object>> customerDictList) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) customersRecyclerView.getLayoutParams();
        // Same sizing as the publications list at 120dp per row, e.g. 2 customers give 240dp.
        layoutParams.height = customerDictList.size() * (int) getActivity().getResources().getDimension(R.dimen.size_120dp);
        customersRecyclerView.setLayoutParams(layoutParams);
        if (customersRecyclerView.getAdapter() == null) {
            MicrositeCustomerAdapter adapter = new MicrositeCustomerAdapter(customerDictList);
            adapter.delegate = this;
            customersRecyclerView.setAdapter(adapter);
            customersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            ((MicrositeCustomerAdapter)customersRecyclerView.getAdapter()).updateCustomersDictList(customerDictList);
        }
    }

    @Override
    public void updateColors(Enterprise enterprise) {
        if (enterprise != null) {
            cancelButton.setTextColor(enterprise.getTitleTextUIColor());
            sendButton.setTextColor(enterprise.getTitleTextUIColor());
            previewButton.setTextColor(enterprise.getTitleTextUIColor());
            addStandardMessageButton.setTextColor(enterprise.getTitleTextUIColor());
            // Track uses the title color at 50% opacity
            standardMessageSwitch.setThumbAndTrackCheckedColor(enterprise.getTitleTextUIColor(), Color.parseColor(String.format("#80%s", enterprise.realmGet$titleTextColor().substring(1))));
            // SRC_IN recolors the spinner's indeterminate drawable in the enterprise title color.
            sendProgressBar.getIndeterminateDrawable().setColorFilter(enterprise.getTitleTextUIColor(), android.graphics.PorterDuff.Mode.SRC_IN);
            addMoreButton.setTextColor(enterprise.getTitleTextUIColor());
            chooseMoreFilesButton.setTextColor(enterprise.getTitleTextUIColor());
        }
    }

    @Override
    public void updateAddStandardMessageButtonTitleAndSwitch(String title, boolean addStandardMessageButtonEnabled, boolean addStandardMessageSwitchChecked) {
        addStandardMessageButton.setText(title);
        standardMessageSwitch.setEnabled(addStandardMessageButtonEnabled);
        standardMessageSwitch.setChecked(addStandardMessageSwitchChecked);
    }

    @Override
    public boolean isAddStandardMessageSwitchChecked() {
        return standardMessageSwitch.isChecked();
    }

    @Override
    public String getMessageText() {
        return messageEditText.getText().toString();
    }

    @Override
    public void setMessageText(String message) {
        messageEditText.setText(message);
        micrositePresenter.checkIfSendButtonShouldBeEnabled();
    }

    @Override
    public void setSendButtonEnabled(boolean enabled) {
        // The enabled state is shown only by opacity: 1.0 when enabled, 0.5 when not.
        sendButton.setAlpha((float)(enabled ? 1.0 : 0.5));
    }

    @Override
    public void setErrorMessagesToEditText(String errorMessage) {
        // Errors are shown as the field's hint, so they are visible only while the field is empty.
        messageEditText.setHint(errorMessage);
    }

    @Override
    public void setSendProgressBarVisible(boolean progressBarShouldBeVisible) {
        sendProgressBar.setVisibility(progressBarShouldBeVisible ? View.VISIBLE : View.INVISIBLE);
        // The progress bar and send button swap places; INVISIBLE keeps their layout space, so
        // nothing around them moves.
        sendButton.setVisibility(progressBarShouldBeVisible ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setChosenMessageLanguageString(String chosenMessageLanguage) {
        chooseMessageLanguageTextView.setText(chosenMessageLanguage);
    }

    @Override
    public void resetEditTexts() {
        // Clearing the text also fires the text watcher, and clearing the hint removes any error
        // shown there.
        messageEditText.setText(null);
        messageEditText.setHint(null);
    }

    @Override
    public Activity getActivityFromView() {
        // Gives the presenter the host activity; getActivity returns null while the fragment is
        // detached.
        return getActivity();
    }

    /**
     * Only onTextChanged acts: each edit makes the presenter re-check whether sending is allowed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { micrositePresenter.checkIfSendButtonShouldBeEnabled(); }

        @Override
        public void afterTextChanged(Editable editable) { }
    };

    /**
     * Cancel is the only way out of the dialog, and closing is left to the presenter.
     */
    @OnClick(R.id.btn_microsite_cancel)
    public void cancelButtonClicked() { micrositePresenter.onCancelButtonClicked(); }

    @OnClick(R.id.btn_microsite_send)
    public void sendButtonClicked(Button sender) { micrositePresenter.onSendButtonClicked(sender); }

    @OnClick(R.id.btn_microsite_preview)
    public void previewButtonClicked(Button sender) { micrositePresenter.onPreviewButtonClicked(sender); }

    @OnClick(R.id.s_microsite_standard_message)
    public void standardMessageSwitchClicked() { micrositePresenter.onStandardMessageSwitchClicked(standardMessageSwitch.isChecked()); }

    @OnClick(R.id.btn_microsite_add_standard_message)
    public void addStandardMessageButtonClicked(Button sender) {
        micrositePresenter.onAddStandardMessageButtonClicked(sender, standardMessageSwitch.isChecked());
    }

    @OnClick(R.id.btn_microsite_add_more)
    public void addMoreButtonClicked(Button sender) { micrositePresenter.onAddMoreButtonClicked(); }

    @OnClick(R.id.btn_microsite_choose_more_files)
    public void chooseMoreFilesButtonClicked(Button sender) { micrositePresenter.onChooseMoreFilesClicked(); }

    @OnClick(R.id.btn_microsite_choose_message_language)
    public void chooseMessageLanguageClicked(Button sender) { micrositePresenter.onChooseMessageLanguageClicked(sender); }

    @Override
    public void publicationDeleted(PublicationInterface publication, int ix, View sender) {
        // After the presenter removes the publication, the send button state is checked again.
        micrositePresenter.onPublicationDeleted(publication, ix, sender);
        micrositePresenter.checkIfSendButtonShouldBeEnabled();
    }

    @Override
    public void publicationExpiryDateClicked(PublicationInterface publication, int ix, View sender) {
        micrositePresenter.onPublicationExpiryDateClicked(publication, ix, sender);
    }

    /**
     * Customer row edits and removals are passed on by row index, along with the row's updated
     * map.
     */
    @Override public void customerDictRemoved(int ix) { micrositePresenter.onCustomerDictRemoved(ix); }
    @Override public void customerDictTextUpdated(int ix, Map<String, Object> customerDict) { micrositePresenter.onCustomerDictTextUpdated(ix, customerDict); }
}
