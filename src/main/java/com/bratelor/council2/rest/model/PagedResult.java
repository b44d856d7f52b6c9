/*
 * Gson model of one page, generic in its item type. Callers read count for the server total and
 * list for the items on this page.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list; count is the total on the server, not the size of the page.
 */
public final class PagedResult<T> implements Serializable {
  @SerializedName("Count")
  public int count;

  /**
   * May be null in a response.
   */
  @SerializedName("List")
  public List<T> list = null;
}
