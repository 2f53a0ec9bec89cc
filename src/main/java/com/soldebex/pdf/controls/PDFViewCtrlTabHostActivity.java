package com.soldebex.pdf.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.AnalyticsHandlerAdapter;
import com.soldebex.pdf.utils.PDFViewCtrlTabsManager;

import java.io.File;

/**
 * The host activity of multiple PDFViewCtrls, it has a TabHost that manages the creation
 * of each PDFViewCtrlTabFragment.
 */
public class PDFViewCtrlTabHostActivity extends AppCompatActivity implements TabHost.OnTabChangeListener {

    /**
     * Also serves as the source of tab tags for fragment lookup and closing.
     */
    protected CustomFragmentTabHost mTabHost;

    /**
     * Drawable and color resource ids for unselected tabs, then for the selected tab.
     * updateTabColor resolves them.
     */
    protected int mTabWidgetBgDrawable;
    protected int mTabWidgetTextColor;
    protected int mTabWidgetCloseBtnDrawable;
    protected int mTabWidgetBgDrawableSelected;
    protected int mTabWidgetTextColorSelected;
    protected int mTabWidgetCloseBtnDrawableSelected;

    protected int mTabWidgetBgColor;

    /**
     * When true, a lone tab hides the widget immediately with no slide animation.
     */
    protected boolean mHideTabWidgetForSingleTab = false;
    /**
     * The last margin passed to toggleTabWidgetVisibility, reused when a close button re-evaluates
     * visibility.
     */
    protected int mTabWidgetTopMargin = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.controls_fragment_tabbed_pdfviewctrl);

        mTabHost = findViewById(android.R.id.tabhost);
        // Setup must run before any addTab. Fragments are placed in realtabcontent.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.setOnTabChangedListener(this);

        mTabWidgetBgDrawable = R.drawable.border_tab;
        mTabWidgetTextColor = R.color.tools_light_gray;
        mTabWidgetCloseBtnDrawable = R.drawable.ic_close_white_18dp;
        mTabWidgetBgDrawableSelected = R.drawable.border_tab_selected;
        mTabWidgetTextColorSelected = R.color.tools_dark_gray;
        mTabWidgetCloseBtnDrawableSelected = R.drawable.ic_close_grey600_18dp;
        mTabWidgetBgColor = R.color.tools_dark_gray;
    }

    /**
     * Adds a tab from filepath
     *
     * @param tabTag          The unique tab tag of the tab.
     * @param password        The password for the document.
     * @param layoutId        The custom layout id for the tab content.
     * @param pdfViewCtrlId   The custom PDFViewCtrl id for the tab content.
     * @param fragmentClass   The class that extends PDFViewCtrlTabFragment.
     */
    public void addTab(String tabTag, String password, int layoutId, int pdfViewCtrlId, Class<?> fragmentClass) {
        // Only existing regular files get a tab. Any other path is ignored without notice. The tab
        // title is the file name.
        File file = new File(tabTag);
        if (file.isFile() && file.exists()) {
            Bundle tabBundle = new Bundle();
            tabBundle.putString(PDFViewCtrlTabFragment.BUNDLE_TAB_TAG, tabTag);
            tabBundle.putString(PDFViewCtrlTabFragment.BUNDLE_TAB_PASSWORD, password);
            tabBundle.putInt(PDFViewCtrlTabFragment.BUNDLE_TAB_CONTENT_LAYOUT, layoutId);
            tabBundle.putInt(PDFViewCtrlTabFragment.BUNDLE_TAB_PDFVIEWCTRL_ID, pdfViewCtrlId);

            TabHost.TabSpec tabSpec = createTab(tabTag, file.getName());
            // The spec is registered with both the TabHost and the manager. The manager's list is
            // what removeTab rebuilds from.
            mTabHost.addTab(tabSpec, fragmentClass, tabBundle);
            PDFViewCtrlTabsManager.getInstance().addTab(tabTag, tabSpec);
        }
    }

    /**
     * Adds a tab from filepath
     *
     * @param tabTag          The unique tab tag of the tab.
     * @param password        The password for the document.
     * @param layoutId        The custom layout id for the tab content.
     * @param pdfViewCtrlId   The custom PDFViewCtrl id for the tab content.
     */
    public void addTab(String tabTag, String password, int layoutId, int pdfViewCtrlId) {
        // Zero layout and control ids select the fragment's built-in defaults.
        addTab(tabTag, password, layoutId, pdfViewCtrlId, PDFViewCtrlTabFragment.class);
    }

    /**
     * Adds a tab from filepath
     *
     * @param tabTag          The unique tab tag of the tab.
     * @param password        The password for the document.
     */
    public void addTab(String tabTag, String password) {
        addTab(tabTag, password, 0, 0);
    }

    /**
     * Removes the tab
     *
     * @param tabTag The unique tab tag of the tab.
     */
    public void removeTab(String tabTag) {
        // A null tag is ignored.
        if (tabTag == null) {
            return;
        }

        // The current tag is captured before clearAllTabs resets the selection.
        String currentTag = mTabHost.getCurrentTabTag();
        // The tab is removed from the manager first, so the rebuild below excludes it.
        PDFViewCtrlTabsManager.getInstance().removeTab(this, tabTag);

        mTabHost.clearAllTabs();
        for (TabHost.TabSpec tabSpec : PDFViewCtrlTabsManager.getInstance().getTabs()) {
            try {
                mTabHost.addTab(tabSpec);
            } catch (Exception ex) {
                // A failing tab is reported and skipped, and the remaining tabs are still
                // restored.
                AnalyticsHandlerAdapter.getInstance().sendException(ex);
            }
        }

        if (currentTag.equals(tabTag)) {
            // If the closed tab was current, the most recently viewed remaining tab is selected
            // instead.
            currentTag = PDFViewCtrlTabsManager.getLatestViewedTabTag(this);
        }
        if (currentTag != null) {
            setCurrentTab(currentTag);
        }
    }

    @Nullable
    protected PDFViewCtrlTabFragment getCurrentPDFViewCtrlFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Fragments are tagged with their tab tag. Returns null when none is found.
        return (PDFViewCtrlTabFragment) fm.findFragmentByTag(mTabHost.getCurrentTabTag());
    }

    /**
     * Toggles the visibility of the tab widget, if "show" is true, slide down the tab widget, otherwise
     * slide up the tab widget
     * @param yPosRelative the top margin of the view to slide
     * @param show whether to show or hide the view
     */
    public void toggleTabWidgetVisibility(final int yPosRelative, boolean show) {
        mTabWidgetTopMargin = yPosRelative;
        final TabWidget tabWidget = mTabHost.getTabWidget();
        final View toolbarShadow = mTabHost.findViewById(R.id.toolbar_shadow);

        // The widget is hidden either on request or when only one tab remains and single-tab
        // hiding is on.
        if (!show || (mHideTabWidgetForSingleTab && tabWidget.getTabCount() == 1)) {
            // Returning early avoids replaying the animation when the widget is already in the
            // target state.
            if (tabWidget.getVisibility() == View.GONE) {
                return;
            }

            if (mHideTabWidgetForSingleTab) {
                tabWidget.setVisibility(View.GONE);
                toolbarShadow.setVisibility(View.GONE);
            } else {
                // slide up the tabwidget
                TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -mTabWidgetTopMargin - tabWidget.getMeasuredHeight());
                anim.setDuration(150);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The widget stays visible during the slide and is only set GONE once the
                        // animation ends.
                        toolbarShadow.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tabWidget.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                tabWidget.startAnimation(anim);
            }
        } else {
            if (tabWidget.getVisibility() == View.VISIBLE) {
                return;
            }

            if (mHideTabWidgetForSingleTab) {
                tabWidget.setVisibility(View.VISIBLE);
                toolbarShadow.setVisibility(View.VISIBLE);
            } else {
                // slide down the tabwidget
                TranslateAnimation anim = new TranslateAnimation(0, 0, -mTabWidgetTopMargin - tabWidget.getMeasuredHeight(), 0);
                anim.setDuration(250);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tabWidget.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        toolbarShadow.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // INVISIBLE keeps layout space until the animation starts and shows the widget.
                // The shadow reappears only after the slide.
                tabWidget.setVisibility(View.INVISIBLE);
                toolbarShadow.setVisibility(View.INVISIBLE);
                tabWidget.startAnimation(anim);
            }
        }
    }

    /**
     * Sets the current tab to the provided tab
     *
     * @param tabTag The tab tag
     */
    public void setCurrentTab(String tabTag) {
        mTabHost.setCurrentTabByTag(tabTag);
    }

    /**
     * Creates the layout for the TabWidget
     *
     * @param tabTag   The tab tag for the new layout
     * @param tabTitle The tab title to be added to the new layout
     * @return The custom TabWidget layout
     */
    protected TabHost.TabSpec createTab(final String tabTag, String tabTitle) {
        View view = LayoutInflater.from(mTabHost.getContext()).inflate(R.layout.controls_fragment_tabbed_pdfviewctrl_tab, null);
        TextView tabTextView = view.findViewById(R.id.tab_pdfviewctrl_text);
        tabTextView.setText(tabTitle);

        ImageButton closeButton = view.findViewById(R.id.tab_pdfviewctrl_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With several tabs, the closed one is removed and the widget is re-evaluated. The
                // last tab is only dropped from the manager and handed to onLastTabClosed, so it
                // stays in the TabHost.
                if (mTabHost.getTabWidget().getTabCount() > 1) {
                    // close it normally
                    removeTab(tabTag);

                    if (mHideTabWidgetForSingleTab) {
                        // Re-checks visibility: if a single tab now remains, this call hides the
                        // widget.
                        toggleTabWidgetVisibility(mTabWidgetTopMargin, true);
                    }
                } else {
                    PDFViewCtrlTabsManager.getInstance().removeTab(PDFViewCtrlTabHostActivity.this, tabTag);
                    onLastTabClosed();
                }
            }
        });

        return mTabHost.newTabSpec(tabTag).setIndicator(view);
    }

    /**
     * Hook for subclasses when the last tab is closed. It does nothing by default.
     */
    protected void onLastTabClosed() {
    }

    @Override
    public void onTabChanged(String tabId) {
        updateTabColor();
    }

    private void updateTabColor() {
        // Every tab is reset to the unselected style first, then the current one is highlighted.
        mTabHost.getTabWidget().setBackgroundColor(getResources().getColor(mTabWidgetBgColor));
        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            View v = mTabHost.getTabWidget().getChildAt(i);
            v.setBackgroundResource(mTabWidgetBgDrawable);
            TextView tabTextView = v.findViewById(R.id.tab_pdfviewctrl_text);
            tabTextView.setTextColor(getResources().getColor(mTabWidgetTextColor));
            ImageButton closeButton = v.findViewById(R.id.tab_pdfviewctrl_close_button);
            closeButton.setImageResource(mTabWidgetCloseBtnDrawable);
        }

        View v = mTabHost.getTabWidget().getChildAt(mTabHost.getCurrentTab());
        // getChildAt returns null when no tab is current.
        if (v != null) {
            v.setBackgroundResource(mTabWidgetBgDrawableSelected);
            TextView tabTextView = v.findViewById(R.id.tab_pdfviewctrl_text);
            tabTextView.setTextColor(getResources().getColor(mTabWidgetTextColorSelected));
            ImageButton closeButton = v.findViewById(R.id.tab_pdfviewctrl_close_button);
            closeButton.setImageResource(mTabWidgetCloseBtnDrawableSelected);
        }
    }
}
