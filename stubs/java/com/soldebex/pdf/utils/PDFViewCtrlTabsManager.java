package com.soldebex.pdf.utils;

import android.content.Context;
import android.widget.TabHost;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the PDF library's tab bookkeeping (see README): the open tabs in order, and each
 * tab's saved view state, kept in memory for the life of the app under the tab's tag.
 */
public class PDFViewCtrlTabsManager {
    private static final PDFViewCtrlTabsManager INSTANCE = new PDFViewCtrlTabsManager();

    private final Map<String, TabHost.TabSpec> tabs = new LinkedHashMap<>();
    private final Map<String, PDFViewCtrlTabInfo> infos = new HashMap<>();

    /** The view state of one tab. */
    public static class PDFViewCtrlTabInfo {
        public String tabTitle;
        public int tabSource;
        public String tabAddedTimestamp;
        public String tabLastViewedTimestamp;
        public String fileExtension;
        public int hScrollPos;
        public int vScrollPos;
        public double zoom;
        public int lastPage;
        public int pageRotation;
        public int pagePresentationMode;
        public HashMap<String, Object> customObjects;
    }

    public static PDFViewCtrlTabsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addTab(String tag, TabHost.TabSpec tabSpec) {
        tabs.put(tag, tabSpec);
    }

    /** A closed tab loses its saved state. */
    public synchronized void removeTab(Context context, String tag) {
        tabs.remove(tag);
        infos.remove(tag);
    }

    public synchronized List<TabHost.TabSpec> getTabs() {
        return new ArrayList<>(tabs.values());
    }

    /** Only an open tab keeps its state. */
    public synchronized boolean canAddTabInfo(String tag) {
        return tabs.containsKey(tag);
    }

    public static PDFViewCtrlTabInfo getPDFViewCtrlTabInfo(Context context, String tag) {
        synchronized (INSTANCE) {
            return INSTANCE.infos.get(tag);
        }
    }

    public static void addPDFViewCtrlTabInfo(Context context, String tag, PDFViewCtrlTabInfo info) {
        synchronized (INSTANCE) {
            INSTANCE.infos.put(tag, info);
        }
    }

    public static void updateLastViewedTabTimestamp(Context context, String tag) {
        synchronized (INSTANCE) {
            PDFViewCtrlTabInfo info = INSTANCE.infos.get(tag);
            if (info != null) {
                info.tabLastViewedTimestamp = new Timestamp(System.currentTimeMillis()).toString();
            }
        }
    }

    /** The open tab viewed last, or null when no open tab has a saved state. */
    public static String getLatestViewedTabTag(Context context) {
        synchronized (INSTANCE) {
            String latest = null;
            Timestamp latestTime = null;
            for (String tag : INSTANCE.tabs.keySet()) {
                PDFViewCtrlTabInfo info = INSTANCE.infos.get(tag);
                if (info != null && info.tabLastViewedTimestamp != null) {
                    Timestamp time = Timestamp.valueOf(info.tabLastViewedTimestamp);
                    if (latestTime == null || time.after(latestTime)) {
                        latest = tag;
                        latestTime = time;
                    }
                }
            }
            return latest;
        }
    }
}
