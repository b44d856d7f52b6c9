/*
 * Shows a list of ComponentBase items in a RecyclerView, or a no-content panel whose message and
 * icon depend on the component kind and on whether the list is a search result. newInstance packs
 * the items, kind and search flag into the arguments, and onCreate unpacks them. bindView sets up
 * the panel and calls setupList, which switches between the panel and the list. updateItems and
 * reloadItems replace the data later, and showSearchProgress switches the panel between searching
 * and not-found text.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.council2.adapter.AnnouncementAdapter;
import com.bratelor.council2.rest.api.ComponentBase;
import com.bratelor.council2.rest.api.ComponentKind;
import com.bratelor.council2.rest.model.PagedResult;
import com.bratelor.council2.utils.NoContent;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;

public class ComponentBaseListFragment extends NamedFragment {
	@BindView(R.id.event_no_content)
	NoContent itemNoContent;

    @BindView(R.id.event_list_recycler)
    RecyclerView itemList;

    private AnnouncementAdapter adapter;
	private ComponentKind componentType;
	private boolean isSearch;

	/**
	 * Holds the paged result from the arguments or from the last updateItems call; only its list
	 * is read for display.
	 */
	private PagedResult<ComponentBase> items;

	/**
	 * The keys must match those read in onCreate(Bundle). items travels in the bundle as a Serializable.
	 */
	public static ComponentBaseListFragment newInstance(final PagedResult<ComponentBase> items, final ComponentKind componentType, boolean isSearch) {
		ComponentBaseListFragment instance = new ComponentBaseListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("componentBaseItemList", items);
		bundle.putSerializable("componentType", componentType);
		bundle.putBoolean("isSearch", isSearch);
		instance.setArguments(bundle);
		return instance;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// The cast is unchecked; the bundle holds whatever newInstance stored under this key.
			this.items = (PagedResult<ComponentBase>) getArguments().getSerializable("componentBaseItemList");
			this.componentType = (ComponentKind) getArguments().getSerializable("componentType");
			this.isSearch = getArguments().getBoolean("isSearch");
		}
	}
	
	@Override
	public final void bindView(View view) {
		// Returns early when the views are not bound, leaving both the panel and the list
		// untouched.
		if (this.itemNoContent == null || this.itemList == null) return;
        this.itemNoContent.applyColors(R.color.contact_group_background, R.color.colorPrimary, R.drawable.splash_circle_arc_primary);
		// The search flag wins over the kind, and only search mode passes false as the third
		// argument.
		if (this.isSearch) {
			this.itemNoContent.setMessageAndIcon(R.drawable.ic_search_large, R.string.search_pending, false);
        } else if (componentType == ComponentKind.ANNOUNCEMENT) {
			this.itemNoContent.setMessageAndIcon(R.drawable.ic_custom_news, R.string.no_content_announcements, true);
		} else if (componentType == ComponentKind.PLACE) {
			this.itemNoContent.setMessageAndIcon(R.drawable.ic_custom_place, R.string.no_content_places, true);
		} else if (componentType == ComponentKind.EVENT) {
			this.itemNoContent.setMessageAndIcon(R.drawable.ic_custom_event, R.string.no_content_event, true);
        } else {
            this.itemNoContent.setMessageAndIcon(R.drawable.ic_custom_default, R.string.no_content, true);
        }
        setupList();
	}

	private void setupList() {
		// A null result, null list or empty list shows the panel. A non-empty list gets a newly
		// created adapter on every call, including calls from reloadItems.
		if (items == null || items.list == null || items.list.isEmpty()) {
			setContentVisible(false);
		} else {
			setContentVisible(true);
			adapter = new AnnouncementAdapter(getContext());
			adapter.setItems(items.list);
			RecyclerView recyclerView = this.itemList;
			recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false));
			recyclerView.setAdapter(adapter);
		}
	}

	/**
	 * Copies the incoming list and count into a fresh PagedResult, so later structural changes to
	 * the caller's list do not reach this fragment; items and items.list must be non-null.
	 */
	public final void updateItems(PagedResult<ComponentBase> items) {
		this.items = new PagedResult<>();
		this.items.list = new ArrayList<>();
		this.items.list.addAll(items.list);
		this.items.count = items.count;
		reloadItems();
	}

    public final void reloadItems() {
        if (this.adapter == null) {
            adapter = new AnnouncementAdapter(getContext());
		} else {
			adapter.clearItems();
		}
		setupList();
	}

    /**
     * true shows the in-progress text; false shows the not-found text for the kind, e.g. PLACE
     * gives search_not_found_places. show is also passed to setAnimation. Nothing happens when the
     * panel is not bound.
     */
    public final void showSearchProgress(boolean show) {
        if (this.itemNoContent == null) {
            return;
        }
        int messageText;
        switch (componentType) {
            case ANNOUNCEMENT:
                messageText = R.string.search_not_found_news;
                break;
            case PLACE:
                messageText = R.string.search_not_found_places;
                break;
            case EVENT:
                messageText = R.string.search_not_found_events;
                break;
            default:
                messageText = R.string.search_not_found;
                break;
        }
        this.itemNoContent.setMessageAndIcon(R.drawable.ic_search_large,
                show ? R.string.search_in_progress : messageText,
                false);
        this.itemNoContent.setAnimation(show);
    }

    /**
     * Exactly one of the panel and the list is visible after each call.
     */
    private void setContentVisible(boolean visible) {
        if (visible) {
            itemNoContent.setVisibility(View.GONE);
            itemList.setVisibility(View.VISIBLE);
        } else {
            itemNoContent.setVisibility(View.VISIBLE);
            itemList.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        // Returns a string resource id, title_main, for every list regardless of kind.
        return R.string.title_main;
    }

	@Override
	public final int getItemType() {
		return R.layout.fragment_event_list;
	}
}
