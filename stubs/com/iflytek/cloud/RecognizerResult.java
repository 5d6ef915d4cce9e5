/*
 * Stand-in for the iFlytek speech SDK (not served by any registry; a cloud speech service is not
 * rebuilt here): one recognition result.
 */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
