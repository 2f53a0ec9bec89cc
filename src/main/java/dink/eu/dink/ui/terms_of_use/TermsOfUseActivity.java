/*
 * Shows HTML terms-of-use text passed in the launching intent and reports the user's decision
 * through DisplayService.closeTermsOfUse. The dialog closes with true only after the accept
 * request succeeds. Cancel, the back key, a missing intent and a failed request all close it with
 * false. Button and title colours follow the session's enterprise when one exists.
 */
package dink.eu.dink.ui.terms_of_use;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dink.eu.dink.R;
import dink.eu.dink.connect.Api;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.User;

import org.json.JSONObject;

public class TermsOfUseActivity extends AppCompatActivity {
    /**
     * Intent extra key under which the caller must put the HTML terms text that onCreate renders.
     */
    public static final String TERMS_OF_USE_CONTENT = "terms_of_use_content";

    @BindView(R.id.btn_terms_cancel)
    Button cancelButton;

    @BindView(R.id.tv_terms_title)
    TextView titleTextView;

    @BindView(R.id.tv_terms_content)
    TextView contentTextView;

    @BindView(R.id.btn_terms_confirm)
    Button confirmButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);
        // Binding must happen before the text and colour calls below, since they use the bound
        // view fields.
        ButterKnife.bind(this);

        // The terms of use content is passed via the Intent
        Intent intent = getIntent();
        if (intent != null) {
            final String termsOfUseContent = intent.getStringExtra(TERMS_OF_USE_CONTENT);
            contentTextView.setText(Utility.fromHtml(termsOfUseContent));
        } else {
            // Without an intent there is no text to show, so the terms are closed as not accepted.
            DisplayService.getInstance().closeTermsOfUse(false);
        }

        updateColors();
    }

    /**
     * With no enterprise in the session, the layout's own colours stay in place.
     */
    void updateColors() {
        Enterprise enterprise = SessionService.getEnterprise();
        if (enterprise != null) {
            cancelButton.setTextColor(enterprise.getTitleTextUIColor());
            titleTextView.setTextColor(enterprise.getTitleTextUIColor());
            confirmButton.setBackgroundColor(enterprise.getToolbarExpandedUIColor());
            confirmButton.setTextColor(enterprise.getKioskNamesUIColor());
        }
    }

    /**
     * The back key is routed to the cancel path, so leaving this way counts as declining rather
     * than just finishing the activity.
     */
    @Override
    public void onBackPressed() {
        cancelButtonClicked();
    }

    @OnClick(R.id.btn_terms_cancel)
    void cancelButtonClicked() {
        DisplayService.getInstance().closeTermsOfUse(false);
    }

    @OnClick(R.id.btn_terms_confirm)
    void confirmButtonClicked() {
        // With no current user, no request is sent and the screen stays open.
        User currentUser = SessionService.getCurrentUser();
        if (currentUser != null) {
            Api.postAcceptTermsOfUse(currentUser, new Api.ApiDefaultCallback() {
                @Override
                public void success(JSONObject response) {
                    // Acceptance is reported only once the server has confirmed it.
                    DisplayService.getInstance().closeTermsOfUse(true);
                }

                @Override
                public void failure(JSONObject jsonObject) {
                    // A rejected request is logged and closed as not accepted, so the user is not
                    // treated as having agreed.
                    Utility.appendLog("Failed to accept terms");
                    DisplayService.getInstance().closeTermsOfUse(false);
                }
            });
        }
    }
}
