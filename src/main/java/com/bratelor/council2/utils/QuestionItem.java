package com.bratelor.council2.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bratelor.common.callback.SimpleCallback;
import com.bratelor.common.util.UIHelper;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.rest.CouncilApi;
import com.bratelor.council2.rest.model.Answer;
import com.bratelor.council2.rest.model.Question;

import hu.bratelor.vik_golyahet.R;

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
        new SendAnswerListener(this, editText, questionId, question, row, backHandler).onClick(row);
    }

    /**
     * Click handler that sends the text of editText as the answer to questionId. On success it hides
     * view and tells backHandler, which removes the tab once every question is answered.
     */
    public static final class SendAnswerListener implements View.OnClickListener {

        final EditText editText;
        final int questionId;
        final BackHandler backHandler;
        final Question question;
        final View view;
        final QuestionItem item;

        public SendAnswerListener(final QuestionItem questionItem, EditText editText, int questionId, Question question, View view, BackHandler backHandler) {
            this.item = questionItem;
            this.editText = editText;
            this.questionId = questionId;
            this.question = question;
            this.view = view;
            this.backHandler = backHandler;
        }

        @Override
        public final void onClick(View view) {

            // close the keyboard
            UIHelper.hideKeyboard(MainActivity.getInstance().getCurrentFocus());

            String userText = editText.getText().toString();
            // Empty input is rejected before any request is made; text of only spaces is still sent.
            if(userText.isEmpty()){
                UIHelper.showToastById(R.string.no_vote_cant_send);
                return;
            }

            // new answer
            Answer answer = new Answer();
            answer.answer = userText;
            CouncilApi api = CouncilApi.INSTANCE;
            SimpleCallback callback = new SimpleCallback() {
                @Override
                public void onResult(boolean success) {

                    // if the voting was successful
                    if (success) {
                        question.enabled =  true;
                        // This hides the view captured at construction, not the clicked view passed to
                        // onClick, which the parameter name shadows.
                        SendAnswerListener.this.view.setVisibility(View.GONE);

                        backHandler.onAllAnswered();
                        UIHelper.createAlertDialog(MainActivity.getInstance(), R.string.vote_sent).show();
                    }
                    else {
                        UIHelper.showToastById(R.string.no_vote_send_server_error);
                    }
                }
            };
            CouncilApi.prepare();
            // onResult's flag alone picks the success or error message.
            api.service.answerQuestion(questionId, answer).enqueue(api.new AcknowledgeCallback(callback));
        }
    }
}
