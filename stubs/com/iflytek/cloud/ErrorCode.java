/*
 * Stand-in for the iFlytek speech SDK (not served by any registry; a cloud speech service is not
 * rebuilt here): the result codes.
 */
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
    public static final int ERROR_ENGINE_NOT_SUPPORT = 22001;
}
