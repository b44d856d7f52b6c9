/*
 * Second step of the home tab load. HomeElevatedCallback has already gathered the elevated items
 * into items, and onComplete merges the news page into them. It then writes the combined list and
 * count into the elevated callback's result and rebinds that callback's fragment.
 */
package com.bratelor.council2.adapter;

import android.view.View;

import com.bratelor.common.callback.GenericCallback;
import com.bratelor.council2.rest.model.PagedResult;

import hu.bratelor.vik_golyahet.R;

import java.util.List;

/**
 * Runs after the elevated home content. It appends the announcements of the selected categories
 * after the elevated items, then publishes everything to the home tab.
 */
final class HomeNewsCallback implements GenericCallback {
    /**
     * Supplies both the result object that is filled here and the fragment that is rebound
     * afterwards.
     */
    final HomeElevatedCallback elevatedCallback;
    final List items;

    HomeNewsCallback(HomeElevatedCallback elevatedCallback, List items) {
        this.elevatedCallback = elevatedCallback;
        this.items = items;
    }

    @Override
    public final void onComplete(boolean success, Object data) {
        PagedResult result = (PagedResult) data;
        // Taken before any label or news is added, so it counts only the elevated entries and
        // their labels.
        int size = items.size();

        if (success) {
            // The news label is added only when elevated items come before it and the request
            // found something. Without elevated items, the list starts with no label.
            if (size > 0 && result.count > 0) {
                // One news item picks the singular label string, and more than one picks the
                // plural.
                HomePagerAdapter.addLabel(result.list.size() == 1
                        ? R.string.home_news_single : R.string.home_news_multiple, items);
            }

            items.addAll(result.list);
            // The count is the request's total plus the items already listed, labels included. For
            // example, 4 elevated entries plus a total of 20 gives 24.
            size = result.count + size;
        }

        // On failure the elevated items are still published, with the count set to their number.
        elevatedCallback.result.count = size;
        elevatedCallback.result.list.addAll(items);
        elevatedCallback.fragment.bindView((View) null);
    }
}
