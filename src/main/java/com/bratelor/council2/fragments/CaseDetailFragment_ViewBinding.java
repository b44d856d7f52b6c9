/*
 * Assigns CaseDetailFragment's reply block, two tables and picture list from views found by id.
 * Each lookup is required, so a missing id fails at bind time with the quoted field name. unbind
 * returns at once if it was already called. Otherwise it forgets the target and nulls all four
 * fields so the fragment keeps no references to the destroyed views.
 */
package com.bratelor.council2.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.TextViewTable;

import hu.bratelor.vik_golyahet.R;

public class CaseDetailFragment_ViewBinding implements Unbinder {
    private CaseDetailFragment target;

    public CaseDetailFragment_ViewBinding(CaseDetailFragment target, View source) {
        this.target = target;

        target.responseBlock = Utils.findRequiredViewAsType(source, R.id.response_block, "field 'responseBlock'", LinearLayout.class);
        target.responseTextViewTable = Utils.findRequiredViewAsType(source, R.id.response_detail_table, "field 'responseTextViewTable'", TextViewTable.class);
        target.caseTextViewTable = Utils.findRequiredViewAsType(source, R.id.case_detail_table, "field 'caseTextViewTable'", TextViewTable.class);
        target.imageList = Utils.findRequiredViewAsType(source, R.id.case_detail_pictures, "field 'imageList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CaseDetailFragment target = this.target;
        if (target == null) {
            return;
        }
        // Done before clearing the fields, so the early return above catches a repeated call.
        this.target = null;

        target.responseBlock = null;
        target.responseTextViewTable = null;
        target.caseTextViewTable = null;
        target.imageList = null;
    }

}
