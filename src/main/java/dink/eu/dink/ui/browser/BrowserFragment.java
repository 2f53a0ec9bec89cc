/*
 * Shows web content in a WebView under a small toolbar for close, back, forward and reload, in
 * either URL mode or inline HTML mode. Callers pick the mode through initWithUrl or initWithHTML
 * before the view exists. onCreateView then restores any saved values, configures the WebView and
 * calls loadUrl. Link clicks go through proceedUrl, which hands off mail, phone and content links
 * and loads the rest in place. A network-change event can reload the URL, and onSaveInstanceState
 * stores all five fields so a recreated fragment shows the same content.
 */
package dink.eu.dink.ui.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dink.eu.dink.R;
import dink.eu.dink.events.NetworkStateChanged;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.Utility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.nio.charset.StandardCharsets;

public class BrowserFragment extends Fragment {

    /**
     * The first three keys serve both as intent extras for the hosting activity and as saved-state
     * keys; the two private keys are used only in the saved-state bundle.
     */
    public static final String BROWSER_URL_STRING = "browser_url_string";
    public static final String BROWSER_HTML_STRING = "browser_html_string";
    public static final String BROWSER_NO_CONNECTION_HTML = "browser_no_connection_html_string";
    private static final String BROWSER_COOKIE_TOKEN_REQUIRED = "browser_cookie_token_required";
    private static final String BROWSER_INNER_TOOLBAR_HIDDEN = "browser_inner_toolbar_hidden";

    /**
     * loadUrl prefers URL mode whenever urlString is set, and noConnectionHtmlString is shown only
     * in URL mode while the network is unreachable.
     */
    String urlString;
    String htmlString;
    String noConnectionHtmlString;
    /**
     * Both flags are written in onSaveInstanceState, so a recreated fragment keeps the values
     * set by initWithUrl.
     */
    boolean isCookieTokenRequired = false;
    boolean innerToolbarHidden = false;

