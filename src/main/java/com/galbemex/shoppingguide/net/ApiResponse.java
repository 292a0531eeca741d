package com.galbemex.shoppingguide.net;

/**
 * The API's answer: status 0 on success, the data, and for lists the count of all matches.
 */
public class ApiResponse<T> {

    private int status;
    private T data;
    private int total;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
