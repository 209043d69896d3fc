package com.zentadex.model;

/**
 * The outcome that an app.api.ResultHolder carries: a status with the data, or with the error.
 */
public class StateData<T> {

    public enum DataStatus {
        SUCCESS,
        ERROR
    }

    private DataStatus status;
    private T data;
    private Throwable error;

    public StateData<T> success(T data) {
        this.status = DataStatus.SUCCESS;
        this.data = data;
        this.error = null;
        return this;
    }

    public StateData<T> error(Throwable error) {
        this.status = DataStatus.ERROR;
        this.data = null;
        this.error = error;
        return this;
    }

    public DataStatus getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

}
