/*
 * Settings dialog. onCreateView binds the views and builds a presenter over a
 * SettingsInteractorImpl. It asks that presenter for the items, which return through
 * showSettingsItems into a SettingsItemAdapter. The delegate field is reached by the presenter
 * only through getSettingsDialogDelegate, so it must be set before the dialog closes. On
 * destruction the presenter is told, and DisplayService's isShowingSettings flag is cleared so
 * that another settings dialog can open.
 */
package dink.eu.dink.ui.settings;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dink.eu.dink.R;
import dink.eu.dink.adapters.SettingsItemAdapter;
import dink.eu.dink.classes.Pair;
import dink.eu.dink.classes.SettingsItem;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.ui.settings.interactor.SettingsInteractorImpl;
import dink.eu.dink.ui.settings.presenter.SettingsPresenter;
import dink.eu.dink.ui.settings.presenter.SettingsPresenterImpl;
import dink.eu.dink.ui.settings.view.SettingsView;

import java.util.ArrayList;

/**
 * View side of the settings screen, shown by DisplayService.showSettings. It lists the items the
 * presenter builds and forwards the close, help and avatar taps to it; the presenter's onDestroy
 * sends unsynced profile changes and tells the delegate.
 */
public class SettingsDialogFragment extends DialogFragment implements SettingsView, SettingsItemAdapter.SettingsItemDelegate {

    public interface SettingsDialogDelegate {
        void settingsClosed(boolean settingsChanged);
    }

    @BindView(R.id.btn_settings_close) Button closeButton;
    @BindView(R.id.btn_settings_help) Button helpButton;
    @BindView(R.id.rv_settings_items) RecyclerView settingsRecyclerView;

    /**
     * Set by DisplayService before the dialog is shown; may be null.
     */
    public SettingsDialogDelegate settingsDialogDelegate;

    private SettingsPresenter settingsPresenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_settings, container, false);
        // Binding must come before the presenter is created, since loadSettingsItems can call
        // showSettingsItems, which uses settingsRecyclerView.
        ButterKnife.bind(this, view);
        // Removing the title must happen before the dialog's content is set, and that happens
        // after onCreateView returns.
        if (getDialog().getWindow() != null) getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Closing goes through the close button and the presenter.
        setCancelable(false);
        // A new presenter is built on every onCreateView, so state it keeps does not survive a
        // recreated view.
        settingsPresenter = new SettingsPresenterImpl(this, new SettingsInteractorImpl());
        settingsPresenter.loadSettingsItems();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        // The size is set in onStart, once the dialog window exists. The 600dp and 800dp
        // dimensions are converted to whole pixels and passed as candidates. The returned first
        // value becomes the width and the second the height. A null result leaves the window's
        // default size.
        Pair<Integer, Integer> dialogSize = Utility.getPreferredDialogSize((int) getResources().getDimension(R.dimen.size_600dp), (int) getResources().getDimension(R.dimen.size_800dp));
        if (dialogSize != null && getDialog().getWindow() != null) getDialog().getWindow().setLayout(dialogSize.getFirst(), dialogSize.getSecond());
    }

    @Override
    public void onResume() {
        super.onResume();
        settingsPresenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super runs first, then the presenter's onDestroy. The flag is cleared last, so
        // DisplayService accepts a new dialog only after this one has finished tearing down.
        settingsPresenter.onDestroy();
        // DisplayService.showSettings blocks a second dialog until this one is gone.
        DisplayService.getInstance().isShowingSettings = false;
    }

    @Override
    public void showSettingsItems(ArrayList<SettingsItem> settingsItems, String chosenAvatarImagePath) {
        // The first call creates the adapter and makes this fragment its delegate, so avatar taps
        // reach avatarImageViewClicked. Later calls keep that adapter and hand it only the new
        // items and avatar path.
        if (settingsRecyclerView.getAdapter() == null) {
            SettingsItemAdapter adapter = new SettingsItemAdapter(settingsItems, chosenAvatarImagePath);
            adapter.delegate = this;
            settingsRecyclerView.setAdapter(adapter);
            // The layout manager is attached only with the first adapter, since the same
            // RecyclerView is reused for every later update.
            settingsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            ((SettingsItemAdapter) settingsRecyclerView.getAdapter()).updateSettingsItems(settingsItems, chosenAvatarImagePath);
        }
    }

    @Override
    public SettingsDialogDelegate getSettingsDialogDelegate() {
        return settingsDialogDelegate;
    }

    @Override
    public void updateColors(Enterprise enterprise) {
        // A null enterprise leaves the layout's default colours.
        if (enterprise != null) {
            closeButton.setTextColor(enterprise.getTitleTextUIColor());
            helpButton.setTextColor(enterprise.getTitleTextUIColor());
        }
    }

    @Override
    public Activity getActivityFromView() {
        // getActivity returns null while the fragment is not attached, so the presenter may get
        // null here.
        return getActivity();
    }

    /**
     * Wired by ButterKnife.bind in onCreateView. The dialog is not cancelable, so this button is
     * the way to close it through the presenter.
     */
    @OnClick(R.id.btn_settings_close)
    public void closeButtonClicked() { settingsPresenter.onExitClicked(); }

    @OnClick(R.id.btn_settings_help)
    public void helpButtonClicked() { settingsPresenter.onHelpClicked(); }

    /**
     * Called by the adapter through SettingsItemDelegate, with the tapped view passed on
     * unchanged.
     */
    @Override
    public void avatarImageViewClicked(View view) { settingsPresenter.onAvatarImageViewClicked(view); }
}
