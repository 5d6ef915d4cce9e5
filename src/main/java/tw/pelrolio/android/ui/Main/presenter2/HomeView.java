package tw.pelrolio.android.ui.Main.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;

public interface HomeView {

	/**
	 * 显示最新消息列表
	 * @param news
	 */
	void showNews(List<NewsInfoBean> news);

	/**
	 * 设置任务数量
	 * @param count
	 */
	void setTaskCount(int count);

	/**
	 * 显示基础信息
	 * @param baseInfo
	 */
	void showBaseInfo(BaseInfoBean baseInfo);

	/**
	 * 初始化数据
	 */
	void initData();

	/**
	 * 刷新当前信息
	 */
	void refreshData();

	/**
	 * 停止刷新
	 */
	void stopRefresh();

	/**
	 * 显示角标数量
	 * @param number
	 */
	void showBadge(int number);

	/**
	 * 设置消息数量
	 * @param count
	 */
	void setMessageCount(int count);
}
