/*
 * Loads the point list of one inspection task and shows it. restoreState must run first: it reads
 * the task id and scan flag from the bundle, then looks up the plan and the current user. If
 * either lookup fails, it shows a message and closes the screen one second later. requestPoints
 * then reads the stored plan, orders its points and passes them to the view, together with the
 * empty-state toggle.
 */
package tw.pelrolio.android.ui.secure.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.ui.secure.contract.SecurePointContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 安防巡检-点位列表-Presenter
 */
public class SecureDetailPresenter implements SecurePointContract.PointPresenter {
	
	private SecureBeanModel model;
	
	private UserRepository userCenter;
	
	private UserInfo user;
	
	private SecureBean inspectionPlan;
	
	private SecurePointContract.PointView view;
	
	/**
	 * Read from the bundle under SecureDetailActivity.mTaskId; it is the key for the plan lookup.
	 */
	private String taskId;
	
	private boolean isScan;
	
	public SecureDetailPresenter(SecurePointContract.PointView view) {
		this.view = view;
		this.model = new SecureBeanModel();
		this.userCenter = SessionManager.getInstance();
	}
	
	@Override
	public void restoreState(Bundle savedInstanceState) {
		view.initView();
		
		taskId = savedInstanceState.getString(SecureDetailActivity.mTaskId);
		isScan = savedInstanceState.getBoolean(SecureDetailActivity.mIsScan, false);
		
		// The plan stored here is the only input requestPoints uses, so a null plan makes
		// requestPoints do nothing.
		inspectionPlan = model.getInspectionPlanBean(taskId);
		user = userCenter.getUserInfo();
		
		// The exit is scheduled 1000 ms later so the message can still be seen; the method itself
		// returns normally.
		if (inspectionPlan == null || user == null) {
			view.showMsg("");
			view.postDelayed(new Runnable() {
				@Override
				public void run() {
					view.exit();
				}
			}, 1000L);
		}
		
	}
	
	@Override
	public void requestPoints() {
		if (inspectionPlan != null) {
			List<SecurePoint> records = model.loadInspectionPlanPointList(inspectionPlan.getTaskId(), true);
			
			// Collections.sort is stable, so sorting by getSort descending and then by
			// getIsMustCheck descending puts must-check points first, each group in descending
			// sort order. With (mustCheck, sort) pairs (0,5), (1,2), (1,7), the first pass gives
			// (1,7), (0,5), (1,2) and the second gives (1,7), (1,2), (0,5).
			if (records.size()>1){
				Collections.sort(records, new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						SecurePoint c1 = (SecurePoint) o1;
						SecurePoint c2 = (SecurePoint) o2;
						
						// A null first element compares as smaller, which moves nulls toward the
						// front.
						if (c1 == null) {
							return -1;
						}
						if (c2 == null) {
							return 1;
						}
						
						int res = c2.getSort() - c1.getSort();
						
						return res;
					}
				});
				
				Collections.sort(records, new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						SecurePoint c1 = (SecurePoint) o1;
						SecurePoint c2 = (SecurePoint) o2;
						
						if (c1 == null) {
							return -1;
						}
						if (c2 == null) {
							return 1;
						}
						
						int res = c2.getIsMustCheck() - c1.getIsMustCheck();
						
						return res;
					}
				});
			}
			
			
			// The empty view is shown only when the list holds no points.
			view.setEmptyVisibility(CommonUtils.isListEmpty(records) ? View.VISIBLE : View.GONE);
			view.showPoints(records);
		}
		
	}
}
