/*
 * Supplies a view pager with up to two list fragments, one of announcements and one of places,
 * plus their tab titles. Both fragments are built once in the constructor and handed out again on
 * every getItem call. The public flags showNews and showPlaces set the page count and decide
 * whether page 0 holds the announcement or the place list. getItemPosition reports every page as
 * changed, so a pager told of a data change asks for the pages again.
 */
package com.bratelor.council2.adapter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bratelor.common.util.AppContext;
import com.bratelor.council2.fragments.ComponentBaseListFragment;
import com.bratelor.council2.rest.api.ComponentKind;

import hu.bratelor.vik_golyahet.R;

public final class NewsPlacesPagerAdapter extends FragmentPagerAdapter {


    /**
     * Created once with a null first argument and kept for the adapter's lifetime.
     */
    private ComponentBaseListFragment newsFragment;
    private ComponentBaseListFragment placesFragment;

    public NewsPlacesPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        newsFragment = ComponentBaseListFragment.newInstance(null, ComponentKind.ANNOUNCEMENT, true);
        placesFragment = ComponentBaseListFragment.newInstance(null, ComponentKind.PLACE, true);
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment returningItem = null;

        switch (position) {
            case 0:
                // With news hidden, page 0 is the place list: showNews false and showPlaces true
                // give a count of 1 whose only page is places.
                returningItem = showNews ? newsFragment : placesFragment;
                break;
            case 1:
                returningItem = placesFragment;
                break;
        }

        // Positions other than 0 and 1 fall through the switch and return null.
        return returningItem;
    }

    // -2 (POSITION_NONE): pages are always treated as changed and get rebuilt
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String returningTitle = "";
        switch (position) {
            case 0:
                // Follows the same flag test as getItem, so the title matches the fragment shown
                // at page 0.
                returningTitle = AppContext.getContext().getString(showNews ? R.string.title_news : R.string.title_places);
                break;
            case 1:
                returningTitle = AppContext.getContext().getString(R.string.title_places);
                break;
        }

        return returningTitle;
    }

    @Override
    public final int getCount() {
        int result = 0;

        // Each flag adds one page: both true gives 2, one true gives 1, both false gives 0.
        result = showNews ? result + 1 : result;
        result = showPlaces ? result + 1 : result;

        return result;
    }

    /**
     * Read by getCount, getItem and getPageTitle on each call, so a change is seen the next time
     * the pager queries the adapter.
     */
    public boolean showNews = true;
    public boolean showPlaces = true;

}
