/*
 * Holds one gallery's items in a list that starts empty rather than null.
 */
package com.bratelor.council2.rest.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one gallery, ready for the album item adapter.
 */
public final class AlbumList {
    public List<GalleryItem> albums = new ArrayList<>();
}
