/*
 * Lists the actions the settings screen forwards to its presenter: loading items, lifecycle
 * events, help, exit and avatar taps.
 */
package dink.eu.dink.ui.settings.presenter;

import android.view.View;

public interface SettingsPresenter {
    void loadSettingsItems();
    void onResume();
    void onDestroy();
    void onHelpClicked();
    void onExitClicked();
    void onAvatarImageViewClicked(View avatarImageView);
}
