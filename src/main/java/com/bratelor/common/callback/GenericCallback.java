/*
 * Callback interface that reports an outcome flag together with a typed result value.
 */
package com.bratelor.common.callback;

public interface GenericCallback<T> {

    void onComplete(boolean success, T result);

}
