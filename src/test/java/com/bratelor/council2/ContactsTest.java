/*
 * Opens the contacts screen from the drawer and checks the two group rows and their member names
 * as flattened text. It then taps the second member of the first group and reads the detail, whose
 * last table row expands the calling hours so the table text ends with one line per weekday.
 */
package com.bratelor.council2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bratelor.council2.fragments.ContactDetailFragment;
import com.bratelor.council2.fragments.ContactListFragment;
import com.bratelor.council2.fragments.MainFragment;

import org.junit.Test;

import hu.bratelor.vik_golyahet.R;

/** J10: the drawer's contact groups, and a member's detail with the calling hours. */
public class ContactsTest extends CouncilTestBase {

	@Test
	public void memberOfGroupOpensDetailWithCallingHours() {
		MainActivity main = startApp(null);
		waitFor(() -> current(main) instanceof MainFragment);
		openDrawerEntry(main, "Contacts");
		assertTrue(current(main) instanceof ContactListFragment);
		RecyclerView groups = main.findViewById(R.id.contact_list_recycler);
		// Groups come from the server, so the test waits until both rows are attached before
		// reading them.
		waitFor(() -> groups.getChildCount() == 2);
		assertEquals("Mayor's office\nAnna Kovacs\nPeter Nagy\n", texts(groups.getChildAt(0)));
		assertEquals("Technical department\nGabor Szabo\nLaszlo Kiss\n", texts(groups.getChildAt(1)));

		RecyclerView members = groups.getChildAt(0).findViewById(R.id.contact_group_members);
		click(members.getChildAt(1));
		assertTrue(current(main) instanceof ContactDetailFragment);
		String shown = texts(current(main).getView());
		// texts joins every visible TextView with a newline in layout order, so this prefix fixes
		// the order of name, role, phone, email and the calling-hours label.
		assertTrue(shown, shown.startsWith("Peter Nagy\nNotary\n+36 1 234 5601\nnotary@example.org\nCalling hours\n"));

		// Tapped, the calling hours row lists the whole week, the days without hours as closed.
		ViewGroup table = main.findViewById(R.id.contact_detail_contact_table);
		// getChildCount() - 1 picks the table's last row, the one that ends the prefix checked
		// above.
		click(table.getChildAt(table.getChildCount() - 1));
		shown = texts(table);
		assertTrue(shown, shown.endsWith("Not available\n13:00 - 16:00\nNot available\n13:00 - 16:00\n"
				+ "Not available\nNot available\nNot available\n"));
	}
}
