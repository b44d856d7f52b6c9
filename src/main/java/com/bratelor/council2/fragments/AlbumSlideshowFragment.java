/*
 * Shows a list of gallery images full screen in a ViewPager, starting at a given index, with an
 * "n/max" counter and an optional caption under each page. newInstance packs the images, start
 * index and maximum into the arguments, and onCreate reads them back. bindView sets up the pager
 * and calls showPage for the start page, then again for every page the user selects. While
 * resumed, the fragment turns the activity's drawer indicator on, and it turns it off again on
 * pause.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.common.fragment.BaseFragment;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.ImagePagerAdapter;
import com.bratelor.council2.rest.api.GalleryItem;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumSlideshowFragment extends BaseFragment {

    @BindView(R.id.fullscreen_image_viewpager)
    ViewPager vpList;
    @BindView(R.id.fullscreen_image_position)
    TextView positionTv;
    @BindView(R.id.fullscreen_image_description)
    TextView descriptionTv;

    ArrayList<GalleryItem> images;
    int position = 0;
    int maxPosition = 0;

    public static AlbumSlideshowFragment newInstance(List<GalleryItem> images, int currentPosition, int maxPosition) {
        final AlbumSlideshowFragment fragment = new AlbumSlideshowFragment();

        Bundle args = new Bundle();
        // Copied into an ArrayList because Bundle.putSerializable takes a Serializable, and the
        // List parameter type is not one.
        final ArrayList<GalleryItem> lst = new ArrayList<>();
        lst.addAll(images);
        args.putSerializable("images", lst);

        args.putInt("position", currentPosition);
        args.putInt("max_position", maxPosition);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            images = (ArrayList<GalleryItem>) getArguments().getSerializable("images");
            position = getArguments().getInt("position");
            maxPosition = getArguments().getInt("max_position");
        }
    }

    @Override
    public int getLayoutId() {
        return R.string.tab_gallery;
    }

    @Override
    public int getItemType() {
        return R.layout.fragment_album_slideshow;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setDrawerIndicatorEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) getActivity()).setDrawerIndicatorEnabled(false);
    }

    @Override
    public void bindView(View v) {
        vpList.setAdapter(new ImagePagerAdapter(images));
        // The listener parameter below shadows the position field, so the field keeps the start
        // index and is not updated as pages change.
        vpList.setCurrentItem(position);

        setHasOptionsMenu(false);

        showPage(position);

        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    private void showPage(int position) {
        // The counter is 1-based and uses the maxPosition argument rather than images.size():
        // index 0 with maxPosition 12 reads "1/12".
        positionTv.setText((position + 1) + "/" + maxPosition);

        final String description = images.get(position).description;
        // Captions of zero or one character hide the description view.
        if (description.length() > 1) {
            descriptionTv.setText(description);
            descriptionTv.setVisibility(View.VISIBLE);
        } else {
            descriptionTv.setVisibility(View.GONE);
        }
    }
}
