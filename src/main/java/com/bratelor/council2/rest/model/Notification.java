/*
 * Gson model of a titled, dated text message, where each field is null when absent.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A push message; also a response to a case.
 */
public final class Notification implements Serializable {
  @SerializedName("Title")
  public String title = null;

  @SerializedName("Date")
  public String date = null;

  @SerializedName("Text")
  public String text = null;
}
