/*
 * Makes a named fragment's item type equal to its layout id, so a subclass can supply only
 * getLayoutId unless it overrides getItemType.
 */
package com.bratelor.common.fragment;

/**
 * Named fragment that inflates the layout getLayoutId returns, unless a subclass overrides
 * getItemType; such subclasses give their title through getTitleRes.
 */
public abstract class BaseFragment extends NamedFragment {

	@Override
	public int getItemType() {
		return getLayoutId();
	}
}
