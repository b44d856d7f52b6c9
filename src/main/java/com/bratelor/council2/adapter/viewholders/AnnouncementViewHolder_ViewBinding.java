/*
 * Wires the five view fields of an AnnouncementViewHolder to views found in a source view. unbind
 * later nulls all of them, so the holder keeps no reference to those views.
 */
package com.bratelor.council2.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AnnouncementViewHolder_ViewBinding implements Unbinder {
    private AnnouncementViewHolder target;

    public AnnouncementViewHolder_ViewBinding(AnnouncementViewHolder target, View source) {
        this.target = target;

        // The container is taken as a plain View, so only its presence is checked; the other four
        // lookups also check the view's class.
        target.announcementLayout = Utils.findRequiredView(source, R.id.announcementLayout, "field 'announcementLayout'");
        target.announcementImage = Utils.findRequiredViewAsType(source, R.id.announcementImage, "field 'announcementImage'", ImageView.class);
        // Each quoted field name is put into the error thrown for a missing or mistyped view.
        target.announcementTitle = Utils.findRequiredViewAsType(source, R.id.announcementTitle, "field 'announcementTitle'", TextView.class);
        target.announcementDate = Utils.findRequiredViewAsType(source, R.id.announcementDate, "field 'announcementDate'", TextView.class);
        target.announcementCategory = Utils.findRequiredViewAsType(source, R.id.announcementCategory, "field 'announcementCategory'", TextView.class);
    }

    @Override
    public void unbind() {
        AnnouncementViewHolder target = this.target;
        // Guards against a double unbind: target becomes null on the first call, and a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is cleared, so none of the five keeps its view once the holder is
        // unbound.
        target.announcementLayout = null;
        target.announcementImage = null;
        target.announcementTitle = null;
        target.announcementDate = null;
        target.announcementCategory = null;
    }
}
