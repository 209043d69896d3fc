/*
 * An ApiCallback over Object whose success and error handlers both throw AbstractMethodError as
 * soon as either is called.
 */
package com.zentadex.activity;

import app.api.ApiCallback;

class StubResultCallback
        extends ApiCallback<Object>
{

    @Override
    protected void onSuccess(Object response)
    {
        throw new AbstractMethodError();
    }

    @Override
    protected void onError(String errorMessage, int responseCode)
    {
        throw new AbstractMethodError();
    }

}
