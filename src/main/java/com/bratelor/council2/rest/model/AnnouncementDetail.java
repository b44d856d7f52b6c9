/*
 * Gson model of a full announcement: the shared fields plus a lead, a content source, a share link
 * and attached albums, events, votes and questions. Every field defaults to null, so each one must
 * be checked before use.
 */
package com.bratelor.council2.rest.model;

import com.bratelor.council2.rest.api.ComponentBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An announcement with its content and attachments.
 */
public final class AnnouncementDetail extends ComponentBase {
  @SerializedName("Date")
  public String date = null;

  @SerializedName("Lead")
  public String lead = null;

  /**
   * Wins over htmlContent when set.
   */
  @SerializedName("ContentUrl")
  public String contentUrl = null;

  @SerializedName("HtmlContent")
  public String htmlContent = null;

  /**
   * When null, /Announcement/PublicDetails/{id} is shared.
   */
  @SerializedName("ShareUrl")
  public String shareUrl = null;

  @SerializedName("Albums")
  public List<Album> albums = null;

  @SerializedName("Events")
  public List<Event> events = null;

  @SerializedName("Votes")
  public List<Vote> votes = null;

  @SerializedName("Questions")
  public List<Question> questions = null;
}
