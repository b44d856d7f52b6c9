package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;

/**
 * Announcement row with image, title, date and category text plus the layout view. All five fields
 * are set by ButterKnife.bind.
 */
public class AnnouncementViewHolder extends ItemViewHolder {

    @BindView
    public View announcementLayout;

    @BindView
    public ImageView announcementImage;

    @BindView
    public TextView announcementTitle;

    @BindView
    public TextView announcementDate;

    @BindView
    public TextView announcementCategory;

    public AnnouncementViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
