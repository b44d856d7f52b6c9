/*
 * Describes one video entry read through Gson from the keys "Id", "Name", "Date", "Description"
 * and "Image", with every field public and usable with Java serialization. Its equals, hashCode
 * and toString cover all five fields in the same order, so two entries with equal values compare
 * equal and hash alike.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Объект видео
 */
public final class Video implements Serializable {
  @SerializedName("Id")
  public Integer id = null;

  @SerializedName("Name")
  public String name = null;

  /**
   * Kept as the raw string from JSON; nothing here parses it, so equality compares the text
   * exactly and two spellings of the same moment are unequal.
   */
  @SerializedName("Date")
  public String date = null;

  @SerializedName("Description")
  public String description = null;

  @SerializedName("Image")
  public String image = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;

    if (o == null || getClass() != o.getClass()) return false;

    Video other = (Video) o;
    // Null-safe per field: both null counts as equal, and one null as unequal.
    return ((this.id == null) ?
        other.id == null : this.id.equals(other.id)) &&
        ((this.name == null) ?
        other.name == null : this.name.equals(other.name)) &&
        ((this.date == null) ?
        other.date == null : this.date.equals(other.date)) &&
        ((this.description == null) ?
        other.description == null : this.description.equals(other.description)) &&
        ((this.image == null) ?
        other.image == null : this.image.equals(other.image));
  }

  @Override
  public final int hashCode() {
    int result = 17;
    result = result * 31 + ((this.id == null) ? 0 : this.id.hashCode());
    result = result * 31 + ((this.name == null) ? 0: this.name.hashCode());
    result = result * 31 + ((this.date == null) ? 0: this.date.hashCode());
    result = result * 31 + ((this.description == null) ? 0 : this.description.hashCode());
    result = result * 31 + ((this.image == null) ? 0 : this.image.hashCode());
    return result;
  }

  @Override
  public final String toString()  {
    return "class Video {\n" +
        "  " + "id: " + this.id + "\n" +
        "  " + "name: " + this.name + "\n" +
        "  " + "date: " + this.date + "\n" +
        "  " + "description: " + this.description + "\n" +
        "  " + "image: " + this.image + "\n" +
        "}\n";
  }
}
