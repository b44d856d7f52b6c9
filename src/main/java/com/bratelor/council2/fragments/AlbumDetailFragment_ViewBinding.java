/*
 * Binds the five views of the album detail layout into AlbumDetailFragment and requires each id to
 * exist with the expected type, so a missing or mismatched view fails at construction with an
 * exception naming the field. No listeners are set. unbind() drops the target first and then nulls
 * the five fields, and calling it again throws IllegalStateException because target is already
 * null.
 */
package com.bratelor.council2.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;

import hu.bratelor.vik_golyahet.R;

public class AlbumDetailFragment_ViewBinding implements Unbinder {
  private AlbumDetailFragment target;

  public AlbumDetailFragment_ViewBinding(AlbumDetailFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.album_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.album_date, "field 'date'", TextView.class);
    target.lead = Utils.findRequiredViewAsType(source, R.id.album_lead, "field 'lead'", TextView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.album_grid, "field 'grid'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.album_header, "field 'header'", RecyclerViewHeader.class);
  }

  @Override
  public void unbind() {
    AlbumDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.lead = null;
    target.grid = null;
    target.header = null;
  }
}
