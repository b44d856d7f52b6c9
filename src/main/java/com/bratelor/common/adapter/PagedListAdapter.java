package com.bratelor.common.adapter;

import com.bratelor.common.callback.GenericCallback;
import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.council2.rest.model.PagedResult;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PagedListAdapter<T> extends BaseListAdapter<T> {
    private int totalCount;
    private AtomicBoolean isLoading = new AtomicBoolean(false);
    private SimpleCallback callback;

    public PagedListAdapter(PagedResult<T> aItems) {
        // totalCount must be set before setItems, which compares it with the loaded count to
        // decide on the footer.
        totalCount = aItems != null ? aItems.count : 0;
        if (aItems != null) {
            setItems(aItems.list);
        }
    }

    public PagedListAdapter(SimpleCallback callback) {
        this.callback = callback;
        // The total is unknown until the first page arrives, so the maximum keeps the footer shown
        // until then.
        totalCount = Integer.MAX_VALUE;
        addLoadingFooter();
        loadNextPage();
    }

    // Number of loaded items, not counting the null item of the loading footer
    private int getLoadedCount() {
        int loaded;
        if (items == null || items.isEmpty())
            loaded = 0;
        else {
            // Only a trailing null is discounted, so [a, b, null] counts as 2.
            if (items.get(items.size() - 1) == null)
                loaded = items.size() - 1;
            else
                loaded = items.size();
        }
        return loaded;
    }

    // -2 is the loading footer, -1 a normal item
    @Override
    public final int getItemViewType(int position) {
        // Only the last position counts as the footer, and only while it is null and more items
        // remain.
        return totalCount > getLoadedCount() && position >= getItemCount() - 1 && getItem(position) == null ?
                -2 : -1;
    }

    /**
     * Fetches a page of data.
     *
     * @param page     : index of the page to load
     * @param callback : called with the result when loading is complete
     */
    protected abstract void loadPage(int page, GenericCallback<PagedResult<T>> callback);

    @Override
    public final void addItems(Collection<T> aItems) {
        // The footer is removed first so that it does not end up in the middle of the list; the
        // second check drops one null that arrives with the page.
        if (items.contains(null)) {
            items.remove(null);
        }
        items.addAll(aItems);
        if (items.contains(null)) {
            items.remove(null);
        }
        // With a total of 250 and 200 loaded, a new footer is appended.
        if (totalCount > getLoadedCount()) {
            items.add(null);
        }
        notifyDataSetChanged();
    }

    @Override
    public final void setItems(List<T> aItems) {
        super.setItems(aItems);
        removeLoadingFooter();
        // A null list gets no footer, as a loaded page with a null list removes it.
        if (items != null && totalCount > getLoadedCount()) {
            addLoadingFooter();
        }
    }

    public final void loadNextPage() {
        // Requests made while a page is loading are ignored; the flag clears after each
        // completion, whether or not it succeeded.
        if (!isLoading.get()) {
            isLoading.set(true);
            // Pages hold 100 items each
            loadPage(getLoadedCount() / 100, new GenericCallback<PagedResult<T>>() {

                @Override
                public void onComplete(boolean success, PagedResult<T> result) {
                    if (success) {
                        // Set before addItems so that the footer decision uses the latest total.
                        totalCount = result.count;
                        if (result.list == null) {
                            removeLoadingFooter();
                        } else {
                            addItems(result.list);
                        }
                    }
                    isLoading.set(false);
                    if (callback != null) {
                        // Fires only once, for the first completion, and is then cleared. Because
                        // of the short-circuit, result is not read on failure.
                        callback.onResult(success && result.count != 0);
                        callback = null;
                    }
                }

            });
        }
    }
}
