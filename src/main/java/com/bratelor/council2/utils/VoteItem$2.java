package com.bratelor.council2.utils;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import com.bratelor.council2.rest.model.Vote;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler of a single-choice vote: the same as VoteItem$1, over the radio buttons.
 */
public final class VoteItem$2 extends VoteItem$1 {

    public VoteItem$2(VoteItem item, List<AppCompatRadioButton> radioButtons, ArrayList<Integer> ids, int voteId, View voteView, BackHandler listener, Vote vote) {
        super(item, radioButtons, ids, voteId, voteView, listener, vote);
    }
}
