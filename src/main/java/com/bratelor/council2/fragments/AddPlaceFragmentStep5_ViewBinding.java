/*
 * Runs the AddPhotoFragment binding first through super(target, source), then looks up the
 * thumbnail and requires it to be an ImageView.
 */
package com.bratelor.council2.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AddPlaceFragmentStep5_ViewBinding extends AddPhotoFragment_ViewBinding {
  private AddPlaceFragmentStep5 target;

  public AddPlaceFragmentStep5_ViewBinding(AddPlaceFragmentStep5 target, View source) {
    super(target, source);

    this.target = target;

    target.photoThumbnail = Utils.findRequiredViewAsType(source, R.id.add_place_5_thumbnail, "field 'photoThumbnail'", ImageView.class);
  }
}
