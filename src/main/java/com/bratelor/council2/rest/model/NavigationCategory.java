/*
 * Gson model of a navigation category that nests its child categories, forming the tree that
 * TreeNode mirrors.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A navigation category. categoryType: 0 announcements, 1 places, 2 home page, 3 map, 4 events,
 * 5 gallery, 6 cases, 7 settings, 8 regional notices, 9 contacts.
 */
public final class NavigationCategory implements Serializable {
  @SerializedName("Id")
  public Integer id = null;

  @SerializedName("Name")
  public String name = null;

  /**
   * A primitive int, so a missing type reads as 0.
   */
  @SerializedName("CategoryType")
  public int categoryType;

  /**
   * Null when the response omits it.
   */
  @SerializedName("ChildCategories")
  public List<NavigationCategory> childCategories = null;

  /**
   * Users may file a new place under this category.
   */
  @SerializedName("UserEnabled")
  public boolean userEnabled;
}
