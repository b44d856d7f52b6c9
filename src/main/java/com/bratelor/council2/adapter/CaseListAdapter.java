/*
 * Pages cases from the server into a RecyclerView. PagedListAdapter drives loading by calling
 * loadPage with a page number and a callback, while this adapter builds the case rows and a
 * trailing loading row. Binding the loading row calls loadNextPage, so scrolling to the end
 * fetches more. Each case row is filled by a LocationTask: it sets the text fields on the main
 * thread, resolves an address in the background and caches it on the ModelCase. The holder's
 * location view is tagged with its task, so a late result for a recycled holder is dropped.
 */
package com.bratelor.council2.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratelor.common.adapter.PagedListAdapter;
import com.bratelor.common.adapter2.ItemViewHolder;
import com.bratelor.common.callback.GenericCallback;
import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.util.DateHelper;
import com.bratelor.common.util.MapUtils;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.viewholders.EventListViewHolder;
import com.bratelor.council2.fragments.CaseDetailFragment;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.model.ModelCase;

import hu.bratelor.vik_golyahet.R;

/**
 * Shows the list of cases
 */
public final class CaseListAdapter extends PagedListAdapter {

    /**
     * Used only to inflate the row layouts in onCreateViewHolder.
     */
    private Context context;

    /**
     * The callback goes straight to PagedListAdapter, which decides when it is called.
     */
    public CaseListAdapter(Context context, SimpleCallback callback) {
        super(callback);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // View type -2 is the loading row at the end of the list. Every other type is a case row.
        switch (viewType) {
            // Loading indicator at the end of the list
            case -2:
                // Both holder types must be ItemViewHolder instances, because onBindViewHolder
                // casts every holder to ItemViewHolder.
                holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false));
                break;

            default:
                holder = new EventListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_event, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        // This cast throws if onCreateViewHolder ever returns a holder that is not an
        // ItemViewHolder.
        ItemViewHolder holder = (ItemViewHolder) itemViewHolder;

        // Binding the loading row is what requests the next page.
        switch (holder.getItemViewType()) {
            case -2:
                loadNextPage();
                break;

            default:
                EventListViewHolder eventViewHolder = (EventListViewHolder) holder;
                // Every row that is not the loading row must hold a ModelCase, or this cast
                // throws.
                ModelCase event = (ModelCase) getItem(position);
                // A new task runs on every bind. onPreExecute fills the fixed fields on the main
                // thread, and only the address lookup runs in the background.
                new LocationTask(eventViewHolder, event).execute(new Void[0]);

                break;
        }
    }

    @Override
    protected void loadPage(int page, final GenericCallback callback) {
        // CaseResultCallback is an inner class of the CouncilApi instance, so it is built with
        // api.new and wraps the callback that PagedListAdapter passed in.
        CouncilApi api = CouncilApi.INSTANCE;
        // Pages are fixed at 100: the call passes page * 100 and 100, for example 300 and 100 for
        // page 3.
        api.service.getCases(page * 100, 100).enqueue(api.new CaseResultCallback(callback));
    }

    /**
     * Binds one case row. A looked-up address is stored in event.label, so later binds of the same
     * case skip the lookup.
     */
    private final class LocationTask extends AsyncTask {
        /**
         * This holder may be rebound to another case before the task finishes, and the location
         * tag check in onPostExecute guards against that.
         */
        private EventListViewHolder holder;
        /**
         * The same ModelCase object the list holds, so writing label here caches the address for
         * every later bind of this case.
         */
        private ModelCase event;

        LocationTask(EventListViewHolder holder, ModelCase item) {
            this.holder = holder;
            this.event = item;
        }

        /**
         * Prefers the stored label. Otherwise it reverse-geocodes only when both latitude and
         * longitude are present. Missing coordinates or any lookup exception give null.
         */
        private String resolveLocation() {
            // Stays null when coordinates are missing or the lookup throws, and onPostExecute
            // treats null as nothing to show.
            String location = null;

            // A cached label skips geocoding entirely. label is transient, so the cache is not
            // kept when the case is serialized.
            if (event.label != null) {
                location = event.label;
            } else {
                try {
                    // Both are boxed Doubles, so a missing coordinate is null rather than 0.
                    final Double lat = event.latitude;
                    final Double lng = event.longitude;
                    if (lat != null && lng != null) {
                        // This runs on the background thread, and it passes the activity from
                        // MainActivity.getInstance as the context rather than the adapter's
                        // context.
                        location = MapUtils.getAddressFromLocation(MainActivity.getInstance(), lat, lng);
                        // A null result is stored too, which leaves label null, so the lookup runs
                        // again on the next bind.
                        event.label = location;
                    }
                } catch (Exception e) {
                    // Address lookup failed, no location is shown
                }
            }

            return location;
        }

        /**
         * With the raw AsyncTask types, params is unused and the result is an Object, which
         * onPostExecute casts back to String.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            // Runs off the main thread, so the address lookup does not block scrolling.
            return resolveLocation();
        }

        @Override
        protected void onPostExecute(Object result) {
            // The tag check uses identity: when a holder is recycled, onPreExecute retags it with
            // the newer task, so a result from the older task no longer matches and is dropped.
            String location = (String) result;
            // Only a found location is shown, and only while the holder still shows this task's
            // case. onPreExecute has already hidden the field.
            if (location != null && holder.location.getTag() == this) {
                holder.location.setText(location);
                holder.location.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the lookup and sets every field, so a reused holder
            // shows nothing from its previous case.
            super.onPreExecute();

            holder.title.setText(event.description);
            // Set both ways because holders are reused, so a closed marker never carries over to
            // an open case.
            holder.closed.setVisibility(event.closed ? View.VISIBLE : View.GONE);
            String formattedDate = DateHelper.formatDateTime(event.date);
            // A null or empty formatted date hides the date field.
            if (formattedDate != null && !formattedDate.isEmpty()) {
                holder.date.setText(formattedDate);
                holder.date.setVisibility(View.VISIBLE);
            } else {
                holder.date.setVisibility(View.GONE);
            }
            // Hidden until onPostExecute has a location, so an address from the holder's previous
            // case never shows.
            holder.location.setVisibility(View.GONE);
            // Marks this task as the current owner of the holder, which is the value onPostExecute
            // compares against.
            holder.location.setTag(this);

            // The listener captures this task's event, so each bind replaces the previous case's
            // click target.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for this case, and the string tag names the fragment
                    // in the switch.
                    MainActivity.getInstance().switchFragment(CaseDetailFragment.newInstance(event), "CaseDetailFragment");
                }
            });
        }
    }
}
