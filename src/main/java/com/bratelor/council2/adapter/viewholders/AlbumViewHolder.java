package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;

/**
 * Album row with an image and a title. The fields are set only after ButterKnife.bind runs in the
 * constructor.
 */
public class AlbumViewHolder extends ItemViewHolder {

    @BindView
    public View albumLayout;

    @BindView
    public ImageView albumImage;

    @BindView
    public TextView albumTitle;


    public AlbumViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
