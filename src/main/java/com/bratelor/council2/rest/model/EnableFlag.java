/*
 * Request body with a single Enabled field, set through the constructor.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Switches push delivery on or off.
 */
public final class EnableFlag {
  @SerializedName("Enabled")
  public boolean enabled;

  public EnableFlag(boolean enabled) {
    this.enabled = enabled;
  }
}
