/*
 * Shows a two-column grid of albums for one component, picked by an id and a ComponentKind passed
 * through the fragment arguments. newInstance stores both in the arguments, onCreate reads them
 * back, and bindView then chooses the adapter. Places and announcements take their album lists
 * from AppState and keep only albums that have photos. A gallery gets an adapter that reports
 * through a callback whether there is anything to show. setContentVisible switches between the
 * grid and the NoContent view and changes the root background to match.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.council2.adapter.AlbumListAdapter;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.rest.api.ComponentKind;
import com.bratelor.council2.rest.model.Album;
import com.bratelor.council2.rest.model.AnnouncementDetail;
import com.bratelor.council2.rest.model.PagedResult;
import com.bratelor.council2.utils.NoContent;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumListFragment extends NamedFragment {

    @BindView(R.id.gallery_list)
    RecyclerView galleryList;
    @BindView(R.id.gallery_root)
    View galleryRoot;
    @BindView(R.id.gallery_no_content)
    NoContent noContent;

    /**
     * Filled in onCreate from the arguments; they stay 0 and null if there are none.
     */
    int componentId;
    ComponentKind componentType;

    @Override
    public int getItemType() {
        return R.layout.fragment_album_list;
    }

    /**
     * getArguments() is used straight after withName, so the Bundle must already exist by then.
     * componentType goes in as a Serializable and comes back through a cast in onCreate.
     */
    public static AlbumListFragment newInstance(int componentId, ComponentKind componentType, String title) {
        AlbumListFragment fragment = withName(new AlbumListFragment(), title);
        fragment.getArguments().putInt("componentId", componentId);
        fragment.getArguments().putSerializable("componentType", componentType);

        return fragment;
    }

    /**
     * true shows the grid on the contact_group_background colour and hides NoContent; false does
     * the reverse on colorPrimary.
     */
    private void setContentVisible(boolean isVisible) {
        if (isVisible) {
            noContent.setVisibility(View.GONE);
            galleryList.setVisibility(View.VISIBLE);
            galleryRoot.setBackgroundResource(R.color.contact_group_background);
        } else {
            noContent.setVisibility(View.VISIBLE);
            galleryList.setVisibility(View.GONE);
            galleryRoot.setBackgroundResource(R.color.colorPrimary);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            componentId = getArguments().getInt("componentId");
            componentType = (ComponentKind) getArguments().getSerializable("componentType");
        }
    }

    @Override
    public void bindView(View v) {
        noContent.setMessageAndIcon(R.drawable.ic_custom_images, R.string.no_content_gallery, true);

        // The three branches chain: each adapter variable falls back to the one before it.
        // adapter3 therefore ends up with the adapter for whichever of PLACE, ANNOUNCEMENT or
        // GALLERY componentType equals.
        final AlbumListAdapter adapter;
        if (componentType == ComponentKind.PLACE) {
            adapter = buildAdapter(AppState.INSTANCE.getPlace(componentId).albums);
        } else {
            adapter = null;
        }

        final AlbumListAdapter adapter2;
        if (componentType == ComponentKind.ANNOUNCEMENT) {
            final AnnouncementDetail detail = AppState.INSTANCE.getAnnouncement(componentId);
            adapter2 = buildAdapter(detail.albums);
        } else {
            adapter2 = adapter;
        }

        final AlbumListAdapter adapter3;
        if (componentType == ComponentKind.GALLERY) {
            // No list is passed in here, and visibility is set only when the adapter calls back
            // with its result.
            adapter3 = new AlbumListAdapter(getContext(), new SimpleCallback() {
                @Override
                public void onResult(boolean result) {
                    setContentVisible(result);
                }
            });
        } else {
            adapter3 = adapter2;
        }


        galleryList.setAdapter(adapter3);
        // Two columns, vertical and not reversed. Nested scrolling is turned off so the list does
        // not take part in nested scrolling with a parent.
        galleryList.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
        galleryList.setNestedScrollingEnabled(false);
    }

    /**
     * Wraps the filtered albums in a PagedResult whose count is the list size. For example, 5
     * albums of which 2 have a null or empty photos list give a count of 3.
     */
    private AlbumListAdapter buildAdapter(List<Album> list) {
        setContentVisible(true);
        // only albums that contain photos are listed
        final List<Album> lst = new ArrayList<>();
        for (Album item : list) {
            if (item.photos != null && item.photos.size() > 0) {
                lst.add(item);
            }
        }

        PagedResult<Album> result = new PagedResult<>();
        result.list = lst;
        result.count = result.list.size();

        return new AlbumListAdapter(getContext(), result);
    }
}
