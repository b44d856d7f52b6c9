/*
 * Builds a vertical list of rows, each an inflated layout with an icon and an editable text field,
 * and collects typed values for a URL, a lead and a content text. addEditText appends a row and
 * hands back its field, so a caller can register one of the nested watchers on it. Each watcher
 * writes the field's current text into a field of the table that owns it. The getters read those
 * fields and turn empty strings into null, while phone and email lists come from ContactRow
 * objects assigned to the public fields.
 */
package com.bratelor.council2.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hu.bratelor.vik_golyahet.R;

import java.util.List;

/**
 * custom table of elements
 *
 */
public class EditTextTable extends LinearLayout {
    public Context context;
    /**
     * True until the first row is added; only that row gets its top separator hidden, so no line
     * appears above the list.
     */
    private boolean firstRow;

    /**
     * Written only by UrlWatcher; stays null until the watched field first changes, and getUrl
     * reads it back.
     */
    String url = null;
    public ContactRow phoneRow = null;
    public ContactRow emailRow = null;
    String lead = null;
    String content = null;

    public EditTextTable(Context context) {
        this(context, null);
    }

    public EditTextTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        firstRow = true;
    }

    /**
     * Add row
     * @param iconId icon resource
     * @return EditText of the view
     */
    public final EditText addEditText(int iconId){

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as parent but attachToRoot false gives the row layout params suited
        // to this LinearLayout without attaching it; addView below attaches it.
        View row = inflater.inflate(R.layout.item_edittext_table_row, this, false);
        EditText text = (EditText) row.findViewById(R.id.row_edit_text);
        ImageView icon = (ImageView) row.findViewById(R.id.row_icon);

        // remove top separator for the first row
        if(firstRow){
            // INVISIBLE rather than GONE keeps the space the separator takes in the layout.
            row.findViewById(R.id.row_separator).setVisibility(INVISIBLE);
            firstRow = false;
        }

        // insert image
        icon.setImageResource(iconId);

        this.addView(row);
        return text;
    }

    public String getUrl(){
        // An empty field counts the same as one never typed in, so a cleared field reads as no
        // URL.
        return url == null || url.isEmpty() ? null : url;
    }

    public String getLead(){
        return lead == null || lead.isEmpty() ? null : lead;
    }

    public String getContent(){
        return content == null || content.isEmpty() ? null : content;
    }

    public List<String> getPhones(){
        // Null until a ContactRow is assigned to phoneRow.
        return phoneRow == null ? null : phoneRow.getStrings();
    }

    public List<String> getEmails(){
        return emailRow == null ? null : emailRow.getStrings();
    }

    public static final class UrlWatcher implements TextWatcher {
        final EditTextTable table;

        public UrlWatcher(EditTextTable table) {
            this.table = table;
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Runs after every edit and stores the field's whole current text, not just the
            // change; clearing the field stores an empty string, which getUrl maps to null.
            this.table.url = s.toString();
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public static final class LeadWatcher implements TextWatcher {
        final EditTextTable table;

        public LeadWatcher(EditTextTable table) {
            this.table = table;
        }

        @Override
        public final void afterTextChanged(Editable s) {
            this.table.lead = s.toString();
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public static final class ContentWatcher implements TextWatcher {
        final EditTextTable table;

        public ContentWatcher(EditTextTable table) {
            this.table = table;
        }

        @Override
        public final void afterTextChanged(Editable s) {
            this.table.content = s.toString();
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
