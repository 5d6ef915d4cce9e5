/*
 * Presenter for forwarding an incident to other handlers. openIntent reads the incident data,
 * presets the responsibility radio buttons and an optional category, locks both for complaints,
 * and checks the required parameters. showProgress opens the category picker. hideProgress opens
 * the handler picker and loads handlers for the chosen category. showDetails checks the form and
 * calls getRelayWritten. reportType and dealUsers hold the current choices across these steps, and
 * showMessage clears both.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.ui.Report.presenter2.ReportDealUserView2;
import tw.pelrolio.android.ui.Report.view.ReportDispatchView2;
import tw.pelrolio.android.util.CommonUtils;

public class ReportRelayPresenterImpl2 implements ReportDealUserView2 {
	private String commId, incidentId, incidentPlace, propertyType;
	private int drClass;
	private ReportDispatchView2 view;

	private boolean complaint;
	private JhReportTypeBean reportType;
	private List<ReportDealUserBean> dealUsers;

	public ReportRelayPresenterImpl2(ReportDispatchView2 view) {
		this.view = view;
	}

	@Override
	public void openIntent(Intent intent) {
		this.commId = intent.getStringExtra("CommID");
		this.incidentId = intent.getStringExtra("IncidentID");
		this.incidentPlace = intent.getStringExtra("IncidentPlace");
		// DrClass defaults to 1 when the extra is missing.
		this.drClass = intent.getIntExtra("DrClass", 1);
		this.propertyType = intent.getStringExtra("Dyty");
		this.complaint = intent.getBooleanExtra("IsTouSu", false);

		// A blank type defaults to "物业类". Any type containing "物业" checks the first radio button;
		// any other type checks the second.
		if (CommonUtils.isBlank(propertyType)) {
			propertyType = "物业类";
		}
		if (propertyType.contains("物业")) {
			view.setRbReportResponsible1Checked(true);
			view.setRbReportResponsible2Checked(false);
		} else {
			view.setRbReportResponsible1Checked(false);
			view.setRbReportResponsible2Checked(true);
		}

		String bigTypeName = intent.getStringExtra("BigTypeName");
		String corpTypeID = intent.getStringExtra("CorpTypeID");
		// A category is preset only when both its name and its id are present.
		if(!CommonUtils.isBlank(bigTypeName) && !CommonUtils.isBlank(corpTypeID)){
			reportType = new JhReportTypeBean();
			reportType.setCorpTypeID(corpTypeID);
			reportType.setTypeName(bigTypeName);
			showReportType(reportType);
		}

		// For complaints both radio buttons and the category field are disabled, so the preset
		// values cannot change.
		if (complaint) {// 投诉
			view.setRbReportResponsible1CanChecked(false);
			view.setRbReportResponsible2CanChecked(false);

			view.setTvReportCategoryEnable(false);
			view.setTvReportCategoryBackground(R.drawable.input_bg);
		}

		// Runs after the presets. A missing incident id or place closes the screen after 1000 ms
		// and skips the action bar and listeners.
		if (CommonUtils.isBlank(incidentId) || CommonUtils.isBlank(incidentPlace)) {
			view.showMsg("缺少参数");
			x.task().postDelayed(new Runnable() {
				@Override
				public void run() {
					view.exit();
				}
			}, 1000);
			return;
		}

		view.initActionBar();
		view.initListener();
	}

	@Override
	public void showMessage(String data) {
		// A new property type makes the chosen category and handlers invalid, so both are cleared.
		this.propertyType = data;
		showReportType((JhReportTypeBean) null);
		showDealUserList(null);
	}

	@Override
	public void showProgress() {
		view.toSelectReportCategory(incidentPlace, drClass, propertyType, commId);
	}

	@Override
	public void hideProgress() {
		// Handlers are loaded by category id, so a category must be chosen first.
		if (reportType == null) {
			view.showMsg("请选择报事类别");
			return;
		}
		view.toSelectDispatchUser();
		view.getDispatchUser(incidentId, reportType.getCorpTypeID());
	}

	@Override
	public void showReportType(JhReportTypeBean bean) {
		reportType = bean;
		if (null == bean) {
			view.setTvReportCategoryText("");
		} else {
			view.setTvReportCategoryText(bean.getTypeName() + "(点击重选)");
		}
	}

	@Override
	public void showDealUserList(List<ReportDealUserBean> list) {
		if (null == list) {
			list = new ArrayList<>();
		}
		// Kept so that showDetails can build the names and codes it sends.
		dealUsers = list;
		String users = "";
		// Names are joined with commas and null entries are skipped. For example, users A and B
		// give "A,B(点击可重新选择)"; an empty list gives a blank label.
		for (int i = 0; i < list.size(); i++) {
			ReportDealUserBean bean = list.get(i);
			if (null != bean) {
				users = users + bean.getUserName();
				if (i != list.size() - 1) {
					users = users + ",";
				}
			}
		}
		view.setTvDispatchUserText(CommonUtils.isBlank(users) ? "" : users + "(点击可重新选择)");
	}

	@Override
	public void appendDealUserList(List<ReportDealUserBean> list) {
		if (null == list) {
			list = new ArrayList<>();
		}
		view.setDealUserList(list);
	}

	@Override
	public void showDetails(String massage, String show, String phone) {
		if (CommonUtils.isBlank(massage)) {
			view.showMsg("请选择类别");
			return;
		}
		// Needs both the stored handler list and non-blank handler text from the screen.
		if (null == dealUsers || CommonUtils.isBlank(show)) {
			view.showMsg("请选择责任人");
			return;
		}
		String userName = "";
		String userCode = "";
		// Names and codes are built in the same pass, so the nth name matches the nth code.
		for (int i = 0; i < dealUsers.size(); i++) {
			ReportDealUserBean bean = dealUsers.get(i);
			if (null != bean) {
				userName = userName + bean.getUserName();
				userCode = userCode + bean.getUserCode();
				if (i != dealUsers.size() - 1) {
					userName = userName + ",";
					userCode = userCode + ",";
				}
			}
		}
		// The phone argument is checked as the forwarding reason, and a blank value stops the
		// submit.
		if (CommonUtils.isBlank(phone)) {
			view.showMsg("请填写转发原因");
			return;
		}

		view.getRelayWritten(commId, incidentId, reportType.getCorpTypeID(), propertyType, userName, userCode, phone, 0);
	}
}
