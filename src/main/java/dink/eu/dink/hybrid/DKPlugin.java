/*
 * Bridges calls from the web page into native features. Cordova hands execute an action name and a
 * JSON array of arguments; execute moves the work onto Cordova's thread pool, where a switch sends
 * it to one private handler per action. Handlers read and write Realm-backed model objects through
 * the helper classes, create or read files under the local-files and publication folders, build
 * PDFs with the imported PDF library, and post any screen work to the current activity's UI
 * thread. Most replies go through createResponseJson, which folds a message, a result flag and a
 * callback identifier into one JSON string. The three fields hold the single pending
 * executeLocalFileTransactions call until onEvent receives FileTransactionsCompleted and clears
 * them.
 */
package dink.eu.dink.hybrid;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.widget.Toast;

import com.soldebex.common.Matrix2D;
import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Element;
import com.soldebex.pdf.ElementBuilder;
import com.soldebex.pdf.ElementWriter;
import com.soldebex.pdf.Image;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFNet;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.PageIterator;
import com.soldebex.pdf.Rect;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.classes.RelatedItemSummary;
import dink.eu.dink.events.FileTransactionsCompleted;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.helpers.DKSessionService;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.FileService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.StatAnalyticsService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.AccountHubAccount;
import dink.eu.dink.model.AccountHubCustomer;
import dink.eu.dink.model.Analytic;
import dink.eu.dink.model.AnalyticHelper;
import dink.eu.dink.model.Collection;
import dink.eu.dink.model.Customer;
import dink.eu.dink.model.CustomerHelper;
import dink.eu.dink.model.CustomerSessionHelper;
import dink.eu.dink.model.DealAppointment;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.EnterpriseHelper;
import dink.eu.dink.model.Entity;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.LocalFile;
import dink.eu.dink.model.LocalFileHelper;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.PublicationState;
import dink.eu.dink.model.PublicationVisitInfo;
import dink.eu.dink.model.PublicationVisitInfoHelper;
import dink.eu.dink.model.Region;
import dink.eu.dink.model.RegionHelper;
import dink.eu.dink.model.Request;
import dink.eu.dink.model.Segment;
import dink.eu.dink.model.SegmentHelper;
import dink.eu.dink.model.State;
import dink.eu.dink.model.Statistics;
import dink.eu.dink.model.Status;
import dink.eu.dink.model.StatusHelper;
import dink.eu.dink.model.Transaction;
import dink.eu.dink.model.TransactionHelper;
import dink.eu.dink.model.User;
import dink.eu.dink.model.UserHelper;
import dink.eu.dink.ui.PdfReaderActivity;
import dink.eu.dink.ui.WebViewActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends CordovaPlugin. The inherited cordova field supplies the thread pool used by execute and
 * the activity that concatPdf and generatePdfFromImage hand to the PDF library. Every handler
 * dispatched by execute therefore runs on a pool thread rather than on the UI thread.
 */
public class DKPlugin extends CordovaPlugin {

    /**
     * Cordova callback id of the executeLocalFileTransactions call that is still waiting for its
     * completion event. A non-null value doubles as the busy flag that makes a second call fail
     * with "Operation already in progress".
     */
    private String transactionCallbackId = null;
    /**
     * Identifier the page passed as the first argument of that pending call; onEvent places it
     * under cbId in the completion reply.
     */
    private String jsCallbackIdentifier = null;
    /**
     * Context that onEvent answers. It is set together with the two fields above and cleared with
     * them in onEvent and on the no-activity path of executeLocalFileTransactions.
     */
    private CallbackContext transactionCallbackContext;

