/*
 * Shows regional notices in a list and switches between the list and an empty-state view according
 * to the boolean that the adapter reports. The activity's drawer indicator is enabled only while
 * this fragment is resumed.
 */
package com.bratelor.council2.fragments;

import android.view.View;

import com.bratelor.common.adapter.BaseListAdapter;
import com.bratelor.common.fragment.CommonListFragment;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.RegionalNoticeAdapter;

import hu.bratelor.vik_golyahet.R;

public final class NoticeFragment extends CommonListFragment<Object> {

    private RegionalNoticeAdapter adapter;

    public static NoticeFragment newInstance(String name) {
        return withName(new NoticeFragment(), name);
    }

    @Override
    public final int getLayoutId() {
        return R.string.title_regional_notice;
    }

    @Override
    public final BaseListAdapter createAdapter() {
        // Returns the field that bindView assigns, so it is null until bindView has run.
        return adapter;
    }

    @Override
    public final void bindView(View rootView) {
        emptyView.setContent(0, R.string.no_content_notifications, false);
        // The adapter is created before super.bindView, because createAdapter only returns this
        // field. A true result shows the list, and a false result shows the empty view.
        adapter = new RegionalNoticeAdapter(rootView.getContext(), result -> {
            if (result) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
        super.bindView(rootView);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).setDrawerIndicatorEnabled(true);
    }

    @Override
    public final void onPause() {
        // Turns the indicator off again, so it stays on only between onResume and onPause.
        super.onPause();
        ((MainActivity)getActivity()).setDrawerIndicatorEnabled(false);
    }
}
