/*
 * Base fragment that gets one image, either from the gallery or from the camera, and hands it to
 * the subclass. pickPicture and takePicture start another activity with request codes 0 and 1.
 * onActivityResult matches those codes, collapses the source menu and, on success, calls setImage
 * and then saveSelectedPhotos with the image Uri. photoUri is shared between these steps: the
 * camera path sets it before launching, because the camera writes to that Uri rather than
 * returning one.
 */
package com.bratelor.council2.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.utils.BackHandler;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.io.File;
import java.io.IOException;
import hu.bratelor.vik_golyahet.R;

abstract public class AddPhotoFragment extends NamedFragment implements BackHandler {

    @BindView(R.id.add_photo_source_selector)
    FloatingActionsMenu floatingActionsMenu;

    Uri photoUri = null;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @OnClick
    public void pickPicture() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        UIHelper.hideKeyboard(getActivity().getCurrentFocus());
    }

    @OnClick
    public void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no installed app handles the capture intent.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            try {
                // The camera writes into a new empty temp file in the external cache, exposed
                // through the FileProvider authority made of the package name plus ".provider". If
                // the file cannot be created, the camera is not started and photoUri keeps its old
                // value.
                photoUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", File.createTempFile("image", ".jpg", getContext().getExternalCacheDir()));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean isCacheEnabled() {
        // Collapses the source menu if it is open and reports true; with the menu already closed
        // it returns false and changes nothing.
        if (floatingActionsMenu.isExpanded()) {
            floatingActionsMenu.collapse();
            return true;
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 || requestCode == 1) {
            floatingActionsMenu.collapse();
            if (resultCode == Activity.RESULT_OK) {
                // Only the gallery returns the chosen image in data; for the camera, photoUri
                // already points at the file it wrote.
                if (requestCode == 0 && data != null) {
                    photoUri = data.getData();
                }
                if (photoUri != null) {
                    setImage(photoUri);
                    saveSelectedPhotos();
                }
            }
        }
    }

    abstract void setImage(Uri photoUri);

    /** Runs after setImage, so the step can show and keep the chosen image. */
    public abstract void saveSelectedPhotos();

}
