/*
 * Gson model of a map place. Latitude and longitude are primitives, so missing values read as 0.
 * The marker field is transient, so both Gson and Java serialization skip it.
 */
package com.bratelor.council2.rest.model;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A place on the map.
 */
public final class Location implements Serializable {
  /**
   * A primitive int, unlike the boxed ids of Event and NavigationCategory, so a missing id reads
   * as 0.
   */
  @SerializedName("Id")
  public int id;

  @SerializedName("Name")
  public String name = null;

  @SerializedName("Address")
  public String address = null;

  @SerializedName("Latitude")
  public double latitude;

  @SerializedName("Longitude")
  public double longitude;

  @SerializedName("Image")
  public String image = null;

  /**
   * Never null: the map filter loops over it.
   */
  @SerializedName("NavigationCategories")
  public List<Integer> navigationCategories = new ArrayList<>();

  /**
   * Client side only: the map marker built for this location.
   */
  public transient MarkerOptions marker = null;
}
