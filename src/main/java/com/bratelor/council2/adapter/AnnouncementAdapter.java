/*
 * Renders a mixed list of ComponentBase items (section labels, events, announcements and other
 * items such as places), choosing one of six row layouts for each item. getItemViewType derives a
 * type code from the item and the "SETTINGS" preferences. onCreateViewHolder maps that code to a
 * layout and holder class. onBindViewHolder follows the same branches and reads the code again to
 * decide whether the date is shown. Events are bound through EventListAdapter.bindEvent. Clicking
 * a row opens a detail fragment through MainActivity; when AppState holds no copy of the
 * announcement or place, it is fetched first.
 */
package com.bratelor.council2.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bratelor.common.adapter.BaseListAdapter;
import com.bratelor.common.adapter2.ItemViewHolder;
import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.util.AppContext;
import com.bratelor.common.util.DateHelper;
import com.bratelor.common.util.ImageTarget;
import com.bratelor.common.util.ResourceUtils;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.adapter.viewholders.AnnouncementLabelViewHolder;
import com.bratelor.council2.adapter.viewholders.AnnouncementViewHolder;
import com.bratelor.council2.adapter.viewholders.EventListViewHolder;
import com.bratelor.council2.data.AppState;
import com.bratelor.council2.fragments.ComponentBaseDetailFragment;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.api.ComponentBase;
import com.bratelor.council2.rest.api.ComponentKind;
import com.bratelor.council2.rest.model.Announcement;

import hu.bratelor.vik_golyahet.R;

import java.util.Iterator;
import java.util.List;

/**
 * A basic adapter that provides views for a collection of announcements to display in a RecyclerView.
 */
public final class AnnouncementAdapter extends BaseListAdapter {

    /**
     * A context for inflating view for the recycler.
     */
    public Context context;

    /**
     * AnnouncementAdapter class constructor.
     *
     * @param context context used to inflate view for the recycler
     */
    public AnnouncementAdapter(Context context) {
        // Used only to inflate rows; image loading uses AppContext.getContext() instead.
        this.context = context;
    }

