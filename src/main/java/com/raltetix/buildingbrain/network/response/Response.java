package com.raltetix.buildingbrain.network.response;

/**
 * The server's envelope: code 0 is success, NO_DATA an empty result, anything else an error
 * whose text is in error.
 */
public class Response<T> {

    public static final int NO_DATA = 204;

    int code;
    String success;
    String error;
    T result;

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean noData() {
        return code == NO_DATA;
    }

    public String getMessage() {
        return error != null ? error : success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
