/*
 * Four free-text fields, Serializable so the whole set can be stored and restored as one object.
 */
package com.bratelor.council2.rest.api;

import java.io.Serializable;

/**
 * The announcer's details, saved between cases: name, phone, e-mail and personal id.
 */
public final class TextSet implements Serializable {
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
}
