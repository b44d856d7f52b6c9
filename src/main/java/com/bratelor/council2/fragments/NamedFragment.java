/*
 * Base for fragments whose title is a name given at creation: withName stores the name both in the
 * argument bundle and in the name field, and getFormattedTitle reads it back from the arguments.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;

abstract public class NamedFragment extends com.bratelor.common.fragment.NamedFragment {

    public static <TFragment extends NamedFragment> TFragment withName(TFragment fragment, String subPage) {
        Bundle args = new Bundle();
        args.putString("name", subPage);
        fragment.setArguments(args);
        fragment.name = subPage;
        return fragment;
    }

    @Override
    public final String getFormattedTitle() {
        return getArguments().getString("name");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
