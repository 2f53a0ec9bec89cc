package dink.eu.dink.model;

import android.app.Activity;
import android.widget.Toast;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.ui.kiosk.KioskToolbarFragment;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Each RealmObject should have it's own helper class in which there should be methods for getting
 * certain RealmObjects with specific parameters, etc. This is useful because all
 * RealmQuery's are ONLY present in these helper classes and it is used to fetch realm objects from
 * realm database.
 */

public class KioskHelper {
    /**
     * Top-level, non-learning kiosks at subkiosk level 0 that hold either collections or
     * subkiosks, sorted by name. The shared conditions are repeated on both sides of or() so that
     * each branch on its own requires a non-learning, top-level kiosk.
     */
    public static RealmResults<Kiosk> getAllKiosksFromDatabase() {
        // top level, non-learning kiosks that have either collections or subkiosks
        RealmQuery<Kiosk> kioskQuery = Realm.getDefaultInstance().where(Kiosk.class);
        return kioskQuery
                .equalTo("learningKiosk", false)
                .isNull("parentKiosk")
                .isNotEmpty("collections")
                .equalTo("subkioskLevel", 0)
                    .or() // Kiosks and subkiosk's alternative 'or' query
                .equalTo("learningKiosk", false)
                .isNull("parentKiosk")
                .isNotEmpty("subkiosks")
                .equalTo("subkioskLevel", 0)
                .sort("name")
                .findAll();
    }

    /**
     * Should return one Kiosk with specific passed kioskReference.
     */
    public static Kiosk getKioskByReference(String kioskReference) {
        // Returns null when no kiosk has this reference. If several match, only the first is
        // returned.
        return Realm.getDefaultInstance().where(Kiosk.class).equalTo("reference", kioskReference).findFirst();
    }

    /**
     * Should return one Kiosk with specific passed kioskName.
     */
    public static Kiosk getKioskByName(String kioskName) {
        // Returns null when no kiosk has this name. Names are not used as a key here, so with
        // duplicates only the first match is returned.
        return Realm.getDefaultInstance().where(Kiosk.class).equalTo("name", kioskName).findFirst();
    }

    /**
     * Sets last update fields to null on every kiosk. Must be called inside a realm transaction.
     */
    public static void resetAllKioskDatesFromRealmTransaction(Realm realm) {
        // Realm setters on managed objects need an open write transaction on the passed realm, so
        // the caller owns begin and commit.
        List<Kiosk> kiosks = realm.where(Kiosk.class).findAll();
        for(Kiosk item : kiosks) {
            item.realmSet$previousContentUpdate(null);
            item.realmSet$previousUpdate(null);
            item.realmSet$lastUpdate(null);
            item.realmSet$lastContentUpdate(null);
        }
    }

    /**
     * Method which will return subkiosk level of the Kiosk which is set to the Kiosk object. Needs a passed Kiosk object.
     * Subkiosk level can go to infinite folder levels.
     */
    public static int getSubkioskLevel(Kiosk kiosk) {
        // Counts parent links up to the root: a top-level kiosk gives 0, and a kiosk whose parent
        // has a parent gives 2. The kiosk must be non-null, and the parent chain must end, or the
        // loop never stops.
        int subkioskLevel = 0;
        Kiosk tempKiosk = kiosk;
        while(tempKiosk.realmGet$parentKiosk() != null) {
            subkioskLevel += 1;
            tempKiosk = tempKiosk.realmGet$parentKiosk();
        }
        return subkioskLevel;
    }

    /**
     * Method will return array list of kiosk hierarchy. Needs a passes Kiosk object.
     */
    public static ArrayList<Kiosk> getSubkioskHierarchyList(Kiosk kiosk) {
        // Builds the path from the root down to the given kiosk. For C with parent B with parent A
        // the result is [A, B, C]. The list always holds at least the kiosk itself.
        ArrayList<Kiosk> kioskArray = new ArrayList<>();
        Kiosk tempKiosk = kiosk;
        while(true) {
            kioskArray.add(0, tempKiosk);
            if(tempKiosk.realmGet$parentKiosk() == null) {
                break;
            }
            tempKiosk = tempKiosk.realmGet$parentKiosk();
        }
        return kioskArray;
    }

