// Stand-in for the AMap location SDK: the error state of a fix (code 0 for a real fix).
package com.amap.api.location;

public class AMapLocException extends Exception {

    private final int errorCode;

    AMapLocException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
