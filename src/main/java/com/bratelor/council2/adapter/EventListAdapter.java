/*
 * Shows events page by page on top of PagedListAdapter. View type -2 is the trailing loading row,
 * and binding it requests the next page through loadNextPage. Event rows are filled by the static
 * bindEvent, which sets the title, a date line, the location and a tap that opens the event's
 * detail fragment. Because bindEvent is static, it can fill any EventListViewHolder without an
 * adapter. loadPage fetches 100 events per page from the council API and passes the given callback
 * wrapped in an EventResultCallback.
 */
package com.bratelor.council2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratelor.common.adapter.PagedListAdapter;
import com.bratelor.common.adapter2.ItemViewHolder;
import com.bratelor.common.callback.GenericCallback;
import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.util.DateHelper;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.viewholders.EventListViewHolder;
import com.bratelor.council2.fragments.EventDetailFragment;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.model.Event;
import com.bratelor.council2.rest.model.PagedResult;

import hu.bratelor.vik_golyahet.R;

public final class EventListAdapter extends PagedListAdapter {

    private Context context;

    public EventListAdapter(Context context, PagedResult<Event> items) {
        super(items);
        this.context = context;
    }

    public EventListAdapter(Context context, SimpleCallback callback) {
        super(callback);
        this.context = context;
    }

    /**
     * Views with no data are hidden rather than left alone, so a recycled holder never keeps a
     * previous event's date or location.
     */
    public static void bindEvent(final Event event, EventListViewHolder viewHolder) {
        viewHolder.title.setText(event.name);

        String dateFrom = DateHelper.formatDate(event.dateFrom);
        String dateTo = DateHelper.formatDate(event.dateTo);
        // A date line appears only when both ends format to non-null strings; otherwise it is
        // hidden.
        if (dateFrom != null && dateTo != null) {
            // Equal formatted days mean a one-day event, so the line becomes that day followed by
            // the start and end times joined by " - ". Otherwise it is the two days joined by " -
            // ", with no times.
            if (dateFrom.equals(dateTo)) {
                dateFrom = dateFrom + " " + DateHelper.formatTime(event.dateFrom)
                        + " - " + DateHelper.formatTime(event.dateTo);
            } else {
                dateFrom = dateFrom + " - " + dateTo;
            }
            viewHolder.date.setText(dateFrom);
            viewHolder.date.setVisibility(View.VISIBLE);
        } else{
            viewHolder.date.setVisibility(View.GONE);
        }

        if (event.location == null) {
            viewHolder.location.setVisibility(View.GONE);
        } else {
            viewHolder.location.setText(event.location.name);
            viewHolder.location.setVisibility(View.VISIBLE);
        }

        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.getInstance().switchFragment(EventDetailFragment
                        .newInstance(event), "EventDetailFragment");
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        switch (viewType) {
            // row showing the loading indicator at the end of the list
            case -2:
                holder = new ItemViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_loading, parent, false));
                break;
            default:
                holder = new EventListViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_event, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RecyclerView.ViewHolder itemViewHolder = holder;
        switch (itemViewHolder.getItemViewType()) {
            case -2:
                loadNextPage();
                break;
            default:
                // Any type other than -2 is cast to EventListViewHolder, which matches what
                // onCreateViewHolder builds for it.
                final EventListViewHolder viewHolder = (EventListViewHolder) itemViewHolder;
                final Event event = (Event) getItem(position);
                bindEvent(event, viewHolder);
                break;
        }
    }

    @Override
    protected final void loadPage(int page, GenericCallback callback) {
        CouncilApi api = CouncilApi.INSTANCE;
        // Pages step by 100, so page 1 sends 100 and 100; the third argument is always null here.
        api.service.getEvents(page * 100, 100, null).enqueue(api.new EventResultCallback(callback));
    }

}
