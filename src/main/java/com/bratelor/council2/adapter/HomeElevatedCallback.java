/*
 * Turns the home-page response into the top of the home list and then chains a second request.
 * onComplete builds a list of an optional news label, the home announcements, an optional events
 * label and the events. It then fetches announcements of the selected categories and passes that
 * list, together with this object, to HomeNewsCallback. The pager adapter, result and fragment
 * fields are not read here.
 */
package com.bratelor.council2.adapter;

import com.bratelor.common.callback.GenericCallback;
import com.bratelor.council2.fragments.ComponentBaseListFragment;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.api.ComponentBase;
import com.bratelor.council2.rest.model.Announcement;
import com.bratelor.council2.rest.model.Event;
import com.bratelor.council2.rest.model.HomeContent;
import com.bratelor.council2.rest.model.PagedResult;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

final class HomeElevatedCallback implements GenericCallback {
    final HomePagerAdapter pagerAdapter;
    final PagedResult result;
    final ComponentBaseListFragment fragment;

    HomeElevatedCallback(HomePagerAdapter adapter, PagedResult result, ComponentBaseListFragment fragment) {
        this.pagerAdapter = adapter;
        this.result = result;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(boolean success, Object data) {
        final HomeContent homeContent = (HomeContent) data;

        // On failure or null data no second request is made, so the home page keeps its empty
        // list.
        if (success && homeContent != null) {
            final List<Event> eventList = homeContent.eventList;
            final List<Announcement> announcementList = homeContent.announcementList;
            final List elevatedList = new ArrayList();

            if (announcementList != null && !announcementList.isEmpty()) {
                // The label text chooses the singular or plural string by count. With labels
                // enabled, one announcement and two events give [news label, announcement, events
                // label, event, event].
                HomePagerAdapter.addLabel(announcementList.size() == 1
                        ? R.string.home_elevated_news_single : R.string.home_elevated_news_multiple, elevatedList);

                elevatedList.addAll(announcementList);
            }

            if (eventList != null && !eventList.isEmpty()) {
                HomePagerAdapter.addLabel(eventList.size() == 1
                        ? R.string.home_events_single : R.string.home_events_multiple, elevatedList);

                for (final Event event : eventList) {
                    // Each event is wrapped in an otherwise empty ComponentBase.
                    // AnnouncementAdapter renders that form as an event row because getEvent() is
                    // set.
                    final ComponentBase item = new ComponentBase();
                    item.setEvent(event);
                    elevatedList.add(item);
                }
            }

            // The fragment is not rebound here. HomeNewsCallback publishes the elevated list
            // together with the category announcements.
            CouncilApi api = CouncilApi.INSTANCE;
            String categoryIds = HomePagerAdapter.getSelectedCategoryIds();
            HomeNewsCallback callback = new HomeNewsCallback(this, elevatedList);
            CouncilApi.prepare();
            // The category ids come from the settings via getSelectedCategoryIds, and the request
            // uses the same fixed 0 and 100 arguments as the per-category pages.
            api.service.getAnnouncementsByMultipleCategories(0, 100, categoryIds)
                    .enqueue(api.new AnnouncementPageCallback(callback));
        }
    }
}
