/*
 * Wires AddCaseFragmentStep1 to its inflated layout in the Butter Knife style. The constructor
 * looks up the four required EditTexts by id, stores them in the fragment's fields and attaches
 * one TextWatcher to each. Each watcher forwards only afterTextChanged to the fragment's matching
 * handler. unbind drops the fragment's field references and the stored views. A second unbind
 * throws IllegalStateException.
 */
package com.bratelor.council2.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AddCaseFragmentStep1_ViewBinding implements Unbinder {
    public AddCaseFragmentStep1_ViewBinding(final AddCaseFragmentStep1 target, View view) {
        this.target = target;
        // findRequiredView fails with an exception when the id is absent from the layout. The
        // description string names the field and method for that error message.
        View nameSource = Utils.findRequiredView(view, R.id.case_upload_announcer_name, "field 'etName' and method 'afterNameEdit'");
        // castView fails with an exception if the found view is not an EditText.
        target.etName = Utils.castView(nameSource, R.id.case_upload_announcer_name, "field 'etName'", EditText.class);
        nameView = nameSource;
        // Only afterTextChanged does anything; it passes the final Editable to afterNameEdit. The
        // before and during callbacks are empty.
        nameWatcher = new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                target.afterNameEdit(editable);
            }
        };
        ((TextView) nameView).addTextChangedListener(nameWatcher);
        // The email, phone and id fields repeat the name pattern, forwarding to afterEmailEdit,
        // afterPhoneEdit and afterIdEdit respectively.
        View mailSource = Utils.findRequiredView(view, R.id.case_upload_announcer_email, "field 'etMail' and method 'afterEmailEdit'");
        target.etMail = Utils.castView(mailSource, R.id.case_upload_announcer_email, "field 'etMail'", EditText.class);
        mailView = mailSource;
        mailWatcher = new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                target.afterEmailEdit(editable);
            }
        };
        ((TextView) mailView).addTextChangedListener(mailWatcher);
        View phoneSource = Utils.findRequiredView(view, R.id.case_upload_announcer_phone, "field 'etPhone' and method 'afterPhoneEdit'");
        target.etPhone = Utils.castView(phoneSource, R.id.case_upload_announcer_phone, "field 'etPhone'", EditText.class);
        phoneView = phoneSource;
        phoneWatcher = new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                target.afterPhoneEdit(editable);
            }
        };
        ((TextView) phoneView).addTextChangedListener(phoneWatcher);
        View idSource = Utils.findRequiredView(view, R.id.case_upload_announcer_id, "field 'etId' and method 'afterIdEdit'");
        target.etId = Utils.castView(idSource, R.id.case_upload_announcer_id, "field 'etId'", EditText.class);
        idView = idSource;
        idWatcher = new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                target.afterIdEdit(editable);
            }
        };
        ((TextView) idView).addTextChangedListener(idWatcher);
    }

    /**
     * A null target marks the bindings as already cleared; unbind checks it.
     */
    private AddCaseFragmentStep1 target;
    private View nameView;
    private TextWatcher nameWatcher;
    private View mailView;
    private TextWatcher mailWatcher;
    private View phoneView;
    private TextWatcher phoneWatcher;
    private View idView;
    private TextWatcher idWatcher;

    @Override
    public void unbind() {
        AddCaseFragmentStep1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the guard above.
        this.target = null;

        target.etName = null;
        target.etMail = null;
        target.etPhone = null;
        target.etId = null;
        // Only the view references are dropped here; the watcher fields and the listeners attached
        // to the views are left as they are.
        nameView = null;
        mailView = null;
        phoneView = null;
        idView = null;
    }
}