    /**
     * Method which sort and filter items from a kiosk for displaying in list (adapter).
     * Publications in each collection are sorted A-Z by name, collections are sorted by
     * position and then A-Z by name.
     */
    public static ArrayList<CollectionInterface> getCollectionsForKiosk(KioskInterface selectedKiosk) {
        // A null kiosk, or a kiosk whose collections are null, yields an empty list, never null.
        ArrayList<CollectionInterface> kioskCollections = new ArrayList<>();

        if(selectedKiosk == null) {
            return kioskCollections; // return empty
        }

        // add collections to list so we sort them
        ArrayList<CollectionInterface> tempCollections = selectedKiosk.getCollections();
        if(tempCollections != null) {
            Enterprise enterprise = SessionService.getEnterprise();
            User user = SessionService.getCurrentUser();

            for(CollectionInterface collection : tempCollections) {
                // first get publications in list of current language contents
                ArrayList<Publication> currentPublications;
                // For a Collection the full stored publication list is copied, so filtering starts
                // from all of its publications. Other collection types supply their own current
                // list.
                if(collection instanceof Collection) {
                    currentPublications = new ArrayList<>();
                    currentPublications.addAll(((Collection) collection).realmGet$publications());
                } else {
                    // different type
                    currentPublications = collection.getCurrentPublications();
                }
                ArrayList<Publication> tempPublications = new ArrayList<>();

                // then add those publications to temp array list if they belong to content we want
                // to show
                for(Publication publication : currentPublications) {
                    // A publication is skipped if it has no reference. It is also skipped when all
                    // of the following hold: the enterprise has the language selector enabled, the
                    // publication is not in the enterprise default language, the user has a
                    // language list, the publication is not shown in any language, and its
                    // language is missing or not in that list.
                    if(publication.realmGet$reference() == null
                            // check language preferences which determine which publications to show if user is logged in
                            // or has special preferences
                            || (enterprise != null && enterprise.realmGet$languageSelectorEnabled() &&
                                (enterprise.realmGet$defaultLanguage() == null || !enterprise.realmGet$defaultLanguage().equals(publication.realmGet$language()))
                                && user != null && user.realmGet$currentLanguages() != null && !publication.realmGet$showInAnyLanguage()
                                && (user.realmGet$currentLanguages() == null || publication.realmGet$language() == null
                                    || !user.realmGet$currentLanguages().contains(publication.realmGet$language()))
                    )) {
                        continue;
                    }

                    // favorites kiosk is a special case as it only contains publications which are
                    // marked as favorite
                    if(selectedKiosk.getType().equals("favorite")) {
                        if(publication.realmGet$isFavorite()) {
                            tempPublications.add(publication);
                        }
                        continue;
                    } else if(!publication.realmGet$accessibility().equals(SessionService.publicationAccessibility) &&
                            !SessionService.publicationAccessibility.equals("confidential")) {
                        // regular contents have supplied accessibility so only add publications
                        // which match that accessibility value, unless session accessibility is confidential
                        continue;
                    }

                    tempPublications.add(publication);
                }

                // no reason to add empty collections to list
                if(tempPublications.size() > 0) {
                    // prepare array of publications for collection by sorting them first
                    Collections.sort(tempPublications, new Comparator<Publication>() {
                        @Override
                        public int compare(Publication p1, Publication p2) {
                            // Publications without a name sort before named ones. Named ones are
                            // ordered case-insensitively.
                            if(p1.getName() == null) {
                                return p2.getName() == null ? 0 : -1;
                            }

                            if(p2.getName() == null) {
                                return 1;
                            }

                            return p1.getName().compareToIgnoreCase(p2.getName());
                        }
                    });

                    // store the filtered publications on the collection
                    collection.updateCurrentPublications(tempPublications);

                    kioskCollections.add(collection);
                }
            }

            // after adding collections to array list, sort them by position - A-Z if same position
            Collections.sort(kioskCollections, new Comparator<CollectionInterface>() {
                @Override
                public int compare(CollectionInterface lhs, CollectionInterface rhs) {
                    int lhsPosition = lhs.getPosition();
                    int rhsPosition = rhs.getPosition();

                    // if position order is equal, sort by collection name
                    if(lhsPosition != rhsPosition) {
                        return (lhsPosition - rhsPosition);
                    }
                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                }
            });
        }

        return kioskCollections;
    }

