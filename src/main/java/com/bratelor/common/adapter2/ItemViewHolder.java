package com.bratelor.common.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder that only passes its item view to the base holder.
 */
public class ItemViewHolder extends RecyclerView.w {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }


    /**
     * Declares no members; CommonListFragment assigns one as an adapter's itemListener.
     */
    public interface DataSource<T> {
    }
}
