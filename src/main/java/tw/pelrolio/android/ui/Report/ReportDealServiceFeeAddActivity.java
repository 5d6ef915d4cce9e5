/*
 * Runs the screen for adding a service fee to a report and acts as the passive view of a
 * ReportFeeAddPresenter. The presenter is created in onCreate, gets the launching Intent, and
 * drives the layout through the ServiceFeeSettingView setters. Text watchers and click handlers
 * pass user input back to it. Each network call goes through addRequest with a RequestObserver
 * that shows progress between onStart and onFinish, reads the JSON fields Result and data, and
 * hands the parsed beans back to the presenter. The fee project is picked in a separate activity
 * and returns through onActivityResult under request code 13.
 */
package tw.pelrolio.android.ui.Report;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.FeeStandardAdapter;
import tw.pelrolio.android.databinding.ActivityReportDealServiceFeeAddBinding;
import tw.pelrolio.android.bean.CoustInput.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportFeeAddPresenter;
import tw.pelrolio.android.ui.Report.presenter2.ReportServiceFeeView;
import tw.pelrolio.android.ui.Report.view.ServiceFeeSettingView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * @描述 添加服务费用
 */

@Instrumented
public class ReportDealServiceFeeAddActivity extends BaseActivity implements
		View.OnClickListener, ServiceFeeSettingView {
	/**
	 * Set in onCreate and read by nearly every view method, so none of them may run before
	 * setContentView has assigned it.
	 */
	private ActivityReportDealServiceFeeAddBinding binding;
	/**
	 * Public extra keys for Intents that start or answer this screen; Amount is the key under
	 * which result() returns the fee total.
	 */
	public static final String CommId = "commId";
	public static final String param_incident_id = "param_incident_id";
	public static final String param_cust_id = "param_cust_id";
	public static final String param_room_id = "param_room_id";
	public static final String Amount = "amount";
	public static final String param_coordinate_num = "param_coordinate_num";
	/**
	 * Created on the first standard dialog and then reused; each later dialog replaces its items
	 * with setItems.
	 */
	private FeeStandardAdapter feeStandardAdapter;
	/**
	 * The presenter holds the form state; this class only forwards input to it and shows what it
	 * sends back.
	 */
	private ReportServiceFeeView presenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		initStatusBar(true);

		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_report_deal_service_fee_add);

		// The binding is assigned first so that any view method the presenter calls from
		// openIntent can already reach the layout.
		presenter = new ReportFeeAddPresenter(this);
		presenter.openIntent(getIntent());
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	@Override
	public void initActionBar() {
		setSupportActionBar(binding.toolbar.toolbar);

		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 返回箭头
		getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable()); // 返回样式

		binding.toolbar.tvTitle.setText("\u670d\u52a1\u8d39\u7528\u6dfb\u52a0");

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportDealServiceFeeAddActivity.class);
		// The toolbar home arrow goes through exit(), which finishes the activity.
		switch (item.getItemId()) {
			case android.R.id.home:// 返回按钮
				exit();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, this);
		// Only the submit button reads field text directly; the number and period fields have
		// already reached the presenter through their watchers.
		switch (v.getId()) {
			case R.id.btn_add_fee:
				presenter.submit(
								binding.tvFeeDate.getText().toString(),
								binding.tvShouldFeeDate.getText().toString(),
								binding.etMemo.getText().toString(),
								binding.etDueAmount.getText().toString());
				break;
			case R.id.tv_fee_project:
				presenter.selectFeeProject();
				break;
			case R.id.tv_fee_standard:
				presenter.selectStandard();
				break;
			case R.id.tv_fee_start_date:
				// The start, end and due date pickers use a date-only pattern, while the fee date
				// picker alone passes true as its third flag and a pattern with time, matching
				// initFeeDate.
				new DatePickDialogView(this)
						.dateTimePicKDialog(binding.tvFeeStartDate, true, false,
								"yyyy-MM-dd").show();
				break;
			case R.id.tv_fee_end_date:
				new DatePickDialogView(this)
						.dateTimePicKDialog(binding.tvFeeEndDate, true, false,
								"yyyy-MM-dd").show();
				break;
			case R.id.tv_fee_date:
				new DatePickDialogView(this)
						.dateTimePicKDialog(binding.tvFeeDate, true, true,
								"yyyy-MM-dd HH:mm:ss").show();
				break;
			case R.id.tv_should_fee_date:
				new DatePickDialogView(this)
						.dateTimePicKDialog(binding.tvShouldFeeDate, true, false,
								"yyyy-MM-dd").show();
				break;
		}
	}


	/**
	 * 跳转到服务费用项目选择界面
	 */
	@Override
	public void toFeeProjectSelect(String commid) {
		// Opens the project picker with the community id under the extra key "mCommId".
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(this, ReportServiceFeeProjectSelectActivity.class);
		intent.putExtra("mCommId", commid);
		// Request code 13 must match the check in onActivityResult, or the chosen project is
		// ignored.
		startActivityForResult(intent, 13);
	}

	@Override
	public void setTvServiceFeeProjectText(String text) {
		binding.tvFeeProject.setText(text);
	}

	/**
	 * 根据服务费用项获取收费标准
	 */
	@Override
	public void getFeeStandardSetting(String commId, String custId,
	                                  String serviceCostNo, String itemNo) {
		// Asks the server for the standards of one fee item and gives the presenter a list, or
		// null when the request or parsing fails.
		addRequest(PropertyRequests.getIncidentServiceCostStandard(
				commId, custId, serviceCostNo, itemNo), new RequestObserver() {
			@Override
			protected void onSuccess(Object result) {
				handleStandardResponse((String) result);
			}

			protected void handleStandardResponse(String body) {
				try {
					JSONObject object = new JSONObject(body);
					// A missing Result or data field throws and is then handled like a failed
					// request.
					boolean success = object.getBoolean("Result");
					// data is read before success is checked because the failure branch shows that
					// same field as its message.
					String data = object.getString("data");
					if (success) {
						Gson gson = new Gson();
						List<ReportFeeStandardSettingBean> beans = gson
								.fromJson(data,
										new TypeToken<List<ReportFeeStandardSettingBean>>() {
										}.getType());
						presenter.showFeeStandards(beans);
					} else {
						// A response with Result false only shows a message and does not call the
						// presenter, unlike the parse-error and network-failure paths, which both
						// pass null.
						showMsg(data);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showMsg(e.getMessage());
					presenter.showFeeStandards(null);
				}
			}

			@Override
			protected void onFailure(Throwable e, boolean isNetworkError,
			                          String msg) {
				showMsg(msg);
				presenter.showFeeStandards(null);
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinish() {
				setProgressVisible(false);
			}
		});
	}

	/**
	 * 退出
	 */
	@Override
	public void exit() {
		finish();
	}

	@Override
	public void initClickListener() {
		binding.tvFeeProject.setOnClickListener(this);
		binding.tvFeeStandard.setOnClickListener(this);
		// setCharged gets true only when rb_yes is checked; any other id, including -1 when the
		// group is cleared, gives false.
		binding.radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group,
					                             @IdRes int checkedId) {
						presenter.setCharged(checkedId == R.id.rb_yes);
					}
				});
		binding.tvFeeStartDate.setOnClickListener(this);
		binding.tvFeeEndDate.setOnClickListener(this);
		binding.tvFeeDate.setOnClickListener(this);
		binding.tvShouldFeeDate.setOnClickListener(this);
		binding.etNumber1.addTextChangedListener(new TextWatcher() {
			// Set in onTextChanged and read in afterTextChanged; it marks input that already has
			// three or more characters after the last dot.
			boolean length = false;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().contains(".")) {
					// Example: for "1.234" the length is 5 and the dot is at 1, so 5 - 1 = 4 and
					// the flag is set; for "1.23" it is 3 and the flag is clear.
					length = s.length() - s.toString().lastIndexOf(".") >= 4;
				}
			}

			@SuppressLint("SetTextI18n")
			@Override
			public void afterTextChanged(Editable s) {
				if (s != null) {
					if (length) {
						// Drops the last character, so "1.234" becomes "1.23". The setText call
						// runs this watcher again and recomputes the flag on the shorter text.
						binding.etNumber1.setText(s.toString().substring(0, s.toString().length() - 1));
						// 获取缓存的内容长度，让光标始终在最后
						binding.etNumber1.setSelection(binding.etNumber1.getText().length());
					}
					// 判断是不是小数点 .
					if (s.toString().startsWith(".")) {
						// Adds a leading zero so a value typed as ".5" becomes "0.5"; this setText
						// also runs the watcher again.
						binding.etNumber1.setText("0" + s);
						// 获取缓存的内容长度，让光标始终在最后
						binding.etNumber1.setSelection(binding.etNumber1.getText().length());
					}
					// Reads the field after any correction instead of s, so the presenter receives
					// the adjusted value.
					presenter.setNumber1(binding.etNumber1.getText().toString());
				}
			}
		});
		binding.etNumber2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			                              int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
			                          int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Forwards every change, including text set through setEtNumber2Text, so the
				// presenter also sees values it wrote itself.
				presenter.setNumber2(s.toString());
			}
		});

		binding.tvFeeStartDate.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			                              int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
			                          int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Fires both for picker results and for setTvFeeStartDateText, so the presenter's
				// start date follows the view either way.
				presenter.setStartDate(s.toString());
			}
		});

		binding.tvFeeEndDate.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			                              int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
			                          int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same as the start date: picker and presenter updates both reach setEndDate.
				presenter.setEndDate(s.toString());
			}
		});
		binding.btnAddFee.setOnClickListener(this);
	}

	/**
	 * 显示收费标准
	 *
	 */
	@Override
	public void showSelectStandard(
			final List<ReportFeeStandardSettingBean> beans) {

		// Reusing the adapter means this dialog and filterByName work on the same instance that
		// setItems has just refilled.
		if (feeStandardAdapter == null) {
			feeStandardAdapter = new FeeStandardAdapter(this);
		}
		feeStandardAdapter.setItems(beans);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_select_service_fee_standard, null);

		final EditText searchText = (EditText) view.findViewById(R.id.et_text);
		final ImageView cleanButton = (ImageView) view
				.findViewById(R.id.iv_clean);
		ListView listView = (ListView) view.findViewById(R.id.lv_list);
		cleanButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, ReportDealServiceFeeAddActivity.class);
				searchText.setText("");
			}
		});

		searchText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			                              int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
			                          int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button shows only while the search text is not blank.
				if (CommonUtils.isBlank(s.toString())) {
					cleanButton.setVisibility(View.GONE);
				} else {
					cleanButton.setVisibility(View.VISIBLE);
				}
				// Each edit refilters the adapter by name; the clear button empties the text,
				// which comes back here with an empty filter.
				feeStandardAdapter.filterByName(s.toString());
			}
		});

		listView.setAdapter(feeStandardAdapter);
		builder.setView(view);
		final AlertDialog dialog = builder.create();
		dialog.show();

		// The row is looked up through the adapter rather than the beans parameter because the
		// list shows the adapter's rows. The dialog closes once the presenter has the choice.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			                        int position, long id) {
				CrashTrail.getInstance().onItemClickEnter(view, position, ReportDealServiceFeeAddActivity.class);
				presenter.selectFeeStandard(feeStandardAdapter.getStandard(position));
				dialog.dismiss();

			}
		});
	}

	/**
	 * 根据用户ID获取该用户需要收费项目的收费标准
	 */
	@Override
	public void getFeeStandardSettingList(String commId, String custId) {
		// Same handling as getFeeStandardSetting, but for all standards of the customer, delivered
		// through showFeeStandardList.
		addRequest(PropertyRequests.getIncidentServiceCostItemStandards(
				commId, custId), new RequestObserver() {
			@Override
			protected void onSuccess(Object result) {
				handleStandardListResponse((String) result);
			}

			protected void handleStandardListResponse(String body) {
				try {
					JSONObject object = new JSONObject(body);
					boolean success = object.getBoolean("Result");
					String data = object.getString("data");
					if (success) {
						Gson gson = new Gson();
						List<ReportFeeStandardSettingBean> beans = gson
								.fromJson(data,
										new TypeToken<List<ReportFeeStandardSettingBean>>() {
										}.getType());
						presenter.showFeeStandardList(beans);
					} else {
						showMsg(data);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showMsg(e.getMessage());
					presenter.showFeeStandardList(null);
				}
			}

			@Override
			protected void onFailure(Throwable e, boolean isNetworkError,
			                          String msg) {
				showMsg(msg);
				presenter.showFeeStandardList(null);
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinish() {
				setProgressVisible(false);
			}
		});
	}


	/**
	 * 并赋值与textview
	 *
	 */
	@Override
	public void setTvServiceFeeStandardText(String text) {
		binding.tvFeeStandard.setText(text);
	}

	/**
	 * 并赋值与edittext
	 */
	@Override
	public void setEtServiceFeeStandardFormulaText(String text) {
		binding.etStandardFormula.setText(text);
	}

	/**
	 * 并赋值与edittext
	 */
	@Override
	public void setEtServiceFeeChargeCalcText(String text) {
		binding.etChargeCalc.setText(text);
	}

	@Override
	public void setEtServiceFeeStandardAmountText(String text) {
		binding.etStandardAmount.setText(text);
	}

	@Override
	public void setEtServiceFeeMemoText(String text) {
		binding.etMemo.setText(text);
	}

	@Override
	public void setEtNumber1Enable(boolean enable) {
		binding.etNumber1.setEnabled(enable);
	}

	@Override
	public void setEtNumber1Text(String text) {
		binding.etNumber1.setText(text);
	}

	@Override
	public void setEtNumber2Enable(boolean b) {
		binding.etNumber2.setEnabled(b);
	}

	@Override
	public void setEtNumber2Text(String text) {
		binding.etNumber2.setText(text);
	}

	@Override
	public void setEtDueAmountEnable(boolean enable) {
		binding.etDueAmount.setEnabled(enable);
	}

	@Override
	public void setEtDueAmountText(String text) {
		binding.etDueAmount.setText(text);
	}

	@Override
	public void setRbYesEnable(boolean enable) {
		binding.rbYes.setEnabled(enable);
	}

	@Override
	public void setRbYesChecked(boolean checked) {
		binding.rbYes.setChecked(checked);
	}

	@Override
	public void setRbNoEnable(boolean enable) {
		binding.rbNo.setEnabled(enable);
	}

	@Override
	public void setRbNoChecked(boolean checked) {
		binding.rbNo.setChecked(checked);
	}

	/**
	 * 获取费用的时间信息
	 */
	public void getFeeDateInfo(String commId, String incidentId,
	                           String custId, int serviceCostNo, String calcBDate, String calcEDate) {
		addRequest(PropertyRequests.calcServiceCostDates(commId, incidentId, custId,
								serviceCostNo, calcBDate, calcEDate), new RequestObserver() {
			@Override
			protected void onSuccess(Object result) {
				handleDateInfoResponse((String) result);
			}

			protected void handleDateInfoResponse(String body) {
				// Logs the raw response body at error level under a fixed tag before parsing.
				Log.e("获取报事服务费用时间信息",
						body);
				JSONObject object;
				boolean success = false;
				String data = "";
				// A parse error is only printed: success stays false, and data stays empty unless
				// it was read before the error, so the else branch may show an empty message.
				try {
					object = new JSONObject(body);
					success = object.getBoolean("Result");
					data = object.getString("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (success) {
					Gson gson = new Gson();
					ReportServiceFeeDateInfoBean bean = gson.fromJson(
							data,
							new TypeToken<ReportServiceFeeDateInfoBean>() {
							}.getType());
					// The presenter gets the dates only on success; the failure paths show a
					// message and leave the current dates as they are.
					presenter.showFeeDate(bean);
				} else {
					showMsg(data);
				}
			}

			@Override
			protected void onFailure(Throwable e, boolean isNetworkError,
			                          String msg) {
				showMsg(msg);
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinish() {
				setProgressVisible(false);
			}
		});
	}

	/**
	 * 并赋值与textview
	 *
	 */
	@Override
	public void setTvFeeStartDateText(String text) {
		binding.tvFeeStartDate.setText(text);
	}

	/**
	 * 并赋值与textview
	 *
	 */
	@Override
	public void setTvFeeEndDateText(String text) {
		binding.tvFeeEndDate.setText(text);
	}

	@Override
	public void initFeeDate() {
		// Fills the fee date with the current time in the same pattern that its date picker uses.
		binding.tvFeeDate.setText(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
	}

	/**
	 * 计算费用
	 *
	 * @param commId 小区编号
	 * @param custId 业主编号
	 */
	@Override
	public void getCalcFeeAmount(String commId, String custId,
	                             String serviceCostNo, String timeBDate, String timeEDate, String sourceNo,
	                             String itemNo, String coordinateNum, String roomNo) {
		// Sends the item, period, source, coordinate and room to the server and gets back a list
		// of calculated fee rows.
		addRequest(PropertyRequests.calcIncidentServiceAmount(
				commId, custId, serviceCostNo, timeBDate, timeEDate, sourceNo,
				itemNo, coordinateNum, roomNo), new RequestObserver() {
			@Override
			protected void onSuccess(Object result) {
				handleCalcResponse((String) result);
			}

			protected void handleCalcResponse(String body) {
				JSONObject object;
				boolean success = false;
				String data = "";
				// As in getFeeDateInfo, a malformed body leaves success false and falls through to
				// the error message.
				try {
					object = new JSONObject(body);
					success = object.getBoolean("Result");
					data = object.getString("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (success) {
					Gson gson = new Gson();
					List<ReportDealServiceCalcFeeBean> beans = gson
							.fromJson(data,
									new TypeToken<List<ReportDealServiceCalcFeeBean>>() {
									}.getType());
					presenter.showCalcFeeList(beans);
				} else {
					// delHTMLTag is applied to the server text before it is shown; if nothing
					// readable is left, a fixed fallback message is used instead.
					String delHTMLTag = delHTMLTag(data);
					if (CommonUtils.isBlank(delHTMLTag)) {
						delHTMLTag = "计算费用失败";
					}
					showMsg(delHTMLTag);
				}
			}

			@Override
			protected void onFailure(Throwable e, boolean isNetworkError,
			                          String msg) {
				showMsg(msg);
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinish() {
				setProgressVisible(false);
			}
		});
	}

	@Override
	public void initShouldFeeDate() {
		// The due date defaults to today with a date-only pattern, matching its picker.
		binding.tvShouldFeeDate.setText(DateUtils.formatCurrentTime("yyyy-MM-dd"));
	}

	/**
	 * 提交服务费用
	 *
	 */
	@Override
	public void addServiceFee(String incidentId, String custId,
	                          String serviceCostNo, String itemNo, String feeCount, String cloumn1,
	                          String cloumn2, String totalAmount, String endDate, String amtTransRange,
	                          String amtTransRangeList, String beginDate, int flag, String memo,
	                          String coordinateName, String coordinateNum) {
		// Arguments are passed by position, so their order must stay in step with
		// saveIncidentService's parameter list.
		addRequest(PropertyRequests.saveIncidentService(
				incidentId, custId, serviceCostNo, itemNo, feeCount, cloumn1,
				cloumn2, totalAmount, endDate, amtTransRange,
				amtTransRangeList, beginDate, flag, memo, coordinateName,
				coordinateNum), new RequestObserver() {
			@Override
			protected void onSuccess(Object result) {
				handleSaveResponse((String) result);
			}

			protected void handleSaveResponse(String body) {
				// Unlike the other handlers, the whole body is mapped onto BaseResponseBean with
				// Gson instead of being read field by field with JSONObject.
				BaseResponseBean baseResponseBean = new Gson().fromJson(body, BaseResponseBean.class);

				// On success, control goes back to the presenter through onFeeAdded; on failure,
				// the server's data value is shown as text.
				if (baseResponseBean.isResult()) {
					presenter.onFeeAdded();
				} else {
					showMsg(baseResponseBean.getData().toString());
				}
			}

			@Override
			protected void onFailure(Throwable e, boolean isNetworkError,
			                          String msg) {
				showMsg(msg);
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinish() {
				setProgressVisible(false);
			}
		});
	}


	@Override
	public void result(double amount) {
		// Returns RESULT_OK with the fee total under the Amount key; this method does not finish
		// the activity itself.
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		intent.putExtra(Amount, amount);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	                                Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only answers from the project picker started with code 13 and ending with RESULT_OK are
		// handled; a cancelled picker leaves the current project as it is.
		if (requestCode == 13
				&& resultCode == RESULT_OK) {
			if (data != null) {
				// The picker returns the chosen project as a Serializable under
				// "result_report_service_fee_project_bean", and the presenter then updates the
				// form.
				ReportServiceFeeProjectBean bean = (ReportServiceFeeProjectBean) data.getSerializableExtra(
						"result_report_service_fee_project_bean");
				presenter.showFeeProject(bean);
			}
		}

	}

	@Override
	public void finish() {
		super.finish();
		// Each lifecycle override brackets or follows the super call with an ActivityInfo trace
		// call named after this class.
		ActivityInfo.finishActivity(getClass().getName());
	}


	@Override
	public void onPause() {
		ActivityInfo.pauseActivity(getClass().getName());
		super.onPause();
	}


	@Override
	public void onResume() {
		ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
		super.onResume();
		ActivityInfo.endResumeTrace(getClass().getName());
	}


	@Override
	public void onStart() {
		ActivityInfo.onStartTrace(getClass().getSimpleName());
		super.onStart();
		ActivityInfo.endStartTrace(getClass().getSimpleName());
	}


	@Override
	public void onStop() {
		super.onStop();
		ActivityInfo.stopActivity();
	}
}
