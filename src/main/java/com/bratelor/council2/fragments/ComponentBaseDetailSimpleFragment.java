/*
 * Shows a detail page without tabs: the inherited header, plus an HTML web view, lead text, a map
 * and a contact table in one layout. onCreateView inflates the layout, binds the views and creates
 * the map with the saved state, then runs the inherited fill steps. Places and ENCO are filled by
 * PlaceBasicDataFragment.populate, and announcements by
 * AnnouncementBasicDataFragment.populateContent. Each lifecycle override forwards its event to the
 * MapView, and resume and pause also go to the WebView, before super runs.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.council2.utils.TextViewTable;
import com.google.android.gms.maps.MapView;

import hu.bratelor.vik_golyahet.R;

public class ComponentBaseDetailSimpleFragment extends ComponentBaseDetailFragment {

	@BindView(R.id.detail_basic_data_html)
	WebView webView;

	@BindView(R.id.detail_basic_data_text)
	TextView leadText;

	@BindView(R.id.detail_basic_data_map)
	MapView mapView;

	@BindView(R.id.detail_basic_data_contact_table)
	TextViewTable textViewTable;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getItemType(), container, false);
		ButterKnife.bind(this, view);
		// mapView.onCreate runs before bindView, where populate receives the map.
		this.mapView.onCreate(savedInstanceState);
		onViewInflated(view);
		bindView(view);
		onContentReady();
		return view;
	}
	
	@Override
	public final void bindView(View view) {
		super.bindView(view);
		// bind content
		switch (componentType) {
			case PLACE:
			case ENCO:
				PlaceBasicDataFragment.populate(getContext(), componentType, componentId,
					webView, leadText, mapView, textViewTable);
				break;
			case ANNOUNCEMENT:
				AnnouncementBasicDataFragment.populateContent(getContext(), componentId, webView, leadText);
				break;
		}
	}

	@Override
	public final void onStart() {
		mapView.onStart();
		super.onStart();
	}

	@Override
	public final void onStop() {
		mapView.onStop();
		super.onStop();
	}

	@Override
	public final int getItemType() {
		return R.layout.fragment_component_base_detail_simple;
	}

	@Override
	public void onLowMemory() {
		mapView.onLowMemory();
		super.onLowMemory();
	}

	@Override
	public final void onResume() {
		mapView.onResume();
		this.webView.onResume();
		super.onResume();
	}

	@Override
	public final void onPause() {
		mapView.onPause();
		this.webView.onPause();
		super.onPause();
	}

	@Override
	public final void onDestroyView() {
		mapView.onDestroy();
		super.onDestroyView();
	}
}
