/*
 * Shows the photos picked for upload as square thumbnails, each with a delete button. The URI list
 * and the thumbnail list are the caller's own lists and are kept index-aligned. A thumbnail is
 * decoded in onBindViewHolder the first time its position lies past the cached ones, then appended
 * to the cache. The delete button removes the same index from both lists and asks the BackHandler
 * to reload.
 */
package com.bratelor.council2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratelor.common.adapter.BaseListAdapter;
import com.bratelor.common.util.ImageUtils;
import com.bratelor.common.util.ResourceUtils;
import com.bratelor.council2.adapter.viewholders.PhotoUploadViewHolder;
import com.bratelor.council2.utils.BackHandler;

import hu.bratelor.vik_golyahet.R;

import java.io.IOException;
import java.util.List;

public final class PhotoUploadAdapter extends BaseListAdapter {

    private Context context;
    /**
     * Same list object the caller passed in, so removals in the delete handler change the caller's
     * list too.
     */
    List<Uri> photoUris;
    /**
     * Thumbnail cache indexed like photoUris; entry i must belong to URI i.
     */
    List<Bitmap> thumbnails;

    BackHandler changeListener;

    public PhotoUploadAdapter(Context context, List<Uri> uris, BackHandler changeListener, List<Bitmap> thumbnails) {
        this.context = context;
        setItems(uris);
        this.photoUris = uris;
        this.changeListener = changeListener;
        this.thumbnails = thumbnails;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoUploadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_upload, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoUploadViewHolder photoUploadViewHolder = (PhotoUploadViewHolder) holder;
        final int adapterPosition = holder.getAdapterPosition();

        Bitmap thumbnail = null;

        // The append below lands at index position only when positions are first bound in
        // ascending order, e.g. binding 0, 1, 2 fills indices 0, 1, 2.
        if (thumbnails.size() > position) {
            thumbnail = thumbnails.get(position);
        } else {
            Uri photoUri = (Uri) getItem(position);
            // Square side is a third of the screen width, e.g. 1080 px wide gives 360 x 360.
            final int thumbNailSize = ResourceUtils.getScreenWidth() / 3;
            try {
                Bitmap bmThumbnail = MediaStore.Images.Media.getBitmap(context.getContentResolver(), photoUri);
                thumbnail = ThumbnailUtils.extractThumbnail(bmThumbnail, thumbNailSize, thumbNailSize);
                thumbnail = ImageUtils.fixOrientation(thumbnail, photoUri);
            } catch (IOException e) {
                // On a read failure thumbnail stays null, and that null is cached below, so the
                // row shows no image and the read is not retried.
                e.printStackTrace();
            }
            thumbnails.add(thumbnail);
        }

        photoUploadViewHolder.image.setImageBitmap(thumbnail);
        photoUploadViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // adapterPosition was captured at bind time, so the same index is removed from
                // both lists to keep them aligned.
                photoUris.remove(adapterPosition);
                thumbnails.remove(adapterPosition);
                changeListener.reloadItems();
            }
        });


    }

}
