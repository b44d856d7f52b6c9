package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.bratelor.common.fragment.BaseFragment;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.HomePagerAdapter;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.rest.model.NavigationCategory;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {
  @BindView TabLayout tlTabs;
  @BindView public ViewPager vpList;

  List<NavigationCategory> categories;
  int position = 0;

  /**
   * Categories go under "cat" and the starting tab under "pos", and bindView reads both keys.
   */
  public static MainFragment newInstance(ArrayList<NavigationCategory> list, int position) {
    MainFragment f = new MainFragment();
    Bundle args = new Bundle();

    args.putSerializable("cat", list);
    args.putInt("pos", position);

    f.e(args);

    return f;
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.menu_search, menu);
  }

  @Override
  public final void bindView(View view) {
    // When p is null, the categories are copied from AppState so the pager holds its own list, and
    // the first tab opens.
    if (p != null) {
      categories = (ArrayList) p.getSerializable("cat");
      position = p.getInt("pos");
    } else {
      categories = new ArrayList<>(AppState.INSTANCE.categories);
      position = 0;
    }

    vpList.setAdapter(new HomePagerAdapter(j(), categories));
    // Tabs are set up after the adapter and current item, so they reflect the pager's pages and
    // selected position.
    vpList.setCurrentItem(position);
    tlTabs.setupWithViewPager(vpList);

    a(true);
  }

  @Override
  public final boolean a(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_search:
        MainActivity.getInstance().switchFragment(new SearchFragment(), "SearchFragment");

        return true;

      default:
        return super.a(item);
    }
  }

  @Override
  public final void c() {
    super.c();
  }

  @Override
  public final int getTitleRes() {
    return R.string.title_main;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_main;
  }
}
