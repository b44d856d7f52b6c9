/*
 * Shows a square thumbnail of the photo chosen for a new place and records that photo in the
 * shared add-place data. setImage() only stores the URI. saveSelectedPhotos() then loads, crops,
 * orients and shows the image and writes its URI and a generated file name to
 * AddPlaceFragment.placeData. bindView() restores an earlier choice through the same path.
 */
package com.bratelor.council2.fragments;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bratelor.common.util.ImageUtils;
import com.bratelor.common.util.ResourceUtils;

import hu.bratelor.vik_golyahet.R;

import java.io.IOException;

public class AddPlaceFragmentStep5 extends AddPhotoFragment {
  @Override
  public final int getItemType() {
    return R.layout.fragment_add_place_step_5;
  }
  
  @BindView(R.id.add_place_5_thumbnail)
  ImageView photoThumbnail;
  Uri selectedPhotoUri;
  Bitmap thumbnail;
  public AddPlaceFragmentStep5() {
    super();
  }
  
@Override
  public final void saveSelectedPhotos(){
    // extractThumbnail scales and center-crops to a size by size square, so a screen 1080 px wide
    // gives a 1080×1080 thumbnail.
    int size = ResourceUtils.getScreenWidth();
    // When getBitmap throws IOException, the trace is printed and neither the view nor placeData
    // is updated.
    try {
      thumbnail = ThumbnailUtils.extractThumbnail(
          MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), selectedPhotoUri),
          size, size);
      thumbnail = ImageUtils.fixOrientation(thumbnail, selectedPhotoUri);
      photoThumbnail.setImageBitmap(thumbnail);
      AddPlaceFragment.placeData.imageUri = selectedPhotoUri;
      AddPlaceFragment.placeData.image = ImageUtils.generateFileName(ImageUtils.getFileName(selectedPhotoUri));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

@Override
  final void setImage(Uri uri) {
    // Only stores the URI; the thumbnail is rebuilt in saveSelectedPhotos.
    selectedPhotoUri = uri;
  }
  @Override
  public final void bindView(View v) {
    selectedPhotoUri = AddPlaceFragment.placeData.imageUri;
    if (selectedPhotoUri != null)
      saveSelectedPhotos();
  }
}
