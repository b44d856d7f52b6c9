/*
 * Gson model of an announcement row: it adds a date and two highlight flags to the shared fields.
 */
package com.bratelor.council2.rest.model;

import com.bratelor.council2.rest.api.ComponentBase;
import com.google.gson.annotations.SerializedName;

/**
 * An announcement in a list.
 */
public final class Announcement extends ComponentBase {
  @SerializedName("Date")
  public String date = null;

  /**
   * Highlighted in its category; either this or main highlights the row.
   */
  @SerializedName("CategoryMain")
  public boolean categoryMain;

  /**
   * Highlights the row on the main list. Both flags are false when the response omits them.
   */
  @SerializedName("Main")
  public boolean main;
}
