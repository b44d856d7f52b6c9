/*
 * Binds QuestionFragment's QuestionItem field to the view with id question_fragment_question,
 * throwing if it is missing or of another type; unbind clears the target and the field, and a
 * second call has no effect.
 */
package com.bratelor.council2.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.council2.utils.QuestionItem;

import hu.bratelor.vik_golyahet.R;

public class QuestionFragment_ViewBinding implements Unbinder
{
    private QuestionFragment target;
    
    public QuestionFragment_ViewBinding(final QuestionFragment target, final View source)
    {
        this.target = target;

        target.questionItem = Utils.findRequiredViewAsType(source, R.id.question_fragment_question, "field 'questionItem'", QuestionItem.class);
    }

    @Override
    public void unbind()
    {
        QuestionFragment target = this.target;
        this.target = null;
        if (target != null)
        {
            target.questionItem = null;
        }
    }

}
