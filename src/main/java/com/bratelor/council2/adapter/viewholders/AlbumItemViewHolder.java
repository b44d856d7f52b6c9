package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;

public class AlbumItemViewHolder extends ItemViewHolder {

    @BindView
    public View albumLayout;

    @BindView
    public ImageView albumImage;

    @BindView
    public ImageView albumPlay;


    public AlbumItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
