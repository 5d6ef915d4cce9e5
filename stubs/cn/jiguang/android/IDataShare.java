/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): the cross-process channel that
 * queued messages are handed to.
 */
package cn.jiguang.android;

import android.os.Bundle;
import android.os.RemoteException;

public interface IDataShare {

    void onAction(String componentCls, String action, Bundle bundle) throws RemoteException;
}