    /**
     * Either flag is enough. Highlighted announcements get the big layouts (types 2 and 3), and
     * onBindViewHolder drops "_thumbnail" from their image path.
     */
    private static boolean isHighlighted(Announcement announcement) {
        return announcement.categoryMain || announcement.main;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type codes, checked in this order: 5 for a title-only label, 4 for an item carrying an
        // event, 3 for a highlighted favourite announcement, 2 for highlighted, 1 for favourite,
        // and 0 for anything else, including non-announcement items such as places. Example: an
        // announcement with main set, categories [4, 9] and preference "9" true yields 3; with
        // neither preference true it yields 2.
        final ComponentBase item = (ComponentBase) getItem(position);
        int type = 0;
        if (item.isTitleOnly()) {
            type = 5;
        } else {
            if (item.getEvent() != null) {
                type = 4;
            } else {
                if (item instanceof Announcement) {
                    boolean isHighlighted = isHighlighted((Announcement) item);
                    // An announcement is a favourite if any of its categories is switched on in the settings.
                    SharedPreferences preferences = MainActivity.getInstance().getApplicationContext()
                            .getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
                    List<Integer> categories = ((Announcement) item).getNavigationCategories();
                    boolean isFav = false;
                    // A null category list leaves isFav false. A category id with no stored
                    // preference counts as off. The loop stops at the first enabled category.
                    if (categories != null) {
                        Iterator<Integer> iterator = categories.iterator();
                        while (iterator.hasNext()) {
                            if (preferences.getBoolean(iterator.next().toString(), false)) {
                                isFav = true;
                                break;
                            }
                        }
                    }
                    if (isHighlighted && isFav) {
                        type = 3;
                    } else {
                        if (isHighlighted) {
                            type = 2;
                        } else {
                            if (isFav) {
                                type = 1;
                            }
                        }
                    }
                }
            }
        }
        return type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case must match a code returned by getItemViewType, and default covers type 0.
        // onBindViewHolder casts the holder using the same conditions, so adding a type means
        // changing all three methods together.
        switch (viewType) {
            case 5:
                return new AnnouncementLabelViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_announcement_type_label, parent, false));
            case 2:
                return new AnnouncementViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_announcement_big, parent, false));
            case 3:
                return new AnnouncementViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_announcement_big_fav, parent, false));
            case 4:
                return new EventListViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_event, parent, false));
            case 1:
                return new AnnouncementViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_announcement_small_fav, parent, false));
            default:
                return new AnnouncementViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_announcement_small, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null item is skipped, so the recycled holder keeps whatever it showed before.
        final ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
        if (getItem(position) != null) {
            final ComponentBase item = (ComponentBase) getItem(position);
            String itemName;
            // The branch order mirrors getItemViewType, so each cast below matches the holder
            // class onCreateViewHolder built for this position.
            if (item.isTitleOnly()) {
                ((AnnouncementLabelViewHolder) itemViewHolder).announcementTypeLabel.setText(item.getTitle());
            } else {
                if (item.getEvent() != null) {
                    EventListAdapter.bindEvent(item.getEvent(),
                            (EventListViewHolder) itemViewHolder);
                } else {
                    itemName = item.getTitle();
                    // Category names come from AppState for the item's category ids and are joined
                    // with ", ". For example, two names A and B become "A, B".
                    List<String> categories = AppState.INSTANCE.getCategoryNames(item.getNavigationCategories());
                    AnnouncementViewHolder viewHolder = (AnnouncementViewHolder) itemViewHolder;
                    viewHolder.announcementTitle.setText(itemName);
                    viewHolder.announcementCategory.setText(TextUtils.join(", ", categories));
                    String imageSrc = item.getImage();
                    if (imageSrc != null && !imageSrc.isEmpty()) {
                        // Only highlighted announcements lose "_thumbnail" from the path, since
                        // only they use the big layouts. All other items keep the path as given.
                        if (item instanceof Announcement && isHighlighted((Announcement) item)) {
                            imageSrc = imageSrc.replace("_thumbnail", "");
                        }
                        imageSrc = ResourceUtils.getBaseUrl(new Object[]{imageSrc});
                        ImageView target = viewHolder.announcementImage;
                        Context ctx = AppContext.getContext();
                        // The row's current drawable is passed as the placeholder, so a recycled
                        // row keeps showing its previous image until the new one loads.
                        Glide.with(ctx)
                                .load(imageSrc)
                                .placeholder(target.getDrawable())
                                .listener(new ImageTarget(target))
                                .into(target);
                        viewHolder.announcementImage.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.announcementImage.setVisibility(View.GONE);
                    }
                    if (item instanceof Announcement) {
                        // The type is computed again here to decide about the date. Big rows (2
                        // and 3) and rows without an image show it; small rows with an image hide
                        // it. Example: a favourite announcement (type 1) with an image shows no
                        // date, and the same announcement without an image shows one.
                        int type = getItemViewType(position);
                        if (type == 2 || type == 3 || imageSrc == null || imageSrc.isEmpty()) {
                            // Any exception while formatting the date hides the date field instead
                            // of failing the bind.
                            try {
                                viewHolder.announcementDate.setText(DateHelper.formatDateTime(((Announcement) item).date));
                                viewHolder.announcementDate.setVisibility(View.VISIBLE);
                            } catch (Exception ex) {
                                viewHolder.announcementDate.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.announcementDate.setVisibility(View.GONE);
                        }
                        // A new listener is set on every bind, replacing the one left from the
                        // holder's previous item.
                        viewHolder.announcementLayout.setOnClickListener(new AnnouncementClickListener(item));
                    } else {
                        // Items that are not announcements never show a date, and their click
                        // opens a place detail.
                        viewHolder.announcementDate.setVisibility(View.GONE);
                        viewHolder.announcementLayout.setOnClickListener(new PlaceClickListener(item));
                    }
                }
            }
        }
    }

    /**
     * Opens the place detail by id. If AppState has no cached place, it first loads the place
     * through CouncilApi.loadPlaceDetail. The fragment is switched only on success; on failure a
     * toast is shown instead.
     */
    private final class PlaceClickListener implements View.OnClickListener {
        ComponentBase item;

        PlaceClickListener(ComponentBase item) {
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            final MainActivity activity;
            final ComponentBase savedPlace = AppState.INSTANCE.getPlace(item.getId());
            if (savedPlace != null) {
                activity = MainActivity.getInstance();
                activity.switchFragment(ComponentBaseDetailFragment
                        .newInstance(item.getId(), ComponentKind.PLACE), "ComponentBaseDetailFragment");
            } else {
                CouncilApi.INSTANCE.loadPlaceDetail(item.getId(), new SimpleCallback() {
                    @Override
                    public final void onResult(boolean success) {
                        if (success) {
                            MainActivity.getInstance().switchFragment(ComponentBaseDetailFragment
                                    .newInstance(item.getId(), ComponentKind.PLACE), "ComponentBaseDetailFragment");
                        } else {
                            UIHelper.showToastById(R.string.load_place_fail);
                        }
                    }
                });
            }
        }
    }

    /**
     * Follows the same cache-or-load pattern for announcements, but sends the request directly
     * through api.service.
     */
    private final class AnnouncementClickListener implements View.OnClickListener {
        ComponentBase item;

        AnnouncementClickListener(ComponentBase item) {
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            MainActivity activity;
            ComponentBase savedAnnouncement = AppState.INSTANCE.getAnnouncement(item.getId());
            if (savedAnnouncement != null) {
                activity = MainActivity.getInstance();
                activity.switchFragment(ComponentBaseDetailFragment
                        .newInstance(item.getId(), ComponentKind.ANNOUNCEMENT), "ComponentBaseDetailFragment");
            } else {
                CouncilApi api = CouncilApi.INSTANCE;
                int id = item.getId();
                SimpleCallback callback = new SimpleCallback() {
                    @Override
                    public final void onResult(boolean success) {
                        if (success) {
                            MainActivity activity1 = MainActivity.getInstance();
                            activity1.switchFragment(ComponentBaseDetailFragment
                                    .newInstance(item.getId(), ComponentKind.ANNOUNCEMENT), "ComponentBaseDetailFragment");
                        } else {
                            UIHelper.showToastById(R.string.load_announcement_fail);
                        }
                    }
                };
                // CouncilApi.prepare() comes before each use of api.service in these adapters. The
                // response is wrapped in AnnouncementDetailCallback, which hands its outcome to
                // the callback above as the boolean of onResult.
                CouncilApi.prepare();
                api.service.getAnnouncementDetail(id).enqueue(api.new AnnouncementDetailCallback(callback));
            }
        }
    }
}
