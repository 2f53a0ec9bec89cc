/*
 * Shows one document file inside a tab, restoring and saving its viewing state across the fragment
 * lifecycle. onCreate reads the tab settings from the required arguments bundle, then onCreateView
 * inflates the content, installs a ToolManager and opens the file whose path is the tab tag. The
 * pause, hide, resume and low-memory callbacks pause, purge or resume the control, and onPause
 * also writes scroll, zoom, page, rotation and presentation mode into the tab info record kept by
 * PDFViewCtrlTabsManager under the tab tag. documentLoaded reads that record back into the
 * control. The shared flag mCanAddToTabInfo is cleared when opening fails, which stops every read,
 * write and timestamp update of that record.
 */
package com.soldebex.pdf.controls;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.utils.AnalyticsHandlerAdapter;
import com.soldebex.pdf.utils.PDFViewCtrlTabsManager;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;

public class PDFViewCtrlTabFragment extends Fragment {
    public static final String TAG = PDFViewCtrlTabFragment.class.getName();

    /**
     * Argument keys. The value under BUNDLE_TAB_TAG is both the file path opened in onCreateView
     * and the key for this tab's record in PDFViewCtrlTabsManager.
     */
    public static final String BUNDLE_TAB_TAG = "bundle_tab_tag";
    public static final String BUNDLE_TAB_TITLE = "bundle_tab_title";
    public static final String BUNDLE_TAB_ITEM_SOURCE = "bundle_tab_source";
    public static final String BUNDLE_TAB_PASSWORD = "bundle_file_password";
    public static final String BUNDLE_TAB_CONTENT_LAYOUT = "bundle_tab_content_layout";
    public static final String BUNDLE_TAB_PDFVIEWCTRL_ID = "bundle_tab_pdfviewctrl_id";
    public static final String BUNDLE_FILE_EXTENSION = "bundle_file_extension";

    protected PDFViewCtrl mPdfViewCtrl;

