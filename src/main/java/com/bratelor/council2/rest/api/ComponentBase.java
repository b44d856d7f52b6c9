/*
 * Gson model of the fields that announcements and places share, also used on the client as a plain
 * list entry. Subclasses add their own fields. A plain instance with only a title acts as a
 * section label, which isTitleOnly checks, and setEvent can attach an event to it. The class is
 * Serializable, as is the Event it may hold.
 */
package com.bratelor.council2.rest.api;

import com.bratelor.council2.rest.model.Event;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A list item: the shared fields of announcements and places. A plain ComponentBase is either a
 * place from a list request, a section label (title only) or the wrapper of an event.
 */
public class ComponentBase implements Serializable {
    /**
     * An int, so a missing id reads as 0, which isTitleOnly relies on.
     */
    @SerializedName("Id")
    public int id;

    @SerializedName("Title")
    public String title = null;

    @SerializedName("Image")
    public String image = null;

    @SerializedName("NavigationCategories")
    public List<Integer> navigationCategories = null;

    /**
     * Client side only: set when the item wraps an event; the server never sends it.
     */
    private Event event = null;

    /**
     * A label is a plain ComponentBase with only a title: no id and no event.
     */
    public boolean isTitleOnly() {
        // The exact class check keeps a subclass such as Announcement from ever counting as a
        // label, even when it has only a title.
        return getClass() == ComponentBase.class && id == 0 && event == null && title != null;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public List<Integer> getNavigationCategories() {
        return navigationCategories;
    }
}
