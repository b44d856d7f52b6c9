/*
 * Holds the views of one album row, its container, cover image and title, bound by id once so an
 * adapter can refill them on reuse.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;
import hu.bratelor.vik_golyahet.R;

public class AlbumViewHolder extends ItemViewHolder {

    @BindView(R.id.album_Layout)
    public View albumLayout;

    @BindView(R.id.album_image)
    public ImageView albumImage;

    @BindView(R.id.album_title)
    public TextView albumTitle;


    public AlbumViewHolder(View view) {
        super(view);
        // Resolves each BindView field against view and fails for any id missing from the layout.
        ButterKnife.bind(this, view);
    }

}
