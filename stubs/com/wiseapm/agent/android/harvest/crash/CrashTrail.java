/*
 * Stand-in for the WiseAPM monitoring agent (not served by any registry): the app only reports
 * to it, so this records nothing.
 */
package com.wiseapm.agent.android.harvest.crash;

import android.view.MenuItem;
import android.view.View;

public class CrashTrail {

    private static final CrashTrail INSTANCE = new CrashTrail();

    public static CrashTrail getInstance() {
        return INSTANCE;
    }

    public void onClickEventEnter(View view, Object owner) {
    }

    public void onItemClickEnter(View view, int position, Object owner) {
    }

    public void onOptionsItemSelectedEnter(MenuItem item, Object owner) {
    }

    public void onPageSelectedEnter(int position, Object owner) {
    }
}
