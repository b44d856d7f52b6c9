/*
 * Holds one piece of user content for upload, with a secret, name and content string fixed by the
 * constructor and a Type always set to 1. Its equals, hashCode and toString skip the secret, so
 * items that differ only in secret are equal and the secret never appears in the text.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * объект пользовательского контента
 */
public final class UploadUserContent {
  @SerializedName("Secret")
  private String secret = null;

  @SerializedName("Name")
  private String name = null;

  @SerializedName("Content")
  private String content = null;

  @SerializedName("Type")
  private Integer type = null;

  /**
   * This is the only place the fields are set; arguments are stored as given, nulls included, and
   * type becomes 1 whatever the input.
   */
  public UploadUserContent(String secret, String name, String content) {
    this.secret = secret;
    this.name = name;
    this.content = content;
    this.type = 1;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;

    if (o == null || getClass() != o.getClass()) return false;

    UploadUserContent other = (UploadUserContent) o;
    return ((this.name == null) ?
        other.name == null : this.name.equals(other.name)) &&
        ((this.content == null) ?
        other.content == null : this.content.equals(other.content)) &&
        ((this.type == null) ?
        other.type == null : this.type.equals(other.type));
  }

  @Override
  public final int hashCode() {
    int result = 17;
    result = result * 31 + ((this.name == null) ? 0 : this.name.hashCode());
    result = result * 31 + ((this.content == null) ? 0: this.content.hashCode());
    result = result * 31 + ((this.type == null) ? 0 : this.type.hashCode());
    return result;
  }

  @Override
  public final String toString()  {
    return "class UploadUserContent {\n" +
        "  " + "name: " + this.name + "\n" +
        "  " + "content: " + this.content + "\n" +
        "  " + "type: " + this.type + "\n" +
        "}\n";
  }
}
