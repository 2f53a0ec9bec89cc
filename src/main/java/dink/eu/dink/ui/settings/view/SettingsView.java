/*
 * Declares the contract a settings screen fulfils: showing settings items under an optional title,
 * exposing its dialog delegate, recolouring for an enterprise, dismissing, and supplying its
 * activity.
 */
package dink.eu.dink.ui.settings.view;

import android.app.Activity;

import dink.eu.dink.classes.SettingsItem;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.ui.settings.SettingsDialogFragment;

import java.util.ArrayList;

public interface SettingsView {
    void showSettingsItems(ArrayList<SettingsItem> settingsItems, String customTitle);
    SettingsDialogFragment.SettingsDialogDelegate getSettingsDialogDelegate();
    void updateColors(Enterprise enterprise);
    void dismiss();
    Activity getActivityFromView();
}
