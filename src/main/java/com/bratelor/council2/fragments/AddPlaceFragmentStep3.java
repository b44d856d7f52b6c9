/*
 * Third step of adding a place: opening hours for seven days. bindView loads the shared
 * placeData.openHours into the rows and checks a day's box when either of its times is stored. A
 * checkbox enables or disables the other four views of its row, and tapping a time opens a 24-hour
 * picker. onPause writes all fourteen times back as a new OpeningHours, with null for both times
 * of an unchecked day.
 */
package com.bratelor.council2.fragments;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.council2.rest.model.OpeningHours;

import hu.bratelor.vik_golyahet.R;

import java.util.Locale;

import static com.bratelor.council2.fragments.AddPlaceFragment.placeData;

public class AddPlaceFragmentStep3 extends NamedFragment {

    /**
     * Each day row has five bound views: the box, a label, a separator, and the start and end
     * fields. The number in the name is the day, 1 for Monday through 7 for Sunday, as bindView
     * maps them.
     */
    @BindView(R.id.add_place_3_1_box)
    CheckBox place1box;

    @BindView(R.id.add_place_3_1_name)
    View place1name;
    @BindView(R.id.add_place_3_1_separator)
    View place1separator;

    @BindView(R.id.add_place_3_1_start)
    TextView place1start;
    @BindView(R.id.add_place_3_1_end)
    TextView place1end;

    @BindView(R.id.add_place_3_2_box)
    CheckBox place2box;

    @BindView(R.id.add_place_3_2_name)
    View place2name;
    @BindView(R.id.add_place_3_2_separator)
    View place2separator;

    @BindView(R.id.add_place_3_2_start)
    TextView place2start;
    @BindView(R.id.add_place_3_2_end)
    TextView place2end;

    @BindView(R.id.add_place_3_3_box)
    CheckBox place3box;

    @BindView(R.id.add_place_3_3_name)
    View place3name;
    @BindView(R.id.add_place_3_3_separator)
    View place3separator;

    @BindView(R.id.add_place_3_3_start)
    TextView place3start;
    @BindView(R.id.add_place_3_3_end)
    TextView place3end;

    @BindView(R.id.add_place_3_4_box)
    CheckBox place4box;

    @BindView(R.id.add_place_3_4_name)
    View place4name;
    @BindView(R.id.add_place_3_4_separator)
    View place4separator;

    @BindView(R.id.add_place_3_4_start)
    TextView place4start;
    @BindView(R.id.add_place_3_4_end)
    TextView place4end;

    @BindView(R.id.add_place_3_5_box)
    CheckBox place5box;

    @BindView(R.id.add_place_3_5_name)
    View place5name;
    @BindView(R.id.add_place_3_5_separator)
    View place5separator;

    @BindView(R.id.add_place_3_5_start)
    TextView place5start;
    @BindView(R.id.add_place_3_5_end)
    TextView place5end;

    @BindView(R.id.add_place_3_6_box)
    CheckBox place6box;

    @BindView(R.id.add_place_3_6_name)
    View place6name;
    @BindView(R.id.add_place_3_6_separator)
    View place6separator;

    @BindView(R.id.add_place_3_6_start)
    TextView place6start;
    @BindView(R.id.add_place_3_6_end)
    TextView place6end;

    @BindView(R.id.add_place_3_7_box)
    CheckBox place7box;

    @BindView(R.id.add_place_3_7_name)
    View place7name;
    @BindView(R.id.add_place_3_7_separator)
    View place7separator;

    @BindView(R.id.add_place_3_7_start)
    TextView place7start;
    @BindView(R.id.add_place_3_7_end)
    TextView place7end;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public int getItemType() {
        return R.layout.fragment_add_place_step_3;
    }

