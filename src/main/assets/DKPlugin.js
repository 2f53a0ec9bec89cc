/*
 * The app's bridge script, copied into each content folder as app_dink.js (UnzipAsyncTask). It
 * lets page script call each action of the native plugin (dink.eu.dink.hybrid.DKPlugin, the
 * "DKPlugin" feature of res/xml/config.xml) through cordova.exec:
 *
 *     DKPlugin.getKioskDetails(reference, success, error);
 *
 * Each function takes the action's arguments in the order DKPlugin.execute reads them (listed
 * below), then the success and error callbacks, which get the JSON string that the plugin answers.
 */
(function () {
    var actions = {
        print: [],
        printDocument: [],
        showPDFDocument: ['fileName', 'page'],
        showRemotePDFDocument: ['fileName', 'page'],
        getKioskDetails: ['reference'],
        getPublicationDetails: ['ref'],
        getPublicationStatus: ['ref'],
        initPublicationDownload: [],
        getUserProfile: [],
        setUserProfile: [],
        getCustomers: [],
        setCurrentCustomer: ['identifier'],
        getCustomerDetails: ['identifier'],
        setCustomerDetails: [],
        recordRequest: ['url', 'method', 'queryPath'],
        recordState: ['publicationKey', 'storyKey', 'magjetName', 'stateString'],
        getState: ['publicationKey', 'storyKey', 'magjetName'],
        recordStats: ['unused', 'stats'],
        recordAnalyticEvent: ['storyKey', 'eventString', 'payload', 'temporary', 'end', 'filesJson', 'cbId'],
        getCustomerSegments: [],
        getCustomerRegions: [],
        getCustomerStates: [],
        storePublicationState: ['state', 'cbId'],
        getPublicationState: ['cbId'],
        storeLocalFile: ['ref', 'fileId', 'contentType', 'content', 'days', 'cbId'],
        saveFileWithPicker: ['fileName', 'fileExtension', 'fileContent', 'cbId'],
        storePdfAsLocalFile: ['publicationKey', 'fileId', 'pdfName', 'days'],
        getLocalFile: ['publicationKey', 'fileId', 'cbId'],
        getFileContents: ['path', 'cbId'],
        deleteLocalFile: ['publicationKey', 'fileId', 'cbId'],
        syncLocalFiles: ['filesJson', 'notificationURL', 'deleteListedFilesAfterSync', 'cbId'],
        executeLocalFileTransactions: ['jsCallbackIdentifier'],
        getLocalFileTransactions: ['transactionsArrayString'],
        getCredentials: ['callbackId'],
        getAuthToken: ['callbackId'],
        getLocalPdfDocuments: ['ref'],
        mailLocalPdfDocuments: ['ref', 'cbId', 'filesJson', 'subject', 'body', 'toJson', 'ccJson'],
        openPublication: ['reference', 'pubKey', 'storyKey', 'returnToPreviousPublicationWhenClosed', 'refreshWhenReturningToPreviousPublication', 'displayMode'],
        generateImageFromScreenCapture: ['cbId'],
        generatePdfFromImage: ['imgFile', 'outName', 'cbId'],
        concatPdf: ['filesArrayString', 'outName', 'cbId'],
        getCurrentSession: ['cbId'],
        openBrowser: ['cbId', 'urlString', 'refreshWhenReturningToPublication'],
        getAllFileTransactions: ['callbackIdentifier'],
        addPdfToMicroSite: ['ref', 'name', 'cbId', 'file'],
        getEnterpriseDetails: ['cbId'],
        openKiosk: ['ref', 'kioskName', 'cbId'],
        closeCurrentPublication: ['cbId'],
        alert: ['msg', 'title', 'cbId'],
        sendEmail: ['ref', 'cbId', 'filesJson', 'subject', 'body', 'toJson', 'ccJson'],
        startMeeting: ['itemId', 'firstName', 'lastName', 'parentId', 'entityName', 'accountHubAccount', 'accountHubCustomersJson', 'cbId'],
        getCurrentMeeting: ['cbId'],
        stopMeeting: ['subject', 'description', 'meetingData', 'finished', 'regardingEntityId', 'dinkEntityName', 'cbId'],
        chooseContentSharingOption: ['cbId'],
        getLastVisitInfo: ['identifier', 'cbId']
    };

    var DKPlugin = {};
    Object.keys(actions).forEach(function (action) {
        var count = actions[action].length;
        DKPlugin[action] = function () {
            var args = Array.prototype.slice.call(arguments, 0, count);
            cordova.exec(arguments[count], arguments[count + 1], 'DKPlugin', action, args);
        };
    });
    window.DKPlugin = DKPlugin;
})();
