/*
 * Lists cases with CaseListAdapter and offers a button for adding one. The adapter reports through
 * a callback whether it has content, and the fragment swaps between the list and the NoContent
 * view to match. CaseListFragment_ViewBinding wires the button's handler to the case_list_new
 * view. The handler either opens AddCaseFragment straight away or first asks for confirmation,
 * depending on a boolean resource.
 */
package com.bratelor.council2.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.CaseListAdapter;
import com.bratelor.council2.utils.NoContent;

import hu.bratelor.vik_golyahet.R;

/**
 * Lists cases through CaseListAdapter, with an empty-state view and a button that opens
 * AddCaseFragment.
 */
public class CaseListFragment extends NamedFragment {

    @BindView(R.id.case_list_recycler)
    RecyclerView caseList;
    @BindView(R.id.case_no_content)
    NoContent caseNoContent;

    @Override
    public int getItemType() {
        return R.layout.fragment_case_list;
    }

    public static CaseListFragment newInstance(String title) {
        return withName(new CaseListFragment(), title);
    }

    /**
     * No id is given here; CaseListFragment_ViewBinding attaches this method to the case_list_new
     * view through a debouncing listener.
     */
    @OnClick
    void addCase() {
        // With config_warn_new_case set, the switch happens only after the positive button is
        // pressed; the negative button just dismisses the dialog. Otherwise it switches at once.
        // Both paths use the tag "AddCaseFragment".
        if (getResources().getBoolean(R.bool.config_warn_new_case)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.add_warning_title)
                    .setMessage(R.string.add_warning_case)
                    .setPositiveButton(R.string.add_warning_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ((MainActivity) getActivity()).switchFragment(new AddCaseFragment(), "AddCaseFragment");
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .create()
                    .show();
        } else {
            ((MainActivity) getActivity()).switchFragment(new AddCaseFragment(), "AddCaseFragment");
        }
    }

    @Override
    public void bindView(View v) {
        caseNoContent.setMessageAndIcon(R.drawable.ic_custom_default, R.string.no_content_case, false);

        caseList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // true shows the list and hides the empty view; false does the reverse.
        caseList.setAdapter(new CaseListAdapter(getContext(), new SimpleCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    caseNoContent.setVisibility(View.GONE);
                    caseList.setVisibility(View.VISIBLE);
                } else {
                    caseNoContent.setVisibility(View.VISIBLE);
                    caseList.setVisibility(View.GONE);
                }
            }
        }));
    }
}
