/*
 * Collects the fields of one submitted case, which Gson sends under keys such as "AnnouncerName"
 * and "UserContents". It also holds in-memory lists of image Uris and Bitmaps that neither Gson
 * nor Java serialization carries, because they are transient. equals, hashCode and toString cover
 * the nine mapped fields in one order and ignore both image lists. Callers fill the public fields
 * directly; id is private with no accessor here, so this class only reads it in those three
 * methods.
 */
package com.bratelor.council2.rest.model;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Объект обращения */
public final class UploadCase implements Serializable {
  /**
   * Nothing in this class assigns it beyond its null default, so a freshly built case keeps it
   * null.
   */
  @SerializedName("Id")
  private Integer id = null;

  @SerializedName("AnnouncerName")
  public String announcerName = null;

  @SerializedName("AnnouncerPhone")
  public String announcerPhone = null;

  @SerializedName("AnnouncerEmail")
  public String announcerEmail = null;

  @SerializedName("AnnouncerPersonalId")
  public String announcerPersonalId = null;

  @SerializedName("Description")
  public String description = null;

  @SerializedName("Latitude")
  public Double latitude = null;

  @SerializedName("Longitude")
  public Double longitude = null;

  /**
   * Compared and hashed through List.equals and List.hashCode, so order matters. Elements are
   * matched with UploadUserContent.equals, which ignores each item's secret.
   */
  @SerializedName("UserContents")
  public List<UploadUserContent> userContents = null;

  /**
   * transient keeps both image lists out of Gson output and Java serialization, and they are also
   * absent from equals and hashCode, so attaching images does not change equality.
   */
  public transient ArrayList<Uri> imageUris = null;

  public transient ArrayList<Bitmap> imageBitmaps = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;

    if (o == null || getClass() != o.getClass()) return false;

    UploadCase other = (UploadCase) o;
    // Latitude and longitude use Double.equals, which compares bit patterns: 0.0 and -0.0 differ,
    // while NaN equals NaN.
    return ((this.id == null) ?
        other.id == null : this.id.equals(other.id)) &&
        ((this.announcerName == null) ?
        other.announcerName == null : this.announcerName.equals(other.announcerName)) &&
        ((this.announcerPhone == null) ?
        other.announcerPhone == null : this.announcerPhone.equals(other.announcerPhone)) &&
        ((this.announcerEmail == null) ?
        other.announcerEmail == null : this.announcerEmail.equals(other.announcerEmail)) &&
        ((this.announcerPersonalId == null) ?
        other.announcerPersonalId == null : this.announcerPersonalId.equals(other.announcerPersonalId)) &&
        ((this.description == null) ?
        other.description == null : this.description.equals(other.description)) &&
        ((this.latitude == null) ?
        other.latitude == null : this.latitude.equals(other.latitude)) &&
        ((this.longitude == null) ?
        other.longitude == null : this.longitude.equals(other.longitude)) &&
        ((this.userContents == null) ?
        other.userContents == null : this.userContents.equals(other.userContents));
  }

  @Override
  public final int hashCode() {
    int result = 17;
    // Uses the same 17 and 31 fold as the other models; reordering these lines changes every hash
    // even when the values are equal.
    result = result * 31 + ((this.id == null) ? 0 : this.id.hashCode());
    result = result * 31 + ((this.announcerName == null) ? 0 : this.announcerName.hashCode());
    result = result * 31 + ((this.announcerPhone == null) ? 0: this.announcerPhone.hashCode());
    result = result * 31 + ((this.announcerEmail == null) ? 0 : this.announcerEmail.hashCode());
    result = result * 31 + ((this.announcerPersonalId == null) ? 0: this.announcerPersonalId.hashCode());
    result = result * 31 + ((this.description == null) ? 0 : this.description.hashCode());
    result = result * 31 + ((this.latitude == null) ? 0 : this.latitude.hashCode());
    result = result * 31 + ((this.longitude == null) ? 0 : this.longitude.hashCode());
    result = result * 31 + ((this.userContents == null) ? 0 : this.userContents.hashCode());
    return result;
  }

  @Override
  public final String toString()  {
    return "class UploadCase {\n" +
        "  " + "id: " + this.id + "\n" +
        "  " + "announcerName: " + this.announcerName + "\n" +
        "  " + "announcerPhone: " + this.announcerPhone + "\n" +
        "  " + "announcerEmail: " + this.announcerEmail + "\n" +
        "  " + "announcerPersonalId: " + this.announcerPersonalId + "\n" +
        "  " + "description: " + this.description + "\n" +
        "  " + "latitude: " + this.latitude + "\n" +
        "  " + "longitude: " + this.longitude + "\n" +
        "  " + "userContents: " + this.userContents + "\n" +
        "}\n";
  }
}
