package com.bratelor.council2.utils;

/**
 * Hooks a screen offers to the views and adapters it hosts; each implementer overrides the ones it
 * uses, the others do nothing.
 */
public interface BackHandler {

    /**
     * A question was answered; the tab goes once every question is answered.
     */
    default void onAllAnswered() {
    }

    /**
     * A vote was answered; the tab goes once every vote is answered.
     */
    default void checkAllAnswered() {
    }

    /**
     * The list behind the screen changed and its views must be rebuilt.
     */
    default void reloadItems() {
    }
}
