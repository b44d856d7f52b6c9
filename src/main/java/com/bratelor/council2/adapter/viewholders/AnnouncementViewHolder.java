/*
 * Holds the views of one announcement row: its container, an image, and text views for title, date
 * and category. All are bound by id once, so an adapter can fill them when the row is reused.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.adapter2.ItemViewHolder;
import hu.bratelor.vik_golyahet.R;

public class AnnouncementViewHolder extends ItemViewHolder {

    @BindView(R.id.announcementLayout)
    public View announcementLayout;

    @BindView(R.id.announcementImage)
    public ImageView announcementImage;

    @BindView(R.id.announcementTitle)
    public TextView announcementTitle;

    @BindView(R.id.announcementDate)
    public TextView announcementDate;

    @BindView(R.id.announcementCategory)
    public TextView announcementCategory;

    public AnnouncementViewHolder(View view) {
        super(view);
        // Fails here if any of the five ids is missing from the layout.
        ButterKnife.bind(this, view);
    }
}
