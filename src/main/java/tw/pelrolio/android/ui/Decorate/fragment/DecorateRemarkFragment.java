/*
 * Collects a record text and a remark for a patrol item and sends them through an
 * ItemCheckPresenterImpl built around this fragment. onCreateView inflates the layout and creates
 * the presenter, and onActivityCreated, which runs afterwards, gives it the fragment arguments.
 * The submit button passes both texts to presenter.submitRemark. The fragment implements
 * DecorateCallbacks.MessageView so the presenter can upload a remark through saveResult or close
 * the screen through finishActivity.
 */
package tw.pelrolio.android.ui.Decorate.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.FragmentDecorateRemarkBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Decorate.presenter.impl.ItemCheckPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.DecorateCallbacks;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 巡查记录
 */

public class DecorateRemarkFragment extends BaseNewFragment implements DecorateCallbacks.MessageView {

    // ------------------------------------ Fragment 界面 ------------------------------------

    private FragmentDecorateRemarkBinding binding;

    // ------------------------------------ Fragment 业务 ------------------------------------

    private DecorateCallbacks.ResultCallback presenter;

    // ------------------------------------ Fragment 生命周期 ------------------------------------

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_decorate_remark, container, false);
        // Created together with the binding, so it already exists when onActivityCreated hands it
        // the arguments.
        presenter = new ItemCheckPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable  Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.readArguments(getArguments());
    }

    /**
     * binding view.
     */
    @Override
    public void initListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DecorateRemarkFragment.class);
                // Both fields are read at tap time, so what is sent is whatever is typed when
                // submit is pressed.
                presenter.submitRemark(binding.etRecord.getText().toString(), binding.etRemark.getText().toString());
            }
        });
    }

    /**
     * close the host activity.
     */
    @Override
    public void finishActivity() {
        // requireNonNull throws NullPointerException at once if the fragment is no longer
        // attached, instead of failing later on a null activity.
        Objects.requireNonNull(getActivity()).finish();
    }

    /**
     * save result.
     */
    @Override
    public void saveResult(String tpId, String tsId, String content) {
        // Uploads content for the item tpId and tsId with the progress indicator shown during the
        // request; the server's data field is shown as the message whether or not the result is
        // true, and the screen stays open.
        addRequest(InspectionPlanApi.uploadRenoTaskPointRemark(tpId, tsId, content), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                parseResponse((String) response);
            }

            protected void parseResponse(String response) {
                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>(){}.getType());
                showMsg(bean.getData().toString());
            }

            @Override
            protected void onFailure(Throwable error, boolean flag, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }
}
