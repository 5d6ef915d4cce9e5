/*
 * Page contract: build the view, load its data, and refresh it.
 */
package tw.pelrolio.android.ui.Main.presenter2;

public interface PageView {

	/**
	 * 初始化界面
	 */
	void initView();

	/**
	 * 加载数据
	 */
	void loadData();

	/**
	 * 页面刷新
	 */
	void refreshPage();
}
