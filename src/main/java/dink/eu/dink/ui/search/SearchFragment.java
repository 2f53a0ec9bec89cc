/*
 * Search screen fragment that forwards submitted queries and taps to a SearchPresenter. It renders
 * what the presenter sends back: result publications, status text, enterprise colors and the state
 * of the all-kiosks/this-kiosk switch. The fragment keeps the query and the scope flag itself and
 * saves them in the instance-state bundle. A recreated fragment therefore restores them before the
 * presenter is built, and resumes with the saved term. Views are bound with ButterKnife in
 * onCreateView, and publication rows report clicks back through the adapter delegate.
 */
package dink.eu.dink.ui.search;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dink.eu.dink.R;
import dink.eu.dink.adapters.NewsfeedPublicationAdapter;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.Publication;
import dink.eu.dink.ui.search.interactor.SearchInteractorImpl;
import dink.eu.dink.ui.search.presenter.SearchPresenter;
import dink.eu.dink.ui.search.presenter.SearchPresenterImpl;
import dink.eu.dink.ui.search.view.SearchView;

import java.util.ArrayList;

public class SearchFragment extends Fragment implements SearchView, NewsfeedPublicationAdapter.NewsfeedPublicationDelegate, androidx.appcompat.widget.SearchView.OnQueryTextListener
{
	@BindView(R.id.rl_search_header) RelativeLayout headerRelativeLayout;
	@BindView(R.id.pb_search) ProgressBar searchProgressBar;
	@BindView(R.id.sv_search) androidx.appcompat.widget.SearchView searchSearchView;
	@BindView(R.id.btn_search_cancel) Button cancelButton;
	@BindView(R.id.ib_search_close) ImageButton closeImageButton;
	@BindView(R.id.tv_search_status) TextView statusTextView;
	@BindView(R.id.rv_search_publication) RecyclerView searchPublicationRecyclerView;
	@BindView(R.id.ll_search_switch) LinearLayout switchLinearLayout;
	@BindView(R.id.btn_search_switch_all_kiosks) Button switchAllKiosksButton;
	@BindView(R.id.btn_search_switch_this_kiosk) Button switchThisKioskButton;

	public SearchPresenter searchPresenter;

	/**
	 * Last submitted query. It stays null until a submit or a restore, and is handed to the
	 * presenter on every resume.
	 */
	public String searchTerm = null;
	/**
	 * True scopes the search to the current kiosk, false to all kiosks. The two switch buttons set
	 * it.
	 */
	public boolean fromKiosk = false;