    /**
     * A single handler serves all seven boxes and picks the row by the id of the box that changed;
     * other ids are ignored.
     */
    @OnCheckedChanged
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.add_place_3_1_box:
                // true enables the row's label, separator and both times; false disables them, so
                // the time fields no longer react to taps.
                setEnabledAll(isChecked, place1name, place1separator, place1start, place1end);
                break;
            case R.id.add_place_3_2_box:
                setEnabledAll(isChecked, place2name, place2separator, place2start, place2end);
                break;
            case R.id.add_place_3_3_box:
                setEnabledAll(isChecked, place3name, place3separator, place3start, place3end);
                break;
            case R.id.add_place_3_4_box:
                setEnabledAll(isChecked, place4name, place4separator, place4start, place4end);
                break;
            case R.id.add_place_3_5_box:
                setEnabledAll(isChecked, place5name, place5separator, place5start, place5end);
                break;
            case R.id.add_place_3_6_box:
                setEnabledAll(isChecked, place6name, place6separator, place6start, place6end);
                break;
            case R.id.add_place_3_7_box:
                setEnabledAll(isChecked, place7name, place7separator, place7start, place7end);
                break;
        }
    }

    /**
     * One handler serves every time field, so the clicked view is the field both read and written.
     */
    @OnClick
    public void onClick(final View view) {
        int hour = 0, minute = 0;
        try {
            // Text is expected in HH:mm form
            String text = ((TextView) view).getText().toString();
            // The field text seeds the picker: "08:30" gives hour 8 and minute 30. Text that is
            // too short or not numeric throws, the error is ignored, and any part not yet parsed
            // stays 0, so "8:30" opens at 00:00.
            hour = Integer.parseInt(text.substring(0, 2));
            minute = Integer.parseInt(text.substring(3, 5));
        } catch (Exception ignored) {
        }
        // The final true selects a 24-hour picker, matching the HH:mm text, and the dialog opens
        // on the parsed time.
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            // The result is written back as two-digit hour and minute: hour 9 and minute 5 give
            // "09:05". The English locale keeps ASCII digits, so the parse above can read the
            // result again.
            @Override
            public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                ((TextView) view).setText(String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute));
            }
        }, hour, minute, true).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Arguments go as open then close for each day from Monday to Sunday, the same order
        // bindView reads them in; every pause replaces any earlier openHours.
        placeData.openHours = new OpeningHours(
                getTextIfChecked(place1start, place1box),
                getTextIfChecked(place1end, place1box),
                getTextIfChecked(place2start, place2box),
                getTextIfChecked(place2end, place2box),
                getTextIfChecked(place3start, place3box),
                getTextIfChecked(place3end, place3box),
                getTextIfChecked(place4start, place4box),
                getTextIfChecked(place4end, place4box),
                getTextIfChecked(place5start, place5box),
                getTextIfChecked(place5end, place5box),
                getTextIfChecked(place6start, place6box),
                getTextIfChecked(place6end, place6box),
                getTextIfChecked(place7start, place7box),
                getTextIfChecked(place7end, place7box));
    }

    /**
     * Null marks an unchecked day, so its text is dropped whatever it shows.
     */
    private static String getTextIfChecked(TextView textView, CheckBox checkBox) {
        return checkBox.isChecked() ? textView.getText().toString() : null;
    }

    @Override
    public void bindView(View view) {
        OpeningHours openingHours = placeData.openHours;
        // With nothing stored, every day gets null times, which leaves all boxes unchecked and
        // shows the default times.
        if (openingHours == null) {
            openingHours = new OpeningHours(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        setTimeRange(place1start, place1end, place1box, openingHours.mondayOpen, openingHours.mondayClose);
        setTimeRange(place2start, place2end, place2box, openingHours.tuesdayOpen, openingHours.tuesdayClose);
        setTimeRange(place3start, place3end, place3box, openingHours.wednesdayOpen, openingHours.wednesdayClose);
        setTimeRange(place4start, place4end, place4box, openingHours.thursdayOpen, openingHours.thursdayClose);
        setTimeRange(place5start, place5end, place5box, openingHours.fridayOpen, openingHours.fridayClose);
        setTimeRange(place6start, place6end, place6box, openingHours.saturdayOpen, openingHours.saturdayClose);
        setTimeRange(place7start, place7end, place7box, openingHours.sundayOpen, openingHours.sundayClose);
    }

    private void setTimeRange(TextView start, TextView end, CheckBox box, String startString, String endString) {
        // A day counts as set when either time is stored. A missing time shows the default string,
        // which onPause() saves only if the box is checked.
        box.setChecked(startString != null || endString != null);
        start.setText(startString == null ? getString(R.string.contact_table_default_opening_time) : startString);
        end.setText(endString == null ? getString(R.string.contact_table_default_closing_time) : endString);
    }

    /**
     * Touches exactly the first four views, so callers must pass at least four: the label,
     * separator, start and end of one row.
     */
    private static void setEnabledAll(boolean enabled, View... views) {
        for (int i = 0; i < 4; i++) {
            views[i].setEnabled(enabled);
        }
    }

}
