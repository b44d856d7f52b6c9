/*
 * Request body carrying the chosen option ids under AnswerIds.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The options chosen in a vote.
 */
public final class VoteAnswer {
  @SerializedName("AnswerIds")
  public List<Integer> answerIds;

  /**
   * Stores the given list itself, not a copy.
   */
  public VoteAnswer(List<Integer> answerIds) {
    this.answerIds = answerIds;
  }
}
