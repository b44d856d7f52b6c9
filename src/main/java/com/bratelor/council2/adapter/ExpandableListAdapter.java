/*
 * Drives the navigation drawer as one flat RecyclerView list of NavigationItem, where each item's
 * type is also its view type. Types 2 to 10 are headers built from list_header. Types 3 to 9 open
 * their own fragment and close the drawer when tapped, while type 10 headers expand and collapse
 * the type 11 sub-category rows that follow them. Collapsing moves those rows out of items into
 * the header's children, and expanding puts them back, so items is edited in place and the
 * RecyclerView is told of each changed range.
 */
package com.bratelor.council2.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelor.council2.MainActivity;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.fragments.AlbumListFragment;
import com.bratelor.council2.fragments.CaseListFragment;
import com.bratelor.council2.fragments.ContactListFragment;
import com.bratelor.council2.fragments.EventListFragment;
import com.bratelor.council2.fragments.MainFragment;
import com.bratelor.council2.fragments.MapFragment;
import com.bratelor.council2.fragments.NoticeFragment;
import com.bratelor.council2.fragments.SettingsFragment;
import com.bratelor.council2.rest.api.ComponentKind;
import com.bratelor.council2.rest.model.NavigationCategory;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * EXpandable list for navigation drawer
 */

public final class ExpandableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    DrawerLayout drawerLayout;
    /**
     * Shared with the caller and changed in place whenever a type 10 header collapses or expands,
     * so positions shift.
     */
    List<NavigationItem> items;

    public ExpandableListAdapter(List<NavigationItem> items, DrawerLayout drawerLayout) {
        this.items = items;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning type lets headers and type 11 rows be recycled separately.
        return items.get(position).type;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {

            // Header items
            case 8:
            case 4:
            case 3:
            case 6:
            case 5:
            case 7:
            case 2:
            case 9:
            case 10:
                // All header types share list_header, which onBindViewHolder relies on when it
                // casts these holders to ListHeaderViewHolder.
                View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_header, parent, false);
                holder = new ListHeaderViewHolder(view);
                break;

            // Sub category item
            case 11: {
                Context ctx = parent.getContext();

                // Wrapping the context with MenuChildItem applies that style to a view built in
                // code without a layout. The typeface is then set through Calligraphy's
                // TypefaceUtils from the font path in font_normal_regular.
                TextView item = new TextView(new ContextThemeWrapper(ctx, R.style.MenuChildItem));
                item.setTypeface(TypefaceUtils.load(ctx.getAssets(), ctx.getString(R.string.font_normal_regular)));
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                holder = new RecyclerView.ViewHolder(item) {
                };
                break;
            }
        }

        return holder;
    }

    /**
     * Returns the position of category in targetList, matched by id, or 0 when it is absent. With
     * preserveSpecialCategories true, earlier entries whose categoryType is not 0, 1 or 2 are not
     * counted. For example, in [A type 0, S type 5, B type 1], B gives 1 with true and 2 with
     * false.
     */
    private static int visibleIndexOf(NavigationCategory category, List targetList, boolean preserveSpecialCategories) {
        int index = 0;
        int specialElements = 0;
        for (int i = 0; i < targetList.size(); i++) {
            NavigationCategory forcedCategory = (NavigationCategory) targetList.get(i);
            // id is compared with equals, so each entry checked before the match must have a
            // non-null id.
            if (forcedCategory.id.equals(category.id)) {
                index = i - specialElements;
                break;
            } else {
                if (preserveSpecialCategories) {
                    if (forcedCategory.categoryType != 2 && forcedCategory.categoryType != 0 && forcedCategory.categoryType != 1) {
                        specialElements++;
                    }
                }
            }
        }

        return index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final NavigationItem item = items.get(position);
        View.OnClickListener listener = null;

        // Types 3 to 9 only build a listener here; the block after the switch sets their title and
        // click handler.
        switch (item.type) {
            case 8:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.getInstance().switchFragment(NoticeFragment.newInstance(item.category.name), "RegionalNoticeFragment");
                        drawerLayout.closeDrawers();
                    }
                };

                break;

            case 4:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.getInstance().switchFragment(EventListFragment.newInstance(item.category.name), "EventListFragment");
                        drawerLayout.closeDrawers();
                    }
                };

                break;

            case 6:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.getInstance().switchFragment(CaseListFragment.newInstance(item.category.name), "CaseListFragment");
                        drawerLayout.closeDrawers();
                    }
                };

                break;

            case 3:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.getInstance().switchFragment(MapFragment.newInstance(item.category.name), "MapFragment");
                        drawerLayout.closeDrawers();
                    }
                };

                break;

            case 5:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.getInstance().switchFragment(AlbumListFragment.newInstance(0, ComponentKind.GALLERY, item.category.name), "AlbumListFragment");
                        drawerLayout.closeDrawers();
                    }
                };

                break;


            case 7:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.getInstance().switchFragment(SettingsFragment.newInstance(item.category.name), "SettingsFragment");
                        drawerLayout.closeDrawers();
                    }
                };

                break;

            case 9:
               listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.getInstance().switchFragment(ContactListFragment.newInstance(item.category.name), "ContactListFragment");
                        drawerLayout.closeDrawers();
                    }
                };
                break;

            // Paged category header, expands and collapses its sub categories
            case 10:
                final ListHeaderViewHolder pagedHeaderVh = (ListHeaderViewHolder) holder;
                pagedHeaderVh.header_title.setText(item.category.name);

                // Null children means the sub rows are currently in items, shown with an up arrow,
                // or that the header has none, which hides the arrow. Non-null children means the
                // rows are tucked away, shown with a down arrow.
                if (item.children == null) {
                    // indexOf finds this exact object, since NavigationItem does not override
                    // equals.
                    int itemIndex = items.indexOf(item);
                    if ((items.size() > itemIndex + 1) && (items.get(itemIndex + 1).type == 11)) {
                        pagedHeaderVh.btn_expand_toggle.setVisibility(View.VISIBLE);
                        pagedHeaderVh.btn_expand_toggle.setImageResource(R.drawable.ic_arrow_drop_up);
                    } else {
                        pagedHeaderVh.btn_expand_toggle.setVisibility(View.GONE);
                    }
                } else {
                    pagedHeaderVh.btn_expand_toggle.setVisibility(View.VISIBLE);
                    pagedHeaderVh.btn_expand_toggle.setImageResource(R.drawable.ic_arrow_drop_down);
                }

                pagedHeaderVh.header_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.children == null) {
                            item.children = new ArrayList<>();
                            int itemIndex = items.indexOf(item);

                            // To collapse, the run of type 11 rows right after the header moves
                            // into children. With the header at 3 and type 11 rows at 4 to 6,
                            // three rows move and the range (4, 3) is reported as removed.
                            int removedCount = 0;
                            while (items.size() > itemIndex + 1 && items.get(itemIndex + 1).type == 11) {
                                NavigationItem expandedChild = items.remove(itemIndex + 1);
                                item.children.add(expandedChild);

                                removedCount++;
                            }

                            if (removedCount > 0) {
                                notifyItemRangeRemoved(itemIndex + 1, removedCount);
                                pagedHeaderVh.btn_expand_toggle.setImageResource(R.drawable.ic_arrow_drop_down);
                            } else {
                                // With no sub rows to hide, children stays an empty list, so later
                                // taps take the empty-children branch and only close the drawer.
                                drawerLayout.closeDrawers();
                            }
                        } else {
                            if (item.children.isEmpty()) {
                                drawerLayout.closeDrawers();
                            } else {
                                // To expand, children are re-inserted right after the header in
                                // their stored order; i - itemIndex - 1 is the number inserted.
                                int itemIndex = items.indexOf(item);
                                int i = itemIndex + 1;
                                for (NavigationItem child : item.children) {
                                    items.add(i++, child);
                                }

                                notifyItemRangeInserted(itemIndex + 1, i - itemIndex - 1);
                                pagedHeaderVh.btn_expand_toggle.setImageResource(R.drawable.ic_arrow_drop_up);

                                // Setting children back to null marks the header as expanded for
                                // the next bind and tap.
                                item.children = null;
                            }
                        }


                        // After toggling, the header's category is shown in MainFragment. If the
                        // current fragment is tagged "MainFragment", it only pages to that
                        // category; otherwise a new one is built over a copy of AppState's
                        // categories.
                        Fragment fragment = MainActivity.getInstance().getCurrentFragment();

                        if ("MainFragment".equals(fragment.getTag())) {
                            MainFragment mainFragment = (MainFragment) fragment;
                            int index = visibleIndexOf(item.category, AppState.INSTANCE.navigationCategories, true);
                            mainFragment.vpList.setCurrentItem(index);
                        }
                        else {
                            // The copy keeps later structural changes to
                            // AppState.INSTANCE.navigationCategories out of the list given to the
                            // new fragment.
                            MainActivity.getInstance().switchFragment(MainFragment.newInstance(new ArrayList<NavigationCategory>(AppState.INSTANCE.navigationCategories), visibleIndexOf(item.category, AppState.INSTANCE.navigationCategories, true)), "MainFragment");
                        }

                        MainActivity.getInstance().refreshCurrentFragment();
                    }
                });
                break;

            // Sub category item
            case 11:
                // itemView is the themed TextView made in onCreateViewHolder for type 11.
                final TextView textItem = (TextView) holder.itemView;
                textItem.setText(item.category.name);
                textItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without a subCategory get a listener that does nothing.
                        if (item.subCategory != null) {
                            ArrayList<NavigationCategory> categories = new ArrayList<>(item.subCategory.childCategories);
                            // The tag carries the category id, so each sub category opens under
                            // its own tag; the index counts every entry of childCategories.
                            MainActivity.getInstance().switchFragment(MainFragment.newInstance(categories, visibleIndexOf(item.category, item.subCategory.childCategories, false)), "MainFragment" + item.category.id);

                            drawerLayout.closeDrawers();
                            MainActivity.getInstance().setActionBarTitle(item.subCategory.name);
                        }
                    }
                });
                break;
        }

        // listener is set only by types 3 to 9, whose holders come from list_header, so the cast
        // holds; types 10 and 11 set up their own views above.
        if (listener != null) {
            ListHeaderViewHolder vh = (ListHeaderViewHolder) holder;
            vh.header_title.setText(item.category.name);
            vh.header_layout.setOnClickListener(listener);
        }
    }


    /**
     * One drawer row, whose type picks its layout and tap behavior. On type 11 rows, subCategory
     * supplies the categories shown in MainFragment and the action bar title. children holds a
     * type 10 header's hidden sub rows after a collapse and is null while they are in the list.
     */
    public static final class NavigationItem {
        public int type;
        public NavigationCategory category;
        public NavigationCategory subCategory;

        public List<NavigationItem> children;

        public NavigationItem(int type, NavigationCategory category, NavigationCategory subCategory) {
            this.type = type;
            this.category = category;
            this.subCategory = subCategory;
        }
    }

    /**
     * The fields are package-private so ButterKnife.bind can set them from the list_header ids in
     * the constructor.
     */
    public static class ListHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_layout)
        View header_layout;

        @BindView(R.id.header_title)
        TextView header_title;

        @BindView(R.id.btn_expand_toggle)
        ImageView btn_expand_toggle;

        ListHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
