/*
 * Callback interface that reports only whether an operation succeeded.
 */
package com.bratelor.common.callback;

public interface SimpleCallback {

    void onResult(boolean success);

}
