/*
 * Shows a list of questions, each as an inflated row with the question text, an answer field and a
 * send button, all added to a single QuestionItem container. The questions arrive as a serialized
 * list in the arguments. Sending is delegated to QuestionItem.sendAnswer with this fragment as the
 * callback. onAllAnswered removes this fragment's tab from its tabbed parent once every question
 * is marked enabled.
 */
package com.bratelor.council2.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.common.fragment.NamedFragment;
import com.bratelor.council2.rest.model.Question;
import com.bratelor.council2.utils.BackHandler;
import com.bratelor.council2.utils.QuestionItem;

import java.util.ArrayList;

import hu.bratelor.vik_golyahet.R;

public class QuestionFragment extends NamedFragment implements BackHandler
{
    @BindView(R.id.question_fragment_question)
    QuestionItem questionItem;

    ArrayList<Question> votes;

    public QuestionFragment()
    {

    }

    public static QuestionFragment newInstance(ArrayList<Question> votes)
    {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable("votes", votes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(View view)
    {
        if (getArguments() != null)
        {
            // The unchecked cast depends on newInstance having stored an ArrayList of Question
            // under "votes".
            votes = (ArrayList<Question>) getArguments().getSerializable("votes");
            for (final Question question : votes)
            {
                final QuestionItem questionItem = this.questionItem;
                // The same fragment is set as listener on each pass; every row goes into the one
                // bound container.
                questionItem.listener = this;
                final View row = QuestionItem.inflate(questionItem.context, R.layout.item_question, null);
                TextView questionText = (TextView) row.findViewById(R.id.question_item_question);
                final EditText answerText = (EditText) row.findViewById(R.id.question_item_answer);
                Button sendButton = (Button) row.findViewById(R.id.question_item_send);
                questionText.setText(question.question);
                final int questionId = question.id;
                sendButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The answer field, question and row captured in this iteration are passed
                        // along, so each button sends only its own row's answer.
                        questionItem.sendAnswer(answerText, questionId, question, row, QuestionFragment.this);
                    }
                });
                questionItem.addView(row);
            }
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.string.title_empty;
    }

    @Override
    public int getItemType()
    {
        return R.layout.fragment_question;
    }


    @Override
    public void onAllAnswered() {
        // Returns at the first question whose enabled flag is false, so the tab is removed only
        // when all flags are true, and at once for an empty list. The parent must be a
        // ComponentBaseDetailTabbedFragment, or the cast throws.
        for (Question q: votes)
            if (!q.enabled)
                return;

        ((ComponentBaseDetailTabbedFragment) getParentFragment()).removeTab(this);

    }
}
