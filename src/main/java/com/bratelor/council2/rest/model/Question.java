/*
 * Holds one poll as Gson maps it from JSON keys such as "Id" and "_Question", and it can also go
 * through Java serialization. Its equals, hashCode and toString all cover the same six mapped
 * fields in the same order. The unannotated enabled flag is left out of all three, so it can
 * change without changing equality or the hash.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * объект опроса
 */
public final class Question implements Serializable {
  @SerializedName("Id")
  public Integer id = null;

  @SerializedName("_Question")
  public String question = null;

  @SerializedName("Status")
  private Integer status = null;

  @SerializedName("Result")
  private String result = null;

  @SerializedName("DateFrom")
  private String dateFrom = null;

  @SerializedName("DateTo")
  private String dateTo = null;

  public boolean enabled = false;

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;

    if (o == null || getClass() != o.getClass()) return false;

    Question other = (Question) o;
    // Each field is compared null-safely: two nulls match, a null and a value do not, and
    // otherwise the value's own equals decides.
    return ((this.id == null) ?
        other.id == null : this.id.equals(other.id)) &&
        ((this.question == null) ?
        other.question == null : this.question.equals(other.question)) &&
        ((this.status == null) ?
        other.status == null : this.status.equals(other.status)) &&
        ((this.result == null) ?
        other.result == null : this.result.equals(other.result)) &&
        ((this.dateFrom == null) ?
        other.dateFrom == null : this.dateFrom.equals(other.dateFrom)) &&
        ((this.dateTo == null) ?
        other.dateTo == null : this.dateTo.equals(other.dateTo));
  }

  @Override
  public final int hashCode() {
    // Folds each field in as result*31 + hash, with null counting as 0, in int arithmetic that
    // wraps; with all six fields null the result is 17·31^6 wrapped, which is -2092306607.
    int result2 = 17;
    result2 = result2 * 31 + ((this.id == null) ? 0 : this.id.hashCode());
    result2 = result2 * 31 + ((this.question == null) ? 0 : this.question.hashCode());
    result2 = result2 * 31 + ((this.status == null) ? 0 : this.status.hashCode());
    result2 = result2 * 31 + ((this.result == null) ? 0 : this.result.hashCode());
    result2 = result2 * 31 + ((this.dateFrom == null) ? 0 : this.dateFrom.hashCode());
    result2 = result2 * 31 + ((this.dateTo == null) ? 0 : this.dateTo.hashCode());
    return result2;
  }

  @Override
  public final String toString()  {
    return "class Question {\n" +
        "  " + "id: " + this.id + "\n" +
        "  " + "question: " + this.question + "\n" +
        "  " + "status: " + this.status + "\n" +
        "  " + "result: " + this.result + "\n" +
        "  " + "dateFrom: " + this.dateFrom + "\n" +
        "  " + "dateTo: " + this.dateTo + "\n" +
        "}\n";
  }
}
