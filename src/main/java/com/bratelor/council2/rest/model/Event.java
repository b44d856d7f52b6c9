/*
 * Gson model of an event with its time span, place, image and links, where fields left out of the
 * response stay null.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Объект события.
 */
public final class Event implements Serializable {
  /**
   * Boxed, so a missing id is null rather than 0.
   */
  @SerializedName("Id")
  public Integer id = null;

  @SerializedName("Name")
  public String name = null;

  @SerializedName("Description")
  public String description = null;

  /**
   * yyyy-MM-dd'T'HH:mm:ss, as is dateTo.
   */
  @SerializedName("DateFrom")
  public String dateFrom = null;

  @SerializedName("DateTo")
  public String dateTo = null;

  /**
   * The full Location model, so an event carries its own name, address and coordinates.
   */
  @SerializedName("Location")
  public Location location = null;

  @SerializedName("Image")
  public String image = null;

  @SerializedName("Url")
  public String url = null;

  /**
   * When null, /Event/PublicDetails/{id} is shared.
   */
  @SerializedName("ShareUrl")
  public String shareUrl = null;
}
