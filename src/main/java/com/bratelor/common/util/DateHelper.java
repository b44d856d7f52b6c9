/*
 * Formats server timestamps for display in the Hungarian locale and builds a calendar insert
 * intent from an Event. Every formatter first parses its input with parseDate, which expects the
 * pattern yyyy-MM-dd'T'HH:mm:ss, and then re-formats the result. Null or empty input gives an
 * empty string without parsing.
 */
package com.bratelor.common.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.annotation.Nullable;

import com.bratelor.council2.rest.model.Event;
import com.bratelor.council2.rest.model.Location;

import hu.bratelor.vik_golyahet.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateHelper {

	public static final Locale LOCALE = new Locale("hu", "HU");

	public static String formatDate(String dateString) {
		if (dateString != null && !dateString.isEmpty()) {
			return new SimpleDateFormat("yyyy.MM.dd.", LOCALE).format(parseDate(dateString));
		}
		return "";
	}

	public static String formatTime(String dateString) {
		if (dateString != null && !dateString.isEmpty()) {
			return new SimpleDateFormat("HH:mm", LOCALE).format(parseDate(dateString));
		}
		return "";
	}

	public static String formatDateTime(String dateString) {
		if (dateString != null && !dateString.isEmpty()) {
			return new SimpleDateFormat("yyyy.MM.dd. HH:mm", LOCALE).format(parseDate(dateString));
		}
		return "";
	}

	/**
	 * Builds an ACTION_INSERT intent for a calendar app with start and end times in epoch
	 * milliseconds, marked busy and private, with an alert reminder 1440 minutes (one day) ahead.
	 * FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application context,
	 * not from an activity.
	 */
	public static void addToCalendar(Event event) {
		Intent e = new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event")
			.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, parseDate(event.dateFrom).getTime())
			.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, parseDate(event.dateTo).getTime())
			.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
			.putExtra(CalendarContract.Events.TITLE, event.name)
			.putExtra(CalendarContract.Events.DESCRIPTION, event.description)
			.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
			.putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE)
			.putExtra(CalendarContract.Events.HAS_ALARM, false)
			.putExtra(CalendarContract.Events.ALLOWED_REMINDERS, "METHOD_DEFAULT")
			.putExtra(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
			.putExtra(CalendarContract.Reminders.MINUTES, 1440)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		final Location location = event.location;
		// The location is optional, and only its address is passed on.
		if (location != null) {
			e.putExtra(CalendarContract.Events.EVENT_LOCATION, location.address);
		}
		try {
			AppContext.getContext().startActivity(e);
		} catch (ActivityNotFoundException exception) {
			// With no app that handles calendar inserts, the user gets a toast instead of a crash.
			UIHelper.showToastById(R.string.add_event_failed);
		}
	}

	/**
	 * EEEE in the Hungarian locale gives the full weekday name, followed by the 24-hour time.
	 */
	public static String formatDayTime(String dateString) {
		if (dateString != null && !dateString.isEmpty()) {
			return new SimpleDateFormat("EEEE HH:mm", LOCALE).format(parseDate(dateString));
		}
		return "";
	}

	/**
	 * Returns null for null or empty input and for text that does not match the pattern, whose
	 * parse error is only printed. The pattern has no zone, so the time is read in the device's
	 * default time zone.
	 */
	@Nullable
	private static Date parseDate(String dateString) {
		Date d = null;
		if (dateString != null && !dateString.isEmpty()) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LOCALE);
			try {
				d = format.parse(dateString);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return d;
	}

}
