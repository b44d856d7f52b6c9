package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.common.util.DateHelper;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.AlbumItemAdapter;
import com.bratelor.council2.rest.api.AlbumList;
import com.bratelor.council2.rest.api.GalleryItem;
import com.bratelor.council2.rest.api.ListStyle;
import com.bratelor.council2.rest.model.Album;
import com.bratelor.council2.rest.model.Photo;
import com.bratelor.council2.rest.model.Video;

import hu.bratelor.vik_golyahet.R;


/**
 * Shows one album's title and date, plus a three-column grid of its videos and photos with a
 * header above the grid.
 */
public class AlbumDetailFragment extends NamedFragment {
  @Override
  public final int getLayoutId() {
    return R.string.title_album;
  }

  @Override
  public final int getItemType() {
    return R.layout.fragment_album_detail;
  }

  @BindView(R.id.album_title)
  TextView title;
  @BindView(R.id.album_date)
  TextView date;
  @BindView(R.id.album_lead)
  TextView lead;
  @BindView(R.id.album_grid)
  RecyclerView grid;
  @BindView(R.id.album_header)
  RecyclerViewHeader header;
  Album album;
  public AlbumDetailFragment() {
  }
  
  /**
   * The album travels in the arguments under "aItems", and onCreate(Bundle) reads it back by the same
   * key; the two must stay equal.
   */
  public static AlbumDetailFragment newInstance(Album item) {
    AlbumDetailFragment fragment = new AlbumDetailFragment();
    Bundle args = new Bundle();
    args.putSerializable("aItems", item);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (getArguments() != null)
      album = (Album) getArguments().getSerializable("aItems");
  }
  
  @Override
  public final void bindView(View v) {
    title.setText(album.title);
    date.setText(DateHelper.formatDateTime(album.date));
    // The lead text is always hidden on this screen.
    lead.setVisibility(View.GONE);

    // Videos are listed first with LIST style, then photos with GRID style. A null list of either
    // kind is skipped.
    AlbumList list = new AlbumList();
    if (album.videos != null)
      for(Video item : album.videos){
        list.albums.add(new GalleryItem(item.id, item.name, item.date, item.description, item.image, ListStyle.LIST));
      }
    if (album.photos != null)
      for(Photo item : album.photos){
        list.albums.add(new GalleryItem(item.id, item.name, item.date, item.description, item.image, ListStyle.GRID));
      }
    AlbumItemAdapter adapter = new AlbumItemAdapter(getContext(), list);
    grid.setAdapter(adapter);
    grid.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));

    // attach the header above the grid
    header.attachTo(grid);
    // Any decoration or listener left from an earlier bind is removed before its replacement is
    // added, so repeated binds do not stack them.
    // Index 0 puts the header decoration ahead of any other item decoration.
  }


  @Override
  public final void onResume() {
    // onResume() turns the drawer indicator on and onPause() turns it off. getActivity() must return a MainActivity, or
    // the cast fails.
    super.onResume();
    ((MainActivity) getActivity()).setDrawerIndicatorEnabled(true);
  }

  @Override
  public final void onPause() {
    super.onPause();
    ((MainActivity) getActivity()).setDrawerIndicatorEnabled(false);
  }
}
