/*
 * Shows one person's salary breakdown for a chosen date. On setup it fills the date field with the
 * current time, then sends that string to the presenter. Choosing a new date in the picker dialog
 * does the same. loadSalaryInfo sends the wage request through the host activity and gives the
 * parsed bean to the presenter. showSalaryInfo writes each field of a bean into its text view. The
 * host activity is held for the whole fragment life, both to queue requests and to toggle its
 * progress indicator.
 */
package tw.pelrolio.android.ui.selfExamination.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;
import tw.pelrolio.android.databinding.FragmentSalaryInfoBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.presenter.SalaryInfoPresenter;
import tw.pelrolio.android.ui.selfExamination.presenter.impl.SalaryInfoPresenterImpl;
import tw.pelrolio.android.ui.selfExamination.view.SalaryInfoView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * 功    能：工资信息
 */

public class SalaryInfoFragment extends BaseFragment implements SalaryInfoView {


    /**
     * Data-bound layout; every view access in this class goes through it, so it must be set before
     * any listener or callback runs.
     */
    private FragmentSalaryInfoBinding binding;
    private SalaryInfoPresenter presenter;

    /**
     * Needed for request queueing and the shared progress indicator, which live on the activity
     * rather than the fragment.
     */
    private SelfExaminationActivity hostActivity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {

        hostActivity = (SelfExaminationActivity) getActivity();
        if (hostActivity == null) {
            getActivity().finish();
        }

        // attachToRoot is false because createView returns the root and the caller attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_salary_info, container, false);

        // The presenter keeps a reference to this fragment as its view, so it is created only
        // after the binding exists.
        presenter = new SalaryInfoPresenterImpl(this);
        presenter.init();


        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void initListener() {
        binding.tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SalaryInfoFragment.class);
                DatePickDialogView dialog = new DatePickDialogView(getActivity());
                // The dialog writes the picked value into tvSelectDate in the same "yyyy-MM-dd
                // HH:mm:ss" pattern that initData uses, so both paths give the presenter one
                // format.
                AlertDialog d = dialog.dateTimePicKDialog(binding.tvSelectDate, true, true, "yyyy-MM-dd HH:mm:ss");
                d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The text is read after the dialog closes, whether or not a date was
                        // picked; a blank field is skipped so no request goes out with an empty
                        // date.
                        if (!CommonUtils.isBlank(binding.tvSelectDate.getText().toString())) {
                            presenter.selectDate(binding.tvSelectDate.getText().toString());
                        }
                    }
                });
                d.show();
            }
        });
    }

    @Override
    public void initData() {

        // Starts the screen on the current moment, e.g. "2020-03-05 14:07:09", so a salary load
        // begins without any user action.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        Calendar calendar = Calendar.getInstance();
        binding.tvSelectDate.setText(formatter.format(calendar.getTime()));
        if (!CommonUtils.isBlank(binding.tvSelectDate.getText().toString())) {
            presenter.selectDate(binding.tvSelectDate.getText().toString());
        }
    }

    @Override
    public void loadSalaryInfo(String date) {

        // Runs through the host activity's request queue, so the request's lifecycle callbacks
        // drive the activity's progress indicator.
        hostActivity.addRequest(PropertyRequests.getWageInfo(date), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "data" is read before "Result" because it holds the bean JSON on success and
                    // the message to show on failure; if either key is missing the JSONException
                    // is only printed and nothing is shown.
                    String data = jsonObject.getString("data");
                    if (jsonObject.getBoolean("Result")) {
                        Gson gson = new Gson();
                        // The anonymous subclass lets Gson read the target type at runtime.
                        Type type = new TypeToken<SalaryInfoBean>() {
                        }.getType();
                        SalaryInfoBean salaryInfo = gson.fromJson(data, type);
                        // The parsed bean goes to the presenter rather than straight to the views.
                        presenter.setSalaryInfo(salaryInfo);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            protected void onFailure(Throwable t, boolean canRetry, String msg) {
                // Network or server failures show the message text given by the observer.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                hostActivity.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Runs after success or failure, so the indicator never stays on.
                hostActivity.setProgressVisible(false);
            }
        });
    }

    @Override
    public void showSalaryInfo(SalaryInfoBean salaryInfo) {
        binding.tvName.setText(salaryInfo.getName());
        binding.tvDate.setText(salaryInfo.getDate());

        // Each amount is rendered with String.valueOf, so values appear in Java's default text
        // form with no currency or digit grouping.
        binding.tvMonthWage.setText(String.valueOf(salaryInfo.getMonthWage()));
        binding.tvBaseWage.setText(String.valueOf(salaryInfo.getBaseWage()));
        binding.tvJobWage.setText(String.valueOf(salaryInfo.getJobWage()));
        binding.tvAbsenceDeduction.setText(String.valueOf(salaryInfo.getAbsenceDeduction()));
        binding.tvPALDeduction.setText(String.valueOf(salaryInfo.getPALDeduction()));
        binding.tvSLDeduction.setText(String.valueOf(salaryInfo.getSLDeduction()));
        binding.tvAbsenteeismDeduction.setText(String.valueOf(salaryInfo.getAbsenteeismDeduction()));
        binding.tvLADeduction.setText(String.valueOf(salaryInfo.getLADeduction()));
        binding.tvMLDeduction.setText(String.valueOf(salaryInfo.getMLDeduction()));
        binding.tvIIVDeduction.setText(String.valueOf(salaryInfo.getIIVDeduction()));
        binding.tvDailyDeduction.setText(String.valueOf(salaryInfo.getDailyDeduction()));
        binding.tvOtherDeduction.setText(String.valueOf(salaryInfo.getOtherDeduction()));
        binding.tvShouldPayWage.setText(String.valueOf(salaryInfo.getShouldPayWage()));
        binding.tvPPDeduction.setText(String.valueOf(salaryInfo.getPPDeduction()));
        binding.tvMPDeduction.setText(String.valueOf(salaryInfo.getMPDeduction()));
        binding.tvUIDeduction.setText(String.valueOf(salaryInfo.getUIDeduction()));
        binding.tvPFPDeduction.setText(String.valueOf(salaryInfo.getPFPDeduction()));
        binding.tvIncomeTax.setText(String.valueOf(salaryInfo.getIncomeTax()));
        binding.tvAFSSTotal.setText(String.valueOf(salaryInfo.getAFSSTotal()));
        binding.tvRealWage.setText(String.valueOf(salaryInfo.getRealWage()));

    }
}