    @BindView(R.id.ib_browser_close)
    ImageButton closeImageButton;
    @BindView(R.id.ib_browser_back)
    ImageButton backImageButton;
    @BindView(R.id.ib_browser_forward)
    ImageButton forwardImageButton;
    @BindView(R.id.ib_browser_reload)
    ImageButton reloadImageButton;
    @BindView(R.id.tv_browser_text)
    TextView titleTextView;
    @BindView(R.id.wv_webview)
    WebView webview;
    @BindView(R.id.pb_browser_progress)
    ProgressBar webviewProgressBar;
    @BindView(R.id.rl_browser_toolbar)
    RelativeLayout toolbarLayout;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_browser, container, false);
        ButterKnife.bind(this, view);

        // After recreation the system re-adds the fragment without any init call. The saved
        // values are the only source then, and they replace whatever init set.
        if (savedInstanceState != null) {
            urlString = savedInstanceState.getString(BROWSER_URL_STRING);
            htmlString = savedInstanceState.getString(BROWSER_HTML_STRING);
            noConnectionHtmlString = savedInstanceState.getString(BROWSER_NO_CONNECTION_HTML);
            isCookieTokenRequired = savedInstanceState.getBoolean(BROWSER_COOKIE_TOKEN_REQUIRED);
            innerToolbarHidden = savedInstanceState.getBoolean(BROWSER_INNER_TOOLBAR_HIDDEN);
        }
        // Both the indeterminate and the determinate drawable are tinted, so the bar has the same
        // color in either state.
        webviewProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.darkGreen), PorterDuff.Mode.SRC_IN);
        webviewProgressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.darkGreen), PorterDuff.Mode.SRC_IN);
        // Back and forward start disabled because nothing has loaded yet; onPageFinished
        // recomputes them from the WebView history.
        Utility.setImageButtonEnabled(getContext(), false, backImageButton, R.drawable.webview_back);
        Utility.setImageButtonEnabled(getContext(), false, forwardImageButton, R.drawable.webview_forward);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // With the app cache off and LOAD_NO_CACHE, every load and reload is fetched from the
        // network.
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                webviewProgressBar.setProgress(progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A page whose URL is null or not accepted by URLUtil gets an empty title instead
                // of its document title.
                if (view.getUrl() != null && URLUtil.isValidUrl(view.getUrl())) {
                    titleTextView.setText(title);
                } else {
                    titleTextView.setText(null);
                }
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress is reset to 0 once a page finishes, and the buttons are recomputed
                // here because each finished load can change the back and forward history.
                webviewProgressBar.setProgress(0);
                Utility.setImageButtonEnabled(getContext(), webview.canGoBack(), backImageButton, R.drawable.webview_back);
                Utility.setImageButtonEnabled(getContext(), webview.canGoForward(), forwardImageButton, R.drawable.webview_forward);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The title is cleared when a page starts and on errors, so a stale title never
                // stays; onReceivedTitle sets the new one.
                titleTextView.setText(null);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                titleTextView.setText(null);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself; proceedUrl
                // decides, and it may still load it in this same view. The string overload covers
                // older platform versions, and the request overload from Android N on.
                proceedUrl(view, Uri.parse(url));
                return true;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                proceedUrl(view, request.getUrl());
                return true;
            }
        });

        loadUrl();
        return view;
    }

    /**
     * The values must be set before onCreateView runs, because that method calls loadUrl.
     * htmlString is not cleared here, but a set urlString takes precedence in loadUrl.
     */
    public void initWithUrl(String urlString, String noConnectionHtml, boolean isTokenRequired, boolean hideToolbar) {
        this.urlString = urlString;
        this.noConnectionHtmlString = noConnectionHtml;
        this.isCookieTokenRequired = isTokenRequired;
        this.innerToolbarHidden = hideToolbar;
    }

    /**
     * If a URL is set and the network is reachable, the cookie and toolbar options are applied and
     * the URL is loaded. If a URL is set but the network is down, the offline page is shown when
     * present and nothing loads otherwise. With no URL the inline HTML is loaded, and when both
     * are null nothing loads.
     */
    public void loadUrl() {
        if (urlString != null) {
            if (Utility.isNetworkReachable) {
                if (isCookieTokenRequired) {
                    attachCookieToken();
                }

                // The toolbar is hidden only on the reachable path, so it stays visible while the
                // offline page is shown.
                if (innerToolbarHidden) {
                    toolbarLayout.setVisibility(View.GONE);
                }

                webview.getSettings().setDomStorageEnabled(true);
                webview.loadUrl(urlString);
            } else if (noConnectionHtmlString != null) {
                // The offline page is passed as text with the encoding "UTF-8", not Base64-encoded
                // like the inline HTML below.
                webview.loadData(noConnectionHtmlString, "text/html; charset=utf-8", "UTF-8");
            }
        } else if (htmlString != null) {
            // The inline HTML is Base64-encoded from its UTF-8 bytes, so loadData receives only
            // Base64 characters, and the charset in the MIME type decodes them back as UTF-8.
            webview.loadData(Base64.encodeToString(htmlString.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
        }
    }

    public void initWithHTML(String htmlString) {
        this.htmlString = htmlString;
    }

    /**
     * All five values are written, nulls included, so onCreateView can read back exactly what init
     * set.
     */
    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        outstate.putString(BROWSER_URL_STRING, urlString);
        outstate.putString(BROWSER_HTML_STRING, htmlString);
        outstate.putString(BROWSER_NO_CONNECTION_HTML, noConnectionHtmlString);
        outstate.putBoolean(BROWSER_COOKIE_TOKEN_REQUIRED, isCookieTokenRequired);
        outstate.putBoolean(BROWSER_INNER_TOOLBAR_HIDDEN, innerToolbarHidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check prevents a second registration when the fragment resumes again.
        // Unregistering happens only in onDestroy, so events also arrive while the fragment is
        // paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed before the fragment unregisters from the event bus.
        webview.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkStateChanged event) {
        // Reloads only in URL mode, only when the status is above 0 and only when login has
        // succeeded; a status of 0 leaves the current page, such as the offline page, in place.
        // Unlike loadUrl, this path does not change the toolbar visibility.
        if (urlString != null && event.status > 0 && Utility.isLoginSuccessful()) {
            if (isCookieTokenRequired) {
                attachCookieToken();
            }
            webview.getSettings().setDomStorageEnabled(true);
            webview.loadUrl(urlString);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // UI Actions
    ////////////////////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.ib_browser_close)
    public void closeClicked() {
        // Closing goes through DisplayService, and nothing in this fragment finishes the activity
        // itself.
        DisplayService.getInstance().closeBrowser();
    }

    @OnClick(R.id.ib_browser_back)
    void backClicked() {
        webview.goBack();
    }

    @OnClick(R.id.ib_browser_forward)
    void forwardClicked() {
        webview.goForward();
    }

    @OnClick(R.id.ib_browser_reload)
    void reload() {
        webview.reload();
    }

    private void proceedUrl(WebView view, Uri url) {
        // Mail and phone links open an external app with SENDTO or DIAL. The prefix check is
        // case-sensitive, so "MAILTO:" falls through to the branches below.
        if (url.toString().startsWith("mailto:")) {
            startActivity(new Intent(Intent.ACTION_SENDTO, url));
        } else if (url.toString().startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, url));
        } else {
            String urlStr = url.toString();
            // A valid URL that contains kioskId, libraryId, publicationId or contentId anywhere,
            // in its path or query, goes to Utility.handleUrl. For example, a link with
            // "?contentId=5" is handed off, while the same link without that parameter loads in
            // this view.
            if (URLUtil.isValidUrl(urlStr)
                    && (urlStr.contains("kioskId")
                    || urlStr.contains("libraryId")
                    || urlStr.contains("publicationId")
                    || urlStr.contains("contentId"))) {
                Utility.handleUrl(Uri.parse(urlStr));
            } else {
                view.loadUrl(url.toString());
            }
        }
    }

    private void attachCookieToken() {
        // A CookieSyncManager instance is created first, because getInstance and sync at the end
        // need it. Session cookies are removed before the auth token cookie is set for urlString.
        CookieSyncManager.createInstance(webview.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        // The token comes from Utility.getCurrentUserToken(false) and is put into the cookie value
        // unchanged.
        String token = Utility.getCurrentUserToken(false);
        cookieManager.setCookie(urlString, "authToken=" + token + " ; Domain=.publisher.example");
        CookieSyncManager.getInstance().sync();
    }

}
