/*
 * Gson model of one photo with a name, date, description and image path, where each field,
 * including the boxed id, is null when absent.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Объект фото; the same shape as Video.
 */
public final class Photo implements Serializable {
  @SerializedName("Id")
  public Integer id = null;

  @SerializedName("Name")
  public String name = null;

  @SerializedName("Date")
  public String date = null;

  @SerializedName("Description")
  public String description = null;

  @SerializedName("Image")
  public String image = null;
}
