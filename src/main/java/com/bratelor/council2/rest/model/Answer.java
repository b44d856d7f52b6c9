/*
 * Gson model holding a single answer text, which is null when absent.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a question.
 */
public final class Answer {
  @SerializedName("Answer")
  public String answer = null;
}
