/*
 * Gson model of a vote with its options. answered is also set to true on the client after a
 * successful send, as VoteItem does.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Объект голосования.
 */
public final class Vote implements Serializable {
  @SerializedName("Id")
  public Integer id = null;

  @SerializedName("Question")
  public String question = null;

  /**
   * Checkboxes when true, radio buttons otherwise.
   */
  @SerializedName("Multiple")
  public boolean multiple;

  @SerializedName("Answered")
  public boolean answered;

  @SerializedName("Options")
  public List<Vote.Option> options = null;

  /**
   * One answer option.
   */
  public static class Option implements Serializable {
    /**
     * Boxed, and sent back in a VoteAnswer as one of the chosen ids.
     */
    @SerializedName("Id")
    public Integer id;

    @SerializedName("Text")
    public String text;
  }
}