    /**
     * Accepts every action by returning true straight away; the real answer is sent later from the
     * pool thread through callbackContext. An action with no matching case runs nothing and is
     * never answered.
     */
    @Override
    public boolean execute(final String action, final JSONArray params, final CallbackContext callbackContext) throws JSONException {
        Utility.appendLog("Executing action: " + action + " params: " + params);
        // Handlers touch Realm, files and the PDF library, so they run on Cordova's thread pool to
        // keep the WebView thread free. Any view work inside them must therefore be posted with
        // runOnUiThread.
        cordova.getThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                switch (action) {
                    case "print":
                        print(params, callbackContext);
                        break;
                    case "printDocument":
                        printDocument(params, callbackContext);
                        break;
                    case "showPDFDocument":
                        showPdfDocument(params, callbackContext);
                        break;
                    case "showRemotePDFDocument":
                        showRemotePdfDocument(params, callbackContext);
                        break;
                    case "getKioskDetails":
                        getKioskDetails(params, callbackContext);
                        break;
                    case "getPublicationDetails":
                        getPublicationDetails(params, callbackContext);
                        break;
                    case "getPublicationStatus":
                        getPublicationStatus(params, callbackContext);
                        break;
                    case "initPublicationDownload":
                        initPublicationDownload(params, callbackContext);
                        break;
                    case "getUserProfile":
                        getUserProfile(params, callbackContext);
                        break;
                    case "setUserProfile":
                        setUserProfile(params, callbackContext);
                        break;
                    case "getCustomers":
                        getCustomers(params, callbackContext);
                        break;
                    case "setCurrentCustomer":
                        setCurrentCustomer(params, callbackContext);
                        break;
                    case "getCustomerDetails":
                        getCustomerDetails(params, callbackContext);
                        break;
                    case "setCustomerDetails":
                        setCustomerDetails(params, callbackContext);
                        break;
                    case "recordRequest":
                        recordRequest(params, callbackContext);
                        break;
                    case "recordState":
                        recordState(params, callbackContext);
                        break;
                    case "getState":
                        getState(params, callbackContext);
                        break;
                    case "recordStats":
                        recordStats(params, callbackContext);
                        break;
                    case "recordAnalyticEvent":
                        recordAnalyticEvent(params, callbackContext);
                        break;
                    case "getCustomerSegments":
                        getCustomerSegments(params, callbackContext);
                        break;
                    case "getCustomerRegions":
                        getCustomerRegions(params, callbackContext);
                        break;
                    case "getCustomerStates":
                        getCustomerStates(params, callbackContext);
                        break;
                    case "storePublicationState":
                        storePublicationState(params, callbackContext);
                        break;
                    case "getPublicationState":
                        getPublicationState(params, callbackContext);
                        break;
                    case "storeLocalFile":
                        storeLocalFile(params, callbackContext);
                        break;
                    case "saveFileWithPicker":
                        saveFileWithPicker(params, callbackContext);
                        break;
                    case "storePdfAsLocalFile":
                        storePdfAsLocalFile(params, callbackContext);
                        break;
                    case "getLocalFile":
                        getLocalFile(params, callbackContext);
                        break;
                    case "getFileContents":
                        getFileContents(params, callbackContext);
                        break;
                    case "deleteLocalFile":
                        deleteLocalFile(params, callbackContext);
                        break;
                    case "syncLocalFiles":
                        syncLocalFiles(params, callbackContext);
                        break;
                    case "executeLocalFileTransactions":
                        executeLocalFileTransactions(params, callbackContext);
                        break;
                    case "getLocalFileTransactions":
                        getLocalFileTransactions(params, callbackContext);
                        break;
                    case "getCredentials":
                        getCredentials(params, callbackContext);
                        break;
                    case "getAuthToken":
                        getAuthToken(params, callbackContext);
                        break;
                    case "getLocalPdfDocuments":
                        getLocalPdfDocuments(params, callbackContext);
                        break;
                    // The mailLocalPdfDocuments action and the sendEmail action reach the same
                    // handler with the same argument layout.
                    case "mailLocalPdfDocuments":
                        sendEmail(params, callbackContext);
                        break;
                    case "openPublication":
                        openPublication(params, callbackContext);
                        break;
                    case "generateImageFromScreenCapture":
                        generateImageFromScreenCapture(params, callbackContext);
                        break;
                    case "generatePdfFromImage":
                        generatePdfFromImage(params, callbackContext);
                        break;
                    case "concatPdf":
                        concatPdf(params, callbackContext);
                        break;
                    case "getCurrentSession":
                        getCurrentSession(params, callbackContext);
                        break;
                    case "openBrowser":
                        openBrowser(params, callbackContext);
                        break;
                    case "getAllFileTransactions":
                        getAllFileTransactions(params, callbackContext);
                        break;
                    case "addPdfToMicroSite":
                        addPdfToMicroSite(params, callbackContext);
                        break;
                    case "getEnterpriseDetails":
                        getEnterpriseDetails(params, callbackContext);
                        break;
                    case "openKiosk":
                        openKiosk(params, callbackContext);
                        break;
                    case "closeCurrentPublication":
                        closeCurrentPublication(params, callbackContext);
                        break;
                    case "alert":
                        alert(params, callbackContext);
                        break;
                    case "sendEmail":
                        sendEmail(params, callbackContext);
                        break;
                    case "startMeeting":
                        startMeeting(params, callbackContext);
                        break;
                    case "getCurrentMeeting":
                        getCurrentMeeting(params, callbackContext);
                        break;
                    case "stopMeeting":
                        stopMeeting(params, callbackContext);
                        break;
                    case "chooseContentSharingOption":
                        chooseContentSharingOption(params, callbackContext);
                        break;
                    case "getLastVisitInfo":
                        getLastVisitInfo(params, callbackContext);
                        break;
                }
            }
        });
        return true;
    }


    /**
     * Expects the page's own identifier at index 0 and echoes it back as cbId. The sorted
     * transactions come back under "transactions", formatted by TransactionHelper.
     */
    private void getAllFileTransactions(final JSONArray params, final CallbackContext callbackContext) {
        try {
            String callbackIdentifier = params.getString(0);
            RealmResults<Transaction> allTransactions = TransactionHelper.getAllTransactionsSortedBy("creationDate", false);
            JSONObject responseObj = new JSONObject();
            // With no transactions the key is left out entirely rather than sent as an empty
            // array, so the page must treat a missing key as none.
            if (!allTransactions.isEmpty()) {
                responseObj.put("transactions", TransactionHelper.getFormattedTransactions(allTransactions));
            }
            callbackContext.success(createResponseJson(true, "", responseObj, callbackIdentifier));
        } catch (JSONException e) {
            e.printStackTrace();
            // Falls back to Cordova's callback id because the JSON error may have happened before
            // the page identifier was read.
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Arguments are the page identifier, the URL and a flag. The success reply is sent as soon as
     * the work is posted, before the browser appears. It is also sent when no activity is current
     * and nothing is opened.
     */
    private void openBrowser(final JSONArray params, final CallbackContext callbackContext) {
        try {
            String cbId = params.getString(0);
            final String urlString = params.getString(1);
            final boolean refreshWhenReturningToPublication = params.getBoolean(2);

            Utility.appendLog("openBrowser called with url %s", urlString);

            Activity activity = DinkApplication.getCurrentActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag only selects the mode string: true gives
                        // "from_publication_with_refresh" and false gives "from_publication".
                        DisplayService.getInstance().openBrowser(urlString, null, refreshWhenReturningToPublication ? "from_publication_with_refresh" : "from_publication", false);
                    }
                });
            }

            callbackContext.success(createResponseJson(true, "", null, cbId));
        } catch (JSONException e) {
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * The active session's reference becomes sessionId. When one exists, the first customer of
     * that session is serialised with toJson and sent beside it. Without an active session the
     * reply is an error carrying "No session" and the page identifier.
     */
    private void getCurrentSession(JSONArray params, CallbackContext callbackContext) {
        try {
            String cbId = params.get(0).toString();
            String sessionId = null;
            Customer customer = null;

            if (CustomerSessionHelper.getActiveCustomerSession() != null) {
                sessionId = CustomerSessionHelper.getActiveCustomerSession().realmGet$reference();
            }

            if (sessionId != null) {
                // The active session is fetched again here, and only its first customer is
                // reported.
                customer = CustomerSessionHelper.getActiveCustomerSession().realmGet$customers().first();
            }

            JSONObject jsonObject = new JSONObject();
            if (sessionId != null) {
                jsonObject.put("sessionId", sessionId);
                jsonObject.put("customer", customer.toJson());
                callbackContext.success(createResponseJson(true, "", jsonObject, cbId));
            } else {
                callbackContext.error(createResponseJson(false, "No session", null, cbId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Arguments are a JSON array encoded as a string, the output name and the page identifier. The
     * PDFs are joined into one new file in the publication's generated folder, and only the new
     * file name is returned.
     */
    private void concatPdf(JSONArray params, final CallbackContext callbackContext) {
        Utility.appendLog("concatPdf");
        try {
            String filesArrayString = params.getString(0);
            String outName = params.getString(1);
            String cbId = params.getString(2);

            // The first argument arrives as text, so it is parsed a second time into an array of
            // PDF names.
            JSONArray filesArray = new JSONArray(filesArrayString);

            // At least two names are required. One name or none fails with "Invalid files array"
            // before any lookup or file work.
            if (filesArray.length() < 2) {
                callbackContext.error(createResponseJson(false, "Invalid files array", null, cbId));
                return;
            }

            String publicationKey = null;
            Publication publication = PublicationHelper.getPublicationByReference(publicationKey);
            if (publication == null) {
                callbackContext.error(createResponseJson(false, "Could not find publication", null, cbId));
                return;
            }

            String path = PublicationHelper.getPublicationGeneratedFolder(publication);
            List<String> pdfFiles = new ArrayList<>();
            boolean allFound = true;
            // Each name is resolved through pdfFileExists and must also exist on disk. The first
            // failure stops the loop and the whole request fails with "Could not find all pdfs",
            // so no partial output file is written.
            for (int i = 0; i < filesArray.length(); i++) {
                String file = filesArray.getString(i);
                String pdfPath = PublicationHelper.pdfFileExists(file, publication);
                if (pdfPath == null || !new File(pdfPath).exists()) {
                    allFound = false;
                    break;
                }

                pdfFiles.add(pdfPath);
            }

            if (allFound) {
                String fName;
                // Without a name, the file is "pdf" plus the nanosecond clock plus ".pdf". With a
                // name, getTimestampedName strips its whitespace and appends a timestamp.
                if (outName == null || outName.length() < 1) {
                    fName = "pdf" + System.nanoTime() + ".pdf";
                } else {
                    fName = getTimestampedName(outName, "pdf");
                }
                // Absolute target path. The reply below gives only fName, so callers combine it
                // with the generated folder themselves.
                final String outputPath = String.format("%s/%s", path, fName);

                try {
                    // The PDF library is initialised on each call, before any PDFDoc is created.
                    PDFNet.initialize(cordova.getActivity(), R.raw.pdfnet, "YOUR_PDFNET_LICENSE_KEY");
                    PDFDoc outputPdf = new PDFDoc();
                    // Every opened source is kept here so the finally block can close it after the
                    // output has been saved.
                    List<PDFDoc> sourceDocs = new ArrayList<>();
                    try {
                        outputPdf.initSecurityHandler();

                        for (int i = 0; i < pdfFiles.size(); i++) {
                            PDFDoc doc = new PDFDoc(pdfFiles.get(i));
                            sourceDocs.add(doc);
                            // importPages takes an array, so the iterator's pages are first
                            // gathered into a list and then copied into one.
                            PageIterator itr = doc.getPageIterator();
                            List<Page> list = new ArrayList<>();
                            while (itr.hasNext()) {
                                list.add(itr.next());
                            }
                            Page[] pages = new Page[list.size()];
                            list.toArray(pages);

                            // Imported copies are not yet part of the page sequence. Pushing them
                            // back in order makes the output follow the files array, then each
                            // file's page order. Example: a.pdf with 2 pages and b.pdf with 3
                            // gives a1, a2, b1, b2, b3.
                            Page[] copiedPages = outputPdf.importPages(pages);
                            for (Page sPage : copiedPages) {
                                outputPdf.pagePushBack(sPage);
                            }

                        }

                        outputPdf.save(outputPath, 16L, null);
                    } finally {
                        // The sources are closed only after the save: the imported pages still
                        // read their resources (images, fonts) from them.
                        outputPdf.close();
                        for (PDFDoc doc : sourceDocs) {
                            doc.close();
                        }
                    }

                    // Reached only after the save succeeded and every document was closed.
                    JSONObject json = new JSONObject();
                    json.put("name", fName);
                    callbackContext.success(createResponseJson(true, "", json, cbId));

                } catch (PDFNetException e) {
                    callbackContext.error(createResponseJson(false, "Failed to create pdf", null, cbId));
                }
            } else {
                callbackContext.error(createResponseJson(false, "Could not find all pdfs", null, cbId));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Arguments are the image path, the output name and the page identifier. The image becomes a
     * one-page PDF in the publication's generated folder, named the same way concatPdf names its
     * output.
     */
    private void generatePdfFromImage(JSONArray params, final CallbackContext callbackContext) {
        try {
            String imgFile = params.getString(0);
            String outName = params.getString(1);
            String cbId = params.getString(2);

            File file = new File(imgFile);
            // The image path is checked before any lookup, so a missing image fails with "Image
            // file does not exist".
            if (!file.exists()) {
                callbackContext.error(createResponseJson(false, "Image file does not exist", null, cbId));
                return;
            }

            String publicationKey = null;
            Publication publication = PublicationHelper.getPublicationByReference(publicationKey);
            if (publication == null) {
                callbackContext.error(createResponseJson(false, "Could not find publication", null, cbId));
                return;
            }

            String path = PublicationHelper.getPublicationGeneratedFolder(publication);
            String fName = null;
            if (outName == null || outName.length() < 1) {
                fName = "pdf" + System.nanoTime() + ".pdf";
            } else {
                fName = getTimestampedName(outName, "pdf");
            }


            try {
                PDFNet.initialize(cordova.getActivity(), R.raw.pdfnet, "YOUR_PDFNET_LICENSE_KEY");
                PDFDoc outputPdf = new PDFDoc();
                try {
                    ElementBuilder elementBuilder = new ElementBuilder();
                    ElementWriter writer = new ElementWriter();

                    // The image is embedded into the output document, and the page rectangle takes
                    // its size from the image's pixel dimensions. An 800 by 600 image gives a page
                    // spanning 0,0 to 800,600 in PDF units.
                    Image image = Image.create(outputPdf.getSDFDoc(), imgFile);
                    Page page = outputPdf.pageCreate(new Rect(0, 0, image.getImageWidth(), image.getImageHeight()));

                    // begin and end must bracket writePlacedElement. The page is appended to the
                    // document only after end has finished writing its content.
                    writer.begin(page);
                    // A PDF image is drawn into a unit square. The matrix with the width and
                    // height on its diagonal and no offset scales it to fill the page from the
                    // lower-left corner.
                    Element element = elementBuilder.createImage(image, new Matrix2D(image.getImageWidth(), 0, 0, image.getImageHeight(), 0, 0));
                    writer.writePlacedElement(element);
                    writer.end();
                    outputPdf.pagePushBack(page);

                    outputPdf.save(String.format("%s/%s", path, fName), 16L, null);
                } finally {
                    outputPdf.close();
                }

                JSONObject json = new JSONObject();
                json.put("name", fName);
                // A null message is turned into an empty string by createResponseJson.
                callbackContext.success(createResponseJson(true, null, json, cbId));

            } catch (PDFNetException e) {
                e.printStackTrace();
                callbackContext.error(createResponseJson(false, "Failed to create pdf", null, cbId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Builds an output file name by removing all whitespace from the name, then adding an
     * underscore, the current time in the pattern yyyy-MM-dd-HH-mm-ss-SSS, a dot and the
     * extension. Example: "Sales Deck" with "pdf" becomes "SalesDeck_" plus the timestamp plus
     * ".pdf".
     */
    private String getTimestampedName(String name, String extension) {
        // \\s covers spaces, tabs and line breaks anywhere in the name, not only at its ends.
        String pureName = name.replaceAll("\\s", "");
        String formattedDate = Utility.dateToString(new Date(), "yyyy-MM-dd-HH-mm-ss-SSS");
        return pureName + "_" + formattedDate + "." + extension;
    }

    /**
     * Captures the whole window content as a PNG in the publication's generated folder and returns
     * its absolute path under "path". The page identifier is read from index 0 only after the file
     * is written.
     */
    private void generateImageFromScreenCapture(JSONArray params, final CallbackContext callbackContext) {
        String key = null;
        Publication publication = PublicationHelper.getPublicationByReference(key);
        // Utility.getScreenshot renders the root view of the content frame into a bitmap.
        Bitmap screenshotBitmap = Utility.getScreenshot(cordova.getActivity().findViewById(android.R.id.content).getRootView());

        // The nanosecond clock makes up the file name; a clock value of 123 gives "123.png" inside
        // the generated folder.
        String path = String.format("%s/%s.png", PublicationHelper.getPublicationGeneratedFolder(publication), System.nanoTime());
        try {
            File f = new File(path);
            f.createNewFile();

            FileOutputStream fOut = new FileOutputStream(f);
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();

        } catch (IOException e) {
            // The page identifier has not been read yet at this point, so the error carries
            // Cordova's callback id.
            callbackContext.error(createResponseJson(false, "Failed to take screenshot", null, callbackContext.getCallbackId()));
            return;
        }

        JSONObject json = new JSONObject();
        String cbId = "";
        try {
            cbId = params.get(0).toString();
            json.put("path", path);

            callbackContext.success(createResponseJson(true, null, json, cbId));
        } catch (JSONException e) {
            e.printStackTrace();
            // If reading the identifier failed, cbId is still empty and createResponseJson leaves
            // the cbId key out.
            callbackContext.error(createResponseJson(false, "Failed to create response", null, cbId));
        }
    }

    /**
     * Arguments are a reference, a key, a story key, two flags for returning to and refreshing the
     * previous publication, and a display mode. The publication is either shown at once or offered
     * for download.
     */
    private void openPublication(JSONArray params, CallbackContext callbackContext) {
        try {
            String reference = params.getString(0);
            String pubKey = params.getString(1);
            final String storyKey = params.getString(2);
            final boolean returnToPreviousPublicationWhenClosed = params.getBoolean(3);
            final boolean refreshWhenReturningToPreviousPublication = params.getBoolean(4);
            final String displayMode = params.getString(5);

            Publication pub = null;
            // A non-empty reference wins. Otherwise the key is tried first as an admin title and
            // then as a name.
            if (reference != null && !reference.isEmpty()) {
                pub = PublicationHelper.getPublicationByReference(reference);
            } else {
                pub = PublicationHelper.getPublicationByAdminTitle(pubKey);
                if (pub == null) {
                    pub = PublicationHelper.getPublicationByName(pubKey);
                }
            }

            // Statuses 2 and 6 are the ones shown directly. Any other status of a found
            // publication goes to the download dialog branch.
            if (pub != null && (pub.realmGet$status() == 2 || pub.realmGet$status() == 6)) {
                // Only the reference string is captured for the UI thread, because Realm objects
                // may only be used on the thread that loaded them.
                final String publicationReference = pub.realmGet$reference();


                Activity activity = DinkApplication.getCurrentActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DisplayService.getInstance().showContent(publicationReference, returnToPreviousPublicationWhenClosed, refreshWhenReturningToPreviousPublication, storyKey, displayMode);
                        }
                    });


                }

                // Success means the request was posted, not that content opened. It carries
                // Cordova's callback id rather than a page identifier.
                callbackContext.success(createResponseJson(true, "", null, callbackContext.getCallbackId()));

            } else if (pub != null) {
                String publicationReference = pub.realmGet$reference();

                // The download dialog is offered only while the shared reachability flag is set.
                // When offline, the call fails with "Publication cannot be opened".
                if (Utility.isNetworkReachable == true) {
                    Activity activity = DinkApplication.getCurrentActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DisplayService.getInstance().showPublicationDownloadDialog(publicationReference, returnToPreviousPublicationWhenClosed, refreshWhenReturningToPreviousPublication, storyKey, displayMode);
                            }
                        });
                    }

                    callbackContext.success(createResponseJson(true, "", null, callbackContext.getCallbackId()));

                } else {
                    callbackContext.error(createResponseJson(false, "Publication cannot be opened", null, callbackContext.getCallbackId()));
                }
            } else {
                callbackContext.error(createResponseJson(false, "Publication could not be found", null, callbackContext.getCallbackId()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Arguments are a publication reference, the page identifier, a JSON list of file names, the
     * subject, the body, and JSON lists of to and cc addresses. The mail is prepared on the UI
     * thread, and success is sent without waiting for it.
     */
    private void sendEmail(JSONArray params, CallbackContext callbackContext) {
        String cbId = "";
        try {
            String ref = params.getString(0);
            cbId = params.getString(1);
            String filesJson = params.getString(2);
            // The lists are flattened by deleting quotes and brackets and splitting on commas
            // instead of being parsed. Example: ["a.pdf","b.pdf"] becomes a.pdf,b.pdf and then the
            // two names, while [] becomes one empty string.
            filesJson = filesJson.replaceAll("\"", "");
            filesJson = filesJson.replaceAll("\\[", "");
            filesJson = filesJson.replaceAll("]", "");
            String[] files = filesJson.split(",");
            String subject = params.getString(3);
            String body = params.getString(4);
            String toJson = params.getString(5);
            toJson = toJson.replaceAll("\"", "");
            toJson = toJson.replaceAll("\\[", "");
            toJson = toJson.replaceAll("]", "");
            // Address lists also lose every space, so ["a", "b"] yields exactly a and b. File
            // names keep their spaces.
            toJson = toJson.replaceAll(" ", "");
            final String[] to = toJson.split(",");
            String ccJson = params.getString(6);
            ccJson = ccJson.replaceAll("\"", "");
            ccJson = ccJson.replaceAll("\\[", "");
            ccJson = ccJson.replaceAll("]", "");
            ccJson = ccJson.replaceAll(" ", "");
            final String[] cc = ccJson.split(",");


            Activity activity = DinkApplication.getCurrentActivity();
            if (activity != null) {
                // An empty file list sends plain mail through sendMailWithAttachments with no
                // attachment argument. Otherwise the files are resolved in the publication.
                if (!filesJson.isEmpty()) {
                    if (ref != null) {
                        Publication publication = PublicationHelper.getPublicationByReference(ref);
                        if (publication != null) {
                            // getFilesList drops empty, unknown and missing names, so the list
                            // holds only files present on disk.
                            final List<File> filesList = getFilesList(files, publication);
                            if (!filesList.isEmpty()) {
                                String fileName = "";
                                String fileNameToUpload = "";
                                // Only the first existing file is shared
                                for (File f : filesList) {
                                    fileName = f.getAbsolutePath();
                                    // Utility derives the name used for upload from the absolute
                                    // path.
                                    fileNameToUpload = Utility.getFileNameToUploadFromFilePath(fileName);
                                    break;
                                }

                                final String finalFileName = fileName;
                                final String finalFileNameToUpload = fileNameToUpload;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        Utility.prepareFileForSharing(finalFileName, finalFileNameToUpload, subject, body, to, cc);
                                    }
                                };
                                activity.runOnUiThread(runnable);
                            } else {
                                // None of the listed files exists, so nothing is prepared and the
                                // call fails.
                                callbackContext.error(createResponseJson(false, "Could not find all pdfs", null, cbId));
                                return;
                            }
                        }
                    }
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.sendMailWithAttachments(subject, body, to, cc, null);
                        }
                    });
                }
            }


            callbackContext.success(createResponseJson(true, "", null, cbId));
        } catch (JSONException e) {
            e.printStackTrace();
            // The JSON parser's message is returned as the reply message. If the failure came
            // before index 1 was read, cbId is empty and is left out of the reply.
            callbackContext.error(createResponseJson(false, e.getMessage(), null, cbId));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Maps the platform's missing-activity exception to a readable message for the page.
            callbackContext.error(createResponseJson(false, "No mail clients installed on device", null, cbId));
        }
    }

    /**
     * Resolves names to existing files in the publication, keeping the input order. It skips empty
     * names, names pdfFileExists cannot resolve, and paths with no file. The result is an empty
     * list, not null, when nothing matches.
     */
    private List<File> getFilesList(String[] files, Publication publication) {
        List<File> filesList = new ArrayList<>();

        if (files != null && files.length > 0) {
            for (String fileName : files) {
                if (fileName.length() > 0) {
                    String pdfPath = PublicationHelper.pdfFileExists(fileName, publication);
                    if (pdfPath != null) {
                        File file = new File(pdfPath);
                        if (file.exists()) {
                            filesList.add(file);
                        }
                    }
                }
            }
        }

        return filesList;
    }

    /**
     * Lists the PDF names stored directly in the publication's folder, without subfolders, and
     * returns them as a "files" array of bare names.
     */
    private void getLocalPdfDocuments(JSONArray params, CallbackContext callbackContext) {
        Utility.appendLog("getLocalPdfDocuments");
        try {
            String ref = params.getString(0);
            Publication publication = PublicationHelper.getPublicationByReference(ref);
            if (publication == null) {
                callbackContext.error(createResponseJson(false, "Wrong publication reference specified", null, callbackContext.getCallbackId()));
                return;
            }

            // The folder comes from the publication's own reference, not from the generated folder
            // used by concatPdf.
            String path = PublicationHelper.getPublicationFolder(publication.realmGet$reference());
            File[] files = new File(path).listFiles();
            // listFiles returns null when the path is not a directory or cannot be read; this is
            // reported as an error with an empty message.
            if (files == null) {
                callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
                return;
            }
            JSONArray array = new JSONArray();
            for (File file : files) {
                // The test is a case-sensitive substring match, so "a.pdf.bak" is listed and
                // "A.PDF" is not.
                if (file.getName().contains(".pdf")) {
                    array.put(file.getName());
                }
            }

            JSONObject object = new JSONObject();
            object.put("files", array);
            callbackContext.success(createResponseJson(true, "", object, callbackContext.getCallbackId()));
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Returns the signed-in user's email under "login". The page identifier argument is optional,
     * and an empty array is accepted.
     */
    private void getCredentials(final JSONArray params, final CallbackContext callbackContext) {
        try {
            String callbackId = null;
            if (params.length() > 0) {
                callbackId = params.getString(0);
            }
            JSONObject object = new JSONObject();
            object.put("login", Utility.getCurrentUserEmail());
            if (callbackId != null && !callbackId.isEmpty()) {
                // createResponseJson writes cbId last, so whenever Cordova's callback id is
                // non-empty it replaces the identifier placed here.
                object.put("cbId", callbackId);
            }

            callbackContext.success(createResponseJson(true, "", object, callbackContext.getCallbackId()));

        } catch (JSONException e) {
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Returns the current user token and its expiry under "token" and "expiresIn" when Utility
     * yields a non-empty token; otherwise the call fails.
     */
    private void getAuthToken(final JSONArray params, final CallbackContext callbackContext) {
        Utility.appendLog("getAuthToken");
        try {
            String callbackId = params.getString(0);
            JSONObject object = new JSONObject();
            if (callbackId != null && !callbackId.isEmpty()) {
                // As in getCredentials, this cbId is replaced by Cordova's callback id when
                // createResponseJson adds its own.
                object.put("cbId", callbackId);
            }

            String token = Utility.getCurrentUserToken(false);
            if (token != null && token.length() > 0) {
                object.put("token", token);
                object.put("expiresIn", Utility.getCurrentUserTokenExpiresIn());
                callbackContext.success(createResponseJson(true, "", object, callbackContext.getCallbackId()));
            } else {
                callbackContext.error(createResponseJson(false, "Invalid files array", null, callbackContext.getCallbackId()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Takes a JSON array of transaction keys, sent as text, and returns the matching transactions
     * under "localFileTransactions", formatted by TransactionHelper, in the order of the keys.
     */
    private void getLocalFileTransactions(JSONArray params, CallbackContext callbackContext) {
        Utility.appendLog("getLocalFileTransactions");
        try {
            String transactionsArrayString = params.getString(0);
            JSONArray array = new JSONArray(transactionsArrayString);
            // An empty array is rejected before any lookup.
            if (array.length() == 0) {
                callbackContext.error(createResponseJson(false, "Wrong transaction ids array specified", null, callbackContext.getCallbackId()));
                return;
            }

            List<Transaction> transactionList = new ArrayList<>();
            boolean invalidKeyFound = false;
            for (int i = 0; i < array.length(); i++) {
                String ref = array.getString(i);
                // Lookups are scoped to the first user stored in the database, and that user is
                // fetched again for each key.
                User user = UserHelper.getFirstUserFromDatabase();
                Transaction transaction = TransactionHelper.getTransactionWithKey(ref, user);
                // The first unknown key aborts the whole request, so a reply never mixes found and
                // missing transactions. A key listed twice appears twice.
                if (transaction == null) {
                    invalidKeyFound = true;
                    break;
                }
                transactionList.add(transaction);
            }

            if (invalidKeyFound) {
                callbackContext.error(createResponseJson(false, "Transaction array contains invalid Key", null, callbackContext.getCallbackId()));
                return;
            }
            JSONArray transactionsJson = TransactionHelper.getFormattedTransactions(transactionList);
            JSONObject transactionInfoObject = new JSONObject();
            transactionInfoObject.put("localFileTransactions", transactionsJson);
            callbackContext.success(createResponseJson(true, "", transactionInfoObject, callbackContext.getCallbackId()));

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Completion handler for the commit started by executeLocalFileTransactions. It shares that
     * method's monitor, so it cannot read the pending fields while they are being set.
     */
    @Subscribe
    public synchronized void onEvent(FileTransactionsCompleted action) {
        // Unregisters first, so a later event is not delivered until a new call registers again.
        EventBus.getDefault().unregister(this);
        // With no pending call the event is dropped, but the fields are still reset below.
        if (transactionCallbackContext != null && transactionCallbackId != null) {
            try {
                JSONObject responseObject = new JSONObject();
                if (jsCallbackIdentifier != null && !jsCallbackIdentifier.isEmpty()) {
                    responseObject.put("cbId", jsCallbackIdentifier);
                }

                if (action.success) {
                    // The reply holds the page identifier under cbId until createResponseJson
                    // replaces it with the stored Cordova callback id, which is non-null here.
                    transactionCallbackContext.success(createResponseJson(true, "", responseObject, transactionCallbackId));
                } else {
                    transactionCallbackContext.error(createResponseJson(false, "Operation already in progress OR app is offline", null, transactionCallbackId));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                transactionCallbackContext.error(createResponseJson(false, "", null, transactionCallbackId));
            }
        }

        // The reset is unconditional, which frees the busy flag for the next
        // executeLocalFileTransactions call.
        transactionCallbackContext = null;
        transactionCallbackId = null;
        jsCallbackIdentifier = null;
    }

    /**
     * Starts committing stored file transactions to the server and answers only when
     * FileTransactionsCompleted arrives. At most one such call is pending at a time.
     */
    private synchronized void executeLocalFileTransactions(final JSONArray params, final CallbackContext callbackContext) {
        try {
            // Both conditions are needed: the shared reachability flag must be set and no earlier
            // call may be waiting.
            if (Utility.isNetworkReachable && transactionCallbackId == null) {

                // The pending state is stored before registering and posting, so the completion
                // event finds it in place.
                transactionCallbackId = callbackContext.getCallbackId();
                jsCallbackIdentifier = params.getString(0);
                transactionCallbackContext = callbackContext;

                // EventBus rejects registering the same subscriber twice, hence the check.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }

                Activity activity = DinkApplication.getCurrentActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The commit runs on the UI thread, and its result comes back only
                            // through the event.
                            FileService.getInstance().commitTransactionsToServer(false);
                        }
                    });
                } else {
                    // With no current activity nothing is posted, so registration and pending
                    // state are rolled back and the call fails at once.
                    EventBus.getDefault().unregister(this);
                    transactionCallbackContext = null;
                    transactionCallbackId = null;
                    jsCallbackIdentifier = null;
                    callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
                }
            } else {
                String cbId = callbackContext.getCallbackId();
                String callbackIdentifier = params.getString(0);
                // A pending call takes priority over the network state. Offline with nothing
                // pending gives INSUFFICIENT_NETWORK; any pending call gives "Operation already in
                // progress".
                String errorMessage = "INSUFFICIENT_NETWORK";
                if (transactionCallbackId != null) {
                    errorMessage = "Operation already in progress";
                }

                JSONObject responseObject = new JSONObject();
                if (!callbackIdentifier.isEmpty()) {
                    responseObject.put("cbId", callbackIdentifier);
                }
                callbackContext.error(createResponseJson(false, errorMessage, responseObject, cbId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Arguments are a JSON list of local file ids, a notification URL, a delete-after-sync flag as
     * text, and the page identifier. The listed files are grouped into one new Transaction row,
     * and its key is returned as "transactionId".
     */
    private void syncLocalFiles(final JSONArray params, final CallbackContext callbackContext) {
        try {
            String filesJson = params.getString(0);
            String notificationURL = params.getString(1);
            // Boolean.parseBoolean is true only for "true" in any letter case; "1", "yes" or an
            // empty string give false.
            boolean deleteListedFilesAfterSync = Boolean.parseBoolean(params.getString(2));
            String cbId = params.getString(3);

            String publicationKey = null;
            Publication publication = PublicationHelper.getPublicationByReference(publicationKey);

            final JSONArray filesArray = new JSONArray(filesJson);
            // An empty list fails before the database is touched.
            if (filesArray.length() == 0) {
                callbackContext.error(createResponseJson(false, "Invalid files array", null, cbId));
                return;
            }

            User user = UserHelper.getFirstUserFromDatabase();
            List<LocalFile> localFiles = null;
            try {
                // Files are checked with the already-used flag on. A missing file, or one already
                // linked to a transaction, aborts the call before the Realm write starts.
                localFiles = retrieveLocalFiles(filesArray, publication, true);
            } catch (FileNotFoundException e) {
                callbackContext.error(createResponseJson(false, "File not found or already part of transaction.", null, cbId));
                return;
            }

            // Everything up to commitTransactionAndCloseRealm forms one Realm write, so the
            // transaction row and its file links are stored together.
            Realm realm = Utility.getRealmAndBeginTransaction();
            Transaction transaction = realm.createObject(Transaction.class);
            transaction.realmSet$notificationUrl(notificationURL);
            transaction.realmSet$publicationId(publication.realmGet$reference());
            transaction.realmSet$deleteFilesAfterSync(deleteListedFilesAfterSync);
            for (LocalFile lf : localFiles) {
                // The contains check keeps an id listed twice from being added twice. Each file
                // also points back at the transaction.
                if (!transaction.realmGet$localFiles().contains(lf)) {
                    transaction.realmGet$localFiles().add(lf);
                }

                lf.realmSet$transaction(transaction);
            }

            transaction.realmSet$creationDate(new Date());
            transaction.realmSet$isBeingProcessed(false);
            transaction.realmSet$user(user);
            transaction.realmSet$status(0);
            transaction.realmSet$lastUpdate(new Date());
            // The local key is the MD5 of the current time formatted to the second with its zone,
            // so it changes at most once per second.
            transaction.realmSet$localKey(Utility.getMd5String(Utility.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss zzz")));
            // lastCommitDate starts 10000 times 864 milliseconds in the past, which is 8,640,000
            // ms or 2.4 hours before now.
            transaction.realmSet$lastCommitDate(new Date(new Date().getTime() + (-10000 * 864)));
            Utility.commitTransactionAndCloseRealm();

            JSONObject transactionKeyObject = new JSONObject();
            transactionKeyObject.put("transactionId", transaction.realmGet$localKey());
            callbackContext.success(createResponseJson(true, null, transactionKeyObject, cbId));

        } catch (Exception e) {
            // Any failure, JSON or otherwise, is answered with an empty message and Cordova's
            // callback id.
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }

    }

    /**
     * Resolves each id with LocalFileHelper for the publication and the first stored user. The
     * result is all or nothing: the first id that cannot be resolved, or that is already in a
     * transaction when the flag is set, throws FileNotFoundException. A null or empty array
     * returns an empty list.
     */
    private List<LocalFile> retrieveLocalFiles(JSONArray localFilesArray, Publication publication, boolean checkIfAlreadyUsedInTransaction) throws FileNotFoundException {
        User user = UserHelper.getFirstUserFromDatabase();

        int i = 0;
        boolean invalidFileFound = false;

        List<LocalFile> localFiles = new ArrayList<>();
        if (localFilesArray != null && localFilesArray.length() > 0) {
            LocalFile lf = null;
            for (i = 0; i < localFilesArray.length(); i++) {
                try {
                    lf = LocalFileHelper.getLocalFile(localFilesArray.getString(i), publication, user);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (lf != null) {
                    // With the flag off, files already in a transaction are accepted;
                    // recordAnalyticEvent calls it this way.
                    if (checkIfAlreadyUsedInTransaction) {
                        if (lf.realmGet$transaction() == null) {
                            localFiles.add(lf);
                        } else {
                            invalidFileFound = true;
                            Utility.appendLog("Local file already in transaction");
                            break;
                        }
                    } else {
                        localFiles.add(lf);
                    }
                } else {
                    invalidFileFound = true;
                    Utility.appendLog("Local file no found");
                    break;
                }
            }
        }

        if (invalidFileFound) {
            throw new FileNotFoundException();
        }

        return localFiles;
    }

    /**
     * Arguments are the publication reference, the file id and the page identifier. The found
     * record is handed to FileService.removeLocalFile.
     */
    private void deleteLocalFile(JSONArray params, CallbackContext callbackContext) {
        try {
            String publicationKey = params.getString(0);
            String fileId = params.getString(1);
            String cbId = params.getString(2);

            Publication publication = PublicationHelper.getPublicationByReference(publicationKey);
            if (publication == null) {
                callbackContext.error(createResponseJson(false, "Incorrect publication reference specified", null, cbId));
                return;
            }

            User user = UserHelper.getFirstUserFromDatabase();
            // Files are matched by publication and first stored user, the same scope
            // storeLocalFile uses when checking for duplicates.
            LocalFile localFile = LocalFileHelper.getLocalFile(fileId, publication, user);
            if (localFile == null) {
                callbackContext.error(createResponseJson(false, "File not found", null, cbId));
            } else {
                FileService.getInstance().removeLocalFile(localFile);
                callbackContext.success(createResponseJson(true, null, null, cbId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Returns the absolute path, the content type, and the creation and expiration dates, to the
     * day, of a stored local file.
     */
    private void getLocalFile(JSONArray params, CallbackContext callbackContext) {
        Utility.appendLog("getLocalFile");
        try {
            String publicationKey = params.getString(0);
            String fileId = params.getString(1);
            String cbId = params.getString(2);
            Publication publication = PublicationHelper.getPublicationByReference(publicationKey);
            if (publication == null) {
                callbackContext.error(createResponseJson(false, "Incorrect publication reference specified", null, callbackContext.getCallbackId()));
                return;
            }

            User user = UserHelper.getFirstUserFromDatabase();
            LocalFile localFile = LocalFileHelper.getLocalFile(fileId, publication, user);
            if (localFile != null) {
                // contentPath is stored relative, as reference/uuid.extension, so prefixing the
                // local files folder rebuilds the path the file was written to. Example: folder F,
                // reference R1, uuid U and type png give F/R1/U.png.
                String path = String.format("%s/%s", Utility.getLocalFilesFolder(), localFile.realmGet$contentPath());
                // Only the date part is sent, in yyyy-MM-dd form.
                String expirationDate = Utility.dateToString(localFile.realmGet$expirationDate(), "yyyy-MM-dd");
                String creationDate = Utility.dateToString(localFile.realmGet$creationDate(), "yyyy-MM-dd");

                JSONObject object = new JSONObject();
                object.put("path", path);
                object.put("type", localFile.realmGet$contentType());
                object.put("expirationDate", expirationDate);
                object.put("creationDate", creationDate);
                callbackContext.success(createResponseJson(true, "", object, cbId));
            } else {
                callbackContext.error(createResponseJson(false, "File not found", null, cbId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Arguments are a file path and the page identifier. The file's contents are returned under
     * "content" if it exists, lies under an allowed folder, and has an accepted extension.
     */
    private void getFileContents(JSONArray params, CallbackContext callbackContext) {
        Utility.appendLog("getFileContents");
        try {
            String path = params.getString(0);
            String cbId = params.getString(1);
            String extension = null;
            String errorMessage = "File not found";

            // One flag and one message track the checks. An empty path, a missing file or a file
            // outside the allowed folders all give "File not found"; only an existing readable
            // file with another extension gives "Invalid extension".
            boolean fileAccepted = true;
            if (path != null && !path.isEmpty()) {
                File file = new File(path);
                if (file.exists() && isReadableFile(file)) {
                    extension = FilenameUtils.getExtension(path);
                    // The comparison is case-sensitive, so "photo.PNG" is rejected. A name without
                    // an extension yields an empty extension and is rejected as well.
                    if (!extension.equals("png") && !extension.equals("jpg") && !extension.equals("txt") && !extension.equals("json")) {
                        fileAccepted = false;
                        errorMessage = "Invalid extension";
                    }
                } else {
                    fileAccepted = false;
                }
            } else {
                fileAccepted = false;
            }

            if (!fileAccepted) {
                callbackContext.error(createResponseJson(false, errorMessage, null, cbId));
                return;
            }

            // Text files are returned as is, images as base64
            String fileContents = null;
            if (extension.equals("json") || extension.equals("txt")) {
                fileContents = Utility.getStringFromFilePath(path);
            } else {
                fileContents = Utility.getBase64EncodedStringFromFilePath(path);
            }

            // A null read result from Utility becomes "Failed to read file".
            if (fileContents != null) {
                JSONObject object = new JSONObject();
                object.put("content", fileContents);
                callbackContext.success(createResponseJson(true, "", object, cbId));
            } else {
                callbackContext.error(createResponseJson(false, "Failed to read file", null, cbId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * A file is readable when it lies under the local files folder, or under the folder or the
     * generated folder of the publication returned by the lookup below. When that lookup finds
     * nothing, only the local files folder counts.
     */
    private boolean isReadableFile(File file) {
        if (isInsideFolder(file, String.valueOf(Utility.getLocalFilesFolder()))) {
            return true;
        }
        Publication publication = PublicationHelper.getPublicationByReference(null);
        return publication != null
                && (isInsideFolder(file, PublicationHelper.getPublicationFolder(publication.realmGet$reference()))
                || isInsideFolder(file, PublicationHelper.getPublicationGeneratedFolder(publication)));
    }

    /**
     * Decides containment on canonical paths, so ".." segments and symbolic links are resolved
     * before comparing. A null folder, or a failure to resolve either path, answers false.
     */
    private boolean isInsideFolder(File file, String folder) {
        if (folder == null) {
            return false;
        }
        try {
            String base = new File(folder).getCanonicalPath();
            String target = file.getCanonicalPath();
            // The trailing separator stops prefix matches on sibling names. With base /a/files,
            // /a/files2/x is outside while /a/files/x is inside, and the folder itself is not
            // counted as inside.
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Arguments are the publication reference, a file id, a PDF name and a lifetime in days. The
     * PDF is copied under the local files folder with a fresh UUID name and recorded as a
     * LocalFile of type pdf.
     */
    private void storePdfAsLocalFile(JSONArray params, CallbackContext callbackContext) {
        Utility.appendLog("storePdfAsLocalFile");
        try {
            String publicationKey = params.getString(0);
            String fileId = params.getString(1);
            String pdfName = params.getString(2);
            int days = params.getInt(3);

            Publication publication = PublicationHelper.getPublicationByReference(publicationKey);

            User user = UserHelper.getFirstUserFromDatabase();
            LocalFile existingLocalFile = LocalFileHelper.getLocalFile(fileId, publication, user);
            // An id that already has a local file for this publication and user is refused.
            if (existingLocalFile != null) {
                callbackContext.error(createResponseJson(false, "Local file already exists", null, callbackContext.getCallbackId()));
                return;
            }

            String uuid = Utility.createUuid();
            // The copy goes to an absolute path, while the record below keeps only the
            // reference-relative path that getLocalFile later rebuilds.
            String savedPath = String.format("%s/%s.%s", getLocalFilesFolderForPublication(publication), uuid, "pdf");
            String pdfPath = PublicationHelper.pdfFileExists(pdfName, publication);

            File fin = pdfPath != null ? new File(pdfPath) : null;
            if (fin != null && fin.exists()) {
                // The copy happens before the Realm write begins, so a failed copy reaches the
                // IOException handler without leaving a record.
                FileUtils.copyFile(fin, new File(savedPath));
                Realm realm = Utility.getRealmAndBeginTransaction();
                LocalFile localFile = realm.createObject(LocalFile.class);
                localFile.realmSet$contentPath(String.format("%s/%s.%s", publication.realmGet$reference(), uuid, "pdf"));
                localFile.realmSet$contentType("pdf");
                localFile.realmSet$identifier(fileId);
                localFile.realmSet$publication(publication);
                localFile.realmSet$user(user);
                localFile.realmSet$creationDate(new Date());
                localFile.realmSet$hasBeenSynced(false);

                // Zero or negative days fall back to 7200 days, about 19.7 years; storeLocalFile
                // falls back to 365 instead.
                if (days < 1) {
                    days = 7200;
                }

                // The L suffixes keep the product in long arithmetic. 30 days give 2,592,000,000
                // ms, which would overflow an int, whose maximum is 2,147,483,647.
                localFile.realmSet$expirationDate(new Date(new Date().getTime() + days * 24L * 60L * 60L * 1000L));
                Utility.commitTransactionAndCloseRealm();

                JSONObject object = new JSONObject();
                object.put("path", savedPath);
                callbackContext.success(createResponseJson(true, "", object, callbackContext.getCallbackId()));
            } else {
                callbackContext.error(createResponseJson(false, "Pdf file does not exist", null, callbackContext.getCallbackId()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        } catch (IOException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "Failed to compy file", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Returns the local files folder followed by the publication reference, creating the directory
     * and its parents when it does not exist yet.
     */
    private String getLocalFilesFolderForPublication(Publication publication) {
        String filesFolder = String.format("%s/%s", Utility.getLocalFilesFolder(), publication.realmGet$reference());
        File file = new File(filesFolder);
        if (!file.exists()) {
            file.mkdirs();
        }

        return filesFolder;
    }

    /**
     * Arguments are the publication reference, a file id, a content type, the content, a lifetime
     * in days and the page identifier. The content is written to a new UUID-named file whose
     * extension is the content type, then recorded as a LocalFile.
     */
    private void storeLocalFile(JSONArray params, CallbackContext callbackContext) {
        try {
            String ref = params.getString(0);
            String fileId = params.getString(1);
            String contentType = params.getString(2);
            String content = params.getString(3);
            int days = params.getInt(4);
            String cbId = params.getString(5);

            Publication publication = PublicationHelper.getPublicationByReference(ref);
            if (publication == null || content == null || content.isEmpty()) {
                callbackContext.error(createResponseJson(false, "No publication reference and/or content specified.", null, cbId));
                return;
            }

            User user = UserHelper.getFirstUserFromDatabase();
            // Files are owned by the first stored user, so without one nothing is written.
            if (user == null) {
                callbackContext.error(createResponseJson(false, "", null, cbId));
                return;
            }

            LocalFile existingLocalFile = LocalFileHelper.getLocalFile(fileId, publication, user);
            if (existingLocalFile != null) {
                callbackContext.error(createResponseJson(false, "A local file already exists.", null, cbId));
                return;
            }

            String filePath = getLocalFilesFolderForPublication(publication);
            String uuid = Utility.createUuid();
            // The content type becomes the extension and later decides how writeLocalFile decodes
            // the content.
            String filePathWithName = String.format("%s/%s.%s", filePath, uuid, contentType);

            // Because the content type is caller-supplied text, the built path is checked to stay
            // inside the publication's folder before writing. Example: type png/../../x resolves
            // two levels up, lands outside the folder, and fails with "Error saving local file";
            // the && skips the write.
            boolean success = isInsideFolder(new File(filePathWithName), filePath) && writeLocalFile(content, contentType, filePathWithName);
            if (success) {
                Realm realm = Utility.getRealmAndBeginTransaction();
                LocalFile localFile = realm.createObject(LocalFile.class);
                localFile.realmSet$contentPath(String.format("%s/%s.%s", publication.realmGet$reference(), uuid, contentType));
                localFile.realmSet$contentType(contentType);
                localFile.realmSet$identifier(fileId);
                localFile.realmSet$publication(publication);
                localFile.realmSet$user(user);
                localFile.realmSet$creationDate(new Date());
                localFile.realmSet$hasBeenSynced(false);

                // Zero or negative days fall back to 365 days.
                if (days < 1) {
                    days = 365;
                }

                localFile.realmSet$expirationDate(new Date(new Date().getTime() + days * 24L * 60L * 60L * 1000L));

                Utility.commitTransactionAndCloseRealm();

                JSONObject object = new JSONObject();
                object.put("path", filePathWithName);
                callbackContext.success(createResponseJson(true, null, object, cbId));
            } else {
                callbackContext.error(createResponseJson(false, "Error saving local file", null, cbId));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Arguments are a suggested name, an extension, base64 content and the page identifier. The
     * user picks a location through the activity's save picker, and the decoded bytes are written
     * to the returned URI.
     */
    private void saveFileWithPicker(JSONArray params, final CallbackContext callbackContext) {
        try {
            String fileName = params.getString(0);
            String fileExtension = params.getString(1);
            final String fileContent = params.getString(2);
            final String cbId = params.getString(3);

            if (fileContent == null || fileContent.isEmpty()) {
                callbackContext.error(createResponseJson(false, "No file to save specified.", null, cbId));
                return;
            }

            // The current activity is cast to WebViewActivity. Any other activity type throws here
            // and is answered with an error by the catch below.
            final WebViewActivity activity = (WebViewActivity) DinkApplication.getCurrentActivity();
            if (activity != null) {
                // The reply is sent from the picker callback after the user has chosen, not before
                // this method returns.
                activity.showSaveFilePicker(fileName, fileExtension, new WebViewActivity.CreateFileCallback() {
                    @Override
                    public void fileCreated(Uri fileUri) {
                        if (fileUri != null) {
                            // Content given here is always base64-decoded, unlike storeLocalFile,
                            // which decodes only jpg and png.
                            boolean success = writeLocalFileViaUri(fileContent, fileUri, activity.getApplicationContext());
                            if (success) {
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("path", fileUri.toString());
                                    callbackContext.success(createResponseJson(true, null, object, cbId));
                                } catch (Exception e) {
                                    callbackContext.error(createResponseJson(false, "Error saving file", null, cbId));
                                    e.printStackTrace();
                                }
                                // The toast is shown after a successful write even if building the
                                // reply failed.
                                Toast.makeText(activity.getApplicationContext(), R.string.file_saved, Toast.LENGTH_LONG).show();
                            } else {
                                callbackContext.error(createResponseJson(false, "Error saving file", null, cbId));
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Writes the content to filePath and answers whether writing succeeded. The stream is closed
     * in finally, so a failed write still releases it.
     */
    private boolean writeLocalFile(String base64Content, String contentType, String filePath) {
        byte[] fileData;

        // Images arrive base64 encoded, everything else as plain text
        switch (contentType) {
            case "jpg":
            case "png":
                fileData = Base64.decode(base64Content, Base64.DEFAULT);
                break;
            default:
                // Other types keep the text as is and take its bytes in the platform default
                // charset, which on Android is UTF-8. Matching is case-sensitive, so "PNG" is
                // written as text.
                fileData = base64Content.getBytes();
                break;
        }

        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            try {
                fos.write(fileData);
            } finally {
                fos.close();
            }

        } catch (IOException e) {
            return false;
        }

        return true;
    }

    /**
     * Decodes base64 content and writes it through the content resolver to the URI chosen in the
     * picker. It answers false only when an IOException occurs.
     */
    private boolean writeLocalFileViaUri(String base64Content, Uri fileUri, Context context) {
        byte[] fileData = Base64.decode(base64Content, Base64.DEFAULT);

        try {
            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fileUri, "w");
            if (pfd != null) {
                // AutoCloseOutputStream closes the file descriptor when the stream is closed, so
                // the finally block releases both.
                FileOutputStream fos = new ParcelFileDescriptor.AutoCloseOutputStream(pfd);
                try {
                    fos.write(fileData);
                } finally {
                    fos.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * Returns the stored state text under "state" only when the publication has a state saved in
     * the current customer session.
     */
    private void getPublicationState(JSONArray params, CallbackContext callbackContext) {
        try {
            String cbId = params.getString(0);
            Publication publication = PublicationHelper.getPublicationByReference(null);
            String state = null;
            boolean validState = false;
            String sessionRef = SessionService.getCustomerSessionReference();
            // Only the first stored state is examined; storePublicationState rewrites that same
            // first entry whenever one exists.
            if (publication.realmGet$publicationStates() != null && publication.realmGet$publicationStates().size() > 0 && sessionRef != null) {
                PublicationState currentState = publication.realmGet$publicationStates().first();
                // A state saved during another session is not returned, so a new session starts
                // without one.
                if (currentState.realmGet$sessionReference().equals(sessionRef)) {
                    state = currentState.realmGet$state();
                    validState = true;
                }
            }

            if (!validState) {
                // The message tells the two failures apart: no session at all, or no state for
                // this session.
                callbackContext.error(createResponseJson(false, sessionRef == null ? "No session found" : "No state found", null, cbId));
                return;
            }

            JSONObject object = new JSONObject();
            object.put("state", state);
            callbackContext.success(createResponseJson(true, "", object, cbId));

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Saves the page's state text for the publication, stamped with the current time and session
     * reference. It reuses the first existing state entry or creates and links a new one.
     */
    private void storePublicationState(JSONArray params, CallbackContext callbackContext) {
        try {
            String state = params.getString(0);
            String cbId = params.getString(1);
            Publication publication = PublicationHelper.getPublicationByReference(null);
            String sessionReference = SessionService.getCustomerSessionReference();
            // The session check comes before the Realm write begins, so this early return leaves
            // no open write transaction.
            if (sessionReference == null) {
                callbackContext.error(createResponseJson(false, "No session found", null, cbId));
                return;
            }

            Realm realm = Utility.getRealmAndBeginTransaction();
            PublicationState currentState = null;
            if (publication.realmGet$publicationStates() != null && publication.realmGet$publicationStates().size() > 0) {
                currentState = publication.realmGet$publicationStates().first();
            } else {
                // A new entry is linked from both sides: it points at the publication, and the
                // publication's list gains it.
                currentState = realm.createObject(PublicationState.class);
                currentState.realmSet$publication(publication);
                publication.realmGet$publicationStates().add(currentState);
            }

            currentState.realmSet$state(state);
            currentState.realmSet$lastUpdate(new Date());
            currentState.realmSet$sessionReference(sessionReference);

            Utility.commitTransactionAndCloseRealm();
            callbackContext.success(createResponseJson(true, "", null, cbId));
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Converts each status of the enterprise into an object with isDefault, displayValue,
     * realValue and weight, and returns them under "states". A null result gives an empty array.
     */
    private void getCustomerStates(JSONArray params, CallbackContext callbackContext) {
        try {
            RealmResults<Status> statuses = StatusHelper.getAllStatusesFromEnterprise(null);
            JSONArray array = new JSONArray();
            if (statuses != null) {
                for (Status status : statuses) {
                    JSONObject object = new JSONObject();
                    object.put("isDefault", status.realmGet$isDefault());
                    object.put("displayValue", status.realmGet$displayValue());
                    object.put("realValue", status.realmGet$realValue());
                    object.put("weight", status.realmGet$weight());
                    array.put(object);
                }
            }

            JSONObject result = new JSONObject();
            result.put("states", array);
            callbackContext.success(createResponseJson(true, "", result, callbackContext.getCallbackId()));

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Same conversion as getCustomerStates, applied to regions and without weight, returned under
     * "regions".
     */
    private void getCustomerRegions(JSONArray params, CallbackContext callbackContext) {
        try {
            RealmResults<Region> regions = RegionHelper.getAllRegionsFromEnterprise(null);
            JSONArray array = new JSONArray();
            if (regions != null) {
                for (Region region : regions) {
                    JSONObject object = new JSONObject();
                    object.put("isDefault", region.realmGet$isDefault());
                    object.put("displayValue", region.realmGet$displayValue());
                    object.put("realValue", region.realmGet$realValue());
                    array.put(object);
                }
            }

            JSONObject result = new JSONObject();
            result.put("regions", array);
            callbackContext.success(createResponseJson(true, "", result, callbackContext.getCallbackId()));

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Same conversion as getCustomerRegions, applied to segments and returned under "segments".
     */
    private void getCustomerSegments(JSONArray params, CallbackContext callbackContext) {
        try {
            RealmResults<Segment> segments = SegmentHelper.getAllSegmentsFromEnterprise(null);
            JSONArray array = new JSONArray();
            if (segments != null) {
                for (Segment segment : segments) {
                    JSONObject object = new JSONObject();
                    object.put("isDefault", segment.realmGet$isDefault());
                    object.put("displayValue", segment.realmGet$displayValue());
                    object.put("realValue", segment.realmGet$realValue());
                    array.put(object);
                }
            }

            JSONObject result = new JSONObject();
            result.put("segments", array);
            callbackContext.success(createResponseJson(true, "", result, callbackContext.getCallbackId()));

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }

    }

    /**
     * Arguments are a story key, an event string, a payload, the temporary and end flags, a JSON
     * list of local file ids and the page identifier. The event is stored as an Analytic row
     * linked to the session's customer and the listed files; non-temporary events are pushed at
     * once.
     */
    private void recordAnalyticEvent(JSONArray params, final CallbackContext callbackContext) {
        try {
            String storyKey = params.getString(0);
            final String eventString = params.getString(1);
            String payload = params.getString(2);

            boolean temporary = params.getBoolean(3);
            boolean end = params.getBoolean(4);
            String filesJson = params.getString(5);
            String cbId = params.getString(6);

            int tempStoryKey;
            boolean validKey = false;
            try {
                // The story key must parse as a non-negative int. "7" and "007" pass; "-1", "abc",
                // "" and values beyond the int range fail with "Invalid story Key". The original
                // text, such as "007", is what gets stored.
                tempStoryKey = Integer.parseInt(storyKey);
                if (tempStoryKey >= 0) {
                    validKey = true;
                }
            } catch (NumberFormatException e) {
                // Non-numeric story keys are rejected below
            }


            if (!validKey) {
                callbackContext.error(createResponseJson(false, "Invalid story Key", null, cbId));
                return;
            }

            String publicationKey = null;
            Publication pub = PublicationHelper.getPublicationByReference(publicationKey);
            if (pub == null) {
                callbackContext.error(createResponseJson(false, "No publication found", null, cbId));
                return;
            }

            JSONArray filesArray = new JSONArray(filesJson);
            List<LocalFile> localFilesList = null;
            try {
                // Files are resolved without the already-used check, so files that already belong
                // to a transaction may still be attached here.
                localFilesList = retrieveLocalFiles(filesArray, pub, false);
            } catch (FileNotFoundException e) {
                callbackContext.error(createResponseJson(false, "File not found", null, cbId));
                return;
            }
            // An unsynced temporary analytic for the same event string is reused, so repeated
            // temporary events update one row instead of adding rows.
            List<Analytic> relatedAnalytics = AnalyticHelper.getRelatedNonSyncedTemporaryAnalytics(eventString);
            Realm realm = Utility.getRealmAndBeginTransaction();
            Analytic analytic;
            if (!relatedAnalytics.isEmpty()) {
                analytic = relatedAnalytics.get(0);
            } else {
                analytic = realm.createObject(Analytic.class);
            }

            analytic.realmSet$storyId(storyKey);
            analytic.realmSet$isSynced(false);
            analytic.realmSet$isTemporary(temporary);
            // The end flag is stored as isValid.
            analytic.realmSet$isValid(end);
            analytic.realmSet$eventString(eventString);
            analytic.realmSet$payload(payload);

            String sessionReference = null;
            if (CustomerSessionHelper.getActiveCustomerSession() != null) {
                sessionReference = CustomerSessionHelper.getActiveCustomerSession().realmGet$reference();
            }

            analytic.realmSet$sessionReference(sessionReference);

            Customer customer = null;
            // The first customer of the active session, when there is one, is linked from both
            // sides.
            if (CustomerSessionHelper.getActiveCustomerSession() != null && !CustomerSessionHelper.getActiveCustomerSession().realmGet$customers().isEmpty()) {
                customer = CustomerSessionHelper.getActiveCustomerSession().realmGet$customers().first();
            }

            if (customer != null) {
                analytic.realmSet$customer(customer);
                customer.realmGet$analytics().add(analytic);
            }

            analytic.realmSet$creationDate(new Date());
            analytic.realmSet$magKey(pub.realmGet$currentEdition());
            analytic.realmSet$salesLogin(SessionService.getCurrentUserEmail());

            // A temporary event with an empty payload deletes the row, including a reused row, and
            // attaches no files.
            if (temporary && analytic.realmGet$payload().isEmpty()) {
                Utility.appendLog("There is no payload");
                analytic.deleteFromRealm();
            } else {
                for (LocalFile lf : localFilesList) {
                    lf.realmSet$analytic(analytic);

                    if (!analytic.realmGet$localFiles().contains(lf)) {
                        analytic.realmGet$localFiles().add(lf);
                    }
                }
            }
            Utility.commitTransactionAndCloseRealm();

            // For non-temporary events, removeRelatedAnalytics runs for the event string when a
            // related record was found, and then pushAnalytics runs. relatedAnalytics.isEmpty() is
            // captured first so the UI-thread task can use it.
            if (!temporary) {
                final boolean similarRecordsEmpty = relatedAnalytics.isEmpty();
                Activity activity = DinkApplication.getCurrentActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!similarRecordsEmpty) {
                                StatAnalyticsService.getInstance().removeRelatedAnalytics(eventString);
                            }
                            StatAnalyticsService.getInstance().pushAnalytics();
                        }
                    });
                }
            }

            // While a meeting is running, each non-temporary event is also added to its
            // appointment.
            if (DKSessionService.getInstance().isDeal && !temporary) {
                DKSessionService.getInstance().appointment.addEvent(analytic);
            }

            callbackContext.success(createResponseJson(true, "", null, cbId));
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "Error saving local file", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Stores the statistics text from index 1 as a new Statistics row stamped with the current
     * time, and passes the same text to the current WebViewActivity.
     */
    private void recordStats(JSONArray params, CallbackContext callbackContext) {
        try {
            String stats = params.getString(1);
            Realm realm = Utility.getRealmAndBeginTransaction();
            Statistics newStats = realm.createObject(Statistics.class);
            newStats.realmSet$stats(stats);
            newStats.realmSet$endTime(new Date());
            Utility.commitTransactionAndCloseRealm();

            Activity activity = DinkApplication.getCurrentActivity();
            // instanceof is false for null, so no separate null check is needed.
            if (activity instanceof WebViewActivity) {
                ((WebViewActivity) activity).onStatsRecorded(stats);
            }

            callbackContext.success(createResponseJson(true, "", null, callbackContext.getCallbackId()));
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "Error saving local file", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Arguments are a publication key, a story key and a magjetName. The state stored for that
     * triple is returned nested under "state" with the three keys and its text.
     */
    private void getState(JSONArray params, CallbackContext callbackContext) {
        try {
            String publicationKey = params.getString(0);
            String storyKey = params.getString(1);
            String magjetName = params.getString(2);

            State state = StatAnalyticsService.getInstance().getStateFromPublicationKey(publicationKey, storyKey, magjetName);
            if (state == null) {
                callbackContext.error(createResponseJson(false, "No state for given Key", null, callbackContext.getCallbackId()));
                return;
            }

            JSONObject stateObject = new JSONObject();
            stateObject.put("publicationKey", state.realmGet$publicationKey());
            stateObject.put("storyKey", state.realmGet$storyKey());
            stateObject.put("magjetName", state.realmGet$magjetName());
            stateObject.put("state", state.realmGet$state());

            JSONObject object = new JSONObject();
            object.put("state", stateObject);
            callbackContext.success(createResponseJson(true, "", object, callbackContext.getCallbackId()));

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Upserts the state for the same triple that getState reads. A missing row is created with the
     * three keys and the current user's email; an existing row only has its text replaced.
     */
    private void recordState(JSONArray params, CallbackContext callbackContext) {
        try {
            String publicationKey = params.getString(0);
            String storyKey = params.getString(1);
            String magjetName = params.getString(2);
            String stateString = params.getString(3);

            State state = StatAnalyticsService.getInstance().getStateFromPublicationKey(publicationKey, storyKey, magjetName);
            Realm realm = Utility.getRealmAndBeginTransaction();
            if (state == null) {
                state = realm.createObject(State.class);
                state.realmSet$publicationKey(publicationKey);
                state.realmSet$magjetName(magjetName);
                state.realmSet$user(SessionService.getCurrentUserEmail());
                state.realmSet$storyKey(storyKey);
            }
            state.realmSet$state(stateString);

            Utility.commitTransactionAndCloseRealm();
            callbackContext.success(createResponseJson(true, "", null, callbackContext.getCallbackId()));

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Stores url, method and queryPath as a new Request row; every call adds a row, including
     * repeats.
     */
    private void recordRequest(JSONArray params, CallbackContext callbackContext) {
        try {
            String url = params.getString(0);
            String method = params.getString(1);
            String queryPath = params.getString(2);

            Realm realm = Utility.getRealmAndBeginTransaction();
            Request request = realm.createObject(Request.class);
            request.realmSet$url(url);
            request.realmSet$method(method);
            request.realmSet$queryPath(queryPath);
            Utility.commitTransactionAndCloseRealm();

            callbackContext.success(createResponseJson(true, "", null, callbackContext.getCallbackId()));

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * A non-empty identifier is looked up directly; an empty one falls back to the first customer
     * of the active session. The customer's toJson object becomes the reply, with message, result
     * and cbId added into it.
     */
    private void getCustomerDetails(JSONArray params, CallbackContext callbackContext) {
        try {
            String identifier = params.getString(0);

            Customer customer = null;
            if (identifier != null && !identifier.isEmpty()) {
                customer = CustomerHelper.getCustomerById(identifier);
            } else if (CustomerSessionHelper.getActiveCustomerSession() != null) {
                customer = CustomerSessionHelper.getActiveCustomerSession().realmGet$customers().first();
            }

            if (customer == null) {
                callbackContext.error(createResponseJson(false, "No Customer", null, callbackContext.getCallbackId()));
                return;
            }

            callbackContext.success(createResponseJson(true, "", customer.toJson(), callbackContext.getCallbackId()));

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "Error saving local file", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Sets the shared current customer from an identifier. A lookup that finds nothing still
     * replaces it with null and still succeeds; the message "True" or "False" tells which
     * happened. An empty identifier fails and leaves it unchanged.
     */
    private void setCurrentCustomer(JSONArray params, CallbackContext callbackContext) {
        try {
            String identifier = params.getString(0);
            if (identifier == null || identifier.isEmpty()) {
                callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
                return;
            }

            Customer customer = CustomerHelper.getCustomerById(identifier);
            boolean success = customer != null;
            SessionService.customer = customer;
            callbackContext.success(createResponseJson(true, success ? "True" : "False", null, callbackContext.getCallbackId()));

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    private void setCustomerDetails(JSONArray params, CallbackContext callbackContext) {
        // Not implemented
    }

    private void setUserProfile(JSONArray params, CallbackContext callbackContext) {
        // Not implemented
        callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
    }


    /**
     * Describes the first stored user with the keys l, email, an empty region and name. When a
     * first stored enterprise exists, its reference is added under "enterprise".
     */
    private void getUserProfile(JSONArray params, CallbackContext callbackContext) {
        try {
            User user = UserHelper.getFirstUserFromDatabase();
            if (user == null) {
                callbackContext.error(createResponseJson(false, "No subscriber profile found", null, callbackContext.getCallbackId()));
                return;
            }

            JSONObject userJson = new JSONObject();
            userJson.put("l", user.realmGet$language());
            userJson.put("email", user.realmGet$email());
            userJson.put("region", "");
            userJson.put("name", user.realmGet$name());

            Enterprise enterprise = EnterpriseHelper.getFirstEnterpriseFromDatabase();
            if (enterprise != null) {
                userJson.put("enterprise", enterprise.realmGet$reference());
            }


            callbackContext.success(createResponseJson(true, "", userJson, callbackContext.getCallbackId()));

        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }

    }

    private void initPublicationDownload(JSONArray params, CallbackContext callbackContext) {
        // Not implemented
        callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
    }

    /**
     * PublicationHelper translates the publication status number, and the result is sent in the
     * message field rather than in an object.
     */
    private void getPublicationStatus(JSONArray params, CallbackContext callbackContext) {
        String callbackIdent = callbackContext.getCallbackId();
        try {
            String ref = params.getString(0);
            Publication publication = PublicationHelper.getPublicationByReference(ref);
            if (publication == null) {
                callbackContext.error(createResponseJson(false, "No publication reference specified", null, callbackIdent));
                return;
            }

            callbackContext.success(createResponseJson(true, PublicationHelper.stateStringFromPublicationStatus(publication.realmGet$status()), null, callbackIdent));
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackIdent));
        }
    }

    /**
     * Describes a publication with short keys. lu is formatted by Utility.dateToString, and sl,
     * sc, lod, los and k carry fixed values.
     */
    private void getPublicationDetails(JSONArray params, CallbackContext callbackContext) {
        String callbackIdent = callbackContext.getCallbackId();
        try {
            String ref = params.getString(0);
            Publication pub = PublicationHelper.getPublicationByReference(ref);
            if (pub == null) {
                callbackContext.error(createResponseJson(false, "No publication reference specified", null, callbackIdent));
                return;
            }

            JSONObject object = new JSONObject();
            object.put("r", pub.realmGet$reference());
            object.put("n", pub.realmGet$name());
            object.put("e", pub.realmGet$currentEdition());
            object.put("t", pub.realmGet$type());
            object.put("p", pub.realmGet$priority());
            object.put("durl", pub.realmGet$downloadUrl());
            object.put("curl", pub.realmGet$coverUrl());
            object.put("a", pub.realmGet$accessibility());
            object.put("l", pub.realmGet$language());
            object.put("distributionIsAllowed", pub.realmGet$distributionIsAllowed());
            object.put("allowEditionDownloadAndPrint", pub.realmGet$allowEditionDownloadAndPrint());
            object.put("lu", Utility.dateToString(pub.realmGet$lastUpdate()));
            object.put("sl", true);
            object.put("sc", false);
            object.put("lod", "");
            object.put("los", "");
            // A missing video URL is sent as an empty string.
            String videoUrl = pub.realmGet$videoUrl() != null ? pub.realmGet$videoUrl() : "";
            object.put("videoUrl", videoUrl);
            JSONArray collectionsArray = new JSONArray();
            if (pub.realmGet$collections() != null && !pub.realmGet$collections().isEmpty()) {
                for (Collection collection : pub.realmGet$collections()) {
                    collectionsArray.put(collection.realmGet$name());
                }
                // c holds the collection names as JSON text, not as a nested array, so the page
                // must parse it again. Example: collections A and B give the string ["A","B"], and
                // no collections give "[]".
                object.put("c", collectionsArray.toString());
            } else {
                object.put("c", "[]");
            }
            object.put("k", "[]");

            callbackContext.success(createResponseJson(true, "", object, callbackIdent));
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackIdent));
        }
    }

    /**
     * An empty reference falls back to the current kiosk held by SessionService when that object
     * is a Kiosk. A null or any other object leaves kiosk null, and the call fails.
     */
    private void getKioskDetails(JSONArray params, CallbackContext callbackContext) {
        String callbackIdent = callbackContext.getCallbackId();
        try {
            String reference = params.getString(0);
            Kiosk kiosk = null;
            if (reference != null && !reference.isEmpty()) {
                kiosk = KioskHelper.getKioskByReference(reference);
            } else {
                if (SessionService.getCurrentKiosk() instanceof Kiosk) {
                    kiosk = (Kiosk) SessionService.getCurrentKiosk();
                }
            }

            if (kiosk == null) {
                // The reference is quoted in the message, so an empty one gives "kiosk ''not
                // found".
                callbackContext.error(createResponseJson(false, String.format("kiosk '%s'not found", reference), null, callbackIdent));
                return;
            }

            JSONObject object = new JSONObject();
            object.put("r", kiosk.realmGet$reference());
            object.put("n", kiosk.realmGet$name());
            // lu is put as returned by the model, not formatted as in getPublicationDetails.
            object.put("lu", kiosk.realmGet$lastUpdate());
            JSONArray collectionsArray = new JSONArray();
            if (kiosk.realmGet$collections() != null && !kiosk.realmGet$collections().isEmpty()) {
                for (Collection collection : kiosk.realmGet$collections()) {
                    collectionsArray.put(collection.realmGet$name());
                }
                // c uses the same string encoding as in getPublicationDetails.
                object.put("c", collectionsArray.toString());
            } else {
                object.put("c", "[]");
            }

            callbackContext.success(createResponseJson(true, "", object, callbackIdent));
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackIdent));
        }
    }

    /**
     * Arguments are a file name and a page number. The file is resolved in the current
     * publication's folder and opened at that page when it exists.
     */
    private void showPdfDocument(JSONArray params, CallbackContext callbackContext) {
        try {
            String fileName = params.getString(0);
            int page = params.getInt(1);

            Utility.appendLog("Showing requested for %s on page %d", fileName, page);

            final String filePath = PublicationHelper.getFilePathInCurrentPublicationFolder(fileName);
            File file = new File(filePath);
            if (file.exists()) {
                Utility.appendLog("Requested show pdf file found!");
                final int pageNum = page;

                Activity activity = DinkApplication.getCurrentActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DisplayService.getInstance().showPdf(filePath, null, true, false, pageNum, "");
                        }
                    });
                }

                // The success reply carries no JSON, unlike the error reply below.
                callbackContext.success();
            } else {
                Utility.appendLog("Requested show pdf file NOT found!");
                callbackContext.error(createResponseJson(false, "Pdf not found", null, callbackContext.getCallbackId()));
            }

        } catch (JSONException e) {
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Works like showPdfDocument but takes a URL and skips the existence check; the name is passed
     * straight to showPdf.
     */
    private void showRemotePdfDocument(JSONArray params, CallbackContext callbackContext) {
        try {
            String fileName = params.getString(0);
            int page = params.getInt(1);

            Utility.appendLog("Showing requested for url %s at page %d", fileName, page);

            final String pdfUrl = fileName;
            final int pageNum = page;

            Activity activity = DinkApplication.getCurrentActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayService.getInstance().showPdf(pdfUrl, null, true, false, pageNum, "");
                    }
                });
            }

            callbackContext.success();
        } catch (JSONException e) {
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    private void printDocument(JSONArray params, CallbackContext callbackContext) {
        //Not implemented
    }

    private void print(JSONArray params, CallbackContext callbackContext) {
        //Not implemented
    }

    /**
     * Arguments are a publication reference, a publication name, the page identifier and a file
     * name. The publication or the given file is added to a microsite when the enterprise uses the
     * account hub; otherwise the page is told to use email.
     */
    private void addPdfToMicroSite(JSONArray params, CallbackContext callbackContext) {
        try {
            String ref = params.getString(0);
            String name = params.getString(1);
            String cbId = params.getString(2);
            String file = params.getString(3);

            Publication publication = null;
            // A non-empty name wins over the reference and is tried first as an admin title, then
            // as a name.
            if (name != null && !name.isEmpty()) {
                publication = PublicationHelper.getPublicationByAdminTitle(name);
                if (publication == null) {
                    publication = PublicationHelper.getPublicationByName(name);
                }
            } else {
                publication = PublicationHelper.getPublicationByReference(ref);
            }
            if (publication == null) {
                callbackContext.error(createResponseJson(false, "Publication could not be found", null, cbId));
                return;
            }

            String filePath = null;
            // Publications of type pdf, docx, xlsx and weblink are shared as a whole and need no
            // file. Any other type must name a file that pdfFileExists resolves, or the call fails
            // with "Invalid file".
            if (!publication.realmGet$type().equals("pdf") && !publication.realmGet$type().equals("docx") && !publication.realmGet$type().equals("xlsx") && !publication.realmGet$type().equals("weblink")) {
                filePath = null;
                if (file != null) {
                    filePath = PublicationHelper.pdfFileExists(file, publication);
                }

                if (filePath == null) {
                    callbackContext.error(createResponseJson(false, "Invalid file", null, cbId));
                    return;
                }
            }

            final String finalFilePath = filePath;
            final Publication finalPublication = publication;
            Activity activity = DinkApplication.getCurrentActivity();
            if (activity != null) {
                Enterprise enterprise = EnterpriseHelper.getFirstEnterpriseFromDatabase();
                // The reply type tells the page which path was taken: ACCOUNT_HUB after posting
                // the microsite request, or EMAIL via emailCompletionHandler without posting
                // anything.
                if (enterprise.useAccountHub()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DisplayService.getInstance().addFileToMicrosite(finalPublication, finalFilePath, false);
                        }
                    });

                    JSONObject object = new JSONObject();
                    try {
                        object.put("type", "ACCOUNT_HUB");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callbackContext.success(createResponseJson(true, "", object, cbId));
                } else {
                    emailCompletionHandler(activity, finalFilePath, callbackContext, cbId);
                }
            } else {
                // With no current activity, the call succeeds with neither type set.
                callbackContext.success(createResponseJson(true, "", null, cbId));
            }
        } catch (JSONException e) {
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Answers success with type EMAIL in the reply object.
     */
    private void emailCompletionHandler(Activity activity, String finalFilePath, CallbackContext callbackCtx, String cbId) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", "EMAIL");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callbackCtx.success(createResponseJson(true, "", object, cbId));
    }

    /**
     * Posts addFileToMicrosite with a publication reference string, then answers success with type
     * ACCOUNT_HUB.
     */
    private void accountHubCompletionHandler(Activity activity, final String publicationReference, final String finalFilePath, CallbackContext callbackCtx, String cbId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayService.getInstance().addFileToMicrosite(publicationReference, finalFilePath, false);
            }
        });

        JSONObject object = new JSONObject();
        try {
            object.put("type", "ACCOUNT_HUB");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callbackCtx.success(createResponseJson(true, "", object, cbId));
    }

    /**
     * Returns the first stored enterprise's reference, name, microsite and email settings, and its
     * simplified content sharing mode under "enterprise". Without an enterprise the call fails
     * with NO_ENTERPRISE.
     */
    private void getEnterpriseDetails(JSONArray params, CallbackContext callbackContext) {

        try {
            String cbId = params.getString(0);
            Enterprise enterprise = EnterpriseHelper.getFirstEnterpriseFromDatabase();

            if (enterprise == null) {
                JSONObject object = new JSONObject();
                if (!cbId.isEmpty()) {
                    object.put("cbId", cbId);
                }
                callbackContext.error(createResponseJson(false, "NO_ENTERPRISE", null, callbackContext.getCallbackId()));
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", enterprise.realmGet$reference());
            jsonObject.put("name", enterprise.realmGet$name());
            // useMicroSites reflects useAccountHub, and distributionIsAllowed reflects useEmail.
            jsonObject.put("useMicroSites", enterprise.useAccountHub());
            jsonObject.put("distributionIsAllowed", enterprise.useEmail());
            jsonObject.put("contentSharingMode", EnterpriseHelper.getSimplifiedContentSharingMode(enterprise.realmGet$contentSharingMode()));

            JSONObject object = new JSONObject();
            object.put("enterprise", jsonObject);
            // As elsewhere, createResponseJson replaces this cbId with Cordova's callback id when
            // that is non-empty.
            if (!cbId.isEmpty()) {
                object.put("cbId", cbId);
            }
            callbackContext.success(createResponseJson(true, "", object, callbackContext.getCallbackId()));
        } catch (JSONException e) {
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }

    }

    /**
     * Arguments are a kiosk reference, a kiosk name and the page identifier. The reference is
     * preferred; when both are empty, no kiosk is found.
     */
    private void openKiosk(JSONArray params, CallbackContext callbackContext) {
        try {
            String ref = params.getString(0);
            String kioskName = params.getString(1);
            String cbId = params.getString(2);

            Kiosk kiosk = null;
            if (ref != null && !ref.isEmpty()) {
                kiosk = KioskHelper.getKioskByReference(ref);
            } else if (kioskName != null && !kioskName.isEmpty()) {
                kiosk = KioskHelper.getKioskByName(kioskName);
            }

            if (kiosk == null) {
                JSONObject object = new JSONObject();
                if (!cbId.isEmpty()) {
                    object.put("cbId", cbId);
                }
                callbackContext.error(createResponseJson(false, "kiosk not found", object, cbId));
                return;
            }

            // Only the reference crosses to the UI thread, where the kiosk is looked up again,
            // because Realm objects are confined to the thread that loaded them.
            final String kioskRef = kiosk.realmGet$reference();

            Activity activity = DinkApplication.getCurrentActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayService.getInstance().resetKioskView(KioskHelper.getKioskByReference(kioskRef), null);
                    }
                });
            }

            callbackContext.success(createResponseJson(true, "", null, cbId));
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Finishes the current activity only when it is a WebViewActivity or a PdfReaderActivity. The
     * call answers success in every case.
     */
    private void closeCurrentPublication(JSONArray params, CallbackContext callbackContext) {
        try {
            String cbId = params.getString(0);

            final Activity activity = DinkApplication.getCurrentActivity();
            if (activity != null) {
                if (activity instanceof WebViewActivity || activity instanceof PdfReaderActivity) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    });
                }
            }

            callbackContext.success(createResponseJson(true, "", null, cbId));
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Shows a dialog with the given title and message and an OK button over the same two activity
     * types. Success is sent immediately, not when the dialog closes.
     */
    private void alert(JSONArray params, CallbackContext callbackContext) {
        try {
            final String msg = params.getString(0);
            final String title = params.getString(1);
            String cbId = params.getString(2);

            final Activity activity = DinkApplication.getCurrentActivity();
            if (activity != null) {
                if (activity instanceof WebViewActivity || activity instanceof PdfReaderActivity) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showDialog(title, msg, null, activity.getString(R.string.ok), null);
                        }
                    });
                }
            }

            callbackContext.success(createResponseJson(true, "", null, cbId));
        } catch (JSONException e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }
    }

    /**
     * Arguments are an item id, a first and last name, a parent id, an entity name, an account
     * JSON object, a customers JSON array and the page identifier. Empty account or customer text
     * leaves those values null.
     */
    private void startMeeting(JSONArray params, CallbackContext callbackContext) {
        try {
            Utility.appendLog("DK startMeeting called");
            String itemId = params.getString(0);
            String firstName = params.getString(1);
            String lastName = params.getString(2);
            String parentId = params.getString(3);
            String entityName = params.getString(4);
            String accountHubAccount = params.getString(5);
            String accountHubCustomersJson = params.getString(6);
            String cbId = params.getString(7);
            AccountHubAccount account = null;
            ArrayList<AccountHubCustomer> customerList = null;
            if (accountHubAccount != null && !accountHubAccount.isEmpty()) {
                JSONObject jsonObject = new JSONObject(accountHubAccount);
                account = new AccountHubAccount();
                // Account objects must have Name and CrmId, and customer objects must have
                // FirstName and LastName. A missing key throws and is answered with an error by
                // the catch.
                account.name = jsonObject.getString("Name");
                account.crmId = jsonObject.getString("CrmId");
            }

            if (accountHubCustomersJson != null && !accountHubCustomersJson.isEmpty()) {
                JSONArray accountHubCustomers = new JSONArray(accountHubCustomersJson);
                customerList = new ArrayList<>();
                for (int i = 0; i < accountHubCustomers.length(); i++) {
                    JSONObject jsonObject = accountHubCustomers.getJSONObject(i);
                    AccountHubCustomer customer = new AccountHubCustomer();
                    customer.firstName = jsonObject.getString("FirstName");
                    customer.lastName = jsonObject.getString("LastName");
                    customerList.add(customer);
                }
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cbId", cbId);
            jsonObject.put("result", true);
            // The reply goes out before the dummy customer is created and the meeting is started.
            callbackContext.success(createResponseJson(true, "", jsonObject, callbackContext.getCallbackId()));

            DKSessionService.getInstance().createDummyCustomer(itemId, lastName, firstName, itemId, entityName);
            // The related item carries the item id, the parent id and the entity name.
            RelatedItemSummary item = new RelatedItemSummary();
            item.id = itemId;
            item.parentId = parentId;
            item.entity = new Entity();
            item.entity.dinkEntityName = entityName;

            DKSessionService.getInstance().start(item, account, customerList);
        } catch (Exception e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }

    }

    /**
     * While a meeting is active, its content is first stored as JSON and then parsed back into the
     * "meeting" object of the reply.
     */
    private void getCurrentMeeting(JSONArray params, CallbackContext callbackContext) {
        try {
            Utility.appendLog("DK getCurrentMeeting called");
            String cbId = params.getString(0);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cbId", cbId);
            DKSessionService service = DKSessionService.getInstance();
            if (service.isDeal) {
                DealAppointment currentAppointment = service.appointment;
                currentAppointment.storeJson();
                jsonObject.put("result", true);
                JSONObject infoObject = new JSONObject(currentAppointment.realmGet$jsonContent());
                jsonObject.put("meeting", infoObject);
            } else {
                jsonObject.put("result", false);
                jsonObject.put("message", "There is no active meeting");
            }

            // The result flag follows isDeal. With no meeting, the success callback still fires,
            // but with result false and the message "There is no active meeting"; with a meeting,
            // optString gives an empty message.
            callbackContext.success(createResponseJson(service.isDeal, jsonObject.optString("message"), jsonObject, callbackContext.getCallbackId()));
        } catch (Exception e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }

    }

    /**
     * Arguments are a subject, a description, the meeting data JSON, a finished flag, a regarding
     * entity id, an entity name and the page identifier. They are written onto the current
     * appointment before the meeting is stopped.
     */
    private void stopMeeting(JSONArray params, CallbackContext callbackContext) {
        try {
            Utility.appendLog("DK stopMeeting called");
            String subject = params.getString(0);
            String description = params.getString(1);
            String meetingData = params.getString(2);
            boolean finished = params.getBoolean(3);
            String regardingEntityId = params.getString(4);
            String dinkEntityName = params.getString(5);
            String cbId = params.getString(6);

            DealAppointment appointment = DKSessionService.getInstance().appointment;

            appointment.realmSet$description(description);
            appointment.realmSet$subject(subject);
            appointment.realmSet$jsonContent(meetingData);
            appointment.jsonHasBeenModified = true;
            // The two CRM fields are written only when a regarding entity id is given.
            if (regardingEntityId != null && !regardingEntityId.isEmpty()) {
                appointment.realmSet$crmRegardingEntityId(regardingEntityId);
                appointment.realmSet$crmDinkEntityName(dinkEntityName);
            }

            // An unfinished meeting is marked cancelled; a finished one leaves isCancelled as it
            // was.
            if (!finished) {
                appointment.isCancelled = true;
            }

            JSONObject object = new JSONObject();
            object.put("cbId", cbId);
            object.put("result", true);
            // The reply is sent before stop runs.
            callbackContext.success(createResponseJson(true, "", object, callbackContext.getCallbackId()));

            DKSessionService.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }

    }

    /**
     * Offers the sharing choice in a dialog over a WebViewActivity or a PdfReaderActivity and
     * answers once the user responds. The listener's success callback answers EMAIL and its
     * failure callback answers ACCOUNT_HUB; which button fires which is settled inside
     * Utility.showDialog.
     */
    private void chooseContentSharingOption(final JSONArray params, final CallbackContext callbackContext) {
        try {
            Utility.appendLog("DK chooseContentSharingOption called");
            final String cbId = params.getString(0);

            final Activity activity = DinkApplication.getCurrentActivity();
            if (activity != null) {
                if (activity instanceof WebViewActivity || activity instanceof PdfReaderActivity) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showDialog(activity.getString(R.string.share_option), activity.getString(R.string.share_option_message), activity.getString(R.string.account_hub), activity.getString(R.string.email), activity.getString(R.string.cancel), new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void success() {
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("type", "EMAIL");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    callbackContext.success(createResponseJson(true, "", object, cbId));
                                }

                                @Override
                                public void failure() {
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("type", "ACCOUNT_HUB");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    callbackContext.success(createResponseJson(true, "", object, cbId));
                                }
                            });
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }

    }

    /**
     * Arguments are a publication identifier and the page identifier. Visit data is looked up by
     * the publication's reference and returned under "info", with cbId already placed in the
     * reply.
     */
    private void getLastVisitInfo(JSONArray params, CallbackContext callbackContext) {
        try {
            Utility.appendLog("DK getLastVisitInfo called");
            String identifier = params.getString(0);
            String cbId = params.getString(1);
            JSONObject response = new JSONObject();
            response.put("cbId", cbId);

            Publication publication = null;
            // The identifier is tried as a reference only, then as an admin title, then as a name;
            // an empty identifier finds nothing.
            if (identifier != null && !identifier.isEmpty()) {
                // Get publication by ref
                publication = PublicationHelper.getPublicationOnlyByReference(identifier);
                if (publication == null) {
                    publication = PublicationHelper.getPublicationByAdminTitle(identifier);
                    if (publication == null) {
                        publication = PublicationHelper.getPublicationByName(identifier);
                    }
                }
            }

            if (publication == null) {
                // Error replies carry the response object, so the page identifier reaches the page
                // on failure too.
                callbackContext.error(createResponseJson(false, "Publication not found", response, cbId));
                return;
            }

            PublicationVisitInfo visitInfo = PublicationVisitInfoHelper.getPublicationVisitInfoByPublicationKey(publication.realmGet$reference());
            if (visitInfo == null) {
                callbackContext.error(createResponseJson(false, "No data found", response, cbId));
                return;
            }

            // loadJson fills pagesViewedList, which is read below, so it must run first.
            visitInfo.loadJson();
            JSONObject infoJson = new JSONObject();
            infoJson.put("lastViewedPage", visitInfo.realmGet$lastViewedPage());
            infoJson.put("lastPage", visitInfo.realmGet$lastPage());
            infoJson.put("creationDateUtc", visitInfo.realmGet$creationDateUtc());
            infoJson.put("pagesViewed", visitInfo.pagesViewedList);
            infoJson.put("publicationKey", visitInfo.realmGet$publicationKey());
            infoJson.put("nrOfPages", visitInfo.realmGet$nrOfPages());

            response.put("info", infoJson);

            callbackContext.success(createResponseJson(true, "", response, cbId));
        } catch (Exception e) {
            e.printStackTrace();
            callbackContext.error(createResponseJson(false, "", null, callbackContext.getCallbackId()));
        }

    }

    private void getCustomers(JSONArray params, CallbackContext callbackContext) {
        // Not implemented
    }

    /**
     * Adds message, result and, when non-empty, cbId into the given object and returns it as text.
     * The caller's object is changed in place, and any cbId it already held is overwritten.
     * Example: true, a null message, no object and "abc" give message "", result true and cbId
     * abc.
     */
    private String createResponseJson(boolean result, String message, JSONObject object, String identifier) {
        if (object == null) {
            object = new JSONObject();
        }

        try {
            // A null message becomes "", so the page receives a string under message rather than a
            // missing key.
            object.put("message", message == null ? "" : message);
            object.put("result", result);
            if (identifier != null && !identifier.isEmpty()) {
                object.put("cbId", identifier);
            }
        } catch (JSONException ignored) {
        }

        return object.toString();
    }
}