	/**
	 * Bundle keys for saving fromKiosk and searchTerm across recreation.
	 */
	public static final String FROM_KIOSK = "from_kiosk";
	public static final String SEARCH_TERM = "search_term";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_search, container, false);
		ButterKnife.bind(this, rootView);

		// Restored values must be in place before the presenter is created, because the
		// updateSwitchButtons call below reads fromKiosk.
		if(savedInstanceState != null) {
			fromKiosk = savedInstanceState.getBoolean(FROM_KIOSK);
			searchTerm = savedInstanceState.getString(SEARCH_TERM);
		}

		searchPresenter = new SearchPresenterImpl(this, new SearchInteractorImpl());
		searchPresenter.updateSwitchButtons(switchAllKiosksButton, switchThisKioskButton, fromKiosk);
		searchSearchView.setOnQueryTextListener(this);

		return rootView;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Passes the possibly null saved term, so the presenter can rerun an earlier search.
		searchPresenter.onResume(searchTerm);
	}

	@Override
	public void onPause()
	{
		searchPresenter.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		searchPresenter.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		outState.putBoolean(FROM_KIOSK, fromKiosk);
		outState.putString(SEARCH_TERM, searchTerm);
	}

	@Override
	public void updateSearchPublications(ArrayList<Publication> publications)
	{
		// The first result set creates the adapter and its linear layout manager. Later sets are
		// pushed into the existing adapter instead of replacing it.
		if(searchPublicationRecyclerView != null && searchPublicationRecyclerView.getAdapter() != null) {
			((NewsfeedPublicationAdapter) searchPublicationRecyclerView.getAdapter()).updatePublications(publications);
		} else {
			NewsfeedPublicationAdapter publicationAdapter = new NewsfeedPublicationAdapter(publications, "search");
			// The fragment becomes the delegate, so row taps reach publicationClicked and
			// kioskClicked.
			publicationAdapter.delegate = this;
			searchPublicationRecyclerView.setAdapter(publicationAdapter);
			searchPublicationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		}
	}

	@Override
	public void updateColors(Enterprise enterprise)
	{
		// With no enterprise, the views keep their layout-defined colors.
		if(enterprise != null) {
			headerRelativeLayout.setBackgroundColor(enterprise.getToolbarExpandedUIColor());
			switchLinearLayout.setBackgroundColor(enterprise.getTextUIColor());
			searchProgressBar.getIndeterminateDrawable().setColorFilter(enterprise.getKioskNamesUIColor(), PorterDuff.Mode.SRC_IN);
			cancelButton.setTextColor(enterprise.getKioskNamesUIColor());
			closeImageButton.setColorFilter(enterprise.getKioskNamesUIColor());
			updateSwitchButtons(enterprise);
		}
	}

	@Override
	public void updateSwitchButtons(Enterprise enterprise)
	{
		// The all-kiosks button's Boolean tag marks which side is selected, and a missing tag
		// counts as this-kiosk. The selected button gets the enterprise text color as its fill
		// with white text; the other gets the inverse.
		if(switchAllKiosksButton.getTag() != null && (Boolean) switchAllKiosksButton.getTag()) {
			switchAllKiosksButton.setBackgroundColor(enterprise.getTextUIColor());
			switchAllKiosksButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
			switchThisKioskButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
			switchThisKioskButton.setTextColor(enterprise.getTextUIColor());
		} else {
			switchThisKioskButton.setBackgroundColor(enterprise.getTextUIColor());
			switchThisKioskButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
			switchAllKiosksButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
			switchAllKiosksButton.setTextColor(enterprise.getTextUIColor());
		}

		// Disabled buttons are dimmed to 0.7 alpha, and enabled ones are fully opaque.
		switchAllKiosksButton.setAlpha(switchAllKiosksButton.isEnabled() ? 1.0f : 0.7f);
		switchThisKioskButton.setAlpha(switchThisKioskButton.isEnabled() == false ? 0.7f : 1.0f);
	}

	@Override
	public void updateStatusText(String newText)
	{
		statusTextView.setText(newText);
	}

	@Override
	public void updateSearchView(String newText, boolean submit)
	{
		searchSearchView.setQuery(newText, submit);
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		searchTerm = query;
		searchPresenter.onSearchTextSubmitted(query);
		// Returning false leaves the SearchView's own submit handling in place after the presenter
		// is notified.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText)
	{
		// Typing alone starts nothing; a search runs only on submit.
		return false;
	}

	@Override
	public boolean isCancelButtonVisible()
	{
		return cancelButton.getVisibility() == View.VISIBLE;
	}

	@Override
	public void showOrHideCancelButton(boolean show)
	{
		// The progress bar shares the cancel button's visibility. INVISIBLE keeps both views'
		// layout space, so nothing shifts.
		cancelButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		searchProgressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public Activity getActivityFromView()
	{
		return getActivity();
	}

	@OnClick(R.id.btn_search_cancel)
	void cancelButtonClicked(View view)
	{
		searchPresenter.onCancelClicked();
	}

	@OnClick(R.id.ib_search_close)
	void closeButtonClicked(View view)
	{
		searchPresenter.onCloseClicked();
	}

	@OnClick(R.id.sv_search)
	void searchClicked(View view)
	{
		// Expands the search field when the collapsed view is tapped.
		searchSearchView.setIconified(false);
	}

	@OnClick(R.id.btn_search_switch_all_kiosks)
	void switchAllKiosksClicked(View view)
	{
		// Only the scope flag and the button styling change here; the presenter decides whether
		// anything else follows.
		this.fromKiosk = false;
		searchPresenter.updateSwitchButtons(switchAllKiosksButton, switchThisKioskButton, false);
	}

	@OnClick(R.id.btn_search_switch_this_kiosk)
	void switchThisKioskClicked(View view)
	{
		this.fromKiosk = true;
		searchPresenter.updateSwitchButtons(switchAllKiosksButton, switchThisKioskButton, true);
	}

	@Override
	public void publicationClicked(Publication publication)
	{
		searchPresenter.onPublicationClicked(publication);
	}

	@Override
	public void kioskClicked(Kiosk kiosk)
	{
		searchPresenter.onKioskClicked(kiosk);
	}
}
