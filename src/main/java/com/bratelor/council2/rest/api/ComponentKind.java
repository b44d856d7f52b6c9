/*
 * Plain enum with no fields or behaviour of its own.
 */
package com.bratelor.council2.rest.api;

/**
 * What a list or detail screen shows. ENCO is the "about" page, backed by a place.
 */
public enum ComponentKind {
    ANNOUNCEMENT,
    PLACE,
    EVENT,
    MIXED,
    GALLERY,
    ENCO
}
