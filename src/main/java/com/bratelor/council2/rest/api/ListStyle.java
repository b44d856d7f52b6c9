/*
 * Two-valued enum with no fields, and each gallery item carries one of these.
 */
package com.bratelor.council2.rest.api;

/**
 * How a gallery item is shown: LIST for videos (with the play overlay), GRID for photos.
 */
public enum ListStyle {
    LIST,
    GRID
}
