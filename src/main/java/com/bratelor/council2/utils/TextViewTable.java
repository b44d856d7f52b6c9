/*
 * Builds a vertical table of read-only rows, each an inflated layout with an icon and text, for
 * contact details and opening hours. addRow makes the basic row, and the typed adders fill it,
 * skip null or empty values and make phones, emails, web addresses and postal addresses clickable.
 * addOpeningHours builds its own richer row. It shows today's hours and, on click, replaces the
 * title and text with the whole week, with today in bold. Both row builders share firstRow, so
 * only the very first row hides its separator. highlightedDay is set by addOpeningHours and read
 * by formatRange and the click handler.
 */
package com.bratelor.council2.utils;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.common.util.ResourceUtils;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.rest.model.OpeningHours;

import hu.bratelor.vik_golyahet.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * custom table of elements
 *
 */
public class TextViewTable extends LinearLayout {
    public Context context;
    public boolean firstRow;
    /**
     * Today's index, 0 for Monday through 6 for Sunday. Each addOpeningHours call overwrites it,
     * and rows added earlier read the new value when clicked.
     */
    private int highlightedDay;

    public TextViewTable(Context context) {
        this(context, null);
    }

    public TextViewTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        firstRow = true;
    }


    /**
     * Add row
     * @param iconId icon resource
     * @return TextView of the view
     */
    public final TextView addRow(int iconId){

        // The row therefore gets default layout params from addView below.
        View row = inflate(context, R.layout.item_textview_table_row, null); // no parent root to avoid error
        ImageView icon = (ImageView) row.findViewById(R.id.contact_table_row_icon);
        TextView text = (TextView) row.findViewById(R.id.contact_table_row_text);

        // remove top separator for the first row
        if(firstRow) {
            row.findViewById(R.id.contact_table_row_separator).setVisibility(INVISIBLE);
            firstRow = false;
        }

        // insert image
        icon.setImageResource(iconId);

        this.addView(row);
        return text;
    }

    /**
     * Add a row in the table by a text
     * @param text non-null, non-empty text
     * @param iconRes icon to show
     */
    public final void addTextRow(String text, int iconRes){
        // Null or empty text adds no row, so firstRow stays true for the next row that is added.
        if(text != null && !text.isEmpty()){
            TextView tv = addRow(iconRes);
            tv.setText(text);
        }
    }

    public final void addPhone(String phone){
        if(phone != null && !phone.isEmpty()){
            TextView tv = addRow(R.drawable.ic_phone);
            tv.setText(phone);
            // addLinks links only the parts of the text that match as phone numbers; the rest
            // stays plain text.
            Linkify.addLinks(tv, Linkify.PHONE_NUMBERS);
            tv.setLinkTextColor(ResourceUtils.getColor2(R.color.colorAccent));
        }
    }

    public final void addEmail(String email){
        if(email != null && !email.isEmpty()){
            TextView tv = addRow(R.drawable.ic_mail);
            tv.setText(email);
            Linkify.addLinks(tv, Linkify.EMAIL_ADDRESSES);
            tv.setLinkTextColor(ResourceUtils.getColor2(R.color.colorAccent));
        }
    }

    public final void addWebsite(String website){
        if(website != null && !website.isEmpty()){
            TextView tv = addRow(R.drawable.ic_language);
            tv.setText(website);
            Linkify.addLinks(tv, Linkify.WEB_URLS);
            tv.setLinkTextColor(ResourceUtils.getColor2(R.color.colorAccent));
        }
    }

    public final void addAddress(String address){
        if(address != null && !address.isEmpty()){
            TextView tv = addRow(R.drawable.ic_pin_drop);
            tv.setText(address);
            // An extra spacing of 0 and a multiplier of 1 give multi-line addresses plain line
            // height.
            tv.setLineSpacing(0, 1);
            // The pattern matches the whole address, newlines included, so the full text becomes a
            // single link with the scheme prefix in front, forming a geo query URI.
            Linkify.addLinks(tv, Pattern.compile(".*", Pattern.DOTALL), "geo:0,0?q=");
            tv.setLinkTextColor(ResourceUtils.getColor2(R.color.colorAccent));
        }
    }

    /**
     * Returns "from - to" for the given day, for example "08:00 - 16:00", or the closedRes text
     * when either end is null, so a day with only an opening time reads as closed. Bold is applied
     * only to the highlighted day and only when asHtml is true, so the collapsed one-line view
     * stays plain.
     */
    private CharSequence formatRange(List<Pair<String,String>> dayRanges, int dayIndex, boolean asHtml, int closedRes) {
        StringBuilder str = new StringBuilder();
        final String openFrom = dayRanges.get(dayIndex).first;
        final String openTo = dayRanges.get(dayIndex).second;

        if (openFrom != null && openTo != null) {
            str.append(openFrom).append(" - ").append(openTo);
        }
        else {
            str.append(ResourceUtils.getString(closedRes));
        }

        return highlightedDay == dayIndex && asHtml ? UIHelper.makeBold(str) : str;
    }

    /**
     * Unlike the other adders, this one adds a row even for null or empty text.
     */
    public final void addOpeningTimeText(String text){
        TextView tv = addRow(R.drawable.ic_access_time);
        tv.setText(text);
    }

    /**
     * Display the opening hours of a day and on click show the opening hours of the whole week
     * @param openingHours the opening hours in week
     * @param titleRes title resource
     * @param closedRes resource of the text if the time if empty
     */
    public final void addOpeningHours(final OpeningHours openingHours, int titleRes, final int closedRes) {
        // check if there is no opening value
        if (openingHours == null || openingHours.mondayOpen == null && openingHours.mondayClose == null &&
                                openingHours.tuesdayOpen == null && openingHours.tuesdayClose == null &&
                                openingHours.wednesdayOpen == null && openingHours.wednesdayClose == null &&
                                openingHours.thursdayOpen == null && openingHours.thursdayClose == null &&
                                openingHours.fridayOpen == null && openingHours.fridayClose == null &&
                                openingHours.saturdayOpen == null && openingHours.saturdayClose == null &&
                                openingHours.sundayOpen == null && openingHours.sundayClose == null) {
            // With no times at all, the row is left out rather than shown as closed every day.
            return;
        }

        // Each row keeps its own seven days, Monday first; formatRange indexes them 0 to 6.
        final List<Pair<String,String>> dayRanges = new ArrayList<Pair<String, String>>();

        // add the row
        View row = inflate(context, R.layout.item_textview_table_row, null); // no parent root to avoid error
        final ImageView icon = (ImageView) row.findViewById(R.id.contact_table_row_icon);
        final TextView titleTv = (TextView) row.findViewById(R.id.contact_table_row_text);
        final TextView openHoursTv = (TextView) row.findViewById(R.id.contact_table_row_text_2);
        openHoursTv.setVisibility(VISIBLE);
        final ImageView expandIcon = (ImageView) row.findViewById(R.id.contact_table_row_expand);

        // remove top separator for the first row
        if(firstRow) {
            row.findViewById(R.id.contact_table_row_separator).setVisibility(INVISIBLE);
            firstRow = false;
        }

        // insert image
        icon.setImageResource(R.drawable.ic_access_time);

        // This order must match the day_of_week string array in the click handler, which indexes
        // both by the same i.
        dayRanges.add(new Pair<String, String>(openingHours.mondayOpen, openingHours.mondayClose));
        dayRanges.add(new Pair<String, String>(openingHours.tuesdayOpen, openingHours.tuesdayClose));
        dayRanges.add(new Pair<String, String>(openingHours.wednesdayOpen, openingHours.wednesdayClose));
        dayRanges.add(new Pair<String, String>(openingHours.thursdayOpen, openingHours.thursdayClose));
        dayRanges.add(new Pair<String, String>(openingHours.fridayOpen, openingHours.fridayClose));
        dayRanges.add(new Pair<String, String>(openingHours.saturdayOpen, openingHours.saturdayClose));
        dayRanges.add(new Pair<String, String>(openingHours.sundayOpen, openingHours.sundayClose));

        // calculate the day of the week (0 = Monday ... 6 = Sunday)
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday whatever setFirstDayOfWeek says;
        // adding 5 mod 7 maps Monday 2 to 0, Saturday 7 to 5 and Sunday 1 to 6.
        highlightedDay = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;

        // set the title and the text to the current day
        titleTv.setText(titleRes);
        // The collapsed view shows today only, without bold because asHtml is false.
        openHoursTv.setText(formatRange(dayRanges, highlightedDay, false, closedRes));

        expandIcon.setVisibility(VISIBLE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableStringBuilder dayBuilder = new SpannableStringBuilder();
                SpannableStringBuilder rangeBuilder = new SpannableStringBuilder();
                for (int i = 0; i < 7; i++) {
                    // The array is read again on each pass and must hold at least 7 entries,
                    // Monday first, to line up with dayRanges.
                    final CharSequence day = context.getResources().getStringArray(R.array.day_of_week)[i];
                    dayBuilder.append(highlightedDay == i ? UIHelper.makeBold(day) : day);
                    rangeBuilder.append(formatRange(dayRanges, i, true, closedRes));
                    // A newline goes only between entries, so both columns have seven lines that
                    // stay aligned.
                    if (i < 6) {
                        dayBuilder.append('\n');
                        rangeBuilder.append('\n');
                    }
                }
                // The listener stays set, so a later click rebuilds the same week view; nothing
                // brings back the collapsed one.
                expandIcon.setVisibility(GONE);
                titleTv.setText(dayBuilder);
                openHoursTv.setText(rangeBuilder);
            }
        });
        addView(row);
    }
}
