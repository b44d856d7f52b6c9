/*
 * Runs a text search over announcements and places and shows the results in two tabs of a
 * ViewPager. The search field belongs to MainActivity: it is cleared in onCreate, shown in onStart
 * and hidden in onDestroy. A search starts on the Enter key or the search menu item. performSearch
 * sends one request per tab that is still enabled and copies each response into a PagedResult kept
 * by the fragment before updating that tab's list fragment. A listener on AppState's navigation
 * categories turns off the tab of any missing category type.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bratelor.common.callback.GenericCallback;
import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.NewsPlacesPagerAdapter;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.api.ComponentBase;
import com.bratelor.council2.rest.model.NavigationCategory;
import com.bratelor.council2.rest.model.PagedResult;

import java.util.ArrayList;

import hu.bratelor.vik_golyahet.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends NamedFragment
{

    /**
     * Taken from MainActivity rather than from this layout, so it is not bound by ButterKnife.
     */
    EditText searchView;

    NewsPlacesPagerAdapter pagerAdapter;

    /**
     * Kept across searches: a successful response refills the list in place, while a failure swaps
     * in a new empty list.
     */
    PagedResult<ComponentBase> announcementResults;
    PagedResult<ComponentBase> placeResults;

    ComponentBaseListFragment announcementsFragment;
    ComponentBaseListFragment placesFragment;

    @BindView(R.id.main_page_tabs)
    TabLayout tlTabs;

    @BindView(R.id.main_page_viewpager)
    ViewPager vpList;

    /**
     * Set by the first non-empty search; from then on onStart no longer focuses the field or opens
     * the keyboard.
     */
    boolean searchStarted = false;

    /** Added to AppState in onCreate and removed in onDestroy. */
    SimpleCallback categoriesListener;

    public SearchFragment()
    {
    }

    @Override
    public int getLayoutId()
    {
        return R.string.title_search;
    }


    @Override
    public int getItemType()
    {
        return R.layout.fragment_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        searchView = MainActivity.getInstance().getSearchEditText();
        searchView.setText("");

        setHasOptionsMenu(true);

        // The lists are created up front so the search callbacks can clear and fill them without
        // null checks.
        announcementResults = new PagedResult<>();
        announcementResults.list = new ArrayList<>();
        placeResults = new PagedResult<>();
        placeResults.list = new ArrayList<>();

        pagerAdapter = new NewsPlacesPagerAdapter(getChildFragmentManager());
        // Position 0 is used as the announcements list and position 1 as the places list;
        // performSearch depends on this mapping.
        announcementsFragment = (ComponentBaseListFragment) pagerAdapter.getItem(0);
        placesFragment = (ComponentBaseListFragment) pagerAdapter.getItem(1);


        // The listener is kept in a field so onDestroy can remove exactly this instance.
        AppState.INSTANCE.addCategoriesListener(categoriesListener = new SimpleCallback()
        {
            @Override
            public void onResult(boolean success)
            {
                boolean hasNews = false, hasPlaces = false;
                for (NavigationCategory navigationCategory : AppState.INSTANCE.navigationCategories)
                {
                    // 0: news, 1: places
                    switch (navigationCategory.categoryType)
                    {
                        case 0:
                            hasNews = true;
                            break;
                        case 1:
                            hasPlaces = true;
                            break;
                    }
                }

                // The flags are only ever switched off here and never back on. Example: categories
                // of types 0 and 2 only give hasNews true and hasPlaces false, so showPlaces
                // becomes false and later searches skip places.
                if (!hasPlaces)
                {
                    pagerAdapter.showPlaces = false;
                }

                if (!hasNews)
                {
                    pagerAdapter.showNews = false;
                }

            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);

        // Set each time the menu is created, replacing the previous key listener on the shared
        // field.
        searchView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only ACTION_DOWN of Enter starts a search and consumes the event; the matching
                // ACTION_UP and other keys return false and reach the field's normal handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    if (keyCode == KeyEvent.KEYCODE_ENTER)
                    {
                        performSearch(searchView.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void bindView(View inflatedView)
    {

        // The adapter built in onCreate is attached to the pager here, and the tab layout takes
        // its tabs from the pager's pages.
        vpList.setAdapter(pagerAdapter);
        tlTabs.setupWithViewPager(vpList);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case R.id.menu_search:
                if (searchView != null)
                {
                    CharSequence query = searchView.getText();
                    performSearch(query.toString());
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Fetched again and made visible on every start, and onDestroy hides it again.
        searchView = MainActivity.getInstance().getSearchEditText();
        searchView.setVisibility(View.VISIBLE);

        if (!searchStarted)
        {
            searchView.requestFocus();
            UIHelper.showKeyboard(searchView);
        }
    }

    @Override
    public void onDestroy()
    {
        // Removing the listener pairs with adding it in onCreate; without this, AppState would
        // keep calling into a destroyed fragment.
        searchView.setVisibility(View.GONE);
        UIHelper.hideKeyboard(searchView);
        AppState.INSTANCE.removeCategoriesListener(categoriesListener);

        super.onDestroy();
    }

    private void performSearch(String query)
    {
        // An empty query does nothing, not even hide the keyboard; a query of only spaces is not
        // empty and is sent.
        if (!query.isEmpty())
        {
            View view = getActivity().getCurrentFocus();
            UIHelper.hideKeyboard(view);
            searchStarted = true;

            // Only enabled tabs are searched, each showing its progress indicator until its
            // callback runs.
            if (pagerAdapter.showNews)
            {
                announcementsFragment.showSearchProgress(true);
                CouncilApi api = CouncilApi.INSTANCE;
                final GenericCallback<PagedResult<ComponentBase>> callback = new GenericCallback<PagedResult<ComponentBase>>()
                {
                    @Override
                    public void onComplete(boolean success, PagedResult<ComponentBase> result)
                    {
                        announcementsFragment.showSearchProgress(false);
                        // Example: success with count 3 clears and refills the kept list and calls
                        // updateItems; success with count 0 calls reloadItems; a failure sets
                        // count 0 and a new list, then calls reloadItems.
                        if (success)
                        {
                            announcementResults.count = result.count;
                            announcementResults.list.clear();
                            if (result.list != null)
                                announcementResults.list.addAll(result.list);
                        }
                        else
                        {
                            announcementResults.count = 0;
                            announcementResults.list = new ArrayList<>();
                        }
                        if (announcementResults.count > 0)
                        {
                            announcementsFragment.updateItems(announcementResults);
                        }
                        else
                        {
                            announcementsFragment.reloadItems();
                        }
                    }
                };
                ((Call) api.service.getAnnouncementsSearch(0, 100, query)).enqueue(new Callback<PagedResult<ComponentBase>>()
                {
                    @Override
                    public void onResponse(Call<PagedResult<ComponentBase>> call, Response<PagedResult<ComponentBase>> response)
                    {
                        // For a non-2xx status isSuccessful is false, so the callback takes its
                        // failure branch without reading the body; onFailure covers network errors
                        // the same way with a null result.
                        callback.onComplete(response.isSuccessful(), response.body());
                    }

                    @Override
                    public void onFailure(Call<PagedResult<ComponentBase>> call, Throwable t)
                    {
                        callback.onComplete(false, null);
                    }
                });
            }

            if (pagerAdapter.showPlaces)
            {
                placesFragment.showSearchProgress(true);
                CouncilApi api = CouncilApi.INSTANCE;
                final GenericCallback<PagedResult<ComponentBase>> callback = new GenericCallback<PagedResult<ComponentBase>>()
                {
                    @Override
                    public void onComplete(boolean success, PagedResult<ComponentBase> result)
                    {
                        placesFragment.showSearchProgress(false);
                        if (success)
                        {
                            placeResults.count = result.count;
                            placeResults.list.clear();
                            if (result.list != null)
                                placeResults.list.addAll(result.list);
                        }
                        else
                        {
                            placeResults.count = 0;
                            placeResults.list = new ArrayList<>();
                        }
                        if (placeResults.count > 0)
                        {
                            placesFragment.updateItems(placeResults);
                        }
                        else
                        {
                            placesFragment.reloadItems();
                        }
                    }
                };
                // Same request and handling as for announcements, using the same paging arguments
                // 0 and 100 and the same query.
                api.service.getPlacesSearch(0, 100, query).enqueue(new Callback<PagedResult<ComponentBase>>()
                {
                    @Override
                    public void onResponse(Call<PagedResult<ComponentBase>> call, Response<PagedResult<ComponentBase>> response)
                    {
                        callback.onComplete(response.isSuccessful(), response.body());
                    }

                    @Override
                    public void onFailure(Call<PagedResult<ComponentBase>> call, Throwable t)
                    {
                        callback.onComplete(false, null);
                    }
                });

            }
        }
    }


}
