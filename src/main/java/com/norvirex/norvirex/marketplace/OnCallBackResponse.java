package com.norvirex.norvirex.marketplace;

/**
 * The answer of a helper that calls the server for a screen: the parsed result, or the error.
 */
public interface OnCallBackResponse {
    void doOnSuccess(Object response);

    void doOnError(Object response);
}
