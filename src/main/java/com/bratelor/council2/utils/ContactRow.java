package com.bratelor.council2.utils;

import android.content.Context;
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

    private final List<EditText> editTexts = new ArrayList<>();

    public ContactRow(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * values may be null; the empty field is always added last.
     */
    public final void setup(int inputType, String hint, int iconRes, List<String> values) {
        if (values != null) {
            for (String value : values) {
                addRow(inputType, hint, iconRes).setText(value);
            }
        }
        addRow(inputType, hint, iconRes);
    }

    private EditText addRow(int inputType, String hint, int iconRes) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_edittext_table_row, this, false);
        EditText text = (EditText) row.findViewById(R.id.row_edit_text);
        ((ImageView) row.findViewById(R.id.row_icon)).setImageResource(iconRes);
        text.setInputType(inputType);
        text.setHint(hint);
        addView(row);
        editTexts.add(text);
        return text;
    }

    /**
     * The texts of the fields, empty ones left out.
     */
    public final List<String> getStrings() {
        List<String> strings = new ArrayList<>();
        for (EditText text : editTexts) {
            String value = text.getText().toString();
            if (!value.isEmpty()) {
                strings.add(value);
            }
        }
        return strings;
    }
}
