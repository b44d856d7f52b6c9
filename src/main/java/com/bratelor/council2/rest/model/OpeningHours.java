/*
 * Gson model of a week of opening hours as fourteen string fields: an open and a close time for
 * each day from Monday to Sunday. The constructor takes them in that same order, open before close
 * for each day, so a swapped pair lands in the wrong fields with no error. Gson fills the fields
 * by their serialized names and does not call this constructor.
 */
package com.bratelor.council2.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Opening hours, an open/close pair of "HH:mm" times a day; null means closed.
 */
public final class OpeningHours implements Serializable {
  @SerializedName("MondayOpen")
  public String mondayOpen = null;

  @SerializedName("MondayClose")
  public String mondayClose = null;

  @SerializedName("TuesdayOpen")
  public String tuesdayOpen = null;

  @SerializedName("TuesdayClose")
  public String tuesdayClose = null;

  @SerializedName("WednesdayOpen")
  public String wednesdayOpen = null;

  @SerializedName("WednesdayClose")
  public String wednesdayClose = null;

  @SerializedName("ThursdayOpen")
  public String thursdayOpen = null;

  @SerializedName("ThursdayClose")
  public String thursdayClose = null;

  @SerializedName("FridayOpen")
  public String fridayOpen = null;

  @SerializedName("FridayClose")
  public String fridayClose = null;

  @SerializedName("SaturdayOpen")
  public String saturdayOpen = null;

  @SerializedName("SaturdayClose")
  public String saturdayClose = null;

  @SerializedName("SundayOpen")
  public String sundayOpen = null;

  @SerializedName("SundayClose")
  public String sundayClose = null;

  /**
   * Fourteen positional strings: Monday open, Monday close, then each later day in turn through
   * Sunday close.
   */
  public OpeningHours(String mondayOpen, String mondayClose, String tuesdayOpen, String tuesdayClose,
      String wednesdayOpen, String wednesdayClose, String thursdayOpen, String thursdayClose,
      String fridayOpen, String fridayClose, String saturdayOpen, String saturdayClose,
      String sundayOpen, String sundayClose) {
    // Each value is copied as given, and no time format is checked.
    this.mondayOpen = mondayOpen;
    this.mondayClose = mondayClose;
    this.tuesdayOpen = tuesdayOpen;
    this.tuesdayClose = tuesdayClose;
    this.wednesdayOpen = wednesdayOpen;
    this.wednesdayClose = wednesdayClose;
    this.thursdayOpen = thursdayOpen;
    this.thursdayClose = thursdayClose;
    this.fridayOpen = fridayOpen;
    this.fridayClose = fridayClose;
    this.saturdayOpen = saturdayOpen;
    this.saturdayClose = saturdayClose;
    this.sundayOpen = sundayOpen;
    this.sundayClose = sundayClose;
  }
}
