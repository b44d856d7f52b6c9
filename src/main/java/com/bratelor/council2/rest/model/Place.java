/*
 * Gson model of a place's detail view. It extends the shared list fields with text, links, a map
 * location, contact data, opening hours and albums. Every field defaults to null, so screens must
 * check each one before use.
 */
package com.bratelor.council2.rest.model;

import com.bratelor.council2.rest.api.ComponentBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Объект-место with its details, as the server sends it.
 */
public final class Place extends ComponentBase {
  @SerializedName("Lead")
  public String lead = null;

  @SerializedName("HtmlContent")
  public String htmlContent = null;

  @SerializedName("Url")
  public String url = null;

  @SerializedName("ShareUrl")
  public String shareUrl = null;

  @SerializedName("Location")
  public Location location = null;

  /**
   * Plain string lists, the same shape that ContactRow.setup takes.
   */
  @SerializedName("Phones")
  public List<String> phones = null;

  @SerializedName("Emails")
  public List<String> emails = null;

  @SerializedName("OpenHours")
  public OpeningHours openHours = null;

  @SerializedName("Contacts")
  public List<Contact> contacts = null;

  @SerializedName("ContactGroups")
  public List<ContactGroup> contactGroups = null;

  @SerializedName("Albums")
  public List<Album> albums = null;
}
