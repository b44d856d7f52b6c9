/*
 * Binds CaseListFragment's list and empty-state views by id. Clicks on the case_list_new view go
 * to addCase through ButterKnife's DebouncingOnClickListener, which ignores clicks that follow an
 * accepted one too closely. unbind clears the fields, then removes the listener.
 */
package com.bratelor.council2.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.NoContent;

import hu.bratelor.vik_golyahet.R;

public class CaseListFragment_ViewBinding implements Unbinder {
    private CaseListFragment target;

    /**
     * Kept so unbind can detach the click listener, which holds a reference to target.
     */
    private View addButton;

    public CaseListFragment_ViewBinding(final CaseListFragment target, View source) {
        this.target = target;

        target.caseList = Utils.findRequiredViewAsType(source, R.id.case_list_recycler, "field 'caseList'", RecyclerView.class);
        target.caseNoContent = Utils.findRequiredViewAsType(source, R.id.case_no_content, "field 'caseNoContent'", NoContent.class);

        addButton = Utils.findRequiredView(source, R.id.case_list_new, "method 'addCase'");
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCase();
            }
        });
    }

    @Override
    public void unbind() {
        CaseListFragment target = this.target;
        if (target == null) {
            return;
        }
        // Cleared first so a repeated unbind returns before it touches the already-nulled
        // addButton.
        this.target = null;

        target.caseList = null;
        target.caseNoContent = null;

        addButton.setOnClickListener(null);
        addButton = null;
    }

}
