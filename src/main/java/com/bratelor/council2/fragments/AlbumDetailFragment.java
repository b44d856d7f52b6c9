package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader$1;
import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader$2;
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

import java.util.ArrayList;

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

  @BindView
  TextView title;
  @BindView
  TextView date;
  @BindView
  TextView lead;
  @BindView
  RecyclerView grid;
  @BindView
  RecyclerViewHeader header;
  Album album;
  public AlbumDetailFragment() {
  }
  
  /**
   * The album travels in the arguments under "aItems", and a(Bundle) reads it back by the same
   * key; the two must stay equal.
   */
  public static AlbumDetailFragment newInstance(Album item) {
    AlbumDetailFragment fragment = new AlbumDetailFragment();
    Bundle args = new Bundle();
    args.putSerializable("aItems", item);
    fragment.e(args);
    return fragment;
  }
  
  @Override
  public final void a(Bundle bundle) {
    super.a(bundle);
    if (p != null)
      album = (Album) p.getSerializable("aItems");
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
    AlbumItemAdapter adapter = new AlbumItemAdapter(g(), list);
    grid.setAdapter(adapter);
    grid.setLayoutManager(new GridLayoutManager(g(), 3, GridLayoutManager.VERTICAL, false));

    // attach the header above the grid
    if (grid.getLayoutManager() == null) {
      throw new IllegalStateException("Be sure to attach RecyclerViewHeader after setting your RecyclerView's LayoutManager.");
    }
    // The header needs the layout manager already in place, because it is read right below.
    header.c_3 = new RecyclerViewHeader.c(grid);
    RecyclerView.LayoutManager layoutManager = grid.getLayoutManager();
    header.d = new RecyclerViewHeader.b_2(layoutManager);
    RecyclerViewHeader.b_2 managerWrapper = header.d;
    header.a = managerWrapper.a != null ? managerWrapper.a.i == 1 : managerWrapper.b != null ? managerWrapper.b.i == 1 : false;
    header.b = true;
    RecyclerViewHeader.c recyclerWrapper = header.c_3;
    // Any decoration or listener left from an earlier bind is removed before its replacement is
    // added, so repeated binds do not stack them.
    RecyclerViewHeader.a_2 decoration = header.new a_2();
    if (recyclerWrapper.b != null) {
      recyclerWrapper.a.a(recyclerWrapper.b);
      recyclerWrapper.b = null;
    }
    recyclerWrapper.b = decoration;
    // Index 0 puts the header decoration ahead of any other item decoration.
    recyclerWrapper.a.a(recyclerWrapper.b, 0);
    RecyclerViewHeader$1 headerListener = new RecyclerViewHeader$1(header);
    if (recyclerWrapper.c_3 != null) {
      recyclerWrapper.a.b(recyclerWrapper.c_3);
      recyclerWrapper.c_3 = null;
    }
    recyclerWrapper.c_3 = headerListener;
    recyclerWrapper.a.a(recyclerWrapper.c_3);
    RecyclerViewHeader$2 recyclerListener = new RecyclerViewHeader$2(header, grid);
    if (recyclerWrapper.d != null) {
      RecyclerView attachedRecycler = recyclerWrapper.a;
      RecyclerView.j oldListener = recyclerWrapper.d;
      if (attachedRecycler.y != null) {
        attachedRecycler.y.remove(oldListener);
      }
      recyclerWrapper.d = null;
    }
    recyclerWrapper.d = recyclerListener;
    RecyclerView attachedRecycler = recyclerWrapper.a;
    RecyclerView.j newListener = recyclerWrapper.d;
    // The listener list is created on first use.
    if (attachedRecycler.y == null) {
      attachedRecycler.y = new ArrayList<>();
    }
    attachedRecycler.y.add(newListener);
  }


  @Override
  public final void r() {
    // r() turns the drawer indicator on and s() turns it off. h() must return a MainActivity, or
    // the cast fails.
    super.r();
    ((MainActivity) h()).setDrawerIndicatorEnabled(true);
  }

  @Override
  public final void s() {
    super.s();
    ((MainActivity) h()).setDrawerIndicatorEnabled(false);
  }
}
