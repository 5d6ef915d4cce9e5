package tw.pelrolio.android.ui.Main.presenter2;

import android.content.Intent;

public interface ResultView {

	/**
	 * 显示进度
	 */
	void showProgress();

	/**
	 * 处理页面返回结果
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);

	/** 错误信息显示
	 * @param msg
	 */
	void showError(String msg);

	/**隐藏进度
	 */
	void hideProgress();

	/** 显示信息
	 * @param msg
	 */
	void showMessage(String msg);

	/**返回按钮
	 */
	void onBackClick();

	/**显示结果
	 * @param data
	 */
	void showResult(String data);
}
