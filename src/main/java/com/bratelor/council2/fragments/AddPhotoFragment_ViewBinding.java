/*
 * Connects an AddPhotoFragment to its view. It stores the source selector menu in the fragment and
 * makes the camera and gallery buttons call takePicture and pickPicture. unbind may run once and
 * clears the stored references.
 */
package com.bratelor.council2.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import hu.bratelor.vik_golyahet.R;

public class AddPhotoFragment_ViewBinding implements Unbinder {
  private AddPhotoFragment target;

  private View takePictureView;

  private View pickPictureView;

  public AddPhotoFragment_ViewBinding(final AddPhotoFragment target, View source) {
    this.target = target;

    target.floatingActionsMenu = Utils.findRequiredViewAsType(source, R.id.add_photo_source_selector, "field 'floatingActionsMenu'", FloatingActionsMenu.class);
    View view;
    // The camera and gallery buttons are looked up as plain views and not stored in the fragment;
    // only their click listeners link them to it.
    view = Utils.findRequiredView(source, R.id.add_photo_from_camera, "method 'takePicture'");
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_photo_from_gallery, "method 'pickPicture'");
    pickPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickPicture();
      }
    });
  }

  @Override
  public void unbind() {
    AddPhotoFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingActionsMenu = null;
    takePictureView = null;
    pickPictureView = null;
  }
}
