/*
 * Shows the header of a detail page for an announcement, a place or the ENCO place, and chooses
 * which concrete detail fragment to create. newInstance inspects the component cached in AppState
 * to pick the simple or the tabbed subclass, then stores the id and kind in the arguments.
 * onCreate reads them back into componentId and componentType. bindView, the share handler and
 * getLayoutId all branch on these two values. bindView fills the title, grey subcategory, accent
 * category line and image, and subclasses call it before filling their own content; the drawer
 * indicator is enabled while the fragment is resumed.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.common.util.DateHelper;
import com.bratelor.common.util.ImageUtils;
import com.bratelor.common.util.ShareUtils;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.rest.api.ComponentKind;
import com.bratelor.council2.rest.model.AnnouncementDetail;
import com.bratelor.council2.rest.model.Place;
import com.bratelor.council2.rest.model.Question;
import com.bratelor.council2.rest.model.Vote;

import hu.bratelor.vik_golyahet.R;

/**
 * The four header views bound here are looked up in whichever layout the subclass inflates, so
 * both subclass layouts must contain these ids.
 */
public abstract class ComponentBaseDetailFragment extends NamedFragment {

    @BindView(R.id.detail_image)
    ImageView image;

    @BindView(R.id.detail_title)
    TextView title;

    @BindView(R.id.detail_grey_category)
    TextView subcategory;

    @BindView(R.id.detail_accent_category)
    TextView subcategoryAccent;

	/**
	 * Both fields are set only in onCreate, from the arguments; without arguments they keep 0 and
	 * null.
	 */
	int componentId;
	ComponentKind componentType;



	/**
	 * Announcements get the tabbed page if they have any album with photos, any event, any
	 * unanswered vote or any question whose enabled flag is false. Places get tabs only if they
	 * have an album with photos. Every other kind, ENCO included, gets the simple page. Example:
	 * an announcement with two answered votes and one album without photos counts 0 everywhere, so
	 * it becomes simple.
	 */
	public static ComponentBaseDetailFragment newInstance(final int componentId,
			final ComponentKind componentType) {
		ComponentBaseDetailFragment instance;
		switch (componentType) {
			case ANNOUNCEMENT:
				// The looked-up announcement or place is dereferenced directly, so it must already
				// be cached in AppState.
				final AnnouncementDetail announcement = AppState.INSTANCE.getAnnouncement(componentId);
				int componentAlbums = ComponentBaseDetailTabbedFragment.countAlbums(announcement.albums);
				int componentEvents = announcement.events == null ? 0 : announcement.events.size();
				// These counts use the same filters ComponentBaseDetailTabbedFragment.bindView
				// uses to build its tabs; if the two drift apart, a tabbed page can open with only
				// its details tab.
				int answerableVotes = 0;
				if (announcement.votes != null) {
					for (Vote vote : announcement.votes) {
						if (!vote.answered) {
							answerableVotes++;
						}
					}
				}
				int askableQuestions = 0;
				if (announcement.questions != null) {
					for (Question question : announcement.questions) {
						if (!question.enabled) {
							askableQuestions++;
						}
					}
				}
				if (componentAlbums == 0 && componentEvents == 0 && answerableVotes == 0 && askableQuestions == 0) {
					instance = new ComponentBaseDetailSimpleFragment();
				} else {
					instance = new ComponentBaseDetailTabbedFragment();
				}
				break;
			case PLACE:
				final Place place = AppState.INSTANCE.getPlace(componentId);
				if (ComponentBaseDetailTabbedFragment.countAlbums(place.albums) == 0) {
					instance = new ComponentBaseDetailSimpleFragment();
				} else {
					instance = new ComponentBaseDetailTabbedFragment();
				}
				break;
			default:
				instance = new ComponentBaseDetailSimpleFragment();
		}
		// These keys are read back in onCreate(Bundle), so rename them together.
		Bundle bundle = new Bundle();
		bundle.putInt("componentId", componentId);
		bundle.putSerializable("componentType", componentType);
		instance.setArguments(bundle);
		return instance;
	}

