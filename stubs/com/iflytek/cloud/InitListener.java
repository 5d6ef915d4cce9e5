/*
 * Stand-in for the iFlytek speech SDK (not served by any registry; a cloud speech service is not
 * rebuilt here): told when the engine is set up.
 */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
