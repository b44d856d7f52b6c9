package com.bratelor.common.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder that only passes its item view to the base holder.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * BaseListAdapter.onClick calls this for a tapped row while an itemListener is set; plain rows
     * do nothing.
     */
    public void onItemClick() {
    }

    /**
     * Declares no members; CommonListFragment assigns one as an adapter's itemListener.
     */
    public interface DataSource<T> {
    }
}
