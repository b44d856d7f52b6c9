/*
 * Gson model of a case with announcer details, responses and user contents. Latitude and longitude
 * are boxed, so a missing coordinate stays null, which CaseListAdapter checks before geocoding.
 * label is transient, so it is neither sent nor read.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Объект обращения, as the server returns it.
 */
public final class ModelCase implements Serializable {
  @SerializedName("Description")
  public String description = null;

  @SerializedName("Date")
  public String date = null;

  /**
   * Primitive, so a missing flag reads as false and the case shows as open.
   */
  @SerializedName("Closed")
  public boolean closed;

  @SerializedName("Latitude")
  public Double latitude = null;

  @SerializedName("Longitude")
  public Double longitude = null;

  @SerializedName("AnnouncerName")
  public String announcerName = null;

  @SerializedName("AnnouncerPhone")
  public String announcerPhone = null;

  @SerializedName("AnnouncerEmail")
  public String announcerEmail = null;

  /**
   * Responses to the case.
   */
  @SerializedName("Pushes")
  public List<Notification> pushes = null;

  @SerializedName("UserContents")
  public List<UserContent> userContents = null;

  /**
   * Client side only: the address looked up from latitude and longitude.
   */
  public transient String label = null;
}
