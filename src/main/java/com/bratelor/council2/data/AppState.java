package com.bratelor.council2.data;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.model.AnnouncementDetail;
import com.bratelor.council2.rest.model.NavigationCategory;
import com.bratelor.council2.rest.model.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * Global data for the whole application: models and methods
 */
public enum AppState {

    /**
     * The single enum constant makes this a process-wide singleton, so every field here is shared,
     * mutable state.
     */
    INSTANCE;

    // Navigation
    public List<NavigationCategory> navigationCategories;
    public List<NavigationCategory> leafCategories;

    // Category names by id
    public SparseArray<String> categoryNames;

    // Repositories - server data
    public SparseArray<Place> places = new SparseArray<>();
    public SparseArray<AnnouncementDetail> announcements = new SparseArray<>();

    // State
    public Place encoPlace = null;

    // Told each time the navigation categories are stored
    private final List<SimpleCallback> categoriesListeners = new ArrayList<>();

    /**
     * categoryNames starts out null and must be assigned before any name lookup.
     */
    private String getCategoryName(int id) {
        return categoryNames.get(id);
    }

    public final Place getPlace(int id) {
        return places.get(id);
    }

    /**
     * Ids with no known name are dropped, so the result can be shorter than ids. A null ids list
     * gives an empty list.
     */
    public final List<String> getCategoryNames(List<Integer> ids) {
        List<String> names = new ArrayList<>();
        if (ids != null) {
            for (int id : ids) {
                if (getCategoryName(id) != null) {
                    names.add(getCategoryName(id));
                }
            }
        }

        return names;
    }

    /**
     * An existing list is not reloaded, and the callback then reports success right away.
     */
    public final void loadNavigationCategories(final SimpleCallback callback) {
        if (navigationCategories == null) {

            // This should never be the case, but reinit the list to make sure
            Log.e("DataManager", "navigationCategories is null - this should never happen!");
            navigationCategories = new ArrayList<>();

            CouncilApi.INSTANCE.loadNavigationCategories(callback);
        } else {
            callback.onResult(true);
        }
    }

    /**
     * The listener runs each time the navigation categories are stored, and at once if they are
     * loaded already (the splash screen loads them before MainActivity starts).
     */
    public final void addCategoriesListener(SimpleCallback listener) {
        categoriesListeners.add(listener);
        if (navigationCategories != null) {
            listener.onResult(true);
        }
    }

    public final void removeCategoriesListener(SimpleCallback listener) {
        categoriesListeners.remove(listener);
    }

    public final void notifyCategoriesListeners() {
        for (SimpleCallback listener : categoriesListeners) {
            listener.onResult(true);
        }
    }

    public final AnnouncementDetail getAnnouncement(int id) {
        return announcements.get(id);
    }

    /**
     * For example, names "Parks" and "Roads" give "Parks, Roads". No known names give an empty
     * string.
     */
    public final String joinCategoryNames(List<Integer> ids) {
        return TextUtils.join(", ", getCategoryNames(ids));
    }
}
