/*
 * Shows a detail page with a header and swipeable tabs for places and announcements. bindView
 * fills the header through the base class, then builds the tab list once into pagerAdapter. The
 * details tab always comes first; gallery, events, votes and questions tabs follow only when the
 * cached component has matching items. Later bindView calls reattach the same adapter to the
 * ViewPager, and the TabLayout mirrors its pages. removeTab drops a page from the live adapter.
 */
package com.bratelor.council2.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bratelor.council2.adapter.TabPagerAdapter;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.rest.api.ComponentKind;
import com.bratelor.council2.rest.model.Album;
import com.bratelor.council2.rest.model.AnnouncementDetail;
import com.bratelor.council2.rest.model.Event;
import com.bratelor.council2.rest.model.Question;
import com.bratelor.council2.rest.model.Vote;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

public class ComponentBaseDetailTabbedFragment extends ComponentBaseDetailFragment {
	/**
	 * Counts the albums that hold at least one photo; a null list or a null photo list counts as
	 * none. For example, albums with 3, 0 and null photos give 1. newInstance relies on this count
	 * to choose between the simple and tabbed pages.
	 */
	public static int countAlbums(List<Album> albums) {
		int count = 0;
		if (albums != null) {
			for (Album album : albums) {
				if (album.photos != null && album.photos.size() > 0) {
					count++;
				}
			}
		}
		return count;
	}

	@Override
	public final int getItemType() {
		return R.layout.fragment_component_base_detail_tabbed;
	}

	@BindView(R.id.detail_page_appbar)
	AppBarLayout appBarLayout;

	@BindView(R.id.detail_page_tabs)
	TabLayout tabLayout;

	// init on demand, NOT in onCreate()
	private TabPagerAdapter pagerAdapter;

	@BindView(R.id.detail_page_viewpager)
	ViewPager viewPager;

    /**
     * Returns null when no album has photos, a single-album view when exactly one does, and an
     * album list looked up by componentId and kind when two or more do.
     */
    private Fragment createGalleryFragment(List<Album> albums, ComponentKind componentType) {
        Fragment fragment = null;
        if (albums != null) {
            List<Album> realAlbums = new ArrayList<>();
            for (Album album : albums) {
                if (album.photos != null && album.photos.size() > 0) {
                    realAlbums.add(album);
                }
            }
            switch (realAlbums.size()) {
                case 0: break;
                case 1: fragment = AlbumDetailFragment.newInstance(realAlbums.get(0)); break;
                default: fragment = AlbumListFragment.newInstance(componentId, componentType, null);
            }
        }
        return fragment;
    }

	@Override
	public final void bindView(View view) {
		super.bindView(view); // contents of the ComponentBaseDetailFragment, letting that populate the title, subtitle and photo
		// fill tab contents when opening the page
		if (componentType == ComponentKind.ANNOUNCEMENT || componentType == ComponentKind.PLACE) {
			setHasOptionsMenu(true);
		}
		// The tab list is built only once per fragment instance, and its pages live in the child
		// fragment manager. A later bindView reuses the same adapter and tabs rather than
		// rebuilding them.
		if (pagerAdapter == null) {
			// create fragments
			List<Pair<Fragment, Integer>> tabs = new ArrayList<>();
			if (componentType == ComponentKind.PLACE) {
				tabs.add(new Pair<Fragment, Integer>(
					PlaceBasicDataFragment.newInstance(componentId, componentType),
					R.string.tab_details)
				);
				// The place must be cached in AppState here; its albums decide whether a gallery
				// tab follows the details tab.
				Fragment albumList = createGalleryFragment(AppState.INSTANCE.getPlace(componentId).albums, ComponentKind.PLACE);
				if (albumList != null) {
					tabs.add(new Pair<Fragment, Integer>(albumList, R.string.tab_gallery));
				}
			} else if (componentType == ComponentKind.ANNOUNCEMENT) {
				AnnouncementDetail announcement = AppState.INSTANCE.getAnnouncement(componentId);
				tabs.add(new Pair<Fragment, Integer>(
					AnnouncementBasicDataFragment.newInstance(componentId),
					R.string.tab_details));
				Fragment albumList = createGalleryFragment(announcement.albums, ComponentKind.ANNOUNCEMENT);
				if (albumList != null) {
					tabs.add(new Pair<Fragment, Integer>(albumList, R.string.tab_gallery));
				}
				if (announcement.events != null && !announcement.events.isEmpty()) {
					ArrayList<Event> events = new ArrayList<>();
					events.addAll(announcement.events);
					tabs.add(new Pair<Fragment, Integer>(
						EventListFragment.newInstanceWithEvents(events),
						R.string.tab_events));
				}
				// Only unanswered votes, and questions whose enabled flag is false, get tabs;
				// these are the same filters newInstance counts.
				ArrayList<Vote> votes = new ArrayList<>();
				if (announcement.votes != null) {
					for (Vote vote : announcement.votes) {
						if (!vote.answered) {
							votes.add(vote);
						}
					}
				}
				if (!votes.isEmpty()) {
					tabs.add(new Pair<Fragment, Integer>(
						VoteFragment.newInstance(votes),
						R.string.tab_vote));
				}
				ArrayList<Question> questions = new ArrayList<>();
				if (announcement.questions != null) {
					for (Question question : announcement.questions) {
						if (!question.enabled) {
							questions.add(question);
						}
					}
				}
				if (!questions.isEmpty()) {
					tabs.add(new Pair<Fragment, Integer>(
						QuestionFragment.newInstance(questions),
						R.string.tab_question));
				}
			}
			pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabs);
		}
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setVisibility(View.VISIBLE);

		// Only page selection matters here; it collapses the app bar, and the other two callbacks
		// do nothing.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public final void onPageScrolled(int pos, float offset, int offsetPixels) {}
			@Override
			public final void onPageScrollStateChanged(int pos) {}
			@Override
			public final void onPageSelected(int position) {
				// collapse the top area
				appBarLayout.setExpanded(false);
			}
		});
	}

    /**
     * Compares each tab's fragment with equals and removes every match; the i-- keeps the index on
     * the element that slid into the freed slot. The pager is notified only if something was
     * removed. pagerAdapter must already exist, which means bindView has run.
     */
    public final void removeTab(Fragment fragment) {
        TabPagerAdapter adapter = pagerAdapter;
        boolean removed = false;
        for (int i = 0; i < adapter.tabs.size(); i++) {
            if (adapter.tabs.get(i).first.equals(fragment)) {
                adapter.tabs.remove(i);
                i--;
                removed = true;
            }
        }
        if (removed) {
            // notify the pager that the tab list has changed
            adapter.notifyDataSetChanged();
        }
    }
	
}
