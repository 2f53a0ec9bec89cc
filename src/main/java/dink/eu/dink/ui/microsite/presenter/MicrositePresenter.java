/*
 * Declares the events a microsite screen reports to its presenter: lifecycle calls, button and
 * switch clicks, and edits to publications and customer rows. It also declares load and check
 * methods that push state back to the view. Several methods receive the clicked widget so the
 * presenter can read its state or anchor a popup to it.
 */
package dink.eu.dink.ui.microsite.presenter;

import android.view.View;
import android.widget.Button;

import dink.eu.dink.model.interfaces.PublicationInterface;

import java.util.Map;

public interface MicrositePresenter {
    void loadStandardMessage();
    void onResume();
    void onPause();
    void onDestroy();
    void onCancelButtonClicked();
    /**
     * Receives the button itself so its current look can decide between marking errors and
     * sending.
     */
    void onSendButtonClicked(Button sendButton);
    void onPreviewButtonClicked(Button viewRef);
    void onStandardMessageSwitchClicked(boolean standardMessageChecked);
    void onAddStandardMessageButtonClicked(View viewRef, boolean standardMessageChecked);
    void onAddMoreButtonClicked();
    void onChooseMoreFilesClicked();
    void onChooseMessageLanguageClicked(Button chooseMessageLanguageButton);
    void checkIfSecureLoginSwitchShouldBeEnabled();
    void checkIfSendButtonShouldBeEnabled();
    void onPublicationDeleted(PublicationInterface publication, int position, View viewRef);
    void onPublicationExpiryDateClicked(PublicationInterface publication, int position, View viewRef);
    void onCustomerDictRemoved(int position);
    void onCustomerDictTextUpdated(int position, Map<String, Object> customerDictionary);
    void loadPublications();
    void loadCustomerDictList();
}