    /**
     * Should mark or unmark (add or remove) selected publications as favorites. In the favorite
     * kiosk selected publications are removed from favorites, elsewhere they are added.
     */
    public static void setAsFavoritePublicationForKiosk(final KioskDetailViewInterface kioskDetailViewInterface,
                                            final KioskToolbarFragment.KioskToolbarDefaultCallback callback) {
        // This is a two-step action. The first call only switches the view into "favorite"
        // selection mode and reports false. A later call, with that mode active, applies the
        // change.
        if (kioskDetailViewInterface.getSelectedKiosk() == null) return;

        if (kioskDetailViewInterface.getSelectable() == null || !kioskDetailViewInterface.getSelectable().equals("favorite")) {
            kioskDetailViewInterface.selectPublication("favorite");
            if (callback != null) callback.onFinished(false);
            return;
        }

        StringBuilder builder = new StringBuilder();

        // update (mark) publications as favorite in database
        Utility.getRealmAndBeginTransaction();
        // Every publication visited is deselected, whether or not it was selected. Only selected
        // ones change their favorite flag and are named in the dialog.
        for (CollectionInterface collection : kioskDetailViewInterface.getSelectedKiosk().getCollections()) {

            ArrayList<Publication> tempPublications = collection.getCurrentPublications();
            for (Publication publication : tempPublications) {
                // In the favorites kiosk selected publications lose the favorite flag. In every
                // other kiosk they gain it.
                if (kioskDetailViewInterface.getSelectedKiosk().getType().equals("favorite")) {
                    if (publication.isSelected()) {
                        builder.append(String.format("%s, ", publication.realmGet$name()));

                        if (publication.realmGet$isFavorite()) {
                            publication.realmSet$isFavorite(false);
                        }
                    }
                } else {
                    if (publication.isSelected()) {
                        builder.append(String.format("%s, ", publication.realmGet$name()));

                        if (!publication.realmGet$isFavorite()) {
                            publication.realmSet$isFavorite(true);
                        }
                    }
                }

                publication.setSelected(false);
            }
        }
        // The favorite changes are committed even when no dialog can be shown afterwards.
        Utility.commitTransactionAndCloseRealm();

        Activity currentActivity = DinkApplication.getCurrentActivity();
        if (builder.length() > 0 && currentActivity != null) {
            String publicationNames = builder.toString();
            // Strips the trailing ", " left by the loop, so "A, B, " becomes "A, B".
            publicationNames = publicationNames.substring(0, publicationNames.length() - 2); // comma

            Utility.showDialog(currentActivity.getString(R.string.info),
                    String.format("%s: %s %s", currentActivity.getString(R.string.publications), publicationNames,
                            currentActivity.getString(kioskDetailViewInterface.getSelectedKiosk().getType().equals("favorite") ?
                                    R.string.remove_from_favorites : R.string.added_to_favorites)),
                    null, currentActivity.getString(R.string.ok), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void success() {
                            // After confirmation the selection mode returns to
                            // "prepare_for_session" while a customer session is being prepared,
                            // and to null otherwise.
                            kioskDetailViewInterface.selectPublication(SessionService.prepareSessionForCustomer != null
                                    ? "prepare_for_session" : null);
                            // The favorites kiosk is reloaded so that the publications just
                            // removed disappear from it.
                            if (kioskDetailViewInterface.getSelectedKiosk().getType().equals("favorite")) {
                                kioskDetailViewInterface.loadKiosk();
                            }
                            if (callback != null) { callback.onFinished(true); }
                        }

                        @Override
                        public void failure() {}
                    });
        } else {
            // No publication was selected, or no activity is available to show the dialog.
            // Selection mode is still reset and the callback reports false.
            kioskDetailViewInterface.selectPublication(SessionService.prepareSessionForCustomer != null
                    ? "prepare_for_session" : null);
            if (callback != null) { callback.onFinished(false); }
        }
    }

    /**
     * Should share the selected publications via email, either as attachments or through
     * sharing, depending on the enterprise email document preference.
     */
    public static void  sendEmailPublicationInKiosk(final KioskDetailViewInterface kioskDetailViewInterface,
                                                    final KioskToolbarFragment.KioskToolbarDefaultCallback callback) {
        // The same two-step pattern as favorites, here using the "send_email" selection mode.
        if (kioskDetailViewInterface.getSelectedKiosk() == null) return;

        if (kioskDetailViewInterface.getSelectable() == null || !kioskDetailViewInterface.getSelectable().equals("send_email")) {
            kioskDetailViewInterface.selectPublication("send_email");
            if (callback != null) callback.onFinished(false);
            return;
        }

        Utility.getRealmAndBeginTransaction();
        RealmResults<Publication> selectedPublications = PublicationHelper.getAllSelectedPublications();

        ArrayList<Publication> publications = new ArrayList<>();
        if (selectedPublications != null && !selectedPublications.isEmpty()) {
            // Every returned publication is deselected. Only those that are selected and can be
            // shared via email are kept for the mail.
            for (Publication publication : selectedPublications) {
                if (publication.isSelected() && publication.canBeSharedViaEmail()) {
                    publications.add(publication);
                }

                publication.setSelected(false);
            }
        }
        Utility.commitTransactionAndCloseRealm();

        showMailCallback(kioskDetailViewInterface, publications, callback);
    }

    private static void showMailCallback(final KioskDetailViewInterface kioskDetailViewInterface, final ArrayList<Publication> publications,
                                         final KioskToolbarFragment.KioskToolbarDefaultCallback callback) {
        if (!publications.isEmpty()) {
            // The enterprise must be present whenever at least one publication was collected. Only
            // the exact value "Attachment" sends files; any other value, or null, uses sharing.
            String emailDocumentPreference = SessionService.getEnterprise().realmGet$emailDocumentPreference();
            boolean addAttachments = emailDocumentPreference != null && emailDocumentPreference.equals("Attachment");
            if (addAttachments) {
                List<EmailAttachment> emailAttachments = new ArrayList<>();
                int publicationsWithoutLocalFilesFound = 0;
                for (int i = 0; i < publications.size(); i++) {
                    String filePathTemp = PublicationHelper.getPublicationDocumentPath(publications.get(i));
                    if (filePathTemp != null) {
                        // attachment name is the publication name with the document's file extension
                        String fileName = String.format("%s.%s", publications.get(i).getName(),
                                Utility.getFileExtensionFromPath(filePathTemp));
                        emailAttachments.add(new EmailAttachment(fileName, filePathTemp));
                    } else {
                        publicationsWithoutLocalFilesFound += 1;
                    }
                }

                // Publications without a local document are left out and one toast reports it. The
                // mail is still prepared with the remaining attachments, even if none remain.
                if (publicationsWithoutLocalFilesFound != 0) {
                    Activity currentActivity = DinkApplication.getCurrentActivity();
                    if (currentActivity != null) {
                        Toast.makeText(currentActivity, currentActivity.getString(R.string.multiple_files_email_send_not_possible), Toast.LENGTH_LONG).show();
                    }
                }

                Utility.prepareMailWithAttachments(emailAttachments);
            } else {
                Utility.preparePublicationsForSharing(publications, null, null);
            }
        }

        kioskDetailViewInterface.selectPublication(SessionService.prepareSessionForCustomer != null
                ? "prepare_for_session" : null);
        // The email flow always reports false, whether or not a mail was prepared.
        if (callback != null) callback.onFinished(false);
    }

    /**
     * Method will go through all selected publications and check whether they can be shared to
     * the account hub. Those that can't are reported in a warning dialog and left out, the rest
     * are added to the microsite.
     */
    public static void addToMicrositePublicationInKiosk(KioskDetailViewInterface kioskDetailViewInterface,
                                                        KioskToolbarFragment.KioskToolbarDefaultCallback callback) {
        // The same two-step pattern, here using the "add_to_microsite" selection mode.
        if (kioskDetailViewInterface.getSelectedKiosk() == null) return;

        if (kioskDetailViewInterface.getSelectable() == null || !kioskDetailViewInterface.getSelectable().equals("add_to_microsite")) {
            kioskDetailViewInterface.selectPublication("add_to_microsite");
            if (callback != null) callback.onFinished(false);
            return;
        }

        ArrayList<Publication> selectedPublications = new ArrayList<>();
        StringBuilder affectedPublications = new StringBuilder();
        StringBuilder unaffectedPublications = new StringBuilder();
        Utility.getRealmAndBeginTransaction();
        RealmResults<Publication> publications = PublicationHelper.getAllSelectedPublications();
        if (publications != null && !publications.isEmpty()) {
            for (Publication publication : publications) {
                // Only selected publications that allow download and print are considered. Among
                // those, ones that cannot be shared to the account hub are listed in the warning
                // and left out.
                if (publication.isSelected() && publication.realmGet$allowEditionDownloadAndPrint()) {
                    if (publication.canBeSharedToAccountHub()) {
                        selectedPublications.add(publication);

                        affectedPublications.append(String.format("%s, ", publication.realmGet$name()));
                    } else {
                        // publication can't be shared to the account hub
                        Utility.appendLog("File for %s is not PDF", publication.realmGet$name());
                        unaffectedPublications.append(String.format("%s, ", publication.realmGet$name()));
                    }
                }

                publication.setSelected(false);
            }
        }
        Utility.commitTransactionAndCloseRealm();

        Activity currentActivity = DinkApplication.getCurrentActivity();
        if (unaffectedPublications.length() > 0 && currentActivity != null) {
            // Removes only the comma of the final ", ", so "A, B, " becomes "A, B ".
            unaffectedPublications.delete(unaffectedPublications.length() - 2, unaffectedPublications.length() - 1);
            Utility.showDialog(currentActivity.getString(R.string.warning),
                    currentActivity.getString(R.string.microsite_failed_publications, unaffectedPublications.toString()), null,
                    currentActivity.getString(R.string.ok), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void success() {
                            // The microsite step runs only after the warning is confirmed. If the
                            // warning is dismissed, nothing is added.
                            addPublicationToMicrositeCallback(kioskDetailViewInterface, selectedPublications, affectedPublications, callback);
                        }

                        @Override
                        public void failure() {}
                    });
        } else {
            addPublicationToMicrositeCallback(kioskDetailViewInterface, selectedPublications, affectedPublications, callback);
        }
    }

    private static void addPublicationToMicrositeCallback(final KioskDetailViewInterface kioskDetailViewInterface,
                                           final ArrayList<Publication> publications,
                                           StringBuilder affectedPublications,
                                           final KioskToolbarFragment.KioskToolbarDefaultCallback callback) {
        Activity currentActivity = DinkApplication.getCurrentActivity();
        // Without a publication to add, or without an activity to show the dialog, nothing is
        // added and the callback reports false.
        if (!publications.isEmpty() && affectedPublications.length() > 0 && currentActivity != null) {
            affectedPublications.delete(affectedPublications.length() - 2, affectedPublications.length() - 1);
            Utility.showDialog(currentActivity.getString(R.string.info),
                    currentActivity.getString(R.string.microsite_succeeded_publications, affectedPublications.toString()), null,
                    currentActivity.getString(R.string.ok), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void success() {
                            // Publications are added to the microsite only after the info dialog
                            // is confirmed, and only then does the callback report true.
                            DisplayService displayService = DisplayService.getInstance();
                            for(Publication publication: publications) {
                                displayService.addPublicationToMicrosite(publication);
                            }
                            kioskDetailViewInterface.selectPublication(SessionService.prepareSessionForCustomer != null
                                    ? "prepare_for_session" : null);
                            if (callback != null) callback.onFinished(true);
                        }

                        @Override
                        public void failure() {}
                    });
        } else {
            kioskDetailViewInterface.selectPublication(SessionService.prepareSessionForCustomer != null
                    ? "prepare_for_session" : null);
            if (callback != null) callback.onFinished(false);
        }
    }

    /**
     * The view that owns the kiosk selection state. getSelectable returns the current selection
     * mode, or null when none is active.
     */
    public interface KioskDetailViewInterface {
        void loadKiosk();
        void selectPublication(String selected);
        KioskInterface getSelectedKiosk();
        String getSelectable();
    }
}
