/*
 * Sets the label field of an AnnouncementLabelViewHolder from a source view, and unbind clears it
 * so the holder drops the view.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AnnouncementLabelViewHolder_ViewBinding implements Unbinder {
    private AnnouncementLabelViewHolder target;

    public AnnouncementLabelViewHolder_ViewBinding(AnnouncementLabelViewHolder target, View source) {
        this.target = target;

        // Throws, naming announcementTypeLabel, if the id is absent or the view is not a TextView.
        target.announcementTypeLabel = Utils.findRequiredViewAsType(source, R.id.announcementTypeLabel, "field 'announcementTypeLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        AnnouncementLabelViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.announcementTypeLabel = null;
    }
}
