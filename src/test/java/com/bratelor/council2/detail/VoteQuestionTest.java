/*
 * Answers the vote and question tabs of announcements. openTab opens the detail, keeps its root
 * view in the detail field and selects the tab with the given title. send clicks the send button
 * next to a given question. tabCount and send read detail, so openTab must run first in each test.
 * Answers are checked against the test server's records and by the tab count shrinking once
 * nothing is left to answer.
 */
package com.bratelor.council2.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.bratelor.council2.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import hu.bratelor.vik_golyahet.R;

/** J15 vote, J16 question: the answer tabs of an announcement. */
public class VoteQuestionTest extends DetailTestBase {

	private View detail;

	/** Opens the announcement and its tab with the title. */
	private MainActivity openTab(int homeTab, String announcement, String tab) {
		MainActivity main = openDetail(homeTab, announcement);
		detail = current(main).getView();
		TabLayout tabs = detail.findViewById(R.id.detail_page_tabs);
		for (int i = 0; i < tabs.getTabCount(); i++) {
			if (tab.equals(tabs.getTabAt(i).getText().toString())) {
				tabs.getTabAt(i).select();
			}
		}
		// Selecting a tab posts work to the main looper. Idling it lets the tab's content appear
		// before findText looks for it.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private int tabCount() {
		return ((TabLayout) detail.findViewById(R.id.detail_page_tabs)).getTabCount();
	}

	/** Clicks the send button of the block that asks the question. */
	private void send(String question, int button) {
		// The button is looked up in the question text's parent, so each block's own button is
		// clicked when several blocks are on screen.
		click(((View) findText(detail, question).getParent()).findViewById(button));
	}

	@Test
	public void votesAreSentAndTheTabGoesWhenAllAreAnswered() {
		openTab(HOME_TAB, "Town hall opening hours change", "Vote");
		findText(detail, "Football").performClick();
		findText(detail, "Table tennis").performClick();
		send("Which sports should the new hall offer?", R.id.vote_fragment_send);
		// The answered vote's row goes; the tab stays while one is open.
		waitFor(() -> findText(detail, "Which sports should the new hall offer?") == null);
		// Both chosen options are recorded for vote 502, in the order shown.
		assertEquals("[5021,5023]", server.voteAnswers().get(502).toString());
		// Five tabs remain because vote 501 is still open.
		assertEquals(5, tabCount());

		findText(detail, "Sunday").performClick();
		send("Which day should the market be held?", R.id.vote_fragment_send);
		// With both votes answered the Vote tab goes, leaving four.
		waitFor(() -> tabCount() == 4);
		assertEquals("[5012]", server.voteAnswers().get(501).toString());
	}

	@Test
	public void voteWithNothingChosenIsNotSent() {
		MainActivity main = openTab(HOME_TAB, "Town hall opening hours change", "Vote");
		send("Which day should the market be held?", R.id.vote_fragment_send);
		assertEquals(main.getString(R.string.no_vote_cant_send), ShadowToast.getTextOfLatestToast());
		assertTrue(server.voteAnswers().isEmpty());
	}

	@Test
	public void questionAnswerIsSentAndTheTabGoes() {
		MainActivity main = openTab(NEWS_TAB, "Spring cleaning day", "Question");
		((EditText) detail.findViewById(R.id.question_item_answer)).setText("Mill Street");
		send("Which street needs cleaning most?", R.id.question_item_send);
		// Answering the only question removes the Question tab, leaving one.
		waitFor(() -> tabCount() == 1);
		assertEquals("Mill Street", server.questionAnswers().get(602));
		// Success is reported by an alert dialog titled with vote_sent.
		assertEquals(main.getString(R.string.vote_sent), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void emptyQuestionAnswerIsNotSent() {
		MainActivity main = openTab(NEWS_TAB, "Spring cleaning day", "Question");
		// An empty answer gets the same toast as an empty vote, and nothing reaches the server.
		send("Which street needs cleaning most?", R.id.question_item_send);
		assertEquals(main.getString(R.string.no_vote_cant_send), ShadowToast.getTextOfLatestToast());
		assertTrue(server.questionAnswers().isEmpty());
	}
}
