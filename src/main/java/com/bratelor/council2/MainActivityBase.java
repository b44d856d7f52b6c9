package com.bratelor.council2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.a.t;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.e;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.common.util.UIHelper;
import com.bratelor.common.utils.NavigationDrawerToggle;
import com.bratelor.council2.adapter.ExpandableListAdapter;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.fragments.CaseListFragment;
import com.bratelor.council2.fragments.MainFragment;
import com.bratelor.council2.fragments.NoticeFragment;
import com.bratelor.council2.fragments.SettingsFragment;
import com.bratelor.council2.rest.model.NavigationCategory;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared setup for the main screen: drawer, navigation menu, fragment switching and intent
 * routing.
 */
public abstract class MainActivityBase extends e {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigationMenu)
    RecyclerView navMenuRecyclerView;

    @BindView(R.id.fragmentContainer)
    View fragmentContainer;

    private NavigationDrawerToggle drawerToggle;
    private HashMap<String, NamedFragment> fragmentsByTag;

    /**
     * The last activity whose onCreate ran. It is null until then and is read statically by
     * UIHelper.
     */
    protected static MainActivityBase instance;

    public static MainActivityBase getInstance() {
        return instance;
    }

    /**
     * Returns at once if this exact instance is already current. The tag also keys fragmentsByTag,
     * so reusing a tag replaces the stored fragment.
     */
    public final void switchFragment(NamedFragment newFragment, String tag) {
        if (newFragment == getCurrentFragment())
            return;

        e().g();
        t transaction = d().a();
        transaction.a();
        transaction.b(newFragment, tag);
        transaction.a(tag);

        fragmentsByTag.put(tag, newFragment);
        NamedFragment.getPriority();

        transaction.d();
        d().b();
        // The title comes from the fragment passed in, not from a lookup of the container.
        setTitleFromFragment(newFragment);
    }

    private void setTitleFromFragment(NamedFragment fragment) {
        e().g();
        if (fragment != null) {
            setActionBarTitle(fragment.getFormattedTitle());
        }
    }

    public final void setActionBarTitle(String title) {
        android.support.v7.app.a_2 actionBar = e().a();
        if (actionBar != null) {
            actionBar.a(title);
        }
    }

    public final void setDrawerIndicatorEnabled(boolean enabled) {
        android.support.v7.app.b_2 actionBarDrawerToggle = drawerToggle;
        // Stored state is the inverse of the argument. The toggle changes only when that inverse
        // differs from its stored flag.
        boolean indicatorEnabled = !enabled;
        if (indicatorEnabled != actionBarDrawerToggle.d) {
            if (indicatorEnabled) {
                actionBarDrawerToggle.a(actionBarDrawerToggle.b, actionBarDrawerToggle.a.e(Gravity.START) ? actionBarDrawerToggle.g : actionBarDrawerToggle.f);
            } else {
                actionBarDrawerToggle.a(actionBarDrawerToggle.c_3, 0);
            }
            actionBarDrawerToggle.d = indicatorEnabled;
        }
        drawerToggle.c();
    }

    /**
     * Null when the container is empty or holds something other than a NamedFragment.
     */
    public final NamedFragment getCurrentFragment() {
        return d().a(R.id.fragmentContainer) instanceof NamedFragment ?
                (NamedFragment) d().a(R.id.fragmentContainer) : null;
    }

    public final void refreshCurrentFragment() {
        setTitleFromFragment(getCurrentFragment());
    }

    public final EditText getSearchEditText() {
        return (EditText) findViewById(R.id.toolbarSearchEditText);
    }

    @Override
    public void onBackPressed() {

        // The start-edge drawer check comes first, and a true result ends handling.
        if (drawerLayout.e(Gravity.START)) {
            drawerLayout.d(Gravity.START);
            return;
        }

        NamedFragment numFrag = getCurrentFragment();
        // A current fragment with caching enabled consumes the press entirely.
        if (numFrag != null && numFrag.isCacheEnabled()) {
            return;
        }

        // finish() does not return early. super.onBackPressed and the title refresh still run
        // after it.
        if (d().d() <= 1) {
            if (isFinishing()) {
                return;
            }

            finish();
        }

        super.onBackPressed();

        e().g();
        // Retitles from whichever fragment is current after the back press.
        refreshCurrentFragment();
        getCurrentFragment();
        NamedFragment.getPriority();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before any setup, so UIHelper calls made during onCreate find this activity.
        instance = this;
        setContentView(R.layout.activity_main);

        ButterKnife.a(this);

        fragmentsByTag = new HashMap<>();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        e().a(toolbar);

        // Drawer sliding
        if (drawerToggle != null) {
            drawerLayout.b(drawerToggle);
        }
        // Pixels the content shifts, scaled by the slide offset. For example, 0.5 gives 75 px,
        // negated when the END check is true.
        final float finalDrawerWidth = 150f;
        drawerToggle = new NavigationDrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.a(drawerToggle);
        drawerToggle.slideListener = new NavigationDrawerToggle.SlideListener() {
            @Override
            public void onSlide(float slideOffset) {
                float direction = drawerLayout.f(Gravity.END) ? -finalDrawerWidth : finalDrawerWidth;
                fragmentContainer.setTranslationX(slideOffset * direction);
            }
        };
        // The toggle's click acts as a back press.
        drawerToggle.h = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };

        // use the theme's up indicator when no custom one is provided
        android.support.v7.app.b_2.a_2 drawerToggleDelegate = e().i();
        android.support.v7.app.b_2 actionBarDrawerToggle = drawerToggle;
        Drawable upIndicator = drawerToggleDelegate.a();
        if (upIndicator == null) {
            actionBarDrawerToggle.c_3 = actionBarDrawerToggle.d();
            actionBarDrawerToggle.e = false;
        } else {
            actionBarDrawerToggle.c_3 = upIndicator;
            actionBarDrawerToggle.e = true;
        }
        if (!actionBarDrawerToggle.d) {
            actionBarDrawerToggle.a(actionBarDrawerToggle.c_3, 0);
        }

        android.support.v7.app.a_2 actionBar = e().a();
        if (actionBar != null) {
            actionBar.a(true);
        }
        drawerToggle.c();

        navMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each call rebuilds the whole menu from AppState and ignores the success flag.
        AppState.INSTANCE.addCategoriesListener(new SimpleCallback() {
            @Override
            public void onResult(boolean success) {
                List<ExpandableListAdapter.NavigationItem> itemsData = new ArrayList<>();
                for (NavigationCategory category : AppState.INSTANCE.navigationCategories) {
                    // Only categories with two or more children become expandable headers (type
                    // 10) with type 11 children. Others become single items.
                    if (category.childCategories != null && category.childCategories.size() >= 2) {
                        // expandable header with its child categories
                        ExpandableListAdapter.NavigationItem item = new ExpandableListAdapter.NavigationItem(10, category, null);
                        item.children = new ArrayList<>();
                        for (NavigationCategory childCategory : category.childCategories) {
                            item.children.add(new ExpandableListAdapter.NavigationItem(11, childCategory, category));
                        }
                        itemsData.add(item);
                    } else {
                        int type = category.categoryType;
                        // Types 0, 1 and 2 are shown as type 10. Any other categoryType is kept as
                        // is.
                        if (type == 0
                                || type == 1
                                || type == 2) {
                            type = 10;
                        }
                        itemsData.add(new ExpandableListAdapter.NavigationItem(type, category, null));
                    }
                }
                navMenuRecyclerView.setAdapter(new ExpandableListAdapter(itemsData, drawerLayout));
            }
        });

        // Runs after instance is set and resets the progress counter for this activity.
        UIHelper.prepareProgressDialog(this);

        // Only on first creation. A recreated activity keeps its restored fragments.
        if (savedInstanceState == null) {
            switchFragment(new MainFragment(), "MainFragment");
        }

        // Extras are read only here. onNewIntent just stores the new intent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String type = extras.getString("type", null);
            if (type != null) {
                switch (type) {
                    case "regional":
                        // Settings is switched in before the notice, so the notice is the last
                        // switch.
                        switchFragment(SettingsFragment.newInstance(getString(R.string.title_options)), "SettingsFragment");
                        switchFragment(NoticeFragment.newInstance(getString(R.string.title_regional_notice)), "RegionalNoticeFragment");
                        break;
                    case "normal":
                        switchFragment(CaseListFragment.newInstance(getString(R.string.title_cases)), "CaseListFragment");
                        break;
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * App's visibility flag, which gates UIHelper's toasts, snackbars and progress, follows these
     * two callbacks.
     */
    @Override
    protected void onPause() {
        super.onPause();
        App.activityPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.activityResumed();
    }
}
