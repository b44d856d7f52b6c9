package com.bratelor.council2.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bratelor.council2.rest.model.Vote;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of the votes; VoteFragment adds one block per vote and points the view fields at the
 * block being built.
 */
public class VoteItem extends LinearLayout {

    public Context context;
    public BackHandler answerListener = null;
    public TextView questionView;
    public RadioGroup singleSelectGroup;
    public LinearLayout multiSelectLayout;
    public Button sendButton;

    public VoteItem(Context context) {
        this(context, null);
    }

    public VoteItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * One check box per option in multiSelectLayout; the option ids go to ids in the same order.
     */
    public final List<AppCompatCheckBox> createCheckBoxes(Vote vote, ArrayList<Integer> ids) {
        List<AppCompatCheckBox> checkBoxes = new ArrayList<>();
        for (Vote.Option option : vote.options) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(context);
            checkBox.setText(option.text);
            multiSelectLayout.addView(checkBox);
            checkBoxes.add(checkBox);
            ids.add(option.id);
        }
        return checkBoxes;
    }

    /**
     * One radio button per option in singleSelectGroup; the option ids go to ids in the same order.
     */
    public final List<AppCompatRadioButton> createRadioButtons(Vote vote, ArrayList<Integer> ids) {
        List<AppCompatRadioButton> radioButtons = new ArrayList<>();
        for (Vote.Option option : vote.options) {
            AppCompatRadioButton radioButton = new AppCompatRadioButton(context);
            radioButton.setText(option.text);
            singleSelectGroup.addView(radioButton);
            radioButtons.add(radioButton);
            ids.add(option.id);
        }
        return radioButtons;
    }
}
