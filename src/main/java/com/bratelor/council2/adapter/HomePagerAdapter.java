/*
 * Builds the home screen pager: one ComponentBaseListFragment for each navigation category of type
 * 0, 1 or 2, with the category name as its tab title. Each fragment gets its own PagedResult that
 * starts empty. The constructor immediately starts an asynchronous load for each page, and the
 * load's callback fills that same object. Type 2 pages load through HomeElevatedCallback, which
 * chains into HomeNewsCallback. The static helpers addLabel and getSelectedCategoryIds serve those
 * callbacks and read resources and "SETTINGS" preferences through MainActivity's instance.
 */
package com.bratelor.council2.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.bratelor.common.callback.GenericCallback;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.fragments.ComponentBaseListFragment;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.api.ComponentBase;
import com.bratelor.council2.rest.api.ComponentKind;
import com.bratelor.council2.rest.model.NavigationCategory;
import com.bratelor.council2.rest.model.PagedResult;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * fragments and titles are parallel lists that are always appended together, so index i in
     * both describes the same page.
     */
    private List<ComponentBaseListFragment> fragments;
    private List<String> titles;

    public HomePagerAdapter(FragmentManager fragmentManager, List<NavigationCategory> categories) {
        super(fragmentManager);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Example: categories of types [2, 0, 3, 1] give three pages in that order (MIXED,
        // ANNOUNCEMENT, PLACE). The type 3 category gets no page and no request.
        for (int i = 0; i < categories.size(); i++) {
            // category types: 0 = announcements, 1 = places, 2 = home page
            if (categories.get(i).categoryType == 0
                    || categories.get(i).categoryType == 1
                    || categories.get(i).categoryType == 2) {
                // The fragment is created around this object, so the callbacks below update it in
                // place rather than handing the fragment a new result.
                final PagedResult result = new PagedResult();
                result.list = new ArrayList();
                ComponentKind kind;
                // The home type 2 falls to default and becomes MIXED.
                switch (categories.get(i).categoryType) {
                    case 0:
                        kind = ComponentKind.ANNOUNCEMENT;
                        break;
                    case 1:
                        kind = ComponentKind.PLACE;
                        break;
                    case 4:
                        kind = ComponentKind.EVENT;
                        break;
                    default:
                        kind = ComponentKind.MIXED;
                        break;
                }
                final ComponentBaseListFragment fragment = ComponentBaseListFragment
                        .newInstance(result, kind, false);

                if (categories.get(i).categoryType == 1
                        || categories.get(i).categoryType == 0) {
                    // On success the count is replaced and the returned items are appended.
                    // bindView(null) redraws the fragment only when a list came back. On failure
                    // data is not read, so the page stays empty.
                    GenericCallback callback = new GenericCallback() {
                        @Override
                        public final void onComplete(boolean success, Object data) {
                            PagedResult newResult = (PagedResult) data;
                            if (success) {
                                result.count = newResult.count;
                                if (newResult.list != null) {
                                    result.list.addAll(newResult.list);
                                    fragment.bindView((View) null);
                                }
                            }
                        }
                    };
                    switch (categories.get(i).categoryType) {
                        case 1: {
                            CouncilApi api = CouncilApi.INSTANCE;
                            int categoryId = categories.get(i).id;
                            CouncilApi.prepare();
                            api.service.getPlacesByCategory(0, 100, categoryId)
                                    .enqueue(api.new PlaceResultCallback(callback));
                            break;
                        }
                        case 0: {
                            CouncilApi api = CouncilApi.INSTANCE;
                            int categoryId = categories.get(i).id;
                            CouncilApi.prepare();
                            api.service.getAnnouncementsByCategory(0, 100, categoryId)
                                    .enqueue(api.new AnnouncementPageCallback(callback));
                            break;
                        }
                        default:
                            break;
                    }
                } else if (categories.get(i).categoryType == 2) {
                    CouncilApi api = CouncilApi.INSTANCE;
                    // The home page is filled by two chained requests, starting with the home
                    // content here.
                    HomeElevatedCallback homeCallback = new HomeElevatedCallback(this, result, fragment);
                    CouncilApi.prepare();
                    api.service.getAnnouncementsHome().enqueue(api.new HomeContentCallback(homeCallback));
                }
                fragments.add(fragment);
                titles.add(categories.get(i).name);
            }
        }
    }

    /**
     * Adds a section label with the given title to the list, if home labels are enabled.
     */
    static void addLabel(int titleId, Collection items) {
        // The config_home_labels resource decides whether any section labels are added. When it is
        // false, this method leaves the list unchanged.
        Resources resources = MainActivity.getInstance().getApplicationContext().getResources();
        if (resources.getBoolean(R.bool.config_home_labels)) {
            ComponentBase label = new ComponentBase();
            label.setTitle(resources.getString(titleId));
            items.add(label);
        }
    }

    /**
     * Returns the comma separated ids of the categories enabled in the settings;
     * when there is only one category, it is always included.
     */
    static String getSelectedCategoryIds() {
        SharedPreferences preferences = MainActivity.getInstance().getApplicationContext()
                .getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        List<NavigationCategory> categories = AppState.INSTANCE.navigationCategories;
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // Example: with categories 3, 7 and 9, where "3" and "9" are switched on, the result is
        // "3,9". A lone category 5 gives "5" whatever its setting, and several categories with
        // none switched on give an empty string.
        for (NavigationCategory category : categories) {
            String id = category.id.toString();
            if (!preferences.getBoolean(id, false) && categories.size() != 1) {
                continue;
            }
            if (first) {
                first = false;
            } else {
                builder.append(",");
            }
            builder.append(id);
        }
        return builder.toString();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public final int getCount() {
        // The count follows fragments, so the number of pages is fixed by the categories passed to
        // the constructor.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Reports that no page keeps its position, so notifyDataSetChanged makes the pager
        // instantiate every page again.
        return POSITION_NONE;
    }
}
