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

/**
 * Single-page detail used when there are no extra tabs, and always used for ENCO.
 */
public class ComponentBaseDetailSimpleFragment extends ComponentBaseDetailFragment {

	@BindView
	WebView webView;

	@BindView
	TextView leadText;

	@BindView
	MapView mapView;

	@BindView
	TextViewTable textViewTable;

	@Override
	public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// ButterKnife.bind must run before bindView, because bindView reads the bound fields. The
		// map view receives the saved state before the content is populated.
		View view = inflater.inflate(getItemType(), container, false);
		ButterKnife.bind(this, view);
		this.mapView.a(savedInstanceState);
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
				PlaceBasicDataFragment.populate(g(), componentType, componentId,
					webView, leadText, mapView, textViewTable);
				break;
			case ANNOUNCEMENT:
				AnnouncementBasicDataFragment.populateContent(g(), componentId, webView, leadText);
				break;
		}
	}

	/**
	 * Each lifecycle override forwards to mapView before calling super.
	 */
	@Override
	public final void c() {
		mapView.a.a();
		super.c();
	}

	@Override
	public final void d() {
		mapView.b();
		super.d();
	}

	@Override
	public final int getItemType() {
		return R.layout.fragment_component_base_detail_simple;
	}

	@Override
	public void onLowMemory() {
		mapView.d();
		super.onLowMemory();
	}

	@Override
	public final void r() {
		mapView.a.b();
		// The WebView is resumed and paused together with the fragment.
		this.webView.onResume();
		super.r();
	}

	@Override
	public final void s() {
		mapView.a();
		this.webView.onPause();
		super.s();
	}

	@Override
	public final void t() {
		mapView.c();
		super.t();
	}
}
