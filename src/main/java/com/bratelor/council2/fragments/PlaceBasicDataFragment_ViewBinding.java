/*
 * Binds PlaceBasicDataFragment's four view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. Each lookup throws when the id is missing or the view
 * has another type, and the exception message names the field. unbind drops the target reference
 * first, so a second call does nothing.
 */
package com.bratelor.council2.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.TextViewTable;
import com.google.android.gms.maps.MapView;

import hu.bratelor.vik_golyahet.R;

public class PlaceBasicDataFragment_ViewBinding implements Unbinder
{
    private PlaceBasicDataFragment target;
    
    public PlaceBasicDataFragment_ViewBinding(final PlaceBasicDataFragment target, final View source)
    {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.detail_basic_data_html, "field 'webView'", WebView.class);
        target.leadText = Utils.findRequiredViewAsType(source, R.id.detail_basic_data_text, "field 'leadText'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.detail_basic_data_map, "field 'mapView'", MapView.class);
        target.textViewTable = Utils.findRequiredViewAsType(source, R.id.detail_basic_data_contact_table, "field 'textViewTable'", TextViewTable.class);
    }

    @Override
    public void unbind()
    {
        PlaceBasicDataFragment target = this.target;
        this.target = null;
        if (target != null)
        {
            target.webView = null;
            target.leadText = null;
            target.mapView = null;
            target.textViewTable = null;
        }
    }

}
