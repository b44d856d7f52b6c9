/*
 * Shows the votes passed as serialized arguments, inflating one item_vote view for each vote into
 * the single VoteItem container. Each view's send button gets a multiple-choice or a single-choice
 * listener, depending on the vote's multiple flag. checkAllAnswered removes this fragment's tab
 * from its parent once every vote is answered, so the parent must be a
 * ComponentBaseDetailTabbedFragment.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.council2.rest.model.Vote;
import com.bratelor.council2.utils.BackHandler;
import com.bratelor.council2.utils.VoteItem;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

public class VoteFragment extends com.bratelor.common.fragment.NamedFragment implements BackHandler {

    @BindView(R.id.vote_fragment_vote)
    VoteItem voteItem;

    ArrayList<Vote> votes;

    public static VoteFragment newInstance(ArrayList<Vote> votes) {
        VoteFragment fragment = new VoteFragment();
        Bundle args = new Bundle();
        args.putSerializable("votes", votes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns at the first unanswered vote; only when the loop finds none, an empty list included,
     * is the tab removed through the cast parent.
     */
    @Override
    public final void checkAllAnswered() {

        for (Vote vote : votes) {
            if (!vote.answered) {
                return;
            }
        }

        ((ComponentBaseDetailTabbedFragment)getParentFragment()).removeTab(this);
    }

    @Override
    public final int getItemType() {
        return R.layout.fragment_vote;
    }

    @Override
    public final int getLayoutId() {
        return R.string.title_empty;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void bindView(View rootView) {

        if (getArguments() != null) {
            // Votes are read only when arguments exist, and checkAllAnswered later checks this
            // same list.
            votes = (ArrayList<Vote>) getArguments().getSerializable("votes");

            for (Vote v : votes) {
                // All votes share one VoteItem, and each pass overwrites its questionView, group,
                // layout and sendButton fields with the new row's views. The listener therefore
                // gets its own voteView, buttons and ids, rather than relying on those fields
                // afterwards.
                VoteItem item = this.voteItem;
                item.answerListener = this;
                View voteView = VoteItem.inflate(item.context, R.layout.item_vote, null);
                item.questionView = (TextView) voteView.findViewById(R.id.vote_question);
                item.singleSelectGroup = (RadioGroup) voteView.findViewById(R.id.singleSelect);
                item.multiSelectLayout = (LinearLayout) voteView.findViewById(R.id.multiSelect);
                item.sendButton = (Button) voteView.findViewById(R.id.vote_fragment_send);
                item.questionView.setText(v.question);
                int voteId = v.id;
                if (v.multiple) {
                    ArrayList<Integer> ids = new ArrayList<>();
                    List<AppCompatCheckBox> checkBoxes = item.createCheckBoxes(v, ids);
                    // The listener gets a separate list holding whatever ids were put into ids by
                    // createCheckBoxes.
                    ArrayList<Integer> idsCopy = new ArrayList<>();
                    idsCopy.addAll(ids);
                    item.sendButton.setOnClickListener(new VoteItem.SendVoteListener(item, checkBoxes, idsCopy, voteId, voteView, this, v));
                } else {
                    ArrayList<Integer> ids = new ArrayList<>();
                    List<AppCompatRadioButton> radioButtons = item.createRadioButtons(v, ids);
                    // The same copy is made for the radio-button ids that the single-choice
                    // listener receives.
                    ArrayList<Integer> idsCopy = new ArrayList<>();
                    idsCopy.addAll(ids);
                    item.sendButton.setOnClickListener(new VoteItem.SingleChoiceListener(item, radioButtons, idsCopy, voteId, voteView, this, v));
                }
                item.addView(voteView);
            }
        }
    }
}
