/*
 * Second step of adding a place. It fills an EditTextTable with a web address field, phone and
 * e-mail rows, a lead field and a content field, each pre-filled from the shared placeData. The
 * table's watchers receive the edits. onPause copies the table's url, phones, emails, lead and
 * content back into placeData, so the values survive moving between steps.
 */
package com.bratelor.council2.fragments;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.common.util.ResourceUtils;
import com.bratelor.council2.utils.ContactRow;
import com.bratelor.council2.utils.EditTextTable;

import hu.bratelor.vik_golyahet.R;

import java.util.List;

import static com.bratelor.council2.fragments.AddPlaceFragment.placeData;

public class AddPlaceFragmentStep2 extends NamedFragment {

    @BindView(R.id.edit_text_table)
    EditTextTable editTextTable;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public int getItemType() {
        return R.layout.fragment_add_place_step_2;
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs on every pause, so placeData holds the table's values whenever the user leaves
        // this step.
        placeData.url = editTextTable.getUrl();
        placeData.phones = editTextTable.getPhones();
        placeData.emails = editTextTable.getEmails();
        placeData.lead = editTextTable.getLead();
        placeData.content = editTextTable.getContent();
    }

    @Override
    public void bindView(View view) {
        String url = placeData.url;
        // Rows appear in the order they are added: web, phone, e-mail, lead, content.
        EditText webText = editTextTable.addEditText(R.drawable.ic_language);
        webText.setTextColor(ResourceUtils.getColor(R.color.colorAccent));
        webText.setHint(R.string.add_place_2_web);
        webText.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
        // Each watcher is attached before setText, so it also sees the restored value and not only
        // later typing.
        webText.addTextChangedListener(new EditTextTable.UrlWatcher(editTextTable));
        webText.setText(url);

        // Phone and e-mail rows are only created once
        List<String> phones = placeData.phones;
        // The rows are kept in the table's phoneRow and emailRow fields and receive the stored
        // lists only when first created; on later calls the existing rows keep their own entries.
        if (editTextTable.phoneRow == null) {
            editTextTable.phoneRow = new ContactRow(editTextTable.context);
            editTextTable.phoneRow.setup(InputType.TYPE_CLASS_PHONE, ResourceUtils.getString(R.string.add_place_2_phone), R.drawable.ic_phone, phones);
            editTextTable.addView(editTextTable.phoneRow);
        }
        List<String> emails = placeData.emails;
        if (editTextTable.emailRow == null) {
            editTextTable.emailRow = new ContactRow(editTextTable.context);
            editTextTable.emailRow.setup(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, ResourceUtils.getString(R.string.add_place_2_email), R.drawable.ic_mail, emails);
            editTextTable.addView(editTextTable.emailRow);
        }

        String lead = placeData.lead;
        EditText leadText = editTextTable.addEditText(R.drawable.ic_add);
        leadText.setHint(R.string.add_place_2_lead);
        leadText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
        leadText.addTextChangedListener(new EditTextTable.LeadWatcher(editTextTable));
        leadText.setText(lead);

        String content = placeData.content;
        EditText contentText = editTextTable.addEditText(R.drawable.ic_subject);
        contentText.setHint(R.string.add_place_2_content);
        // Only the content field allows several lines; lead and content both start sentences with
        // a capital.
        contentText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
        contentText.addTextChangedListener(new EditTextTable.ContentWatcher(editTextTable));
        contentText.setText(content);
    }

}
