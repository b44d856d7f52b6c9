/*
 * Feeds a ViewPager with one full-screen image page per GalleryItem. instantiateItem inflates the
 * page, loads its image, adds it to the container and returns the view itself as the page key.
 * isViewFromObject matches by identity, and destroyItem removes that same view.
 */
package com.bratelor.council2.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratelor.common.util.ImageUtils;
import com.bratelor.common.util.ResourceUtils;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.rest.api.GalleryItem;

import hu.bratelor.vik_golyahet.R;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {

    private List<GalleryItem> images;

    public ImagePagerAdapter(List<GalleryItem> images) {
        // The list is kept by reference, so changes to it show after notifyDataSetChanged.
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.images.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final GalleryItem current = images.get(position);

        LayoutInflater inflater = (LayoutInflater) MainActivity.getInstance().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        ImageView iv = (ImageView) inflater.inflate(R.layout.item_image_fullscreen_preview, container, false);

        String path = current.imageUrl;
        // A null or empty URL shows the bundled sample image.
        if (path != null && !path.isEmpty()) {
            ImageUtils.loadImage(ResourceUtils.getBaseUrl(path), iv);
        } else {
            iv.setImageResource(R.drawable.sample);
        }

        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every page count as removed on notifyDataSetChanged, so
        // all pages are rebuilt from the current list.
        return POSITION_NONE;
    }
}
