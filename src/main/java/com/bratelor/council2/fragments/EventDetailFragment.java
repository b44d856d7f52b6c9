/*
 * Shows one event: its title, an optional image, a row with the date and time range, the address,
 * the website and an optional description. newInstance stores the Event in the arguments and
 * onCreate reads it back. bindView builds the view from it and enables a share menu. The share
 * action builds its URLs from the base_url string resource. A click on the add-to-calendar view,
 * wired up by the generated binding, passes the event to DateHelper.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.common.fragment.BaseFragment;
import com.bratelor.common.util.DateHelper;
import com.bratelor.common.util.ImageUtils;
import com.bratelor.common.util.ShareUtils;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.rest.model.Event;
import com.bratelor.council2.rest.model.Location;
import com.bratelor.council2.utils.TextViewTable;

import hu.bratelor.vik_golyahet.R;

public class EventDetailFragment extends BaseFragment {
  @BindView(R.id.event_detail_image) ImageView image;
  @BindView(R.id.event_detail_title) TextView title;
  @BindView(R.id.event_detail_contact_table) TextViewTable textViewTable;

  Event event;

  /**
   * Stores the event under "event", and onCreate(Bundle) reads this key back.
   */
  public static EventDetailFragment newInstance(Event item) {
    EventDetailFragment f = new EventDetailFragment();
    Bundle args = new Bundle();

    args.putSerializable("event", item);

    f.setArguments(args);

    return f;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      event = (Event) getArguments().getSerializable("event");
    }
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.menu_share, menu);
  }

  @Override
  public final void bindView(View view) {
    if (event != null) {
      // The share menu is offered only when an event was loaded, since onOptionsItemSelected
      // dereferences it.
      setHasOptionsMenu(true);

      title.setText(event.name);

      String imageUrl = event.image;
      // A missing or empty image path hides the ImageView instead of trying to load an image.
      if (imageUrl == null || imageUrl.isEmpty()) {
        image.setVisibility(View.GONE);
      } else {
        // base_url is a format string; the image path is substituted into it to form the full
        // address.
        ImageUtils.loadImage(getString(R.string.base_url, imageUrl), image);
      }

      String dateFrom = DateHelper.formatDate(event.dateFrom);
      String dateTo = DateHelper.formatDate(event.dateTo);
      String timeFrom = DateHelper.formatDayTime(event.dateFrom);
      String timeTo;

      // Same-day events show the date once and only the end time
      if (dateFrom.equals(dateTo)) {
        dateTo = null;
        timeTo = DateHelper.formatTime(event.dateTo);
      } else {
        timeTo = DateHelper.formatDayTime(event.dateTo);
      }

      TextView rowDate = textViewTable.addRow(R.drawable.ic_access_time);
      // Same day: the first line is dateFrom alone and the second is timeFrom - end time.
      // Different days: the first line is dateFrom - dateTo and the second holds both day-times.
      rowDate.setText
          (dateFrom + (dateTo == null ? "\n" : " - " + dateTo + "\n") +
              timeFrom + " - " + timeTo);
      // Sets no extra line spacing and a multiplier of 1 for this two-line row.
      rowDate.setLineSpacing(0, 1);

      Location location = event.location;
      // The address row is added only when the event has a location.
      if (location != null) {
        textViewTable.addAddress(location.address);
      }

      textViewTable.addWebsite(event.url);

      // The description row is added only when the text is non-empty.
      if (event.description != null && !event.description.isEmpty()) {
        TextView rowDescription = textViewTable.addRow(R.drawable.ic_subject);
        rowDescription.setText(event.description);
        rowDescription.setLineSpacing(0, 1);
      }
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_share:
        // With no image path, imageUrl stays null. Without a shareUrl, the link is built from
        // base_url plus the event's public details path and its id.
        String imageUrl = event.image == null ? null :
            getString(R.string.base_url, event.image);
        String url = event.shareUrl != null ?
            event.shareUrl :
            getString(R.string.base_url, "/Event/PublicDetails/" + event.id);
        ShareUtils.share(getContext(), event.name, url, imageUrl);

        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * The annotation carries no id; the binding class attaches this method to the event_add_calendar
   * view.
   */
  @OnClick
  public void addToCalendar() {
    DateHelper.addToCalendar(event);
  }

  @Override
  public final int getTitleRes() {
    return R.string.title_event;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_event_detail;
  }

  @Override
  public final void onResume() {
    // Paired with onPause, which turns the drawer indicator off again.
    super.onResume();

    ((MainActivity) getActivity()).setDrawerIndicatorEnabled(true);
  }

  @Override
  public final void onPause() {
    super.onPause();

    ((MainActivity) getActivity()).setDrawerIndicatorEnabled(false);
  }
}
