/*
 * Lists events in a vertical RecyclerView through an EventListAdapter. There are two sources. With
 * a list passed in through newInstanceWithEvents, the events are wrapped in a PagedResult and
 * shown directly with a grey colour scheme. Without one, the adapter loads the data itself and
 * reports the outcome through a SimpleCallback, which decides whether the list or the no-content
 * view is shown.
 */
package com.bratelor.council2.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.council2.adapter.EventListAdapter;
import com.bratelor.council2.rest.model.Event;
import com.bratelor.council2.rest.model.PagedResult;
import com.bratelor.council2.utils.NoContent;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;

public class EventListFragment extends NamedFragment {
  @BindView(R.id.event_list_recycler) RecyclerView eventList;
  @BindView(R.id.event_no_content) NoContent eventNoContent;

  public static EventListFragment newInstance(String name) {
    return withName(new EventListFragment(), name);
  }

  public static EventListFragment newInstanceWithEvents(ArrayList<Event> events) {
    // This variant passes a null name to withName and stores the events under "eventList", the key
    // bindView checks.
    EventListFragment f = withName(new EventListFragment(), null);

    f.getArguments().putSerializable("eventList", events);

    return f;
  }

  /**
   * Keeps exactly one of the two views visible: the list or the placeholder.
   */
  private void setContentVisible(boolean isVisible) {
    if (isVisible) {
      eventNoContent.setVisibility(View.GONE);
      eventList.setVisibility(View.VISIBLE);
    } else {
      eventNoContent.setVisibility(View.VISIBLE);
      eventList.setVisibility(View.GONE);
    }
  }

  @Override
  public final void bindView(View view) {
    eventNoContent.setMessageAndIcon(R.drawable.ic_custom_event,
        R.string.no_content_event, true);

    eventList.setLayoutManager(new LinearLayoutManager(
        getContext(), LinearLayoutManager.VERTICAL, false));

    // The list starts visible; an empty preloaded list or the loading callback switches to the
    // no-content view.
    setContentVisible(true);

    if (getArguments() != null && getArguments().containsKey("eventList")) {
      // The preloaded list becomes one complete page with count equal to its size. For example, 3
      // events give count 3 and the list is shown, while 0 events show the placeholder.
      PagedResult<Event> data = new PagedResult<>();

      data.list = (ArrayList) getArguments().getSerializable("eventList");
      data.count = data.list.size();
      setContentVisible(data.count > 0);

      // Only preloaded lists recolour the placeholder: white, grey text and a grey arc drawable.
      eventNoContent.applyColors(
          android.R.color.white,
          R.color.text_grey,
          R.drawable.splash_circle_arc_grey);

      eventList.setAdapter(new EventListAdapter(getContext(), data));
    } else {
      // The adapter fetches its own data; the callback turns a failed load into the no-content
      // view.
      eventList.setAdapter(new EventListAdapter(getContext(), new SimpleCallback() {
        @Override
        public void onResult(boolean success) {
          setContentVisible(success);
        }
      }));
    }
  }

  /**
   * Returns the layout resource id that this fragment inflates.
   */
  @Override
  public final int getItemType() {
    return R.layout.fragment_event_list;
  }
}
