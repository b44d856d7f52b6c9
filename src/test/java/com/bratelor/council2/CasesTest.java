/*
 * Drives the case screens through the real activity against the local CouncilServer. In the first
 * test, the drawer opens the case list, a tapped row opens the detail, and the detail and answer
 * tables are read back as text. The second test binds one row twice while the per-row lookups are
 * held back. It then runs those lookups out of order, to check that the late result for the
 * earlier case does not overwrite the row. rowWithText scans only attached children, so callers
 * wait for the row to appear before using it.
 */
package com.bratelor.council2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratelor.council2.adapter.CaseListAdapter;
import com.bratelor.council2.adapter.viewholders.EventListViewHolder;
import com.bratelor.council2.fragments.CaseDetailFragment;
import com.bratelor.council2.fragments.CaseListFragment;
import com.bratelor.council2.rest.model.ModelCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import hu.bratelor.vik_golyahet.R;

/** J11: the drawer's cases entry lists the cases; a tapped case shows its details and answers. */
public class CasesTest extends CouncilTestBase {

	@Test
	public void caseListOpensDetailWithFieldsAndAnswers() {
		MainActivity main = startApp(null);
		openDrawerEntry(main, "Cases");
		assertTrue(current(main) instanceof CaseListFragment);

		RecyclerView list = main.findViewById(R.id.case_list_recycler);
		// The list fills from an asynchronous request, so the row is polled for while the main
		// looper is pumped, rather than looked up once.
		waitFor(() -> rowWithText(list, "Broken street light on Church Street") != null);
		click(rowWithText(list, "Broken street light on Church Street"));
		assertTrue(current(main) instanceof CaseDetailFragment);

		String details = texts(main.findViewById(R.id.case_detail_table));
		assertTrue(details, details.contains(main.getString(R.string.closed)));
		assertTrue(details, details.contains("2024.02.20. 18:30"));
		assertTrue(details, details.contains("Maria Varga"));
		assertTrue(details, details.contains("+36 30 765 4321"));
		assertTrue(details, details.contains("maria@example.org"));
		assertTrue(details, details.contains("Broken street light on Church Street"));
		String answers = texts(main.findViewById(R.id.response_detail_table));
		assertTrue(answers, answers.contains("Received"));
		assertTrue(answers, answers.contains("2024.02.22. 09:00"));
		assertTrue(answers, answers.contains("The lamp was replaced."));
		assertEquals(View.VISIBLE, main.findViewById(R.id.response_block).getVisibility());
	}

	@Test
	public void rowReboundBeforeItsAddressArrivesKeepsTheNewCasesAddress() {
		MainActivity main = startApp(null);
		openDrawerEntry(main, "Cases");
		RecyclerView list = main.findViewById(R.id.case_list_recycler);
		waitFor(() -> rowWithText(list, "Broken street light on Church Street") != null);
		// The first two cases get different labels, so the final assertion can tell which case's
		// result ended up in the row.
		CaseListAdapter adapter = (CaseListAdapter) list.getAdapter();
		((ModelCase) adapter.getItem(0)).label = "12 Main Street";
		((ModelCase) adapter.getItem(1)).label = "Church Street";

		// Scrolling rebinds the first row to the second case while the first case's lookup runs;
		// that lookup ends last.
		List<Runnable> lookups = new ArrayList<>();
		// From here on, AsyncTasks are appended to lookups instead of running, which lets the test
		// pick their order: lookups.get(0) comes from the bind to case 0 and get(1) from the bind
		// to case 1.
		ShadowPausedAsyncTask.overrideExecutor(lookups::add);
		EventListViewHolder holder = (EventListViewHolder) list.findViewHolderForAdapterPosition(0);
		adapter.onBindViewHolder(holder, 0);
		adapter.onBindViewHolder(holder, 1);
		lookups.get(1).run();
		// A condition that is already true makes waitFor just idle the main looper once,
		// delivering the task's result to the holder before the next task runs.
		waitFor(() -> true);
		lookups.get(0).run();
		waitFor(() -> true);
		// The expected text is the second case's label, set above, because that case was bound
		// last even though the first case's result arrived after it.
		assertEquals("Church Street", holder.location.getText().toString());
	}

	/** The row (a direct child of the list) holding a TextView with the given text, or null. */
	static View rowWithText(RecyclerView list, String text) {
		// Only attached children are scanned, so a row scrolled off screen or not yet laid out is
		// not found and null comes back.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

}
