package com.dallavel.mutterfly.data.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands a reply body to onSuccess, and a failed request, an HTTP error or
 * an empty body to onFailed. Server-side errors come inside the body (error and message).
 */
public abstract class RemoteCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null)
            onSuccess(response.body());
        else
            onFailed(new Exception("Something went wrong (HTTP " + response.code() + ")"));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed(t);
    }

    public abstract void onSuccess(T body);

    public abstract void onFailed(Throwable t);
}
