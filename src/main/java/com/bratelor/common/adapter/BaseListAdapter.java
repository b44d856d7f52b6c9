/*
 * Keeps a RecyclerView adapter's rows in a list and reports each change to the view through the
 * matching notify call. A null entry stands for the loading footer: addLoadingFooter appends one
 * at the end, and removeLoadingFooter takes out the first null it finds. Clicks are routed through
 * the clicked view's tag, which must hold that row's ItemViewHolder. The filter it hands out
 * returns empty results and publishes nothing.
 */
package com.bratelor.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.bratelor.common.adapter2.ItemViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder>
        implements View.OnClickListener, Filterable {
    protected List<T> items = new ArrayList<>();
    public ItemViewHolder.DataSource itemListener;
    protected Filter filter;

    @Override
    public final int getItemCount() {
        return (items == null ? 0 : items.size());
    }

    public void addItems(Collection<T> aItems) {
        this.items.addAll(aItems);
        notifyDataSetChanged();
    }

    /**
     * The given list itself is kept, so later footer and clear calls also change the caller's
     * list.
     */
    public void setItems(List<T> aItems) {
        this.items = aItems;
        notifyDataSetChanged();
    }

    public final T getItem(int pos) {
        return (items == null ? null : this.items.get(pos));
    }

    /**
     * While the loading footer is shown, the list ends with a null item.
     */
    public final List<T> getItems() {
        return items;
    }

    public final void addLoadingFooter() {
        items.add(null);
        notifyItemInserted(items.size() - 1);
    }

    public final void removeLoadingFooter() {
        if (items != null && items.contains(null)) {
            int pos = items.indexOf(null);
            // remove(null) drops the first null, which is the one whose index was just read.
            items.remove(null);
            notifyItemRemoved(pos);
        }
    }

    public final void clearItems() {
        // The size is read before clearing, so the removed range covers every former row.
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected final FilterResults performFiltering(CharSequence constraint) {
                    return new FilterResults();
                }

                @Override
                protected final void publishResults(CharSequence constraint, FilterResults results) {
                }
            };
        }
        return filter;
    }

    @Override
    public void onClick(View view) {
        if (itemListener != null) {
            // Runs only when a listener is set, and the cast fails unless the tag holds an
            // ItemViewHolder.
            ItemViewHolder vh = (ItemViewHolder) view.getTag();
            vh.onItemClick();
        }
    }
}
