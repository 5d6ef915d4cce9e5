/*
 * Stand-in for the WiseAPM monitoring agent (not served by any registry): the app only reports
 * to it, so this records nothing.
 */
package com.wiseapm.agent.android.harvest;

public class ActivityInfo {

    public static void startTraceActivity(String name) {
    }

    public static void endTraceActivity(String name) {
    }

    public static void onStartTrace(String name) {
    }

    public static void endStartTrace(String name) {
    }

    public static void resumeActivity(String name, String pageName) {
    }

    public static void endResumeTrace(String name) {
    }

    public static void pauseActivity(String name) {
    }

    public static void stopActivity() {
    }

    public static void finishActivity(String name) {
    }

    public static void startTraceFragment(String name) {
    }

    public static void endTraceFragment(String name) {
    }

    public static void startCreateFragment(String name) {
    }

    public static void endCreateFragment(String name) {
    }
}
