/*
 * First step of the case-upload flow, collecting the announcer's name, email, phone and personal
 * id. Each field edit is copied straight into the shared static AddCaseFragment.caseData. onResume
 * prefills the fields and caseData from a gzipped, serialized TextSet stored under the
 * user_file_name resource. onPause writes the current field texts back to that file, so the values
 * survive into later sessions. The id field is hidden when the config_case_announcer_id integer is
 * -1.
 */
package com.bratelor.council2.fragments;

import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.common.util.AppContext;
import com.bratelor.common.util.LocalPersistence;
import com.bratelor.council2.rest.api.TextSet;

import hu.bratelor.vik_golyahet.R;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPOutputStream;

public class AddCaseFragmentStep1 extends NamedFragment {
    @BindView(R.id.case_upload_announcer_name)
    EditText etName;
    @BindView(R.id.case_upload_announcer_email)
    EditText etMail;
    @BindView(R.id.case_upload_announcer_phone)
    EditText etPhone;
    @BindView(R.id.case_upload_announcer_id)
    EditText etId;

    /**
     * Each after-text-changed handler overwrites one caseData field. The generated binding calls
     * it for user edits and for setText, so caseData follows the visible text.
     */
    @OnTextChanged(value = R.id.case_upload_announcer_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNameEdit(Editable s) {
        AddCaseFragment.caseData.announcerName = s.toString();
    }

    @OnTextChanged(value = R.id.case_upload_announcer_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterEmailEdit(Editable s) {
        AddCaseFragment.caseData.announcerEmail = s.toString();
    }

    @OnTextChanged(value = R.id.case_upload_announcer_id, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterIdEdit(Editable s) {
        AddCaseFragment.caseData.announcerPersonalId = s.toString();
    }

    @OnTextChanged(value = R.id.case_upload_announcer_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPhoneEdit(Editable s) {
        AddCaseFragment.caseData.announcerPhone = s.toString();
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final int getItemType() {
        return R.layout.fragment_add_case_step_1;
    }

    @Override
    public final void onResume() {
        TextSet userTextSet = (TextSet) LocalPersistence.loadObject(getString(R.string.user_file_name));
        // With no stored object, an empty TextSet is used, and the fields and caseData start from
        // its default values.
        if (userTextSet == null) {
            userTextSet = new TextSet();
        }
        // The TextSet mapping is firstText = name, secondText = phone, thirdText = mail and
        // fourthText = id. onPause() writes the file with the same mapping, so change both together.
        etName.setText(userTextSet.firstText);
        etMail.setText(userTextSet.thirdText);
        etPhone.setText(userTextSet.secondText);
        // A config value of -1 only hides the id field. caseData.announcerPersonalId is still
        // taken from the stored fourthText below.
        if (getResources().getInteger(R.integer.config_case_announcer_id) == -1) {
            etId.setVisibility(View.GONE);
        } else {
            etId.setText(userTextSet.fourthText);
        }
        // These run after setText, whose watchers have already copied the field texts. They leave
        // caseData equal to the raw stored values, including the id when its field is hidden.
        AddCaseFragment.caseData.announcerName = userTextSet.firstText;
        AddCaseFragment.caseData.announcerEmail = userTextSet.thirdText;
        AddCaseFragment.caseData.announcerPhone = userTextSet.secondText;
        AddCaseFragment.caseData.announcerPersonalId = userTextSet.fourthText;
        super.onResume();
    }

    @Override
    public final void onPause() {
        TextSet userTextSet = new TextSet();
        userTextSet.firstText = etName.getText().toString();
        userTextSet.thirdText = etMail.getText().toString();
        userTextSet.secondText = etPhone.getText().toString();
        // When the id field is hidden, onResume never filled it, so whatever text it holds (empty
        // unless set elsewhere) is saved as fourthText.
        userTextSet.fourthText = etId.getText().toString();
        String fileName = getString(R.string.user_file_name);
        // Stores the entered user data as a gzipped serialized object
        ObjectOutputStream outputStream = null;
        try {
            // MODE_PRIVATE replaces any earlier file with this name.
            FileOutputStream fileStream = AppContext.getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
            // The layers wrap from the inside out: file, then buffer, then gzip, then object
            // serialization. The matching load has to unwrap them in the reverse order.
            outputStream = new ObjectOutputStream(new GZIPOutputStream(new BufferedOutputStream(fileStream)));
            outputStream.writeObject(userTextSet);
            fileStream.getFD().sync();
        } catch (IOException e) {
            // Failures are only logged, and the step still finishes through super.onPause().
            Log.e("LocalPersistence",
                    "Error has happened in output serialization - " + fileName + "\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closing the outermost stream flushes the buffer and gzip layers, writes the gzip
            // trailer and closes the file. A failure while closing is ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        super.onPause();
    }
}
