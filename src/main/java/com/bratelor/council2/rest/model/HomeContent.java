/*
 * Gson model of the home tab's elevated part: an event list and an announcement list, each null
 * when absent.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The elevated part of the home tab.
 */
public final class HomeContent {
  @SerializedName("EventList")
  public List<Event> eventList = null;

  @SerializedName("AnnouncementList")
  public List<Announcement> announcementList = null;
}
