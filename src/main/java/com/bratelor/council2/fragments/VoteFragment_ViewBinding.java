package com.bratelor.council2.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.VoteItem;

import hu.bratelor.vik_golyahet.R;

/**
 * Assigns target.voteItem. VoteFragment.bindView adds every question block into that one view.
 */
public class VoteFragment_ViewBinding implements Unbinder {
    private VoteFragment target;

    public VoteFragment_ViewBinding(VoteFragment target, View source) {
        this.target = target;

        target.voteItem = Utils.a(source, R.id.vote_fragment_vote, "field 'voteItem'", VoteItem.class);
    }
}
