/*
 * Shows one case passed in whole as a Serializable argument: status, date, announcer contact,
 * address, description, any replies and attached pictures. bindView fills two TextViewTables with
 * one add call per row. Replies go into a separate block that is hidden when the case has none. A
 * missing address is reverse-geocoded from the coordinates and written back into the model.
 * Attached contents become gallery items in a three-column grid. The drawer indicator is enabled
 * while the fragment is resumed and disabled on pause.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bratelor.common.fragment.BaseFragment;
import com.bratelor.common.util.DateHelper;
import com.bratelor.common.util.MapUtils;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.AlbumItemAdapter;
import com.bratelor.council2.rest.api.AlbumList;
import com.bratelor.council2.rest.api.GalleryItem;
import com.bratelor.council2.rest.api.ListStyle;
import com.bratelor.council2.rest.model.ModelCase;
import com.bratelor.council2.rest.model.Notification;
import com.bratelor.council2.rest.model.UserContent;
import com.bratelor.council2.utils.TextViewTable;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

public class CaseDetailFragment extends BaseFragment {

    @BindView(R.id.case_detail_pictures)
    RecyclerView imageList;
    @BindView(R.id.case_detail_table)
    TextViewTable caseTextViewTable;
    @BindView(R.id.response_detail_table)
    TextViewTable responseTextViewTable;
    @BindView(R.id.response_block)
    LinearLayout responseBlock;

    ModelCase caseModel = null;

    @Override
    public int getLayoutId() {
        return R.string.title_case;
    }

    @Override
    public int getItemType() {
        return R.layout.fragment_case_detail;
    }

    public static CaseDetailFragment newInstance(ModelCase item) {
        final CaseDetailFragment fragment = new CaseDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable("modelCase", item);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            caseModel = (ModelCase) getArguments().getSerializable("modelCase");
        }
    }

    @Override
    public void bindView(View v) {
        // Without a case argument the layout is left as inflated.
        if (caseModel != null) {
            final List<Notification> pushes = caseModel.pushes;
            if (pushes != null && pushes.size() > 0) {
                responseBlock.setVisibility(View.VISIBLE);

                // Each reply adds two rows: a time row, then the message text with the message
                // icon.
                for (Notification not : pushes) {
                    if (not.date != null) {
                        responseTextViewTable.addOpeningTimeText(DateHelper.formatDateTime(not.date));
                    } else {
                        // without a date, the last part of the title is shown instead
                        final String[] parts = not.title.split(" - ");
                        // Takes the segment after the last " - ": a title "Case 7 - Answered"
                        // gives "Answered", and a title without the separator is used whole.
                        final String title = parts[parts.length - 1];
                        responseTextViewTable.addOpeningTimeText(title);
                    }
                    responseTextViewTable.addTextRow(not.text, R.drawable.ic_message);
                }
            } else {
                responseBlock.setVisibility(View.GONE);
            }

            // The status row comes first, and it reads pending unless the case is closed.
            int resId = R.string.pending;
            if (caseModel.closed) {
                resId = R.string.closed;
            }
            caseTextViewTable.addTextRow(getString(resId), R.drawable.ic_question_answer);
            caseTextViewTable.addOpeningTimeText(DateHelper.formatDateTime(caseModel.date));
            caseTextViewTable.addTextRow(caseModel.announcerName, R.drawable.ic_face);
            caseTextViewTable.addPhone(caseModel.announcerPhone);
            caseTextViewTable.addEmail(caseModel.announcerEmail);

            // The geocoded label is stored in caseModel.label, so a later bindView on the same
            // instance reuses it instead of looking it up again.
            if (caseModel.label == null && caseModel.latitude != null && caseModel.longitude != null) {
                caseModel.label = MapUtils.getAddressFromLocation(getContext(), caseModel.latitude, caseModel.longitude);
            }
            if (caseModel.label != null) {
                caseTextViewTable.addAddress(caseModel.label);
            }
            caseTextViewTable.addTextRow(caseModel.description, R.drawable.ic_insert_comment);

            final List<UserContent> content = caseModel.userContents;
            if (content != null && content.size() > 0) {
                final List<GalleryItem> list = new ArrayList<>();
                for (UserContent item : content) {
                    // Only item.content carries data; the id is 0, the strings are empty and the
                    // style is GRID.
                    list.add(new GalleryItem(0, "", "", "", item.content, ListStyle.GRID));
                }

                final AlbumList album = new AlbumList();
                album.albums = list;

                imageList.setAdapter(new AlbumItemAdapter(getContext(), album));
                // Without contents no adapter or layout manager is set, so the picture list stays
                // empty.
                imageList.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
            }
        }
    }

    @Override
    public void onResume() {
        ((MainActivity) getActivity()).setDrawerIndicatorEnabled(true);
        super.onResume();
    }

    @Override
    public void onPause() {
        ((MainActivity) getActivity()).setDrawerIndicatorEnabled(false);
        super.onPause();
    }
}
