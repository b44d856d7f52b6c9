/*
 * Editable list of phone numbers or e-mail addresses that grows as the user types. Each field's
 * watcher appends a new empty field whenever the last one gets text. setup seeds the first field
 * and fills stored values into the last field, relying on that watcher to add the next one.
 * getStrings reads back every non-empty field in order. editTexts mirrors the rows in the order
 * they were added, and its last entry is always the trailing empty field.
 */
package com.bratelor.council2.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Phones or e-mails of a place: one field per stored value and an empty one for a new value.
 */
public class ContactRow extends LinearLayout {

    /**
     * The last element is the one the watchers compare against when deciding whether to add a row.
     */
    private final List<EditText> editTexts = new ArrayList<>();

    public ContactRow(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * values may be null; the empty field is always added last.
     */
    public final void setup(int inputType, String hint, int iconRes, List<String> values) {
        // Must come first so there is a last field to fill. For two values, the loop fills fields
        // 1 and 2, each fill adds the next field, and field 3 is left empty.
        addRow(inputType, hint, iconRes);
        if (values != null) {
            for (String value : values) {
                // Filling the empty last field adds the next empty one.
                editTexts.get(editTexts.size() - 1).setText(value);
            }
        }
    }

    private void addRow(final int inputType, final String hint, final int iconRes) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_edittext_table_row, this, false);
        final EditText text = (EditText) row.findViewById(R.id.row_edit_text);
        ((ImageView) row.findViewById(R.id.row_icon)).setImageResource(iconRes);
        text.setInputType(inputType);
        text.setHint(hint);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing into the last field adds a new empty one after it.
                if (s.length() > 0 && editTexts.get(editTexts.size() - 1) == text) {
                    addRow(inputType, hint, iconRes);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // The row is added to the layout and then to editTexts before any text is set, so the
        // watcher sees this field as the last one when setup fills it.
        addView(row);
        editTexts.add(text);
    }

    /**
     * The texts of the fields, empty ones left out.
     */
    public final List<String> getStrings() {
        List<String> strings = new ArrayList<>();
        for (EditText text : editTexts) {
            // Values are kept as typed, without trimming, so a field holding only spaces is
            // returned.
            String value = text.getText().toString();
            if (!value.isEmpty()) {
                strings.add(value);
            }
        }
        return strings;
    }
}
