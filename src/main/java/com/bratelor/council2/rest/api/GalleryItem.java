/*
 * Client-side value built through the constructor, which turns a null description into an empty
 * string. The fields stay public and mutable afterwards.
 */
package com.bratelor.council2.rest.api;

import java.io.Serializable;

/**
 * One photo or video of a gallery, as the gallery screens show it.
 */
public final class GalleryItem implements Serializable {
    /**
     * Boxed, so an item can carry no id.
     */
    public Integer id;
    public String title;
    public String date;
    /** Never null: an empty string stands for no description. */
    public String description;
    /** Relative path, to be put under the base URL. */
    public String imageUrl;
    public ListStyle style;

    public GalleryItem(Integer id, String title, String date, String description, String imageUrl, ListStyle style) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.description = description == null ? "" : description;
        this.imageUrl = imageUrl;
        this.style = style;
    }
}
