/*
 * Connects AddCaseFragmentStep2 to its layout. The constructor resolves both required views by id,
 * casts them to EditText and stores them in the fragment before attaching the listeners. unbind
 * nulls the fragment's fields and the stored views, and throws IllegalStateException if called a
 * second time.
 */
package com.bratelor.council2.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

/**
 * Binds the description field to a text watcher that calls afterDescriptionEdit, and the address
 * field to a click that opens the place picker.
 */
public class AddCaseFragmentStep2_ViewBinding implements Unbinder {
    public AddCaseFragmentStep2_ViewBinding(final AddCaseFragmentStep2 target, View view) {
        this.target = target;
        // A layout without this id makes findRequiredView throw. The description string names the
        // field and handler in that error message.
        View descriptionSource = Utils.findRequiredView(view, R.id.case_upload_description, "field 'etDescription' and method 'afterDescriptionEdit'");
        target.etDescription = Utils.castView(descriptionSource, R.id.case_upload_description, "field 'etDescription'", EditText.class);
        descriptionView = descriptionSource;
        // Only afterTextChanged forwards, so afterDescriptionEdit receives the final text after
        // each change, including programmatic setText calls.
        descriptionWatcher = new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                target.afterDescriptionEdit(editable);
            }
        };
        ((TextView) descriptionView).addTextChangedListener(descriptionWatcher);
        View addressSource = Utils.findRequiredView(view, R.id.case_upload_address, "field 'etAddress' and method 'startPlacePicker'");
        target.etAddress = Utils.castView(addressSource, R.id.case_upload_address, "field 'etAddress'", EditText.class);
        addressView = addressSource;
        // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled. A quick double tap therefore starts only one place picker.
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.startPlacePicker();
            }
        });
    }

    private AddCaseFragmentStep2 target;
    private View descriptionView;
    private TextWatcher descriptionWatcher;
    private View addressView;

    @Override
    public void unbind() {
        AddCaseFragmentStep2 target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDescription = null;
        target.etAddress = null;
        // The watcher and click listener stay attached to the views; only the references held here
        // and in the fragment are dropped.
        descriptionView = null;
        addressView = null;
    }
}
