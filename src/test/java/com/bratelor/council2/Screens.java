package com.bratelor.council2;

import static com.bratelor.council2.CouncilTestBase.click;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.bratelor.vik_golyahet.R;

/** What a user does and sees on the main screen: a tap on a drawer entry, the texts shown. */
final class Screens {

	private Screens() {
	}

	static void openDrawerEntry(MainActivity main, String name) {
		RecyclerView menu = main.findViewById(R.id.navigationMenu);
		for (int i = 0; i < menu.getChildCount(); i++) {
			TextView title = menu.getChildAt(i).findViewById(R.id.header_title);
			if (title != null && name.contentEquals(title.getText())) {
				click(menu.getChildAt(i));
				return;
			}
		}
		throw new AssertionError("no drawer entry " + name);
	}

	/** The texts of the visible TextViews under view, one a line. */
	static String texts(View view) {
		StringBuilder result = new StringBuilder();
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView) {
				result.append(((TextView) view).getText()).append('\n');
			} else if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					result.append(texts(((ViewGroup) view).getChildAt(i)));
				}
			}
		}
		return result.toString();
	}
}