    protected String mTabTag;
    protected int mPDFViewCtrlId;
    protected int mContentLayout;
    protected String mTabTitle;
    protected int mTabSource;
    protected String mPassword;
    protected String mFileExtension;
    /**
     * Stays true unless the document fails to open; it gates saving state, creating records and
     * updating the last-viewed timestamp.
     */
    protected boolean mCanAddToTabInfo = true;
    /**
     * Set only by a failed open and exposed through isOpenFileFailed.
     */
    protected boolean mErrorOnOpeningDocument = false;
    /**
     * Handed to saveCurrentPDFViewCtrlState on every pause, so entries placed here are stored with
     * the tab record.
     */
    protected HashMap<String, Object> mCustomObjects = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // The arguments are mandatory; a fragment created without them fails here instead of later
        // with null fields.
        if (bundle == null) {
            throw new NullPointerException("bundle cannot be null");
        }
        mTabTag = bundle.getString(BUNDLE_TAB_TAG);
        mTabTitle = bundle.getString(BUNDLE_TAB_TITLE);
        if (mTabTitle != null) {
            // The regex "\/" matches a literal slash, so a title like "a/b" becomes "a-b".
            mTabTitle = mTabTitle.replaceAll("\\/", "-");
        }
        // Absent int values read as 0.
        mTabSource = bundle.getInt(BUNDLE_TAB_ITEM_SOURCE);
        mPassword = bundle.getString(BUNDLE_TAB_PASSWORD);
        // Defaults to an empty string so initStdSecurityHandler always receives a non-null
        // password.
        if (mPassword == null) {
            mPassword = "";
        }
        // A value of 0 for the layout or view id selects the built-in layout and R.id.pdfviewctrl
        // in onCreateView.
        mContentLayout = bundle.getInt(BUNDLE_TAB_CONTENT_LAYOUT, 0);
        mPDFViewCtrlId = bundle.getInt(BUNDLE_TAB_PDFVIEWCTRL_ID, 0);
        mFileExtension = bundle.getString(BUNDLE_FILE_EXTENSION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(mContentLayout == 0 ? R.layout.controls_fragment_tabbed_pdfviewctrl_tab_content : mContentLayout, null);
        mPdfViewCtrl = view.findViewById(mPDFViewCtrlId == 0 ? R.id.pdfviewctrl : mPDFViewCtrlId);

        ToolManager toolManager = new ToolManager(mPdfViewCtrl);
        toolManager.setBuiltInPanModeToolbarEnable(false);
        mPdfViewCtrl.setToolManager(toolManager);

        // The tab tag is the file path, so without it there is nothing to open.
        if (mTabTag == null) {
            throw new NullPointerException("File path cannot be null");
        } else {
            PDFDoc pdfDoc = null;
            try {
                pdfDoc = new PDFDoc(mTabTag);
                // The password handler is initialised before the document is handed to the
                // control.
                pdfDoc.initStdSecurityHandler(mPassword);
                mPdfViewCtrl.setDoc(pdfDoc);
            } catch (PDFNetException e) {
                // On failure the view is still returned without a document, and no tab record is
                // ever written or touched for this tab.
                mCanAddToTabInfo = false;
                mErrorOnOpeningDocument = true;
                AnalyticsHandlerAdapter.getInstance().sendException(e);
                if (pdfDoc != null) {
                    try {
                        // Errors from closing are ignored because the document is discarded either
                        // way.
                        pdfDoc.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding a tab pauses and frees memory like onPause but does not save the viewing state.
        if (hidden) {
            if (mPdfViewCtrl != null) {
                mPdfViewCtrl.pause();
                mPdfViewCtrl.purgeMemory();
            }
        } else {
            if (mPdfViewCtrl != null) {
                mPdfViewCtrl.resume();
                // The timestamp feeds getLatestViewedTabTag, which the host uses to pick a tab
                // after the current one is closed.
                if (mCanAddToTabInfo) {
                    PDFViewCtrlTabsManager.updateLastViewedTabTimestamp(getActivity(), mTabTag);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPdfViewCtrl != null) {
            mPdfViewCtrl.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPdfViewCtrl != null) {
            // State is read from the control before pausing and purging it.
            saveCurrentPDFViewCtrlState(mCustomObjects);
            mPdfViewCtrl.pause();
            mPdfViewCtrl.purgeMemory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPdfViewCtrl != null) {
            mPdfViewCtrl.resume();
            if (mCanAddToTabInfo) {
                PDFViewCtrlTabsManager.updateLastViewedTabTimestamp(getActivity(), mTabTag);
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mPdfViewCtrl != null) {
            mPdfViewCtrl.purgeMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mPdfViewCtrl.onConfigurationChanged(newConfig);
    }

    public void setPDFViewCtrl(PDFViewCtrl pdfViewCtrl) {
        mPdfViewCtrl = pdfViewCtrl;
    }

    public PDFViewCtrl getPDFViewCtrl() {
        return mPdfViewCtrl;
    }

    public ToolManager getToolManager() {
        // The cast relies on the ToolManager installed in onCreateView.
        return mPdfViewCtrl == null ? null : (ToolManager) mPdfViewCtrl.getToolManager();
    }

    public PDFDoc getPDFDoc() {
        return mPdfViewCtrl == null ? null : mPdfViewCtrl.getDoc();
    }

    public boolean isOpenFileFailed() {
        return mErrorOnOpeningDocument;
    }

    /**
     * Saves the current state of PDFViewCtrl
     */
    protected void saveCurrentPDFViewCtrlState(HashMap<String, Object> customObjects) {
        // Saves only when the document opened and the manager accepts a record for this tag.
        if (mCanAddToTabInfo && PDFViewCtrlTabsManager.getInstance().canAddTabInfo(mTabTag)) {
            PDFViewCtrlTabsManager.PDFViewCtrlTabInfo info = PDFViewCtrlTabsManager.getPDFViewCtrlTabInfo(getActivity(), mTabTag);
            // Without an existing record, a new one gets the title, source and extension, with
            // added and last-viewed timestamps both set to the current time.
            if (info == null) {
                info = new PDFViewCtrlTabsManager.PDFViewCtrlTabInfo();
                info.tabTitle = mTabTitle;
                info.tabSource = mTabSource;
                Date date = new Date();
                // Timestamp.toString gives the JDBC text form, yyyy-mm-dd hh:mm:ss.fffffffff.
                info.tabAddedTimestamp = new Timestamp(date.getTime()).toString();
                info.tabLastViewedTimestamp = new Timestamp(date.getTime()).toString();
                info.fileExtension = mFileExtension;
            }
            info.hScrollPos = mPdfViewCtrl.getHScrollPos();
            info.vScrollPos = mPdfViewCtrl.getVScrollPos();
            info.zoom = mPdfViewCtrl.getZoom();
            info.lastPage = mPdfViewCtrl.getCurrentPage();
            info.pageRotation = mPdfViewCtrl.getPageRotation();
            info.pagePresentationMode = mPdfViewCtrl.getPagePresentationMode();
            // A null map keeps whatever custom objects the record already held.
            if (customObjects != null) {
                info.customObjects = customObjects;
            }
            PDFViewCtrlTabsManager.addPDFViewCtrlTabInfo(getActivity(), mTabTag, info);
        }
    }

    /**
     * Returns an existing record without applying it; when there is none it stores a fresh record
     * and returns null, and it also returns null when the flag is cleared, so null means no saved
     * state.
     */
    protected PDFViewCtrlTabsManager.PDFViewCtrlTabInfo getTabInfo() {
        PDFViewCtrlTabsManager.PDFViewCtrlTabInfo info;
        if (mCanAddToTabInfo) {
            info = PDFViewCtrlTabsManager.getPDFViewCtrlTabInfo(getActivity(), mTabTag);
            if (info != null) {
                Log.d(TAG, "documentLoaded load from getPDFViewCtrlTabInfo");
                return info;
            }
            info = new PDFViewCtrlTabsManager.PDFViewCtrlTabInfo();
            info.tabTitle = mTabTitle;
            info.tabSource = mTabSource;
            Date date = new Date();
            info.tabAddedTimestamp = new Timestamp(date.getTime()).toString();
            info.tabLastViewedTimestamp = new Timestamp(date.getTime()).toString();
            info.fileExtension = mFileExtension;
            PDFViewCtrlTabsManager.addPDFViewCtrlTabInfo(getActivity(), mTabTag, info);
        }
        return null;
    }

    /**
     * Document loaded handles loading last saved PDFViewCtrl state
     */
    protected PDFViewCtrlTabsManager.PDFViewCtrlTabInfo documentLoaded() {
        // Same lookup as getTabInfo, but a found record is applied to the control; call it once
        // the document is in the control.
        PDFViewCtrlTabsManager.PDFViewCtrlTabInfo info;
        if (mCanAddToTabInfo) {
            info = PDFViewCtrlTabsManager.getPDFViewCtrlTabInfo(getActivity(), mTabTag);

            if (info != null) {
                Log.d(TAG, "documentLoaded load from getPDFViewCtrlTabInfo");
                // Zero or negative saved values count as unset and leave the control's current
                // setting.
                if (info.pagePresentationMode > 0) {
                    mPdfViewCtrl.setPagePresentationMode(info.pagePresentationMode);
                }
                if (info.lastPage > 0) {
                    mPdfViewCtrl.setCurrentPage(info.lastPage);
                }
                try {
                    // Rotation codes: 1 is one clockwise turn, 2 is two turns, and 3 is one
                    // counterclockwise turn, equal to three clockwise. Case 0 falls through to
                    // default, so 0 and any other value leave the page unrotated.
                    switch (info.pageRotation) {
                        case 0:
                            // 0, no need to rotate
                        default:
                            break;
                        case 1:
                            mPdfViewCtrl.rotateClockwise();
                            mPdfViewCtrl.updatePageLayout();
                            break;
                        case 2:
                            mPdfViewCtrl.rotateClockwise();
                            mPdfViewCtrl.rotateClockwise();
                            mPdfViewCtrl.updatePageLayout();
                            break;
                        case 3:
                            mPdfViewCtrl.rotateCounterClockwise();
                            mPdfViewCtrl.updatePageLayout();
                            break;
                    }
                } catch (Exception e) {
                    AnalyticsHandlerAdapter.getInstance().sendException(e);
                }
                double hScrollPos = info.hScrollPos;
                double vScrollPos = info.vScrollPos;
                // update the scroll x and y
                if (info.zoom > 0) {
                    mPdfViewCtrl.setZoom(info.zoom);
                    // if the saved zoom doesn't equal the PDFViewCtrl zoom, then adjust
                    // the scroll positions to fit the new zoom
                    if (Math.abs(mPdfViewCtrl.getZoom() - info.zoom) > 0.01) {
                        double zoomRatio = mPdfViewCtrl.getZoom() / info.zoom;
                        hScrollPos *= zoomRatio;
                        vScrollPos *= zoomRatio;
                    }
                }
                // Scrolls only if either position is positive; the casts truncate toward zero.
                if (hScrollPos > 0 || vScrollPos > 0) {
                    mPdfViewCtrl.scrollTo((int) hScrollPos, (int) vScrollPos);
                }
                return info;
            }
            // On first load, a record is created so later pauses update it, and null reports that
            // nothing was restored.
            info = new PDFViewCtrlTabsManager.PDFViewCtrlTabInfo();
            info.tabTitle = mTabTitle;
            info.tabSource = mTabSource;
            Date date = new Date();
            info.tabAddedTimestamp = new Timestamp(date.getTime()).toString();
            info.tabLastViewedTimestamp = new Timestamp(date.getTime()).toString();
            info.fileExtension = mFileExtension;
            PDFViewCtrlTabsManager.addPDFViewCtrlTabInfo(getActivity(), mTabTag, info);
        }
        return null;
    }
}
