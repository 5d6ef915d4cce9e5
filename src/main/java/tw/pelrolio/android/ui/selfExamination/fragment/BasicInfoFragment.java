/*
 * Fetches the user's basic profile in a single request through the host activity and fills a set
 * of text views from it. createView inflates the layout, creates BasicInfoPresenterImpl with this
 * fragment as its view and calls init. On success the parsed BasicInfoBean goes to
 * presenter.onDataLoaded, and showBasicInfo is the view call that puts it on screen. Request
 * failures and false Result replies are shown with showMsg.
 */
package tw.pelrolio.android.ui.selfExamination.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;
import tw.pelrolio.android.databinding.BasicInfoBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.presenter.BasicInfoPresenter;
import tw.pelrolio.android.ui.selfExamination.view.BasicInfoView;
import tw.pelrolio.android.ui.selfExamination.presenter.impl.BasicInfoPresenterImpl;

/**
 * 用途：基础信息 Fragment
 */

public class BasicInfoFragment extends BaseFragment implements BasicInfoView {

    private BasicInfoPresenter presenter;
    private BasicInfoBinding binding;
    private SelfExaminationActivity activity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // The host must be SelfExaminationActivity, because its addRequest and progress indicator
        // are used below.
        activity= (SelfExaminationActivity) getActivity();
        if (activity==null){
            getActivity().finish();
        }
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_basic_info, container, false);
        presenter=new BasicInfoPresenterImpl(this);
        presenter.init();
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void initRecyclerView() {

    }

    @Override
    public void loadBasicInfo() {
        // A single request with no paging; the progress indicator is shown while it runs.
        activity.addRequest(PropertyRequests.getPersonBaseInfo(), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            @Override
            protected void onStart() {
                activity.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                activity.setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, final String msg) {
                // Network and server failures both show the message the observer supplies.
                showMsg(msg);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // data is read before Result, so it must be present in every reply, error
                    // replies included.
                    String data = jsonObject.getString("data");
                    boolean result = jsonObject.getBoolean("Result");
                    if (result){
                        // On success, data is a JSON object parsed straight into BasicInfoBean.
                        BasicInfoBean bean = new Gson().fromJson(data, new TypeToken<BasicInfoBean>() {}.getType());
                        presenter.onDataLoaded(bean);
                    }else {
                        //返回错误信息
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showBasicInfo(BasicInfoBean bean) {
        // bean must be non-null. Each field is copied as returned, so a null field leaves its
        // TextView blank.
        binding.tvName.setText(bean.getName());
        binding.tvSex.setText(bean.getSex());
        // The age is converted to text first. If getAge returns an int, setText(int) would read it
        // as a string resource id.
        binding.tvAge.setText(String.valueOf(bean.getAge()));
        binding.tvDepName.setText(bean.getDepName());
        binding.tvPersonRoleName.setText(bean.getPersonRoleName());
        binding.tvEducationName.setText(bean.getEducationName());
        binding.tvPersonTypeName.setText(bean.getPersonTypeName());
        binding.tvEntryDate.setText(bean.getEntryDate());
        binding.tvFormalDate.setText(bean.getFormalDate());
    }
}
