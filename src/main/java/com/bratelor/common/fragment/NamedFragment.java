package com.bratelor.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bratelor.common.FragmentProvider;
import com.bratelor.common.ItemBinder;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Base fragment that inflates its layout and runs the view hooks in a fixed order.
 */
public abstract class NamedFragment extends Fragment implements FragmentProvider, ItemBinder, Serializable {

	/**
	 * The name withName gives the fragment (also its "name" argument); SettingsView uses it as the
	 * switchFragment tag.
	 */
	public String name;

	public String getFormattedTitle() {
		return getString(getTitleRes());
	}

	/**
	 * The title string; by default the one getLayoutId returns.
	 */
	public int getTitleRes() {
		return getLayoutId();
	}

	public static int getPriority() {
		return 0;
	}

	public boolean isCacheEnabled() {
		return false;
	}

	public void onViewInflated(View view) {

	}

	public void onContentReady() {

	}

	/**
	 * Inflates without attaching to the container, then runs bindings, onViewInflated, bindView
	 * and onContentReady in that order, so each hook can use fields set by the earlier ones.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getItemType(), container, false);
		ButterKnife.bind(this, view);
		onViewInflated(view);
		bindView(view);
		onContentReady();
		return view;
	}

	@Override
	public final void onDetach() {
		super.onDetach();

		// Resets the child fragment manager through reflection
		try {
			// If field "mChildFragmentManager" is absent or inaccessible, the exception is only logged and the
			// fragment keeps its current state.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (Exception e) {
			Log.e("NamedFragment", "ChildFragmentManager could not be reset", e);
		}
	}

	@Override
	public final NamedFragment getFragment() {
		return this;
	}
}
