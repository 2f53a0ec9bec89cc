/*
 * Builds the settings screen as a list of keyed items, each holding spannable text that ends in a
 * clickable action, and reacts to those actions. loadSettingsItems rebuilds the whole list from
 * the interactor's enterprise and current user and hands it to the view; each edit popup's
 * callback calls it again and sets settingsChanged. onDestroy sends unsynced language choices,
 * reports settingsChanged to the view's dialog delegate and drops the view, so later callbacks
 * that check for a null view leave the screen alone. The avatar flow keeps a chosen image path
 * that the view shows as a preview until the upload succeeds or is declined.
 */
package dink.eu.dink.ui.settings.presenter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import dink.eu.dink.R;
import dink.eu.dink.adapters.ChooseToolbarActionAdapter;
import dink.eu.dink.classes.SettingsItem;
import dink.eu.dink.classes.ToolbarAction;
import dink.eu.dink.connect.Api;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Language;
import dink.eu.dink.model.LanguageHelper;
import dink.eu.dink.model.User;
import dink.eu.dink.ui.main.MainActivity;
import dink.eu.dink.ui.settings.interactor.SettingsInteractor;
import dink.eu.dink.ui.settings.view.SettingsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsPresenterImpl implements SettingsPresenter {

    private SettingsView settingsView;
    private SettingsInteractor settingsInteractor;
    /**
     * Reused across reloads: loadSettingsItems clears it and refills it in display order, and the
     * async content-size callback edits it afterwards.
     */
    private ArrayList<SettingsItem> settingsItems = new ArrayList<>();
    /**
     * Languages offered by the choose-language popup; it is read at click time, so a reload that
     * clears it leaves the popup with an empty list.
     */
    private ArrayList<Language> languages = new ArrayList<>();
    /**
     * Set by each successful edit or avatar pick and passed to the dialog delegate when the screen
     * closes.
     */
    private boolean settingsChanged = false;
    /**
     * The current user's regions as maps, refilled by getRegionContent on each build and passed to
     * the region request popup.
     */
    private ArrayList<Map<String, Object>> userRegions = new ArrayList<>();
    /**
     * All of the enterprise's regions, refilled by loadRegions.
     */
    private ArrayList<Map<String, Object>> allRegions = new ArrayList<>();
    /**
     * Local image path shown as the avatar preview; null means the view shows no preview.
     */
    private String chosenAvatarImagePath = null;

    public SettingsPresenterImpl(SettingsView settingsView, SettingsInteractor settingsInteractor) {
        this.settingsView = settingsView;
        this.settingsInteractor = settingsInteractor;
    }

    @Override
    public void loadSettingsItems() {
        // After onDestroy the view is null, so popup callbacks that arrive later stop here instead
        // of rebuilding.
        if (settingsView == null) { return; }
        // The list is rebuilt from scratch, and the order of the adds below is the order shown.
        settingsItems.clear();
        settingsItems.add(new SettingsItem("name", settingsView.getActivityFromView().getString(R.string.name), getNameContent()));
        settingsItems.add(new SettingsItem("phone_number", settingsView.getActivityFromView().getString(R.string.phone_number), getPhoneNumberContent()));

        // Language and region items are optional, so these calls may add nothing between phone
        // number and account hub.
        loadLanguages();
        loadRegions();

        settingsItems.add(new SettingsItem("account_hub", settingsView.getActivityFromView().getString(R.string.account_hub), getAccountHubContent()));
        Enterprise enterprise = settingsInteractor.getEnterprise();
        // The privacy statement appears only when the enterprise requires user consent.
        if (enterprise != null && enterprise.realmGet$userConsentRequired()) {
            settingsItems.add(new SettingsItem("privacy_statement", settingsView.getActivityFromView().getString(R.string.privacy_statement), getPrivacyStatement()));
        }
        // May add the content item now, or later from an async callback that inserts it before the
        // debug item added next.
        addContentSizeItem();
        settingsItems.add(new SettingsItem("debug", settingsView.getActivityFromView().getString(R.string.debug), getDebugContent()));
        settingsView.showSettingsItems(settingsItems, chosenAvatarImagePath);
    }


    /**
     * Adds the language item only when the enterprise enables the language selector and at least
     * one language exists; in every other case it empties languages so the popup offers nothing.
     */
    private void loadLanguages() {
        Enterprise enterprise = settingsInteractor.getEnterprise();
        if (enterprise != null && enterprise.realmGet$languageSelectorEnabled()) {
            ArrayList<Language> languages = settingsInteractor.getAllLanguages();
            if (!languages.isEmpty()) {
                // Stored before the item text is built so the popup opened from its span sees this
                // list.
                this.languages = languages;
                settingsItems.add(new SettingsItem("language", settingsView.getActivityFromView().getString(R.string.languages), getLanguageContent()));
                return;
            }
        }
        languages.clear();
    }


    /**
     * Parses the enterprise's regions string, entries separated by ", ", into maps for allRegions
     * and adds the region item. With no enterprise or no regions it adds nothing, and entries that
     * fail to parse are skipped.
     */
    private void loadRegions() {
        Enterprise enterprise = settingsInteractor.getEnterprise();
        if (enterprise == null || enterprise.realmGet$regions() == null) {
            return;
        }
        String[] stringRegions = enterprise.realmGet$regions().split(", ");
        // A single default region needs no region item
        if (stringRegions.length == 1) {
            Map<String, Object> region = Utility.convertStringToMap(stringRegions[0]);
            // The key must exist and be true; a single region that is not the default still gets
            // an item.
            if (region != null && region.containsKey("is_default") && (boolean)region.get("is_default")) {
                return;
            }
        }
        // Cleared only here, so on the early returns above allRegions keeps whatever an earlier
        // build put in it.
        allRegions.clear();
        for (String stringRegion : stringRegions) {
            Map<String, Object> region = Utility.convertStringToMap(stringRegion);
            if (region != null) {
                allRegions.add(region);
            }
        }
        settingsItems.add(new SettingsItem("region", settingsView.getActivityFromView().getString(R.string.regions), getRegionContent()));
    }


    @Override
    public void onResume() {
        // Recolors the view from the enterprise on each resume.
        settingsView.updateColors(settingsInteractor.getEnterprise());
    }


    @Override
    public void onDestroy() {
        User user = settingsInteractor.getCurrentUser();
        // Language changes are saved locally with currentLanguagesSynced false; the profile is
        // sent to the server once, when the screen closes, rather than per change.
        if (user != null && !user.realmGet$currentLanguagesSynced()) {
            Api.updateUserProfile(user, null);
        }

        if (settingsView.getSettingsDialogDelegate() != null) {
            settingsView.getSettingsDialogDelegate().settingsClosed(settingsChanged);
        }
        // Later callbacks that check for a null view see the closed screen and skip UI work.
        settingsView = null;
    }

    @Override
    public void onHelpClicked() {
        // Closes the settings screen before the help page opens in the browser.
        settingsView.dismiss();
        DisplayService.getInstance().openBrowser("http://support.helpdesk.example/hc/en-us/articles/207544449", null);
    }

    @Override
    public void onExitClicked() {
        settingsView.dismiss();
    }

    @Override
    public void onAvatarImageViewClicked(View avatarImageView) {
        // Of the avatar actions, only "take_photo" and "choose_photo_from_library" are handled,
        // and a null selection does nothing.
        DisplayService.getInstance().showToolbarActionPopup("avatar", avatarImageView, new ChooseToolbarActionAdapter.ChooseToolbarActionDelegate() {
            @Override
            public void didSelectAction(ToolbarAction selectedAction) {
                if (selectedAction != null) {
                    // The view's activity is cast to MainActivity, which provides the permission
                    // requests and the camera and gallery pickers.
                    final MainActivity activity = (MainActivity) settingsView.getActivityFromView();
                    if ( activity != null) {
                        if (selectedAction.getName().equals("take_photo")) {
                            // The camera opens only from the permissionGranted callback; nothing
                            // here runs when permission is refused.
                            activity.getPermissionToAccessCamera(new MainActivity.PermissionCallback() {
                                @Override
                                public void permissionGranted() {
                                    // The image taken here is not deleted after upload, hence
                                    // false.
                                    activity.showCamera(imagePath -> handlePhotoRetrieved(imagePath, false));
                                }
                            });

                        } else if (selectedAction.getName().equals("choose_photo_from_library")) {
                            activity.getPermissionToAccessStorage(new MainActivity.PermissionCallback() {
                                @Override
                                public void permissionGranted() {
                                    activity.showGallery(imagePath -> handlePhotoRetrieved(imagePath, false));
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the picked image as a preview at once, marks settings changed, then asks whether to
     * upload. Confirming uploads when the network is reachable and clears the preview on success;
     * declining clears it right away. A failed upload leaves the preview in place.
     */
    private void handlePhotoRetrieved(final String imagePath, final boolean deleteImageAfterUpload) {
        chosenAvatarImagePath = imagePath;
        settingsView.showSettingsItems(settingsItems, chosenAvatarImagePath);
        // Set before the answer, so even a declined upload counts as a change.
        settingsChanged = true;
        Utility.showDialog(settingsView.getActivityFromView().getString(R.string.avatar_upload), settingsView.getActivityFromView().getString(R.string.avatar_question), settingsView.getActivityFromView().getString(R.string.no), settingsView.getActivityFromView().getString(R.string.yes), new CustomDialog.CustomDialogClickListener() {
            @Override
            public void success() {
                if (Utility.isNetworkReachable) {
                    Api.postUploadAvatarImage(imagePath, deleteImageAfterUpload, new Api.ApiDefaultCallback() {
                        @Override
                        public void success(JSONObject jsonObject) {
                            chosenAvatarImagePath = null;
                            // The upload can finish after the screen closed, when the view is
                            // null.
                            if (settingsView != null) {
                                settingsView.showSettingsItems(settingsItems, null);
                            }
                        }

                        @Override
                        public void failure(JSONObject jsonObject) {
                        }
                    });
                } else {
                    // Offline, only an error dialog is shown and the preview stays.
                    Utility.showDialog(settingsView.getActivityFromView().getString(R.string.login_no_connection), settingsView.getActivityFromView().getString(R.string.avatar_error_message), null, settingsView.getActivityFromView().getString(R.string.ok), null);
                }
            }

            @Override
            public void failure() {
                chosenAvatarImagePath = null;
                settingsView.showSettingsItems(settingsItems, null);
            }
        });
    }

    /**
     * Lists the user's current languages by full name above a set-language link. currentLanguages
     * holds ids joined by ", "; ids that LanguageHelper can't resolve are skipped, so "a, b" with
     * b unknown shows only a's name. A null value shows the all-languages text instead.
     */
    private CharSequence getLanguageContent() {
        User user = settingsInteractor.getCurrentUser();

        StringBuilder languagesBuilder = new StringBuilder();
        ArrayList<String> languageReferences = null;
        if (user != null && user.realmGet$currentLanguages() != null) {
            languageReferences = new ArrayList<>(Arrays.asList(user.realmGet$currentLanguages().split(", ")));
        }
        if (languageReferences != null) {
            for (int i = 0; i < languageReferences.size(); i++) {
                String languageReference = languageReferences.get(i);
                Language language = LanguageHelper.getLanguageByReference(languageReference);
                if (language != null) {
                    if (languagesBuilder.length() > 0) {
                        languagesBuilder.append(", ");
                    }
                    languagesBuilder.append(language.realmGet$fullName());
                }
            }
        } else {
            languagesBuilder.append(settingsView.getActivityFromView().getString(R.string.settings_all_languages));
        }

        SpannableStringBuilder languageBuilder = new SpannableStringBuilder();
        // builder ends with the newline, so its length is where the clickable link text starts;
        // the other item builders set their spans the same way.
        StringBuilder builder = new StringBuilder(settingsView.getActivityFromView().getString(R.string.settings_languages, languagesBuilder.toString()));
        builder.append("\n");
        languageBuilder.append(builder.toString());

        languageBuilder.append(settingsView.getActivityFromView().getString(R.string.settings_set_language));
        languageBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (user != null) {
                    // The popup gets the current id string to preselect from and returns the
                    // chosen Language objects.
                    DisplayService.getInstance().showChooseLanguagePopup(view, languages, user.realmGet$currentLanguages(), new DisplayService.ChooseLanguagePopupCallback() {
                        @Override
                        public void languagesSelected(ArrayList<Language> chosenLanguages) {
                            Utility.appendLog("Languages selected: %s", chosenLanguages.toString());
                            StringBuilder languageReferencesStringBuilder = null;
                            // An empty choice stays null, the value that displays as all
                            // languages; choosing ids 3 and 7 gives "3, 7".
                            if (!chosenLanguages.isEmpty()) {
                                languageReferencesStringBuilder = new StringBuilder();
                                int i = 0;
                                for (Language language : chosenLanguages) {
                                    languageReferencesStringBuilder.append(language.realmGet$id());
                                    if (i < chosenLanguages.size() - 1) {
                                        languageReferencesStringBuilder.append(", ");
                                    }
                                    i++;
                                }
                            }
                            String languageReferencesString = null;
                            if (languageReferencesStringBuilder != null) {
                                languageReferencesString = languageReferencesStringBuilder.toString();
                            }
                            // Writes only when the value differs, with null and any string
                            // counting as different; the same ids in the same order change
                            // nothing.
                            if ((user.realmGet$currentLanguages() == null && languageReferencesString != null) || (user.realmGet$currentLanguages() != null && !user.realmGet$currentLanguages().equals(languageReferencesString))) {
                                // The user object is changed inside a Realm transaction, and
                                // synced is set false so onDestroy sends the profile.
                                Utility.getRealmAndBeginTransaction();

                                user.realmSet$currentLanguages(languageReferencesString);
                                user.realmSet$currentLanguagesSynced(false);

                                Utility.commitTransactionAndCloseRealm();
                                // Rebuilds every item so the new language names appear.
                                loadSettingsItems();
                                settingsChanged = true;
                            }
                        }
                    });
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Keeps the span's link styling but removes its underline; each span in this class
                // does the same.
                textPaint.setUnderlineText(false);
            }
        }, builder.length(), languageBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return languageBuilder;
    }


    /**
     * Shows the names of the user's regions above a link that opens the region change request
     * popup. The stored regions are parsed as a JSON array, and entries with a null or missing
     * name are left out of both the text and userRegions.
     */
    private CharSequence getRegionContent() {
        User user = settingsInteractor.getCurrentUser();

        StringBuilder regionsBuilder = new StringBuilder();

        JSONArray regionsJsonArray = null;
        if (user != null && user.realmGet$regions() != null) {
            // The cast expects the stored text to parse to a JSON array.
            regionsJsonArray = (JSONArray) Utility.convertStringToJson(user.realmGet$regions());
        }
        // Cleared even when the user has no regions, so the popup then gets an empty list.
        userRegions.clear();
        if (regionsJsonArray != null) {
            try {
                for (int i = 0; i < regionsJsonArray.length(); i++) {
                    JSONObject jsonObject = regionsJsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        String name = null;
                        if (!jsonObject.isNull("name")) {
                            name = jsonObject.getString("name");
                        }
                        if (name != null) {
                            userRegions.add(Utility.convertStringToMap(jsonObject.toString()));
                            if (regionsBuilder.length() > 0) {
                                regionsBuilder.append(", ");
                            }
                            regionsBuilder.append(name);
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException ends the loop, keeping the regions read so far.
                e.printStackTrace();
            }
        }

        SpannableStringBuilder regionBuilder = new SpannableStringBuilder();
        StringBuilder builder = new StringBuilder(settingsView.getActivityFromView().getString(R.string.settings_regions, regionsBuilder.toString()));
        builder.append("\n");
        regionBuilder.append(builder.toString());

        regionBuilder.append(settingsView.getActivityFromView().getString(R.string.settings_request_region_change));
        regionBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Both lists are read when the link is clicked, not when the text is built.
                DisplayService.getInstance().showRequestRegionPopup(view, userRegions, allRegions);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, builder.length(), regionBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return regionBuilder;
    }



    /**
     * Shows first and last name, empty when missing, above a link to the set-name popup; finishing
     * that popup rebuilds the list and marks settings changed.
     */
    private CharSequence getNameContent() {
        User user = settingsInteractor.getCurrentUser();

        String firstName = (user != null && user.realmGet$firstName() != null) ? user.realmGet$firstName() : "";
        String lastName = (user != null && user.realmGet$lastName() != null) ? user.realmGet$lastName() : "";

        SpannableStringBuilder userNameBuilder = new SpannableStringBuilder();
        StringBuilder builder = new StringBuilder(settingsView.getActivityFromView().getString(R.string.settings_first_name, firstName));
        builder.append("\n");
        builder.append(settingsView.getActivityFromView().getString(R.string.settings_last_name, lastName));
        builder.append("\n");
        userNameBuilder.append(builder.toString());

        userNameBuilder.append(settingsView.getActivityFromView().getString(R.string.settings_set_name));
        userNameBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DisplayService.getInstance().showSetUserNamePopup(view, true, new DisplayService.SetUserNamePopupCallback() {
                    @Override
                    public void finished() {
                        loadSettingsItems();
                        settingsChanged = true;
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, builder.length(), userNameBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return userNameBuilder;
    }

    /**
     * Same layout for the phone number, using an empty string when none is stored.
     */
    private CharSequence getPhoneNumberContent() {
        User user = settingsInteractor.getCurrentUser();
        String phoneNumber = (user != null && user.realmGet$phoneNumber() != null) ? user.realmGet$phoneNumber() : "";

        SpannableStringBuilder phoneNumberBuilder = new SpannableStringBuilder();
        StringBuilder builder = new StringBuilder(settingsView.getActivityFromView().getString(R.string.settings_phone_number, phoneNumber));
        builder.append("\n");
        phoneNumberBuilder.append(builder.toString());

        phoneNumberBuilder.append(settingsView.getActivityFromView().getString(R.string.settings_set_phone_number));
        phoneNumberBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DisplayService.getInstance().showSetPhoneNumberPopup(view, true, new DisplayService.SetPhoneNumberPopupCallback() {
                    @Override
                    public void finished() {
                        loadSettingsItems();
                        settingsChanged = true;
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, builder.length(), phoneNumberBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return phoneNumberBuilder;
    }

    /**
     * Puts the user's standard microsite message, empty when missing, into the account hub text;
     * clicking the link logs the click and opens the standard-message popup.
     */
    private CharSequence getAccountHubContent() {
        User user = settingsInteractor.getCurrentUser();
        String standardMessage = (user != null && user.realmGet$standardMicrositeMessage() != null) ? user.realmGet$standardMicrositeMessage() : "";
        standardMessage = settingsView.getActivityFromView().getString(R.string.settings_account_hub, standardMessage);

        SpannableStringBuilder accountHubBuilder = new SpannableStringBuilder();
        StringBuilder builder = new StringBuilder(standardMessage);
        builder.append("\n");
        accountHubBuilder.append(builder.toString());

        accountHubBuilder.append(settingsView.getActivityFromView().getString(R.string.settings_set_account_hub));
        accountHubBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                Utility.appendLog("Clicked: %s", "account_hub");
                DisplayService.getInstance().showSetStandardMessagePopup(view, true, new DisplayService.SetStandardMessagePopupCallback() {
                    @Override
                    public void finished() {
                        loadSettingsItems();
                        settingsChanged = true;
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, builder.length(), accountHubBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return accountHubBuilder;
    }


    /**
     * The whole text is the link; it closes settings and calls openBrowser with no URL and the
     * enterprise's terms of use as the second argument.
     */
    private CharSequence getPrivacyStatement() {
        SpannableStringBuilder readPrivacy = new SpannableStringBuilder(settingsView.getActivityFromView().getString(R.string.settings_read_privacy));
        readPrivacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utility.appendLog("Clicked: %s", "privacy_statement");
                settingsView.dismiss();
                DisplayService.getInstance().openBrowser(null, settingsInteractor.getTermsOfUse());
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, 0, readPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return readPrivacy;
    }


    private CharSequence getUpdateAppContent() {
        SpannableStringBuilder updateBuilder = new SpannableStringBuilder();
        StringBuilder builder = new StringBuilder(settingsView.getActivityFromView().getString(R.string.settings_update_app));
        builder.append("\n");
        updateBuilder.append(builder.toString());

        updateBuilder.append("");
        updateBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utility.appendLog("Clicked: %s", "update_app");
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, builder.length(), updateBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return updateBuilder;
    }


    /**
     * Shows app content size in megabytes with two decimals, dividing bytes by 1,000,000:
     * 12,345,678 bytes gives "12.35", written with the locale's decimal mark. A cached
     * Utility.rootFolderSize above zero is used directly; zero counts as unknown, so a size of
     * zero is measured again on every build.
     */
    private void addContentSizeItem() {

        // Use the cached content size if known, otherwise compute it asynchronously
        if (Utility.rootFolderSize > 0) {
            String contentSizeString = String.format(Locale.getDefault(), "%.2f", ((double) (Utility.rootFolderSize) / 1000000.00));
            StringBuilder builder = new StringBuilder(settingsView.getActivityFromView().getString(R.string.settings_app_content, (contentSizeString != null) ? contentSizeString : ""));
            // The key-only item can match an existing content entry only through SettingsItem's
            // equals.
            settingsItems.remove(new SettingsItem("content", null, null));
            settingsItems.add(new SettingsItem("content", settingsView.getActivityFromView().getString(R.string.content), builder));
        } else {
            // The measurement can finish after loadSettingsItems has shown the list, so the
            // callback inserts the item and shows the list again.
            Utility.getAppContentSize(new Utility.GetFolderSizeAsyncTaskCallback() {
                @Override
                public void finished(long rootFolderSize) {
                    // Cached globally so later builds take the direct path.
                    Utility.rootFolderSize = rootFolderSize;
                    String contentSizeString = String.format(Locale.getDefault(), "%.2f", ((double) rootFolderSize / 1000000.00));
                    if (settingsView != null) {
                        StringBuilder builder = new StringBuilder(settingsView.getActivityFromView().getString(R.string.settings_app_content, (contentSizeString != null) ? contentSizeString : ""));
                        settingsItems.remove(new SettingsItem("content", null, null));
                        // size - 1 is the slot before the last item, the debug item, matching the
                        // order of the direct path.
                        settingsItems.add(settingsItems.size() - 1, new SettingsItem("content", settingsView.getActivityFromView().getString(R.string.content), builder));
                        settingsView.showSettingsItems(settingsItems, chosenAvatarImagePath);
                    }
                }
            });
        }

    }

    /**
     * The whole text is the link; clicking logs the click and prepares debug files for sending
     * through a mail client.
     */
    private CharSequence getDebugContent() {
        SpannableStringBuilder debugBuilder = new SpannableStringBuilder(settingsView.getActivityFromView().getString(R.string.settings_debug_content));
        debugBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utility.appendLog("Clicked: %s", "debug");
                Utility.prepareDebugFilesAndOpenMailClient();
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, 0, debugBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return debugBuilder;
    }


}
