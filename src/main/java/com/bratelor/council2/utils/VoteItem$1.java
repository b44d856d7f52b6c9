package com.bratelor.council2.utils;

import android.view.View;
import android.widget.CompoundButton;

import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.model.Vote;
import com.bratelor.council2.rest.model.VoteAnswer;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler that sends the checked options of a multiple-choice vote. On success it hides
 * voteView and tells listener, which removes the tab once every vote is answered.
 */
public class VoteItem$1 implements View.OnClickListener {

    final VoteItem item;
    final List<? extends CompoundButton> buttons;
    final ArrayList<Integer> ids;
    final int voteId;
    final View voteView;
    final BackHandler listener;
    final Vote vote;

    public VoteItem$1(VoteItem item, List<? extends CompoundButton> buttons, ArrayList<Integer> ids, int voteId, View voteView, BackHandler listener, Vote vote) {
        this.item = item;
        this.buttons = buttons;
        this.ids = ids;
        this.voteId = voteId;
        this.voteView = voteView;
        this.listener = listener;
        this.vote = vote;
    }

    @Override
    public final void onClick(View view) {

        // ids holds the option id of each button, in the same order
        List<Integer> answerIds = new ArrayList<>();
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).isChecked()) {
                answerIds.add(ids.get(i));
            }
        }
        // Nothing chosen: nothing is sent
        if (answerIds.isEmpty()) {
            UIHelper.showToastById(R.string.no_vote_cant_send);
            return;
        }

        SimpleCallback callback = new SimpleCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    vote.answered = true;
                    voteView.setVisibility(View.GONE);

                    listener.checkAllAnswered();
                    UIHelper.createAlertDialog(MainActivity.getInstance(), R.string.vote_sent).show();
                }
                else {
                    UIHelper.showToastById(R.string.no_vote_send_server_error);
                }
            }
        };
        CouncilApi.INSTANCE.submitVote(voteId, new VoteAnswer(answerIds), callback);
    }
}