	/**
	 * Because this method is final, subclasses cannot replace this restore of componentId and
	 * componentType.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			componentId = getArguments().getInt("componentId");
			componentType = (ComponentKind) getArguments().getSerializable("componentType");
		}
	}

	/**
	 * The share menu only appears after bindView calls setHasOptionsMenu(true), which it does for
	 * announcements and places only.
	 */
	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_share, menu);
	}

	@Override
	public void bindView(View view) {
		// ENCO shares the place branch but reads AppState.encoPlace instead of looking up
		// componentId.
		boolean isEnco = componentType == ComponentKind.ENCO;
		if (componentType == ComponentKind.ANNOUNCEMENT || componentType == ComponentKind.PLACE) {
			setHasOptionsMenu(true);
		}
		if (isEnco || componentType == ComponentKind.PLACE) {
			Place data = isEnco ? AppState.INSTANCE.encoPlace : AppState.INSTANCE.getPlace(componentId);
			// A place missing from AppState closes the page through the back action instead of
			// filling the header.
			if (data == null) {
				getActivity().onBackPressed();
			} else {
				title.setText(data.title);
				String subcategoryText = data.location == null ? null : data.location.name;
				// The location name is shown only when it adds information. For example, the title
				// "Library" with the location "Library" leaves the grey line as the layout has it.
				if (subcategoryText != null && !subcategoryText.isEmpty() && !subcategoryText.equals(data.title)) {
					subcategory.setText(subcategoryText);
					subcategory.setVisibility(View.VISIBLE);
                }
                if (data.navigationCategories != null && !data.navigationCategories.isEmpty()) {
                    subcategoryAccent.setText(AppState.INSTANCE.joinCategoryNames(data.navigationCategories));
                    subcategoryAccent.setVisibility(View.VISIBLE);
                }
				// The image path is formatted into base_url. Without an image, ENCO shows the
				// bundled logo centred at its natural height, while a place hides the image view.
				if (data.image != null && !data.image.isEmpty()) {
					ImageUtils.loadImage(getString(R.string.base_url, data.image), image);
				} else if (isEnco) {
					image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                     image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                     image.setImageResource(R.drawable.encologo);
                } else {
                    image.setVisibility(View.GONE);
                }
            }
		} else if (componentType == ComponentKind.ANNOUNCEMENT) {
			AnnouncementDetail data = AppState.INSTANCE.getAnnouncement(componentId);
			title.setText(data.title);
            // The grey line shows the announcement's date, and only when DateHelper returns a
            // formatted string.
            String dateText = DateHelper.formatDateTime(data.date);
            if (dateText != null) {
                subcategory.setText(dateText);
                subcategory.setVisibility(View.VISIBLE);
			}
			if (data.navigationCategories != null && !data.navigationCategories.isEmpty()) {
				subcategoryAccent.setVisibility(View.VISIBLE);
				subcategoryAccent.setText(AppState.INSTANCE.joinCategoryNames(data.navigationCategories));
			}
			if (data.image != null && !data.image.isEmpty()) {
				ImageUtils.loadImage(getString(R.string.base_url, data.image), image);
            } else {
                image.setVisibility(View.GONE);
            }
		}
    }

    /**
     * Only announcements and places get this menu, so the inner switch builds the title, page URL
     * and optional image URL for those two kinds alone.
     */
    @Override
	public final boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.menu_share:
                String sharePageUrl = null;
                String sharePageImage = null;
                String shareTitle = null;
                switch (componentType) {
                    case ANNOUNCEMENT: {
                        AnnouncementDetail data = AppState.INSTANCE.getAnnouncement(componentId);
						shareTitle = data.title;
						// A server-provided shareUrl wins. Otherwise id 42 gives base_url
						// formatted with "/Announcement/PublicDetails/42".
						sharePageUrl = (data.shareUrl == null ? getString(R.string.base_url, "/Announcement/PublicDetails/" + data.id) : data.shareUrl);
						if (data.image != null) {
							sharePageImage = getString(R.string.base_url, data.image);
						}
						break;
					}
					case PLACE: {
						Place data = AppState.INSTANCE.getPlace(componentId);
						shareTitle = data.title;
						// As for announcements, a server-provided shareUrl wins over the public
						// details URL built from the id.
						if (data.shareUrl == null) {
							sharePageUrl = getString(R.string.base_url, "/Place/PublicDetails/" + data.id);
						} else {
							sharePageUrl = data.shareUrl;
						}
						if (data.image != null) {
							sharePageImage = getString(R.string.base_url, data.image);
						}
						break;
					}
				}
				ShareUtils.share(getContext(), shareTitle, sharePageUrl, sharePageImage);
				break;
			default:
				// Items other than share go to the superclass, and its result is returned as the
				// consumed flag.
				consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	/**
	 * Returns a string resource id chosen by component kind, with title_empty for any kind other
	 * than place, announcement and ENCO.
	 */
	@Override
	public final int getLayoutId() {
		return componentType == ComponentKind.PLACE ? R.string.title_place_detail :
			(componentType == ComponentKind.ANNOUNCEMENT ? R.string.title_announcement_detail :
			(componentType == ComponentKind.ENCO ? R.string.settings_about :
			R.string.title_empty));
	}

	/**
	 * The drawer indicator is turned on in onResume() and off in onPause(); overrides must call super to keep
	 * this behaviour.
	 */
	@Override
	public void onResume() {
		// The host is cast to MainActivity in both onResume and onPause, so this fragment must be
		// hosted by that activity.
		super.onResume();
		((MainActivity)getActivity()).setDrawerIndicatorEnabled(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		((MainActivity)getActivity()).setDrawerIndicatorEnabled(false);
	}
}
