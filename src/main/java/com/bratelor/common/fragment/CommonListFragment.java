/*
 * Base for list screens that show a RecyclerView with pull-to-refresh in the fixed layout
 * fragment_list_common. onViewInflated looks up the list, the refresh layout and the placeholder
 * view. bindView then attaches a linear layout manager and the adapter from the subclass, so it
 * needs recyclerView to be set first. onContentReady registers this fragment as the refresh
 * listener. The layout manager is kept across view recreations until onDestroyView drops it.
 */
package com.bratelor.common.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratelor.common.adapter.BaseListAdapter;
import com.bratelor.common.adapter2.ItemViewHolder;
import com.bratelor.common.util.AppContext;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.fragments.NamedFragment;
import com.bratelor.council2.utils.NoContent;

import hu.bratelor.vik_golyahet.R;

public abstract class CommonListFragment<T> extends NamedFragment implements SwipeRefreshLayout.OnRefreshListener {

	protected NoContent emptyView;
	protected RecyclerView recyclerView;
	protected SwipeRefreshLayout swipeRefreshLayout;

	private RecyclerView.LayoutManager layoutManager;
	/**
	 * Passed to the adapter from createAdapter as its itemListener in onContentReady.
	 */
	private ItemViewHolder.DataSource<T> dataSource;

	@Override
	public final int getItemType() {
		return R.layout.fragment_list_common;
	}

	@Override
	public final void onContentReady() {
		final BaseListAdapter<T> adapter = createAdapter();
		adapter.itemListener = dataSource;
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(this);
		}
	}

	@Override
	public void bindView(View view) {
		// The layout manager is created only when none exists and is kept across calls until onDestroyView()
		// clears it.
		if (layoutManager == null) {
			layoutManager = new LinearLayoutManager(getActivity());
		}
		// Each check and each attach calls createAdapter again. A null result is treated as a
		// setup error and throws instead of leaving the list without an adapter.
		if (createAdapter() != null) {
			// The adapter is attached only when the list has none, so a repeated bindView on the
			// same RecyclerView keeps the adapter already in place.
			if (recyclerView.getAdapter() == null) {
				recyclerView.setLayoutManager(layoutManager);
				recyclerView.setAdapter(createAdapter());
			}
		} else {
			throw new RuntimeException("RecyclerView is not properly initialized");
		}
	}

	@Override
	public final void onViewInflated(View view) {
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerList);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
		emptyView = (NoContent) view.findViewById(R.id.list_placeholder);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Clearing the manager makes the next bindView build a new one. A LayoutManager cannot be
		// attached to a second RecyclerView, and a recreated view has a new list.
		layoutManager = null;
	}

	public abstract BaseListAdapter<T> createAdapter();

	@Override
	public final void onRefresh() {
		// From API 21 only the active network counts. Below that, the mobile network is checked
		// first and Wi-Fi is the fallback. A network counts only when it is both connected and
		// available.
		final ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isConnected = false;
		if (Build.VERSION.SDK_INT >= 21) {
			final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
				isConnected = true;
			}
		} else {
			final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
				isConnected = true;
			} else {
				final NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (wifiInfo != null && wifiInfo.isConnected() && wifiInfo.isAvailable()) {
					isConnected = true;
				}
			}
		}
		// Either way the spinner is stopped at once, and without a connection a not_connected
		// toast is also shown. The null checks cover a layout without the refresh view.
		if (isConnected == false) {
			UIHelper.showToastById(R.string.not_connected);
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
			}
		} else {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
			}
		}
	}


}
