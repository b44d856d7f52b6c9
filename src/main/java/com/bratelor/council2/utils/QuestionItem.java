package com.bratelor.council2.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layout of a simple question
 */
public class QuestionItem extends LinearLayout {

    public Context context;
    /**
     * Null until a caller assigns it; this class never reads it.
     */
    public BackHandler question = null;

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
}
