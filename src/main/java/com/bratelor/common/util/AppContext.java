/*
 * Holds the application Context in a static field for the helper classes; getContext and get both
 * throw NotInitializedException while it is still null.
 */
package com.bratelor.common.util;

import android.content.Context;

public final class AppContext {

    public static Context context;

    public static Context getContext() {
        if (context == null) throw new NotInitializedException();
        return context;
    }

    public static Context get() {
        return getContext();
    }

    private static final class NotInitializedException extends RuntimeException {
        private NotInitializedException() {
            super("Context is not initialized! In order to use helpers, initialize BaseHelper");
        }
    }
}
