/*
 * Wraps a token string for Gson under "Token" and always sends DeviceType 1, which has no setter
 * and is left out of toString.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * объект токена
 */
public final class Token {
  @SerializedName("DeviceType")
  private int deviceType = 1;

  @SerializedName("Token")
  private String token = null;

  public Token(String token) {
    this.token = token;
  }

  @Override
  public final String toString() {
    return "class Token {\n" +
        "  " + "token: " + token + "\n" +
        "}\n";
  }
}
