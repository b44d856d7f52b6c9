/*
 * Describes a place for upload, mapped by Gson under keys such as "Title", "NavigationCategories"
 * and "OpenHours", and usable with Java serialization. equals and hashCode use twelve fields in a
 * fixed order, leaving out openHours and the transient imageUri, and toString prints the same
 * twelve. As a result, two places that differ only in hours or local image compare equal and print
 * alike.
 */
package com.bratelor.council2.rest.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Объект-место
 */
public final class UploadPlace implements Serializable {
  @SerializedName("Title")
  public String title = null;

  @SerializedName("Image")
  public String image = null;

  /**
   * The list fields (this one, emails and phones) compare element by element in order, so the same
   * phones listed in another order make two places unequal.
   */
  @SerializedName("NavigationCategories")
  public List<Integer> navigationCategories = null;

  @SerializedName("Lead")
  public String lead = null;

  @SerializedName("Content")
  public String content = null;

  @SerializedName("Url")
  public String url = null;

  @SerializedName("Emails")
  public List<String> emails = null;

  @SerializedName("Phones")
  public List<String> phones = null;

  /**
   * Private with no accessor; this class only reads it in equals, hashCode and toString.
   */
  @SerializedName("PlaceCategory")
  private Integer placeCategory = null;

  @SerializedName("Address")
  public String address = null;

  @SerializedName("Latitude")
  public Double latitude = null;

  @SerializedName("Longitude")
  public Double longitude = null;

  /**
   * Serialized by Gson but not part of equals, hashCode or toString, so changing only the hours
   * leaves a place equal to its old copy with an unchanged hash.
   */
  @SerializedName("OpenHours")
  public OpeningHours openHours = null;

  /**
   * Marked transient, so Gson and Java serialization both skip it; it lives only in memory and is
   * lost when the object is serialized and read back.
   */
  public transient Uri imageUri = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;

    if (o == null || getClass() != o.getClass()) return false;

    UploadPlace other = (UploadPlace) o;
    // Every field follows the null rule: both null matches, one null does not, otherwise the
    // value's equals decides. Coordinates use Double.equals, so 0.0 differs from -0.0.
    return ((this.title == null) ?
        other.title == null : this.title.equals(other.title)) &&
        ((this.image == null) ?
        other.image == null : this.image.equals(other.image)) &&
        ((this.navigationCategories == null) ?
        other.navigationCategories == null : this.navigationCategories.equals(other.navigationCategories)) &&
        ((this.lead == null) ?
        other.lead == null : this.lead.equals(other.lead)) &&
        ((this.content == null) ?
        other.content == null : this.content.equals(other.content)) &&
        ((this.url == null) ?
        other.url == null : this.url.equals(other.url)) &&
        ((this.emails == null) ?
        other.emails == null : this.emails.equals(other.emails)) &&
        ((this.phones == null) ?
        other.phones == null : this.phones.equals(other.phones)) &&
        ((this.placeCategory == null) ?
        other.placeCategory == null : this.placeCategory.equals(other.placeCategory)) &&
        ((this.address == null) ?
        other.address == null : this.address.equals(other.address)) &&
        ((this.latitude == null) ?
        other.latitude == null : this.latitude.equals(other.latitude)) &&
        ((this.longitude == null) ?
        other.longitude == null : this.longitude.equals(other.longitude));
  }

  @Override
  public final int hashCode() {
    int result = 17;
    result = result * 31 + ((this.title == null) ? 0 : this.title.hashCode());
    result = result * 31 + ((this.image == null) ? 0 : this.image.hashCode());
    result = result * 31 + ((this.navigationCategories == null) ? 0: this.navigationCategories.hashCode());
    result = result * 31 + ((this.lead == null) ? 0 : this.lead.hashCode());
    result = result * 31 + ((this.content == null) ? 0 : this.content.hashCode());
    result = result * 31 + ((this.url == null) ? 0 : this.url.hashCode());
    result = result * 31 + ((this.emails == null) ? 0: this.emails.hashCode());
    result = result * 31 + ((this.phones == null) ? 0 : this.phones.hashCode());
    result = result * 31 + ((this.placeCategory == null) ? 0: this.placeCategory.hashCode());
    result = result * 31 + ((this.address == null) ? 0 : this.address.hashCode());
    result = result * 31 + ((this.latitude == null) ? 0 : this.latitude.hashCode());
    result = result * 31 + ((this.longitude == null) ? 0 : this.longitude.hashCode());
    return result;
  }

  @Override
  public final String toString()  {
    return "class UploadPlace {\n" +
        "  " + "title: " + this.title + "\n" +
        "  " + "image: " + this.image + "\n" +
        "  " + "navigationCategories: " + this.navigationCategories + "\n" +
        "  " + "lead: " + this.lead + "\n" +
        "  " + "content: " + this.content + "\n" +
        "  " + "url: " + this.url + "\n" +
        "  " + "emails: " + this.emails + "\n" +
        "  " + "phones: " + this.phones + "\n" +
        "  " + "placeCategory: " + this.placeCategory + "\n" +
        "  " + "address: " + this.address + "\n" +
        "  " + "latitude: " + this.latitude + "\n" +
        "  " + "longitude: " + this.longitude + "\n" +
        "}\n";
  }
}
