/*
 * Fetches the system InputMethodManager through the shared application Context from AppContext.
 */
package com.bratelor.common.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class InputHelper {

	public static InputMethodManager getInputMethodManager() {
		return (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
