/*
 * Hosts a tabbed ViewPager with one page per navigation category, built by HomePagerAdapter
 * through the child fragment manager. The categories and the starting tab come from the arguments
 * set by newInstance. Without arguments, the fragment uses a copy of the AppState categories and
 * the first tab. A search action in the options menu replaces this fragment with a SearchFragment
 * through MainActivity.
 */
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
  @BindView(R.id.main_page_tabs) TabLayout tlTabs;
  @BindView(R.id.main_page_viewpager) public ViewPager vpList;

  List<NavigationCategory> categories;
  int position = 0;

  public static MainFragment newInstance(ArrayList<NavigationCategory> list, int position) {
    MainFragment f = new MainFragment();
    Bundle args = new Bundle();

    args.putSerializable("cat", list);
    // bindView reads the tab index back with getInt. When the key is absent that returns 0, which
    // selects the first tab.
    args.putInt("pos", position);

    f.setArguments(args);

    return f;
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.menu_search, menu);
  }

  @Override
  public final void bindView(View view) {
    if (getArguments() != null) {
      categories = (ArrayList) getArguments().getSerializable("cat");
      position = getArguments().getInt("pos");
    } else {
      // The list is copied, so later changes to the AppState list do not reach this pager's
      // adapter.
      categories = new ArrayList<>(AppState.INSTANCE.navigationCategories);
      position = 0;
    }

    vpList.setAdapter(new HomePagerAdapter(getChildFragmentManager(), categories));
    vpList.setCurrentItem(position);
    // The tabs are linked after the adapter and the current item are set, so they match the
    // pager's pages.
    tlTabs.setupWithViewPager(vpList);

    setHasOptionsMenu(true);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_search:
        // "SearchFragment" is the tag under which MainActivity switches to the new fragment.
        MainActivity.getInstance().switchFragment(new SearchFragment(), "SearchFragment");

        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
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
