/*
 * Binds voteItem of a VoteFragment to the required view with id vote_fragment_vote inside source,
 * and unbind clears that field. Calling unbind a second time throws IllegalStateException, because
 * target is already null.
 */
package com.bratelor.council2.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.VoteItem;

import hu.bratelor.vik_golyahet.R;

public class VoteFragment_ViewBinding implements Unbinder {
    private VoteFragment target;

    public VoteFragment_ViewBinding(VoteFragment target, View source) {
        this.target = target;

        target.voteItem = Utils.findRequiredViewAsType(source, R.id.vote_fragment_vote, "field 'voteItem'", VoteItem.class);
    }

    @Override
    public void unbind() {
        VoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voteItem = null;
    }
}
