/*
 * Lists the gallery items of one album in a RecyclerView and opens a slideshow over them when one
 * is tapped. The constructor hands the album's items to BaseListAdapter, which then serves them by
 * position. onCreateViewHolder inflates one album-item row per holder, and onBindViewHolder fills
 * that row from the GalleryItem at its position.
 */
package com.bratelor.council2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratelor.common.adapter.BaseListAdapter;
import com.bratelor.common.adapter2.ItemViewHolder;
import com.bratelor.common.util.ImageUtils;
import com.bratelor.common.util.ResourceUtils;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.viewholders.AlbumItemViewHolder;
import com.bratelor.council2.fragments.AlbumSlideshowFragment;
import com.bratelor.council2.rest.api.AlbumList;
import com.bratelor.council2.rest.api.GalleryItem;
import com.bratelor.council2.rest.api.ListStyle;

import hu.bratelor.vik_golyahet.R;

public final class AlbumItemAdapter extends BaseListAdapter {

    private Context context;

    public AlbumItemAdapter(Context context, AlbumList albumList) {
        this.context = context;
        this.setItems(albumList.albums);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder itemViewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) itemViewHolder;

        // A null item leaves the recycled row as it was last bound, including its old click
        // listener.
        final GalleryItem albumItem = (GalleryItem) getItem(position);

        if (albumItem != null) {
            AlbumItemViewHolder albumHolder = (AlbumItemViewHolder) holder;
            // The play overlay shows only for items styled as LIST; every other style hides it.
            if (albumItem.style == ListStyle.LIST) {
                albumHolder.albumPlay.setVisibility(View.VISIBLE);
            } else {
                albumHolder.albumPlay.setVisibility(View.GONE);
            }

            String thumbnail = albumItem.imageUrl;
            // A null or empty URL falls back to the bundled sample image instead of a network
            // load.
            if (thumbnail != null && !thumbnail.isEmpty()) {
                ImageUtils.loadImage(ResourceUtils.getBaseUrl(thumbnail), albumHolder.albumImage);
            } else {
                albumHolder.albumImage.setImageResource(R.drawable.sample);
            }

            albumHolder.albumLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time rather than captured at bind time, so
                    // the slideshow starts at the row's current index even if rows have moved
                    // since binding.
                    MainActivity.getInstance().switchFragment(AlbumSlideshowFragment.newInstance(getItems(), itemViewHolder.getAdapterPosition(), getItemCount()), "AlbumSlideshowFragment");
                }
            });
        }
    }
}
