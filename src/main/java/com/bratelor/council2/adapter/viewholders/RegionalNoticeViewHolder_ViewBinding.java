/*
 * Sets the title, date and message fields of a RegionalNoticeViewHolder from a source view, and
 * unbind nulls them so the holder releases the views.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class RegionalNoticeViewHolder_ViewBinding implements Unbinder {
    private RegionalNoticeViewHolder target;

    public RegionalNoticeViewHolder_ViewBinding(RegionalNoticeViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, naming the field
        // in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.notice_date, "field 'date'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.notice_message, "field 'message'", TextView.class);
    }

    @Override
    public void unbind() {
        RegionalNoticeViewHolder target = this.target;
        // The target is set to null before its fields are cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.date = null;
        target.message = null;
    }
}
