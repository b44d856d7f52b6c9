/*
 * Extends the AddPhotoFragment binding. super binds the inherited views, then the hint text and
 * the photo grid are looked up as required views and assigned to the fragment.
 */
package com.bratelor.council2.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AddCaseFragmentStep3_ViewBinding extends AddPhotoFragment_ViewBinding {
    private AddCaseFragmentStep3 target;

    public AddCaseFragmentStep3_ViewBinding(AddCaseFragmentStep3 target, View view) {
        super(target, view);
        this.target = target;
        target.minimumOneText = Utils.findRequiredViewAsType(view, R.id.case_list_new_image_text, "field 'minimumOneText'", TextView.class);
        target.uploadList = Utils.findRequiredViewAsType(view, R.id.case_list_new_selected_pictures, "field 'uploadList'", RecyclerView.class);
    }
}
