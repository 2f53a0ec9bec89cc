/*
 * Connects SearchFragment's annotated fields and click methods to the views of an inflated layout.
 * The constructor looks up every view by id in source. If a view is missing or has the wrong type,
 * it fails with a message naming the field. It then attaches click listeners that call the
 * fragment's handler methods. Each clickable view is kept, so unbind can clear the fragment's
 * fields and detach those listeners. unbind may run only once.
 */
package dink.eu.dink.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class SearchFragment_ViewBinding implements Unbinder
{
	/**
	 * Null after unbind. A second unbind sees null and throws.
	 */
	private SearchFragment target;

	/**
	 * Views that received click listeners, kept only so unbind can remove those listeners.
	 */
	private View searchSearchViewClickListenerView;
	private View cancelButtonView;
	private View closeImageButtonView;
	private View switchAllKiosksButtonView;
	private View switchThisKioskButtonView;

	@UiThread
	public SearchFragment_ViewBinding(final SearchFragment target, View source)
	{
		this.target = target;

		View view;
		target.headerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_header, "field 'headerRelativeLayout'", RelativeLayout.class);
		target.searchProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_search, "field 'searchProgressBar'", ProgressBar.class);
		// Views that are both a field and a click target use findRequiredView followed by
		// castView. Field-only views use findRequiredViewAsType.
		view = Utils.findRequiredView(source, R.id.sv_search, "field 'searchSearchView' and method 'searchClicked'");
		target.searchSearchView = Utils.castView(view, R.id.sv_search, "field 'searchSearchView'", SearchView.class);
		searchSearchViewClickListenerView = view;
		// The listener's doClick forwards the tapped view to the fragment method named in the
		// lookup description.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.searchClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_search_cancel, "field 'cancelButton' and method 'cancelButtonClicked'");
		target.cancelButton = Utils.castView(view, R.id.btn_search_cancel, "field 'cancelButton'", Button.class);
		cancelButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.cancelButtonClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_search_close, "field 'closeImageButton' and method 'closeButtonClicked'");
		target.closeImageButton = Utils.castView(view, R.id.ib_search_close, "field 'closeImageButton'", ImageButton.class);
		closeImageButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.closeButtonClicked(clicked);
			}
		});
		// These three views have no click handlers, so no listener view is stored for them.
		target.statusTextView = Utils.findRequiredViewAsType(source, R.id.tv_search_status, "field 'statusTextView'", TextView.class);
		target.searchPublicationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_publication, "field 'searchPublicationRecyclerView'", RecyclerView.class);
		target.switchLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_switch, "field 'switchLinearLayout'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_search_switch_all_kiosks, "field 'switchAllKiosksButton' and method 'switchAllKiosksClicked'");
		target.switchAllKiosksButton = Utils.castView(view, R.id.btn_search_switch_all_kiosks, "field 'switchAllKiosksButton'", Button.class);
		switchAllKiosksButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.switchAllKiosksClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_search_switch_this_kiosk, "field 'switchThisKioskButton' and method 'switchThisKioskClicked'");
		target.switchThisKioskButton = Utils.castView(view, R.id.btn_search_switch_this_kiosk, "field 'switchThisKioskButton'", Button.class);
		switchThisKioskButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.switchThisKioskClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		SearchFragment target = this.target;
		// Clearing target first makes a repeated call fail, instead of touching the views a second
		// time.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields stops the fragment from holding the view hierarchy after unbind.
		target.headerRelativeLayout = null;
		target.searchProgressBar = null;
		target.searchSearchView = null;
		target.cancelButton = null;
		target.closeImageButton = null;
		target.statusTextView = null;
		target.searchPublicationRecyclerView = null;
		target.switchLinearLayout = null;
		target.switchAllKiosksButton = null;
		target.switchThisKioskButton = null;

		// Removing the listeners stops the views from calling into the fragment after unbind.
		searchSearchViewClickListenerView.setOnClickListener(null);
		searchSearchViewClickListenerView = null;
		cancelButtonView.setOnClickListener(null);
		cancelButtonView = null;
		closeImageButtonView.setOnClickListener(null);
		closeImageButtonView = null;
		switchAllKiosksButtonView.setOnClickListener(null);
		switchAllKiosksButtonView = null;
		switchThisKioskButtonView.setOnClickListener(null);
		switchThisKioskButtonView = null;
	}
}
