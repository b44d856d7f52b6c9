/*
 * Builds a vertical settings list from three kinds of row that all inflate the same row layout and
 * differ in which parts they show. Header rows use bold text. Link rows show an arrow and switch
 * MainActivity to a fragment. In check rows, a click anywhere on the row toggles the checkbox.
 * Colors are resolved once into fields, and the static checked and unchecked text colors are
 * shared through bindCheckState, which keeps the text color and the checkbox state in step. A
 * check row updates its own view on click, then passes the checkbox and text to a CheckRowCallback
 * so the new value can be saved.
 */
package com.bratelor.council2.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.common.util.ResourceUtils;
import com.bratelor.council2.MainActivity;

import hu.bratelor.vik_golyahet.R;

/**
 * Settings table
 *
 */
public class SettingsView extends LinearLayout {

    public Context context;
    /**
     * Static, so resolved once when the class is initialized and shared by every instance and by
     * the static bindCheckState.
     */
    public static int uncheckedTextColor = ResourceUtils.getColor2(R.color.expand_arrow_grey);
    public static int checkedTextColor = ResourceUtils.getColor2(android.R.color.black);

    int groupBackground = ResourceUtils.getColor2(R.color.contact_group_background);
    public int memberBackground = ResourceUtils.getColor2(R.color.contact_member_background);

    int arrowColor = ResourceUtils.getColor2(R.color.drawer_expand_arrow_grey);
    /**
     * Must stay declared above tintList, which reads it, because field initializers run in text
     * order.
     */
    int accentColor = ResourceUtils.getColor2(R.color.colorAccent);

    // colors of the buttons
    ColorStateList tintList = new ColorStateList(
        new int[][] {
            new int[] {-android.R.attr.state_checked}, // unchecked
            new int[] {android.R.attr.state_checked}
        },
        new int[] {
            uncheckedTextColor,
            accentColor
        }
    );

    public SettingsView(Context context) {
        this(context, null);
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(groupBackground);
    }

    public final void addHeaderRow(String title){

        // With a null parent, the row gets no layout params here; addView then gives it this
        // LinearLayout's defaults.
        View row = inflate(context, R.layout.item_settings_row, null);
        TextView text = (TextView) row.findViewById(R.id.settings_row_text_view);
        row.setBackgroundColor(groupBackground);
        text.setTextColor(arrowColor);
        text.setTypeface(null, Typeface.BOLD);
        text.setText(title);
        addView(row);
    }

    public final void addLinkRow(String title, final NamedFragment fragment){

        View row = inflate(context, R.layout.item_settings_row, null);
        TextView text = (TextView) row.findViewById(R.id.settings_row_text_view);
        ImageView arrow = (ImageView) row.findViewById(R.id.settings_row_arrow);

        row.setBackgroundColor(memberBackground);
        text.setText(title);
        arrow.setVisibility(VISIBLE);

        // click listener
        row.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null fragment still gives a row with an arrow, but clicking it does nothing.
                if(fragment != null){
                    MainActivity.getInstance().switchFragment(fragment, fragment.name);
                }
            }
        });
        addView(row);
    }

    public static void bindCheckState(boolean checked, TextView text, CheckBox checkBox){
        text.setTextColor(checked ? checkedTextColor : uncheckedTextColor);
        checkBox.setChecked(checked);
    }

    public final void addCheckRow(final String title, final boolean checked, final CheckRowCallback callback){

        final View row = inflate(context, R.layout.item_settings_row, null);
        final TextView text = (TextView) row.findViewById(R.id.settings_row_text_view);
        final AppCompatCheckBox checkBox = (AppCompatCheckBox) row.findViewById(R.id.settings_row_check_box);

        row.setBackgroundColor(memberBackground);
        text.setText(title);
        checkBox.setVisibility(VISIBLE);
        // The initial state also goes through bindCheckState, so the text color matches the
        // checkbox from the start.
        bindCheckState(checked, text, checkBox);

        // set checkBox not clickable so the clicking on the whole row will work
        checkBox.setClickable(false);

        // set the button color
        checkBox.setSupportButtonTintList(tintList);

        // click listener
        row.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // update the view
                bindCheckState(!checkBox.isChecked(), text, checkBox);

                // The view is already toggled at this point, so the callback reads the new state
                // from checkBox.isChecked(); with a null callback the change is only shown, not
                // saved.
                if(callback != null){
                    // update the saved value
                    callback.onCheckChanged(checkBox, text);
                }
            }
        });
        addView(row);
    }
}
