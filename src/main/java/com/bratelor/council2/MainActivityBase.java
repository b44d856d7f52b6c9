/*
 * Hosts the app's single fragment container, navigation drawer and toolbar, and keeps a static
 * reference to itself that other classes such as UIHelper reach through getInstance. onCreate
 * binds the views and wires the drawer toggle so that sliding the drawer shifts the content. It
 * rebuilds the drawer menu whenever AppState reports navigation categories, and prepares the
 * shared progress dialog. It then opens the main fragment and, depending on the launch intent's
 * "type" extra, a deeper screen. Screen changes made here go through switchFragment, which
 * replaces the container, pushes a back stack entry and sets the action bar title from the
 * fragment.
 */
package com.bratelor.council2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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
import com.bratelor.common.util.ResourceUtils;
import com.bratelor.common.util.UIHelper;
import com.bratelor.common.utils.NavigationDrawerToggle;
import com.bratelor.council2.adapter.ExpandableListAdapter;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.fragments.CaseListFragment;
import com.bratelor.council2.fragments.ContactDetailFragment;
import com.bratelor.council2.fragments.ContactListFragment;
import com.bratelor.council2.fragments.MainFragment;
import com.bratelor.council2.fragments.NoticeFragment;
import com.bratelor.council2.fragments.SettingsFragment;
import com.bratelor.council2.rest.model.Contact;
import com.bratelor.council2.rest.model.ContactGroup;
import com.bratelor.council2.rest.model.NavigationCategory;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class MainActivityBase extends AppCompatActivity {

    /**
     * Set by MainActivityBase_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigationMenu)
    RecyclerView navMenuRecyclerView;

    @BindView(R.id.fragmentContainer)
    View fragmentContainer;

    private NavigationDrawerToggle drawerToggle;
    /**
     * Remembers the last fragment put under each tag; a repeated tag overwrites the earlier entry.
     */
    private HashMap<String, NamedFragment> fragmentsByTag;

    /**
     * Set in onCreate to the newest instance and null before that. getInstance casts it, so the
     * instance must be a MainActivity.
     */
    protected static MainActivityBase instance;

    public static MainActivity getInstance() {
        return (MainActivity) instance;
    }

    /**
     * Does nothing when the given fragment is already the one shown. Otherwise it replaces the
     * container with a fade, records the change on the back stack under the tag, and commits.
     */
    public final void switchFragment(NamedFragment newFragment, String tag) {
        if (newFragment == getCurrentFragment())
            return;

        supportInvalidateOptionsMenu();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.fragmentContainer, newFragment, tag);
        transaction.addToBackStack(tag);

        fragmentsByTag.put(tag, newFragment);
        NamedFragment.getPriority();

        transaction.commit();
        // Runs the commit at once, so the new fragment is in place before the title is read from
        // it. It also lets a following switchFragment compare against the right current fragment,
        // as onCreate relies on when it opens two screens in a row.
        getSupportFragmentManager().executePendingTransactions();
        setTitleFromFragment(newFragment);
    }

    /**
     * Opens the detail screen of one contact.
     */
    public final void displayContact(Contact contact) {
        MainActivity.getInstance().switchFragment(ContactDetailFragment.newInstance(contact), "ContactDetailFragment");
    }

    /**
     * Opens the contact list: loose contacts come first as one group, ahead of the given groups.
     */
    public final void displayContactList(List<Contact> contacts, List<ContactGroup> groups) {
        ArrayList<ContactGroup> tmpGroups = new ArrayList<ContactGroup>();

        // Example: one loose contact and two groups give three groups, the first titled
        // title_contact. Three loose contacts get title_contact_list instead. Null or empty
        // contacts add no leading group.
        if(contacts != null && !contacts.isEmpty()) {
            ContactGroup group =   new ContactGroup();
            if(contacts.size() == 1){
                group.name = ResourceUtils.getString(R.string.title_contact);
            }else{
                group.name = ResourceUtils.getString(R.string.title_contact_list);
            }
            group.contacts = contacts;
            tmpGroups.add(group);
        }

        // A null groups list adds nothing, so the fragment may receive an empty list.
        if(groups != null){
            tmpGroups.addAll(groups);
        }

        MainActivity.getInstance().switchFragment(ContactListFragment.newInstanceWithGroups(tmpGroups, ResourceUtils.getString(R.string.title_contact_list)), "ContactListFragment");
    }

    /**
     * Refreshes the options menu and shows the fragment's formatted title. A null fragment leaves
     * the current title unchanged.
     */
    private void setTitleFromFragment(NamedFragment fragment) {
        supportInvalidateOptionsMenu();
        if (fragment != null) {
            setActionBarTitle(fragment.getFormattedTitle());
        }
    }

    /**
     * Does nothing when the activity has no action bar.
     */
    public final void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public final void setDrawerIndicatorEnabled(boolean enabled) {
        drawerToggle.setDrawerIndicatorEnabled(!enabled);
        drawerToggle.syncState();
    }

    /**
     * Returns the fragment now in the container, or null when the container is empty or holds
     * something other than a NamedFragment.
     */
    public final NamedFragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof NamedFragment ?
                (NamedFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) : null;
    }

    /**
     * Used after back navigation to take the title from the fragment now on top.
     */
    public final void refreshCurrentFragment() {
        setTitleFromFragment(getCurrentFragment());
    }

    /**
     * Looks the view up on every call; it is null when the current layout has no such view.
     */
    public final EditText getSearchEditText() {
        return (EditText) findViewById(R.id.toolbarSearchEditText);
    }

    @Override
    public void onBackPressed() {

        // An open start drawer is closed first, and that consumes the press.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }

        NamedFragment numFrag = getCurrentFragment();
        if (numFrag != null && numFrag.isCacheEnabled()) {
            return;
        }

        // With at most one back stack entry left, the activity is finished. A press while it is
        // already finishing returns without doing anything more.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            if (isFinishing()) {
                return;
            }

            finish();
        }

        super.onBackPressed();

        // After the pop, the menu and title are refreshed for the fragment now shown.
        supportInvalidateOptionsMenu();
        refreshCurrentFragment();
        getCurrentFragment();
        NamedFragment.getPriority();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Published before anything that may call getInstance.
        instance = this;
        setContentView(R.layout.activity_main);

        // Fills drawerLayout, navMenuRecyclerView and fragmentContainer, so these views must exist
        // in activity_main.
        ButterKnife.bind(this);

        fragmentsByTag = new HashMap<>();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Drawer sliding
        if (drawerToggle != null) {
            drawerLayout.removeDrawerListener(drawerToggle);
        }
        // Largest sideways shift of the content, in pixels, while the drawer opens.
        final float finalDrawerWidth = 150f;
        drawerToggle = new NavigationDrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.slideListener = new NavigationDrawerToggle.SlideListener() {
            @Override
            public void onSlide(float slideOffset) {
                // Content moves away from the drawer. Example: a half-open start drawer gives
                // offset 0.5 and a 75 px shift right, while an end drawer gives -75.
                float direction = drawerLayout.isDrawerVisible(Gravity.END) ? -finalDrawerWidth : finalDrawerWidth;
                fragmentContainer.setTranslationX(slideOffset * direction);
            }
        };
        // When the drawer indicator is hidden, the toolbar's navigation icon acts as back.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // use the theme's up indicator when no custom one is provided
        drawerToggle.setHomeAsUpIndicator(getDrawerToggleDelegate().getThemeUpIndicator());

        // Lets the toolbar show the toggle's icon.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Matches the icon to the drawer's current open or closed state.
        drawerToggle.syncState();

        navMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Runs on each categories notification and rebuilds the whole menu adapter from AppState's
        // current list.
        AppState.INSTANCE.addCategoriesListener(new SimpleCallback() {
            @Override
            public void onResult(boolean success) {
                List<ExpandableListAdapter.NavigationItem> itemsData = new ArrayList<>();
                for (NavigationCategory category : AppState.INSTANCE.navigationCategories) {
                    // A category with two or more children becomes an expandable header of type 10
                    // with type-11 children. One child or none makes it a plain item.
                    if (category.childCategories != null && category.childCategories.size() >= 2) {
                        // expandable header with its child categories
                        ExpandableListAdapter.NavigationItem item = new ExpandableListAdapter.NavigationItem(10, category, null);
                        item.children = new ArrayList<>();
                        for (NavigationCategory childCategory : category.childCategories) {
                            item.children.add(new ExpandableListAdapter.NavigationItem(11, childCategory, category));
                        }
                        itemsData.add(item);
                    } else {
                        // Types 0, 1 and 2 are shown as type 10, and any other type keeps its
                        // value. Example: type 2 with one child becomes a childless type 10 item.
                        int type = category.categoryType;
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

        // Builds the progress dialog for this activity and resets its request counter.
        UIHelper.prepareProgressDialog(this);

        // Only on a fresh start; after re-creation the fragment manager restores the previous
        // stack.
        if (savedInstanceState == null) {
            switchFragment(new MainFragment(), "MainFragment");
        }

        // Extras arrive from the splash screen, which copies its own launch extras. "regional"
        // opens settings with the regional notice on top, so back returns to settings. "normal"
        // opens the case list, and other values leave only the main fragment.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String type = extras.getString("type", null);
            if (type != null) {
                switch (type) {
                    case "regional":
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
        // Stores the new intent so later getIntent calls see it. Extras are read only in onCreate,
        // so a new intent here does not switch screens.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports that no activity is visible, which makes UIHelper's toasts, snackbars and
        // progress calls do nothing.
        App.activityPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a visible activity again, so UIHelper's display helpers work.
        App.activityResumed();
    }
}
