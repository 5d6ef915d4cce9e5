/*
 * Stand-in for the JPush push SDK (not served by any registry; a push service is not rebuilt
 * here): the receiver whose callbacks the app overrides. There is no push server; a message is
 * delivered by an explicit broadcast to the app's receiver (the stand-in's own form):
 *   action ACTION_MESSAGE      + extras EXTRA_MESSAGE, EXTRA_EXTRA           -> onMessage
 *   action ACTION_NOTIFICATION + extras EXTRA_TITLE, EXTRA_CONTENT, EXTRA_EXTRA -> the notification
 *          is shown, then onNotifyMessageArrived; tapping it sends ACTION_OPENED (same extras)
 *   action ACTION_OPENED                                                    -> onNotifyMessageOpened
 * e.g. adb shell am broadcast -n tw.pelrolio.android/.service.PushMessageReceiver
 *        -a cn.jpush.standin.NOTIFICATION --es title T --es content C --es extras '{"command":""}'
 */
package cn.jpush.android.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "cn.jpush.standin.MESSAGE";
    public static final String ACTION_NOTIFICATION = "cn.jpush.standin.NOTIFICATION";
    public static final String ACTION_OPENED = "cn.jpush.standin.OPENED";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRA = "extras";
    private static final String CHANNEL = "push";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE.equals(action)) {
            CustomMessage custom = new CustomMessage();
            custom.message = intent.getStringExtra(EXTRA_MESSAGE);
            custom.extra = intent.getStringExtra(EXTRA_EXTRA);
            onMessage(context, custom);
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(EXTRA_CONTENT);
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        if (ACTION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, message);
        } else if (ACTION_NOTIFICATION.equals(action)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            }
            int id = (int) System.currentTimeMillis();
            Intent opened = new Intent(intent).setAction(ACTION_OPENED).setClass(context, getClass());
            manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(message.notificationTitle)
                    .setContentText(message.notificationContent)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getBroadcast(context, id, opened, PendingIntent.FLAG_UPDATE_CURRENT))
                    .build());
            onNotifyMessageArrived(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
