/*
 * Looks up AnnouncementBasicDataFragment's WebView and lead TextView by id and assigns them to its
 * fields, failing with the quoted field name if either is missing. Both fields are set to null on
 * unbind.
 */
package com.bratelor.council2.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.bratelor.vik_golyahet.R;

public class AnnouncementBasicDataFragment_ViewBinding implements Unbinder {
    private AnnouncementBasicDataFragment target;

    public AnnouncementBasicDataFragment_ViewBinding(AnnouncementBasicDataFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.detail_basic_data_html, "field 'webView'", WebView.class);
        target.leadText = Utils.findRequiredViewAsType(source, R.id.detail_basic_data_text, "field 'leadText'", TextView.class);
    }

    @Override
    public void unbind() {
        AnnouncementBasicDataFragment target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first turns any later unbind into a no-op.
        this.target = null;

        target.webView = null;
        target.leadText = null;
    }

}
