package com.bratelor.common.fragment;

import android.os.Bundle;
import android.support.v4.a.h;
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
public abstract class NamedFragment extends h implements FragmentProvider, ItemBinder, Serializable {

	public String getFormattedTitle() {
		return c(getLayoutId());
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
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getItemType(), container, false);
		ButterKnife.a(this, view);
		onViewInflated(view);
		bindView(view);
		onContentReady();
		return view;
	}

	@Override
	public final void a() {
		super.a();

		// Resets the child fragment manager through reflection
		try {
			// If field "C" is absent or inaccessible, the exception is only logged and the
			// fragment keeps its current state.
			Field childFragmentManager = h.class.getDeclaredField("C");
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
