package com.bratelor.council2.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bratelor.council2.rest.model.Question;

/**
 * Layout of a simple question
 */
public class QuestionItem extends LinearLayout {

    public Context context;
    /**
     * Null until a caller assigns it; this class never reads it.
     */
    public BackHandler listener = null;

    public QuestionItem(Context context) {
        this(context, null);
    }

    /**
     * Empty vertical container; callers add the rows.
     */
    public QuestionItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Sends the text of editText as the answer to questionId; on success row is hidden and
     * backHandler told.
     */
    public final void sendAnswer(EditText editText, int questionId, Question question, View row, BackHandler backHandler) {
        new QuestionItem$1(this, editText, questionId, question, row, backHandler).onClick(row);
    }
}
