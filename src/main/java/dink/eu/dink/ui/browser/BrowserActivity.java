/*
 * Hosts a browser fragment over the whole content area, configured from intent extras that reuse
 * the fragment's key constants. The activity finishes at once when none of the three extras is
 * present. On first creation it adds one fragment tagged "fr_browser", in URL mode when both a URL
 * and an offline page are given and otherwise in HTML mode when HTML is given.
 */
package dink.eu.dink.ui.browser;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public class BrowserActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String urlString = null;
        String htmlString = null;
        String noConnectionHtmlString = null;
        Intent intent = getIntent();
        if (intent != null) {
            urlString = intent.getStringExtra(BrowserFragment.BROWSER_URL_STRING);
            htmlString = intent.getStringExtra(BrowserFragment.BROWSER_HTML_STRING);
            noConnectionHtmlString = intent.getStringExtra(BrowserFragment.BROWSER_NO_CONNECTION_HTML);
        }
        // With no URL, no HTML and no offline page there is nothing to show, so the screen closes
        // before any fragment is added.
        if (urlString == null && htmlString == null && noConnectionHtmlString == null) {
            finish();
            return;
        }
        // After recreation the fragment manager has already restored the browser fragment.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        BrowserFragment fr = new BrowserFragment();
        // A URL is used only together with its offline page, and this path always passes false for
        // both the cookie token and the hidden toolbar.
        if (urlString != null && noConnectionHtmlString != null) {
            fr.initWithUrl(urlString, noConnectionHtmlString, false, false);
        } else if (htmlString != null) {
            fr.initWithHTML(htmlString);
        }
        ft.add(android.R.id.content, fr, "fr_browser");
        ft.commit();
    }
}
