/*
 * Carries a single secret string under the JSON key "Secret", with equality, hash and text form
 * all based on that one value.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Секретный ключ
 */
public final class Secret {
  @SerializedName("Secret")
  public String secret = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;

    if (o == null || getClass() != o.getClass()) return false;

    Secret other = (Secret) o;
    return ((this.secret == null) ?
        other.secret == null : this.secret.equals(other.secret));
  }

  @Override
  public final int hashCode() {
    // With secret null the hash is 17*31 + 0 = 527.
    int result = 17;
    result = result * 31 + ((this.secret == null) ? 0 : this.secret.hashCode());
    return result;
  }

  @Override
  public final String toString()  {
    return "class Secret {\n" +
        "  " + "secret: " + this.secret + "\n" +
        "}\n";
  }
}
