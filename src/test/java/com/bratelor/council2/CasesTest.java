package com.bratelor.council2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratelor.council2.fragments.CaseDetailFragment;
import com.bratelor.council2.fragments.CaseListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import hu.bratelor.vik_golyahet.R;

/** J11: the drawer's cases entry lists the cases; a tapped case shows its details and answers. */
public class CasesTest extends CouncilTestBase {

	@Test
	public void caseListOpensDetailWithFieldsAndAnswers() {
		MainActivity main = startApp(null);
		RecyclerView menu = main.findViewById(R.id.navigationMenu);
		waitFor(() -> rowWithText(menu, "Cases") != null);
		click(rowWithText(menu, "Cases"));
		assertTrue(current(main) instanceof CaseListFragment);

		RecyclerView list = main.findViewById(R.id.case_list_recycler);
		waitFor(() -> rowWithText(list, "Broken street light on Church Street") != null);
		click(rowWithText(list, "Broken street light on Church Street"));
		assertTrue(current(main) instanceof CaseDetailFragment);

		List<String> details = texts(main.findViewById(R.id.case_detail_table));
		assertTrue(details.toString(), details.contains(main.getString(R.string.closed)));
		assertTrue(details.toString(), details.contains("2024.02.20. 18:30"));
		assertTrue(details.toString(), details.contains("Maria Varga"));
		assertTrue(details.toString(), details.contains("+36 30 765 4321"));
		assertTrue(details.toString(), details.contains("maria@example.org"));
		assertTrue(details.toString(), details.contains("Broken street light on Church Street"));
		List<String> answers = texts(main.findViewById(R.id.response_detail_table));
		assertTrue(answers.toString(), answers.contains("Received"));
		assertTrue(answers.toString(), answers.contains("2024.02.22. 09:00"));
		assertTrue(answers.toString(), answers.contains("The lamp was replaced."));
		assertEquals(View.VISIBLE, main.findViewById(R.id.response_block).getVisibility());
	}

	/** The row (a direct child of the list) holding a TextView with the given text, or null. */
	static View rowWithText(RecyclerView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	static List<String> texts(View view) {
		List<String> result = new ArrayList<>();
		if (view instanceof TextView) {
			result.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				result.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return result;
	}
}
