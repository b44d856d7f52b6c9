/*
 * Gson model of a group name with its contacts, and the list is null when absent.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of contacts.
 */
public final class ContactGroup implements Serializable {
  @SerializedName("Name")
  public String name = null;

  @SerializedName("Contacts")
  public List<Contact> contacts = null;
}
