/*
 * Gson model of one contact person, where any field may be null when the response omits it.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A contact person.
 */
public final class Contact implements Serializable {
  @SerializedName("Name")
  public String name = null;

  @SerializedName("Title")
  public String title = null;

  @SerializedName("Phone")
  public String phone = null;

  @SerializedName("Email")
  public String email = null;

  /**
   * Reuses the per-day OpeningHours shape for calling hours.
   */
  @SerializedName("CallingHours")
  public OpeningHours callingHours = null;
}
