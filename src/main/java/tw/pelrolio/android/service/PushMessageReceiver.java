/*
 * Receives push events from the JPush SDK and turns them into app actions. Custom messages and
 * registrations are rebroadcast as intents, and the connection state is stored in AppConfig for
 * the status notification. A tapped notification is routed by the "command" field in its JSON
 * extras to a report screen or to the main screen. Alias results pass through a handler that shows
 * the alias and copies it only when the AppConfig click flag is set, and the other callbacks log
 * their input.
 */
package tw.pelrolio.android.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;
import tw.pelrolio.android.util.CommonUtils;

public class PushMessageReceiver extends JPushMessageReceiver {
	private static final String TAG = "PushMessageReceiver";

	// 显示并复制当前的推送别名
	@SuppressLint("HandlerLeak")
	private final Handler messageHandler = new Handler() {
		// handleMessage runs on the looper of the thread that built this receiver, because the
		// Handler is created without an explicit Looper.
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// The flag is cleared after the alias is shown, so each flagged click shows one
				// result. If the alias is null, toString throws before the flag is cleared, and
				// the empty catch drops the error, so the flag stays set.
				if (AppConfig.getInstance().isClick()) {
					Toast.makeText(App.getApplication(),
							"当前Alias：" + msg.obj.toString(), Toast.LENGTH_SHORT)
							.show();
					AppConfig.getInstance().setClick(false);
					CommonUtils.copyToClipboard(msg.obj.toString());
				}
			} catch (Exception e) {

			}
		}
	};

	// 接收自定义消息（透传推送），并以广播转发
	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		Log.e(TAG, "[onMessage] " + customMessage);

		// Listeners must register for this exact action string and read the text from the "msg"
		// extra.
		Intent msgIntent = new Intent("com.jiguang.demo.message");
		msgIntent.putExtra("msg", customMessage.message);
		context.sendBroadcast(msgIntent);
	}

	@Override
	public void onNotifyMessageOpened(Context context,
			NotificationMessage message) {
		Log.e(TAG, "点击了推送的操作");
		Log.e(TAG, "[onNotifyMessageOpened] " + message);

		try {
			// Malformed extras raise JSONException, which is only printed, so nothing opens.
			// Missing keys fall back to empty strings through optString.
			JSONObject jsonPushExtras = new JSONObject(
					message.notificationExtras);
			String command = jsonPushExtras.optString("command", "");

			if (CommonUtils.isBlank(command)) {// 默认跳转首页
				Intent mIntent = new Intent();
				mIntent.setClass(context, MainActivity.class);
				// NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TOP
				// reuses an existing instance of the target and closes the screens above it.
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(mIntent);
			} else {
				// The JSON key "CommID" is passed on under the extra key "Commid", and either ID
				// is an empty string when it is absent.
				String commId = jsonPushExtras.optString("CommID", "");
				String incidentID = jsonPushExtras.optString("IncidentID", "");
				// Commands whose case has an empty body are recognised but open nothing. A command
				// that matches no case opens the main screen, the same as a blank command.
				switch (command) {
				case "INCIDENT_NORMAL":// 报事提醒

					break;
				case "INCIDENT_ASSIGN":// 待分配工单
					Intent assignIntent = new Intent();
					assignIntent.setClass(context,
							ReportDispatchSingleDetailActivity.class);
					assignIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					assignIntent.putExtra("IncidentID", incidentID);
					assignIntent.putExtra("Commid", commId);
					context.startActivity(assignIntent);

					break;
				case "INCIDENT_PROCESSING":// 待处理报事
					// The ternary yields either the Class value itself or an empty string, so only
					// the exact text "2" picks the list screen. For example, extras
					// {"command":"INCIDENT_PROCESSING","Class":"2"} open ReportDealActivity
					// without IDs, while Class "1" or a missing Class opens the detail screen for
					// IncidentID.
					String Class = CommonUtils.isBlank(jsonPushExtras
							.optString("Class", "")) ? "" : jsonPushExtras
							.optString("Class", "");
					if ("2".equals(Class)) {// 故障报修
						Intent i = new Intent();
						i.setClass(context, ReportDealActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(i);
					} else {
						Intent processingIntent = new Intent();
						processingIntent.setClass(context,
								ReportDealDetailActivity.class);
						processingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						processingIntent.putExtra("IncidentID", incidentID);
						processingIntent.putExtra("Commid", commId);
						context.startActivity(processingIntent);
					}
					break;
				case "INCIDENT_SNATCH":// 待抢工报事
					Intent processingIntent = new Intent();
					processingIntent.setClass(context,
							ReportRobSingleDetailActivity.class);
					processingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					processingIntent.putExtra("IncidentID", incidentID);
					processingIntent.putExtra("Commid", commId);
					context.startActivity(processingIntent);
					break;
				case "INCIDENT_TRANSMIT":// 转发给我的任务 待处理
				case "INCIDENT_GOBACK_AFTERCLOSE":// 完成后退回
					Intent transmitIntent = new Intent();
					transmitIntent.setClass(context,
							ReportDealDetailActivity.class);
					transmitIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					transmitIntent.putExtra("IncidentID", incidentID);
					transmitIntent.putExtra("Commid", commId);
					context.startActivity(transmitIntent);

					break;
				case "INCIDENT_END":// 回访待处理
					Intent visitClosedpendingIntent = new Intent();
					visitClosedpendingIntent.setClass(context,
							ReportCloseActivity.class);
					visitClosedpendingIntent
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(visitClosedpendingIntent);
					break;
				case "NEWS_ORGANIZATION":// 组织机构变更

					break;
				case "NEWS_COMPANY":// 物业公司变更

					break;
				case "NEWS_COMMUNITY":// 小区信息变更

					break;
				case "NEWS_PLATFORM":// 平台公告

					break;
				case "NEWS_ERP":// ERP通知

					break;
				case "OFFICE_WORKFLOW":// 待审批的工作流

					break;
				case "NORMAL":// 其他的通知

					break;

				default:
					Intent mIntent = new Intent();
					mIntent.setClass(context, MainActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(mIntent);
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 用户点击通知栏按钮时触发此方法
	@Override
	public void onMultiActionClicked(Context context, Intent intent) {
		Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
		// The extra is read under the SDK's own key name. A missing value is only logged, and the
		// method returns.
		Bundle bundle = intent.getExtras();
		String nActionExtra = bundle
				.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

		// 开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
		if (nActionExtra == null) {
			Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
			return;
		}
		// Only my_extra1 to my_extra3 are told apart, and each branch just logs.
		if (nActionExtra.equals("my_extra1")) {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
		} else if (nActionExtra.equals("my_extra2")) {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
		} else if (nActionExtra.equals("my_extra3")) {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
		} else {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
		}
	}

	// 收到通知时触发该方法。
	@Override
	public void onNotifyMessageArrived(Context context,
			NotificationMessage message) {
		Log.e(TAG, "收到了推送");
		Log.e(TAG, "[onNotifyMessageArrived] " + message);
	}

	// 通知被清除时触发该方法。
	@Override
	public void onNotifyMessageDismiss(Context context,
			NotificationMessage message) {
		Log.e(TAG, "[onNotifyMessageDismiss] " + message);
	}

	// 注册成功回调，并以广播通知
	@Override
	public void onRegister(Context context, String registrationId) {
		Log.e(TAG, "[onRegister] " + registrationId);
		// The broadcast carries no extras, and the registration id is only logged.
		Intent registrationIntent = new Intent("com.jiguang.demo.register");
		context.sendBroadcast(registrationIntent);
	}

	// 长连接状态
	@Override
	public void onConnected(Context context, boolean isConnected) {
		Log.e(TAG, "[onConnected] " + isConnected);
		// JPushJobService reads this flag on its next run to pick the notification text, so a
		// change in state shows up only then.
		AppConfig.getInstance().setPushConnected(isConnected);
	}

	// 命令执行结果回调
	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		Log.e(TAG, "[onCommandResult] " + cmdMessage);
	}

	/**
	 * 检查通知权限和通知渠道的权限
	 * @param context 上下文
	 * @param isOn true-通知栏开启  false-通知栏未开启
	 * @param source 检查来源
	 */
	@Override
	public void onNotificationSettingsCheck(Context context, boolean isOn,
			int source) {
		super.onNotificationSettingsCheck(context, isOn, source);

		Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:"
				+ source);
	}

	/**
	 * 别名操作结果回调
	 */
	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onAliasOperatorResult(context, jPushMessage);

		Log.e(TAG, "[onNotificationSettingsCheck] 别名相关的回调:");
		Log.e(TAG, jPushMessage.toString());
		// 获取推送的Alias
		String mAlias = jPushMessage.getAlias();

		// 发送信息给Handler
		Message msg = new Message();
		msg.arg1 = 1;
		msg.obj = mAlias;
		// The alias is handed to the handler, so the toast and the clipboard copy run on the
		// handler's thread, and only if the click flag is already set when the message is handled.
		messageHandler.sendMessage(msg);
	}
}
