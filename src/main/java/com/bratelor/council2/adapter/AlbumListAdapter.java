/*
 * Shows albums page by page in a RecyclerView, building on PagedListAdapter. Rows of view type -2
 * form the trailing loading row, and binding that row calls loadNextPage. loadPage fetches a page
 * from the council API and wraps the callback it receives in an AlbumResultCallback. Every other
 * row shows an album's thumbnail and title and opens the album's detail fragment on tap. The
 * adapter can start from an already fetched PagedResult or from a SimpleCallback handed to the
 * base class.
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
import com.bratelor.common.util.ImageUtils;
import com.bratelor.common.util.ResourceUtils;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.viewholders.AlbumViewHolder;
import com.bratelor.council2.fragments.AlbumDetailFragment;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.model.Album;
import com.bratelor.council2.rest.model.PagedResult;

import hu.bratelor.vik_golyahet.R;

/**
 * Adapter to display album list items
 */
public final class AlbumListAdapter extends PagedListAdapter {

    /**
     * Used only to get a LayoutInflater for the rows.
     */
    private Context context;

    public AlbumListAdapter(Context context, PagedResult<Album> albums) {
        super(albums);
        this.context = context;
    }

    public AlbumListAdapter(Context context, SimpleCallback callback) {
        super(callback);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // Loading indicator at the end of the list
            case -2:
                View view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
                holder = new ItemViewHolder(view);
                break;

            default:
                holder = new AlbumViewHolder(LayoutInflater.from(context).inflate(R.layout.item_album, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder itemViewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) itemViewHolder;

        switch (holder.getItemViewType()) {
            case -2:
                // Binding the loading row, which sits at the end of the list, is what requests the
                // next page.
                loadNextPage();
                break;

            default:
                final Album album = (Album) getItem(position);
                AlbumViewHolder albumHolder = (AlbumViewHolder) holder;

                // The thumbnail is chosen in this order: the album's own thumbnail, else the first
                // photo's image, else the first video's image. If all of these are missing, the
                // value is passed on unchanged.
                String thumbnail = album.thumbnail;
                if (thumbnail == null || thumbnail.isEmpty()) {
                    if (album.photos != null && !album.photos.isEmpty()) {
                        thumbnail = album.photos.get(0).image;
                    } else if (album.videos != null && !album.videos.isEmpty()) {
                        thumbnail = album.videos.get(0).image;
                    }
                }
                ImageUtils.loadImage(ResourceUtils.getBaseUrl(thumbnail), albumHolder.albumImage);
                albumHolder.albumTitle.setText(album.title);

                albumHolder.albumLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.getInstance().switchFragment(AlbumDetailFragment.newInstance(album), "AlbumDetailFragment");
                    }
                });
                break;
        }
    }

    @Override
    protected void loadPage(int page, final GenericCallback callback) {
        CouncilApi api = CouncilApi.INSTANCE;
        // Pages step by 100: page 0 sends 0 and 100, and page 2 sends 200 and 100.
        api.service.getAlbums(page * 100, 100).enqueue(api.new AlbumResultCallback(callback));
    }

}
