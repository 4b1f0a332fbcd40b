// Stand-in for the host SDK's billing util: the result of a setup, query or purchase.
package com.welvaren.billing.util;

public class BillingResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isFailure() {
        return response != OK;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BillingResult: " + response + " " + message;
    }
}
