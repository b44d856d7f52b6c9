/*
 * Lists notifications fetched in batches of 100 from CouncilApi, each row showing a title, a
 * formatted date and the message text. The base PagedListAdapter holds the items. Binding the
 * loading row calls loadNextPage on the base class. loadPage turns a page number into an API
 * request whose results go to the given callback.
 */
package com.bratelor.council2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bratelor.common.adapter.PagedListAdapter;
import com.bratelor.common.adapter2.ItemViewHolder;
import com.bratelor.common.callback.GenericCallback;
import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.util.DateHelper;
import com.bratelor.council2.adapter.viewholders.RegionalNoticeViewHolder;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.model.Notification;

import hu.bratelor.vik_golyahet.R;

final public class RegionalNoticeAdapter extends PagedListAdapter {

    private Context context;

    public RegionalNoticeAdapter(Context context, SimpleCallback callback) {
        super(callback);
        this.context = context;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2 is the view type of the loading row, every other type is a notice
        switch (viewType) {
            case -2:
                return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false));
            default:
                return new RegionalNoticeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_regional_notice, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            default:
                // Every view type other than -2 is cast to Notification, so getItem must return
                // one for those positions.
                final Notification notification = (Notification) getItem(position);

                ((RegionalNoticeViewHolder) holder).title.setText(notification.title);
                ((RegionalNoticeViewHolder) holder).date.setText(DateHelper.formatDateTime(notification.date));
                ((RegionalNoticeViewHolder) holder).message.setText(notification.text);
                break;
            case -2:
                // Binding the loading row is what starts the fetch of the next batch.
                loadNextPage();
                break;
        }
    }

    @Override
    protected final void loadPage(int size, final GenericCallback callback) {
        // size is multiplied by the batch of 100, so size 0, 1, 2 give 0, 100, 200 as the first
        // argument, with 100 always as the second.
        CouncilApi.INSTANCE.getNotifications(size * 100, 100, callback);
    }

}
