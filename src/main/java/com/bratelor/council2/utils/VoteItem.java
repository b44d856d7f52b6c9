/*
 * Builds the answer widgets of votes and sends the chosen options. VoteFragment sets the view
 * fields for a block and then calls createCheckBoxes or createRadioButtons. These add one button
 * per option and record the option ids in the same order. SendVoteListener handles the click: it
 * reads the checked buttons back by index, maps them to ids and submits them through CouncilApi.
 * On success it marks the vote answered, hides its view and tells the listener.
 */
package com.bratelor.council2.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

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
 * Layout of the votes; VoteFragment adds one block per vote and points the view fields at the
 * block being built.
 */
public class VoteItem extends LinearLayout {

    /**
     * Used to construct the buttons, and set once in the constructor.
     */
    public Context context;
    public BackHandler answerListener = null;
    public TextView questionView;
    /**
     * These view fields are public and reassigned for each vote block, so they refer to whichever
     * block was set up last.
     */
    public RadioGroup singleSelectGroup;
    public LinearLayout multiSelectLayout;
    public Button sendButton;

    public VoteItem(Context context) {
        // Delegates so both constructors share the vertical orientation setup.
        this(context, null);
    }

    public VoteItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * One check box per option in multiSelectLayout; the option ids go to ids in the same order.
     */
    public final List<AppCompatCheckBox> createCheckBoxes(Vote vote, ArrayList<Integer> ids) {
        List<AppCompatCheckBox> checkBoxes = new ArrayList<>();
        // vote.options must not be null, since the loop dereferences it. For options A (id 5) and
        // B (id 9), the result is [A, B] and ids gains [5, 9].
        for (Vote.Option option : vote.options) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(context);
            checkBox.setText(option.text);
            multiSelectLayout.addView(checkBox);
            checkBoxes.add(checkBox);
            // ids is appended to, never cleared, so it must start empty for its indexes to line up
            // with the returned buttons.
            ids.add(option.id);
        }
        return checkBoxes;
    }

    /**
     * One radio button per option in singleSelectGroup; the option ids go to ids in the same order.
     */
    public final List<AppCompatRadioButton> createRadioButtons(Vote vote, ArrayList<Integer> ids) {
        List<AppCompatRadioButton> radioButtons = new ArrayList<>();
        for (Vote.Option option : vote.options) {
            AppCompatRadioButton radioButton = new AppCompatRadioButton(context);
            radioButton.setText(option.text);
            // Adding to the RadioGroup makes these buttons mutually exclusive.
            singleSelectGroup.addView(radioButton);
            radioButtons.add(radioButton);
            ids.add(option.id);
        }
        return radioButtons;
    }

    /**
     * Click handler that sends the checked options of a multiple-choice vote. On success it hides
     * voteView and tells listener, which removes the tab once every vote is answered.
     */
    public static class SendVoteListener implements View.OnClickListener {

        final VoteItem item;
        /**
         * Index i of buttons matches index i of ids, as the create methods build them.
         */
        final List<? extends CompoundButton> buttons;
        final ArrayList<Integer> ids;
        final int voteId;
        final View voteView;
        final BackHandler listener;
        final Vote vote;

        public SendVoteListener(VoteItem item, List<? extends CompoundButton> buttons, ArrayList<Integer> ids, int voteId, View voteView, BackHandler listener, Vote vote) {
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
            // For buttons [A, B, C] with ids [5, 9, 12] and only C checked, answerIds is [12].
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
                        // Marks the shared Vote object, so later reads of the same vote see it as
                        // answered.
                        vote.answered = true;
                        voteView.setVisibility(View.GONE);

                        // Called after the vote is marked and hidden, so the check counts this
                        // vote as answered.
                        listener.checkAllAnswered();
                        UIHelper.createAlertDialog(MainActivity.getInstance(), R.string.vote_sent).show();
                    }
                    else {
                        // On failure nothing is changed, so the vote stays visible and can be sent
                        // again.
                        UIHelper.showToastById(R.string.no_vote_send_server_error);
                    }
                }
            };
            // voteId is passed separately from vote, so the caller must give the id that matches
            // it.
            CouncilApi.INSTANCE.submitVote(voteId, new VoteAnswer(answerIds), callback);
        }
    }

    /**
     * Click handler of a single-choice vote: the same as SendVoteListener, over the radio buttons.
     */
    public static final class SingleChoiceListener extends SendVoteListener {

        /**
         * Narrows the buttons to radio buttons. At most one can be checked in a RadioGroup, so
         * answerIds holds zero or one id.
         */
        public SingleChoiceListener(VoteItem item, List<AppCompatRadioButton> radioButtons, ArrayList<Integer> ids, int voteId, View voteView, BackHandler listener, Vote vote) {
            super(item, radioButtons, ids, voteId, voteView, listener, vote);
        }
    }
}
