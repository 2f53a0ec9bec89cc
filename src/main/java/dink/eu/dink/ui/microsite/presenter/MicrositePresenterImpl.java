/*
 * Drives a screen that sends chosen publications to customers as a microsite: it gathers customer
 * rows, a message and a message language, checks them, and posts the result through Api. The view
 * reports lifecycle and click events; the presenter reads data through the interactor and pushes
 * results back through view setters. Customer rows and the chosen language are static, so they
 * outlast one presenter and are reset only after a send or a confirmed info dialog. onResume and
 * onPause register and unregister on the default EventBus, and micrositeView is null after
 * onDestroy, so late callbacks check it.
 */
package dink.eu.dink.ui.microsite.presenter;

import android.view.View;
import android.widget.Button;

import dink.eu.dink.R;
import dink.eu.dink.connect.Api;
import dink.eu.dink.events.PublicationAddedToMicrosite;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.helpers.DKSessionService;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Language;
import dink.eu.dink.model.LanguageHelper;
import dink.eu.dink.model.Microsite;
import dink.eu.dink.model.User;
import dink.eu.dink.model.interfaces.PublicationInterface;
import dink.eu.dink.ui.main.MainActivity;
import dink.eu.dink.ui.microsite.interactor.MicrositeInteractor;
import dink.eu.dink.ui.microsite.view.MicrositeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MicrositePresenterImpl implements MicrositePresenter {

    /**
     * Set to null in onDestroy; callbacks that can fire after that check it before use.
     */
    private MicrositeView micrositeView;
    private MicrositeInteractor micrositeInteractor;
    private String standardMessage;
    /**
     * Becomes true once the user toggles the standard-message switch, after which
     * loadStandardMessage follows the switch instead of the stored user setting.
     */
    private boolean useStandardMicrositeMessageChanged = false;
    /**
     * Whether the view may let the user toggle the secured setting; set by
     * checkIfSecureLoginSwitchShouldBeEnabled and passed to showPublications.
     */
    private boolean isSecuredSwitchEnabled = false;
    /**
     * Reassigned from the interactor on each loadPublications; it must be non-null before the
     * send, preview and check methods run.
     */
    private ArrayList<PublicationInterface> micrositePublications;
    /**
     * Static, so the choice survives a new presenter; null means no language is chosen and a null
     * language id is sent.
     */
    static Language chosenMessageLanguage;
    /**
     * One map per customer row with the string keys email, firstName and lastName, plus error keys
     * added on a failed send. Static, so every presenter instance shares the same rows.
     */
    private static List<Map<String, Object>> customersDictList = new ArrayList<>();

    /**
     * Seeds one blank row only when the shared list is empty, so reopening the screen keeps rows
     * typed earlier.
     */
    public MicrositePresenterImpl(MicrositeView micrositeViewRef, MicrositeInteractor micrositeInteractorRef){
        micrositeView = micrositeViewRef;
        micrositeInteractor = micrositeInteractorRef;

        if (customersDictList.isEmpty()) {
            addEmptyCustomerDict();
        }
    }

    /**
     * Every row starts with all three keys set to empty strings; later code casts these values to
     * String and calls isEmpty, so none of them may be missing.
     */
    private void addEmptyCustomerDict() {
        Map<String, Object> customerDictionary = new HashMap<>();
        customerDictionary.put("email", "");
        customerDictionary.put("firstName", "");
        customerDictionary.put("lastName", "");
        customersDictList.add(customerDictionary);
    }

    /**
     * Shows the full name of the chosen language, or passes null when none is chosen.
     */
    private void updateChosenMessageLanguageString() {
        micrositeView.setChosenMessageLanguageString(chosenMessageLanguage != null
                ? chosenMessageLanguage.realmGet$fullName() : null);
    }

    @Override
    public void loadPublications() {
        micrositePublications = micrositeInteractor.getMicrositePublications();
        // The secured flags on the fresh list are forced before the view draws it, so this must
        // run between the fetch and showPublications.
        checkIfSecureLoginSwitchShouldBeEnabled();
        micrositeView.showPublications(micrositePublications, isSecuredSwitchEnabled);
    }

    @Override
    public void loadCustomerDictList() {
        micrositeView.showCustomerDictList(customersDictList);
    }

    /**
     * The button title reads edit when a stored message exists and add otherwise; the switch is
     * enabled only with a message and checked only when a message exists and is in use. Example:
     * an empty stored message with the flag true gives the add title and a disabled, unchecked
     * switch, and the message text is left untouched.
     */
    @Override
    public void loadStandardMessage() {
        User user = micrositeInteractor.getUser();
        if (user != null) {
            standardMessage = user.realmGet$standardMicrositeMessage();
            boolean hasStandardMessage = (standardMessage != null && !standardMessage.isEmpty());
            boolean useStandardMicrositeMessage = user.realmGet$useStandardMicrositeMessage();

            // After a manual toggle the live switch wins, so reloading on resume does not undo the
            // user's choice.
            if (useStandardMicrositeMessageChanged) {
                useStandardMicrositeMessage = micrositeView.isAddStandardMessageSwitchChecked();
            }

            micrositeView.updateAddStandardMessageButtonTitleAndSwitch(
                    micrositeView.getActivityFromView().getString(hasStandardMessage
                            ? R.string.microsite_standard_message_edit : R.string.microsite_standard_message_add),
                    hasStandardMessage,
                    hasStandardMessage && useStandardMicrositeMessage);

            if (hasStandardMessage && useStandardMicrositeMessage) {
                micrositeView.setMessageText(standardMessage);
            }
        }
    }

    /**
     * Subscribes to PublicationAddedToMicrosite events, then refreshes colors, publications and
     * the standard message each time the screen returns.
     */
    @Override
    public void onResume() {
        EventBus.getDefault().register(this);
        micrositeView.updateColors(micrositeInteractor.getEnterprise());
        loadPublications();
        loadStandardMessage();
    }

    @Override
    public void onPause() {
        // Pairs with the register call in onResume; greenrobot EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Saves the switch state to the user inside a Realm transaction, reading the view before it is
     * cleared. The view reference is dropped last so late callbacks see null.
     */
    @Override
    public void onDestroy() {
        User user = micrositeInteractor.getUser();
        if (user != null) {
            Utility.getRealmAndBeginTransaction();
            user.realmSet$useStandardMicrositeMessage(micrositeView.isAddStandardMessageSwitchChecked());
            Utility.commitTransactionAndCloseRealm();
        }
        micrositeView = null;
    }

    /**
     * Delivered on the main thread, so reloading publications can touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublicationAddedToMicrosite event) {
        loadPublications();
    }

    @Override
    public void onCancelButtonClicked() {
        micrositeView.dismiss();
    }

    /**
     * With a complete form it builds a Microsite and posts it when online and when all assets are
     * ready; every other outcome shows a dialog instead.
     */
    @Override
    public void onSendButtonClicked(Button sendButton) {
        // A dimmed send button means the form is incomplete: mark the missing or invalid fields
        if (sendButton.getAlpha() < 1) {
            StringBuilder invalidEmails = new StringBuilder();
            String nameError = null;

            // Error texts are stored in the rows themselves under firstNameError, lastNameError
            // and emailError, and the redraw below shows them.
            for (Map<String, Object> customerDictionary : customersDictList) {
                if (((String) customerDictionary.get("firstName")).isEmpty()) {
                    customerDictionary.put("firstNameError", micrositeView.getActivityFromView().getResources().getString(R.string.please_fill_out_first_name));
                }

                if (((String) customerDictionary.get("lastName")).isEmpty()) {
                    customerDictionary.put("lastNameError", micrositeView.getActivityFromView().getResources().getString(R.string.please_fill_out_last_name));
                }

                if (((String) customerDictionary.get("email")).isEmpty()) {
                    customerDictionary.put("emailError", micrositeView.getActivityFromView().getResources().getString(R.string.please_fill_out_email));
                } else {
                    if (!Utility.isValidEmail((String) customerDictionary.get("email"))) {
                        // Joins bad addresses with a comma and a space: rows holding x@ and y give
                        // the text x@, y, shown in a single error dialog.
                        invalidEmails.append(String.format("%s%s", invalidEmails.toString().isEmpty() ? "" : ", ", customerDictionary.get("email")));
                    }
                }
            }

            if (!invalidEmails.toString().isEmpty()) {
                Utility.showDialog(
                        micrositeView.getActivityFromView().getResources().getString(R.string.error),
                        micrositeView.getActivityFromView().getResources().getString(R.string.email_address_error, invalidEmails.toString()),
                        null,
                        micrositeView.getActivityFromView().getResources().getString(R.string.ok),
                        null
                );
            }
            // Redraws the rows so the error keys just added appear.
            loadCustomerDictList();

            // Despite its name, nameError carries the missing-message text and stays null when a
            // message is present.
            if (micrositeView.getMessageText() == null || micrositeView.getMessageText().isEmpty()) {
                nameError = micrositeView.getActivityFromView().getResources().getString(R.string.please_add_message_or_select_standard);
            }

            micrositeView.setErrorMessagesToEditText(nameError);
        } else {
            // The language id is null when no language was chosen.
            Microsite microsite = Microsite.create(
                    customersDictList,
                    chosenMessageLanguage != null ? chosenMessageLanguage.realmGet$id() : null,
                    micrositeView.getMessageText(),
                    micrositePublications);

            // In a deal session the microsite is also attached to the current appointment, before
            // the network check and whatever its outcome.
            if (DKSessionService.getInstance().isDeal) {
                DKSessionService.getInstance().appointment.addMicrosite(microsite);
            }

            // Offline, nothing is posted here; confirming the info dialog clears the form and
            // closes the screen, just as after a successful send.
            if (!micrositeInteractor.isNetworkReachable()) {
                Utility.showDialog(
                        micrositeView.getActivityFromView().getString(R.string.info),
                        micrositeView.getActivityFromView().getString(R.string.microsite_no_internet),
                        null,
                        micrositeView.getActivityFromView().getString(R.string.ok),
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void success() {
                                onSendButtonClickedCallback();
                            }

                            @Override
                            public void failure() {
                            }
                        });
            } else {
                // Posts only once every asset reports ready. Otherwise the info dialog reports the
                // unfinished upload, and confirming it resets the form without posting.
                if (microsite.checkIfAllAssetsReady()) {
                    micrositeView.setSendProgressBarVisible(true);

                    Api.postCreateMicrosite(microsite, new Api.ApiDefaultCallback() {

                        @Override
                        public void success(JSONObject jsonObject) {
                            // The response can arrive after onDestroy, hence the view check; the
                            // form is reset only when the user confirms the success dialog.
                            if (micrositeView != null) {
                                Utility.showDialog(
                                        micrositeView.getActivityFromView().getString(R.string.success),
                                        micrositeView.getActivityFromView().getString(R.string.microsite_sent),
                                        null,
                                        micrositeView.getActivityFromView().getString(R.string.ok),
                                        new CustomDialog.CustomDialogClickListener() {
                                            @Override
                                            public void success() {
                                                onSendButtonClickedCallback();
                                            }

                                            @Override
                                            public void failure() {

                                            }
                                        });
                            }
                        }

                        @Override
                        public void failure(JSONObject jsonObject) {
                            // On failure the form is kept as entered so it can be sent again; only
                            // the progress bar is hidden.
                            if (micrositeView != null) {
                                Utility.showDialog(
                                        micrositeView.getActivityFromView().getString(R.string.error),
                                        micrositeView.getActivityFromView().getString(R.string.microsite_failed),
                                        null,
                                        micrositeView.getActivityFromView().getString(R.string.ok),
                                        null);
                                micrositeView.setSendProgressBarVisible(false);
                            }
                        }
                    });
                } else {
                    Utility.showDialog(
                            micrositeView.getActivityFromView().getString(R.string.info),
                            micrositeView.getActivityFromView().getString(R.string.microsite_upload_not_finished),
                            null,
                            micrositeView.getActivityFromView().getString(R.string.ok),
                            new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void success() {
                                    onSendButtonClickedCallback();
                                }

                                @Override
                                public void failure() {

                                }
                            });
                }
            }
        }
    }


    /**
     * Builds the message a customer would receive by filling the chosen language's account hub
     * template, then shows it in a popup anchored to the button.
     */
    @Override
    public void onPreviewButtonClicked(Button viewRef) {
        User user = SessionService.getCurrentUser();
        Enterprise enterprise = SessionService.getEnterprise();
        String customerName = "";
        String publicationsName = "";

        // Joins the names with a comma and a space, with none after the last: A, B and C give A,
        // B, C.
        for (int i = 0; i < micrositePublications.size(); i++) {
            if (i == micrositePublications.size() - 1) {
                publicationsName += micrositePublications.get(i).getName();
            } else {
                publicationsName += micrositePublications.get(i).getName() + ", ";
            }
        }

        // Each pass overwrites the name, so the preview shows only the last row's first and last
        // name.
        for (Map<String, Object> customerDictionary : customersDictList) {
            customerName = String.format("%s %s", customerDictionary.get("firstName"), customerDictionary.get("lastName"));
        }

        // Looks the language up by the chosen id, or with null when none is chosen.
        Language language = LanguageHelper.getLanguageByReference(chosenMessageLanguage != null && chosenMessageLanguage.realmGet$id() != null
                ? chosenMessageLanguage.realmGet$id() : null);

        // The link placeholder is filled with #, and line breaks in the custom message become <br>
        // tags.
        String messageTemplate = language
                .realmGet$accountHubMessageTemplate()
                .replace("{{ customer_name }}", customerName)
                .replace("{{ enterprise_name }}", enterprise.realmGet$name())
                .replace("{{ user_name }}", String.format("%s %s", user.realmGet$firstName(), user.realmGet$lastName()))
                .replace("{{ publication_names }}", publicationsName)
                .replace("{{ account_hub_url }}", "#")
                .replace("{{ custom_message }}", micrositeView.getMessageText().replace("\n", "<br>"));

        // show preview popup window
        DisplayService.getInstance().showAccountHubMessageTemplatePopup(viewRef, messageTemplate);
    }

    /**
     * Resets the state that later screens would otherwise inherit: the static rows and language,
     * the publication list and DisplayService's store. It may run after onDestroy, so view calls
     * are guarded. The cleared row list gets a fresh blank row when the next presenter is built.
     */
    private void onSendButtonClickedCallback() {
        if (micrositeView != null) {
            micrositeView.setSendProgressBarVisible(false);
        }
        customersDictList.clear();
        micrositePublications.clear();
        chosenMessageLanguage = null;
        if (micrositeView != null) {
            updateChosenMessageLanguageString();
        }
        DisplayService.getInstance().clearAddToMicrositePublications();
        if (micrositeView != null) {
            micrositeView.resetEditTexts();
            micrositeView.dismiss();
        }
    }

    /**
     * Marks the switch as changed by the user, then fills the message with the standard text when
     * checked or clears it with null when unchecked.
     */
    @Override
    public void onStandardMessageSwitchClicked(boolean standardMessageChecked) {
        useStandardMicrositeMessageChanged = true;
        micrositeView.setMessageText(standardMessageChecked ? standardMessage : null);
    }

    /**
     * After the popup closes, reloads the title and switch from the possibly edited user. When the
     * switch was checked at click time, it also puts the new standard message in the text field.
     */
    @Override
    public void onAddStandardMessageButtonClicked(View viewRef, final boolean standardMessageChecked) {
        DisplayService.getInstance().showSetStandardMessagePopup(viewRef, false, new DisplayService.SetStandardMessagePopupCallback() {
            @Override
            public void finished() {
                MicrositePresenterImpl.this.loadStandardMessage();
                User user = SessionService.getCurrentUser();
                if (standardMessageChecked && user != null) {
                    micrositeView.setMessageText(user.realmGet$standardMicrositeMessage());
                }
            }
        });
    }

    /**
     * A new blank row always makes the rows incomplete, so the recheck disables sending until the
     * row is filled.
     */
    @Override
    public void onAddMoreButtonClicked() {
        addEmptyCustomerDict();
        loadCustomerDictList();
        checkIfSendButtonShouldBeEnabled();
    }

    @Override
    public void onChooseMoreFilesClicked() {
        // The cast needs the screen to be hosted by MainActivity; when there is no activity,
        // nothing happens.
        final MainActivity mainActivity = (MainActivity) micrositeView.getActivityFromView();
        if (mainActivity != null) {
            mainActivity.getPermissionToAccessStorage(new MainActivity.PermissionCallback() {
                @Override
                public void permissionGranted() {
                    mainActivity.showPickFile(new MainActivity.FileCallback() {
                        @Override
                        public void fileRetrieved(String filePath) {
                            if (filePath != null) {
                                // The picked file is copied into the temporary files folder and
                                // only the copy's path goes to the microsite store; a null path
                                // from either step adds nothing.
                                String copiedFilePath = Utility.copyFileToTemporaryFilesFolder(filePath, null);
                                if (copiedFilePath != null) {
                                    DisplayService.getInstance().addFileToMicrosite(copiedFilePath, true);
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Does nothing when no languages are available. The popup receives the current language id;
     * only the first selected language is kept, and an empty selection clears the choice.
     */
    @Override
    public void onChooseMessageLanguageClicked(Button chooseMessageLanguageButton) {
        ArrayList<Language> languages = micrositeInteractor.getAllLanguages();
        if (languages != null && !languages.isEmpty()) {
            DisplayService.getInstance().showChooseLanguagePopup(chooseMessageLanguageButton, false, false, languages,
                    chosenMessageLanguage != null ? chosenMessageLanguage.realmGet$id() : null, new DisplayService.ChooseLanguagePopupCallback() {
                        @Override
                        public void languagesSelected(ArrayList<Language> selectedLanguages) {
                            if (selectedLanguages != null && !selectedLanguages.isEmpty()) {
                                chosenMessageLanguage = selectedLanguages.get(0);
                            } else {
                                chosenMessageLanguage = null;
                            }
                            updateChosenMessageLanguageString();
                        }
                    });

        }
    }

    /**
     * Maps the enterprise sharing mode onto the publications. Protected-only modes force every
     * publication secured and lock the switch, open-only modes force all of them unsecured and
     * lock it, and any other mode unlocks it. With no enterprise or no mode, the previous value is
     * kept; it starts as false.
     */
    @Override
    public void checkIfSecureLoginSwitchShouldBeEnabled() {
        Enterprise enterprise = micrositeInteractor.getEnterprise();
        if (enterprise != null && enterprise.realmGet$contentSharingMode() != null) {
            if (enterprise.realmGet$contentSharingMode().equals("ACCOUNT_HUB_PROTECTED_ONLY") || enterprise.realmGet$contentSharingMode().equals("ACCOUNT_HUB_PROTECTED_ONLY_AND_EMAIL")) {
                for (PublicationInterface publicationInterface : micrositePublications) {
                    publicationInterface.setMicrositeIsSecured(true);
                }
                isSecuredSwitchEnabled = false;
            } else if (enterprise.realmGet$contentSharingMode().equals("ACCOUNT_HUB_OPEN_ONLY") || enterprise.realmGet$contentSharingMode().equals("ACCOUNT_HUB_OPEN_ONLY_AND_EMAIL")) {
                for (PublicationInterface publicationInterface : micrositePublications) {
                    publicationInterface.setMicrositeIsSecured(false);
                }
                isSecuredSwitchEnabled = false;
            } else {
                isSecuredSwitchEnabled = true;
            }
        }
    }

    /**
     * Enables sending only with at least one publication, a non-empty message and every row
     * complete with a valid email; an empty row list counts as complete.
     */
    @Override
    public void checkIfSendButtonShouldBeEnabled() {
        boolean allNamesFilled = true;
        for (Map<String, Object> customerDictionary : customersDictList) {
            // The email is validated trimmed and a valid one is stored trimmed, so an address
            // padded with spaces passes and is saved without them. The loop stops at the first
            // incomplete row, so rows after it are not trimmed on that pass.
            if (((String) customerDictionary.get("firstName")).isEmpty() || ((String) customerDictionary.get("lastName")).isEmpty() || ((String) customerDictionary.get("email")).isEmpty() || !Utility.isValidEmail(((String) customerDictionary.get("email")).trim())) {
                allNamesFilled = false;
                break;
            } else {
                customerDictionary.put("email", ((String) customerDictionary.get("email")).trim());
            }
        }
        if (!micrositePublications.isEmpty() && allNamesFilled && micrositeView.getMessageText() != null && !micrositeView.getMessageText().isEmpty()) {
            micrositeView.setSendButtonEnabled(true);
        } else {
            micrositeView.setSendButtonEnabled(false);
        }
    }

    /**
     * Removes by index from DisplayService's store, then re-reads the list so the view and the
     * secured flags follow.
     */
    @Override
    public void onPublicationDeleted(final PublicationInterface publication, final int position, View viewRef) {
        DisplayService.getInstance().removePublicationFromMicrosite(position);
        loadPublications();
    }

    /**
     * The position is checked when the date arrives because the list may have been reloaded or
     * shortened while the picker was open; the date goes onto the publication at that index.
     */
    @Override
    public void onPublicationExpiryDateClicked(final PublicationInterface publication, final int position, View viewRef) {
        DisplayService.getInstance().showDateTimePicker(new DisplayService.DateTimePickerCallback() {
            @Override
            public void dateChosen(Date chosenDate) {
                if (position < micrositePublications.size()) {
                    micrositePublications.get(position).setMicrositeExpiryDate(chosenDate);
                    loadPublications();
                }
            }
        });
    }

    /**
     * Removes by index, using the int overload of List.remove, and redraws the rows.
     */
    @Override
    public void onCustomerDictRemoved(int position) {
        customersDictList.remove(position);
        loadCustomerDictList();
    }

    /**
     * Replaces the row at the same index by removing and inserting, which keeps the order, then
     * rechecks the send button against the new text.
     */
    @Override
    public void onCustomerDictTextUpdated(int position, Map<String, Object> customerDictionary) {
        customersDictList.remove(position);
        customersDictList.add(position, customerDictionary);
        checkIfSendButtonShouldBeEnabled();
    }
}
