/*
 * Gson model of an album, with its own title and date and lists of photos and videos.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Альбом: photos and videos under one title.
 */
public final class Album implements Serializable {
  @SerializedName("Title")
  public String title = null;

  @SerializedName("Date")
  public String date = null;

  /**
   * May be null or empty; the list then shows the first photo, then the first video.
   */
  @SerializedName("Thumbnail")
  public String thumbnail = null;

  /**
   * Either list may be null when the response omits it.
   */
  @SerializedName("Photos")
  public List<Photo> photos = null;

  @SerializedName("Videos")
  public List<Video> videos = null;
}
