/*
 * Base Retrofit callback that handles transport failures so subclasses only supply onResponse.
 * onFailure logs the error, then reports false to whichever callback the chosen constructor
 * stored. The generic callback receives a null result.
 */
package com.bratelor.common.callback;

import android.util.Log;

import com.bratelor.council2.rest.CouncilApi;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class RestCallback<T> implements Callback<T> {

    /**
     * Each constructor sets only one of the two callbacks and leaves the other null, so onFailure
     * notifies just one of them.
     */
    private SimpleCallback successCallback;
    private GenericCallback<T> genericCallback;

    public RestCallback(SimpleCallback successCallback) {
        this.successCallback = successCallback;
    }

    public RestCallback(GenericCallback<T> genericCallback) {
        this.genericCallback = genericCallback;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e("RestCallback", "Rest failure!", t);
        t.printStackTrace();
        CouncilApi.setLoading(true);
        if (successCallback != null) {
            successCallback.onResult(false);
        }
        if (genericCallback != null) {
            genericCallback.onComplete(false, null);
        }
    }
}
