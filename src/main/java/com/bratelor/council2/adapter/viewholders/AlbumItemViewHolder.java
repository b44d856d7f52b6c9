/*
 * Holds the views of one album item, its container, image and play icon, looked up by id once so
 * an adapter can refill them on reuse.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;
import hu.bratelor.vik_golyahet.R;

public class AlbumItemViewHolder extends ItemViewHolder {

    @BindView(R.id.album_item_layout)
    public View albumLayout;

    @BindView(R.id.album_item_image)
    public ImageView albumImage;

    @BindView(R.id.album_item_play)
    public ImageView albumPlay;


    public AlbumItemViewHolder(View view) {
        super(view);
        // Resolves each BindView field against view; a missing id throws here.
        ButterKnife.bind(this, view);
    }

}
