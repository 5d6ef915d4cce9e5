package tw.pelrolio.android.ui.Main.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;

public interface SyncView {

	/**
	 * 任务开始
	 */
	void onSyncStart();

	/**
	 * 任务进度设置
	 * @param currStep 当前步骤
	 */
	void updateProgress(int currStep);

	/**
	 * 显示信息
	 * @param title
	 * @param msg
	 */
	void showDialog(String title, String msg);

	/**
	 * 执行任务
	 * @param title
	 * @param msg
	 * @param requestCount
	 * @param showSnack
	 */
	void onSyncTask(String title, String msg, int requestCount, boolean showSnack);

	/**
	 * 按用户执行任务
	 * @param title
	 * @param msg
	 * @param requestCount
	 * @param showSnack
	 * @param userIds
	 */
	void onSyncTaskWithUser(String title, String msg, int requestCount, boolean showSnack, String userIds);

	/**
	 * 设置返回的用户列表
	 * @param objects
	 */
	void onUsersSynced(List<UserInfo> objects);

	/**
	 * 任务结束
	 */
	void onSyncFinished();
}
