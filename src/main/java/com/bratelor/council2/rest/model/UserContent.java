/*
 * Holds one piece of user content read through Gson from the keys "Id", "Name", "Content" and
 * "Type", and usable with Java serialization. Only content is public; the other three are private
 * with no accessors here. This class reads them only in equals, hashCode and toString, which all
 * use the four fields in the same order.
 */
package com.bratelor.council2.rest.model;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * объект пользовательского контента
 */
public final class UserContent implements Serializable {
  @SerializedName("Id")
  private Integer id = null;

  @SerializedName("Name")
  private String name = null;

  @SerializedName("Content")
  public String content = null;

  @SerializedName("Type")
  private Integer type = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;

    if (o == null || getClass() != o.getClass()) return false;

    UserContent other = (UserContent) o;
    return ((this.id == null) ?
        other.id == null : this.id.equals(other.id)) &&
        ((this.name == null) ?
        other.name == null : this.name.equals(other.name)) &&
        ((this.content == null) ?
        other.content == null : this.content.equals(other.content)) &&
        ((this.type == null) ?
        other.type == null : this.type.equals(other.type));
  }

  @Override
  public final int hashCode() {
    // Example with only content set to "a": 17*31 = 527, then 527*31 = 16337, then 16337*31 + 97 =
    // 506544, then 506544*31 = 15702864.
    int result = 17;
    result = result * 31 + ((this.id == null) ? 0 : this.id.hashCode());
    result = result * 31 + ((this.name == null) ? 0: this.name.hashCode());
    result = result * 31 + ((this.content == null) ? 0: this.content.hashCode());
    result = result * 31 + ((this.type == null) ? 0 : this.type.hashCode());
    return result;
  }

  @Override
  public final String toString()  {
    return "class UserContent {\n" +
        "  " + "id: " + this.id + "\n" +
        "  " + "name: " + this.name + "\n" +
        "  " + "content: " + this.content + "\n" +
        "  " + "type: " + this.type + "\n" +
        "}\n";
  }
}
