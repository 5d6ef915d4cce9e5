/*
 * Runs as a one-shot scheduled job that resumes stopped push delivery and then posts or refreshes
 * an ongoing status notification. scheduleJob registers the job with the system JobScheduler, and
 * onStartJob does all its work synchronously when the job fires. The notification text follows the
 * AppConfig connection flag that PushMessageReceiver.onConnected writes. The notification manager
 * is cached in a static field, while each instance builds its notification builder lazily.
 */
package tw.pelrolio.android.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;

/**
 * 极光推送任务服务，恢复推送并显示推送连接状态通知
 */
@Instrumented
public class JPushJobService extends JobService {
	private static NotificationManager notificationManager;
	private NotificationCompat.Builder notificationBuilder;
	private int jobRunCount = 0;

	@Override
	public boolean onStartJob(JobParameters params) {

		// 继续推送
		if (JPushInterface.isPushStopped(App.getApplication())) {
			JPushInterface.resumePush(App.getApplication());
		}

		// 上报状态通知
		if (notificationManager == null) {
			notificationManager = (NotificationManager) App.getApplication()
					.getSystemService(NOTIFICATION_SERVICE);
		}
		// Channels exist only from Android 8.0. Creating an existing channel id again does not add
		// a second channel, and this id must match the "TwPush" id given to the builder.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// 为8.0以上的手机创建notificationChannel实例
			NotificationChannel notificationChannel = new NotificationChannel(
					"TwPush", "TwPush", NotificationManager.IMPORTANCE_LOW);
			notificationManager.createNotificationChannel(notificationChannel);
		}
		if (notificationBuilder == null) {
			initNotificationBuilder(App.getApplication());
		}
		notificationBuilder.setWhen(System.currentTimeMillis());
		if (AppConfig.getInstance().isPushConnected()) {
			notificationBuilder.setContentText("服务正在运行中");
		} else {
			notificationBuilder.setContentText("服务连接失败,正在重新连接...");
		}
		Notification notification = notificationBuilder.build();
		notification.flags |= Notification.FLAG_NO_CLEAR;
		// The fixed id 10001 makes each run replace the previous status notification rather than
		// add another.
		notificationManager.notify(10001, notification);
		// Returning false tells the system the job is already finished. No periodic interval is
		// set, so another run needs another scheduleJob call.
		return false;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		// Returning false asks the system not to reschedule a job that was stopped early.
		return false;
	}

	// 开启服务
	@SuppressLint("JobSchedulerService")
	public static void scheduleJob(Context context) {
		// jobId在应用里要保持唯一，每个jobId 运行不同的task
		JobInfo.Builder b = new JobInfo.Builder(
				123456789,
				new ComponentName(context, JPushJobService.class));
		b.setRequiresCharging(true);// 是否仅在充电状态下执行此Job
		b.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);// 设置网络条件，NETWORK_TYPE_ANY任意网络（2g,3g,wifi）
		b.setRequiresDeviceIdle(false);// 是否仅在设备空闲时执行此Job（设备可以是指锁屏状态）
		b.setMinimumLatency(10 * 1000L);// Job 在满足所有条件的情况下，在条件满足多长时间后开始执行
		b.setOverrideDeadline(15 * 1000L);// 最迟15秒后执行

		JobScheduler scheduler = (JobScheduler) context.getSystemService(
				Context.JOB_SCHEDULER_SERVICE);
		// Scheduling again with job id 123456789 replaces a pending job with that id. The 15 s
		// override deadline lets the job run even while the charging condition is unmet.
		scheduler.schedule(b.build());
	}

	/**
	 * Builds the notification template once per instance from the application context, so
	 * onStartJob only has to update the time and the text before each build.
	 */
	private void initNotificationBuilder(Context mContext) {
		mContext = mContext.getApplicationContext();
		notificationBuilder = new NotificationCompat.Builder(mContext, "TwPush");
		notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
		notificationBuilder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(
				mContext.getResources(), R.mipmap.ic_launcher));
		notificationBuilder.setTicker(mContext.getString(R.string.app_name));
		notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		// Ongoing with no auto-cancel keeps the notification in place, and the null intents mean
		// tapping it opens nothing.
		notificationBuilder.setOngoing(true);
		notificationBuilder.setAutoCancel(false);
		notificationBuilder.setNumber(0);
		notificationBuilder.setContentTitle("消息推送");
		notificationBuilder.setDeleteIntent(null);
		notificationBuilder.setContentIntent(null);
	}
}
