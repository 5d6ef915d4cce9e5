/*
 * Shows a space's basic information in nine text fields. The fragment creates its presenter when
 * its view is inflated and hands the presenter its arguments once the activity exists. loadInfo
 * performs the info request, and a successful reply is parsed with Gson into a SpaceSearchInfoBean
 * and given to presenter.showSpaceInfo. Each of the nine setInfo methods writes one string into
 * its matching text view.
 */
package tw.pelrolio.android.ui.SpaceSearch.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.FragmentSpaceBasicBinding;
import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchInfoBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceBasicContract;
import tw.pelrolio.android.ui.SpaceSearch.presenter.SpaceInfoPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class SpaceBasicFragment extends BaseNewFragment implements SpaceBasicContract.BasicView {

    private FragmentSpaceBasicBinding binding;
    private SpaceBasicContract.BasicPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_space_basic, container, false);
        // Created here, before onActivityCreated, so parseBundle below always has a presenter to
        // call.
        presenter = new SpaceInfoPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is null when the fragment was created without arguments, and that value
        // is passed to parseBundle as it is.
        Bundle bundle = getArguments();
        presenter.parseBundle(bundle);

    }

    @Override
    public void loadInfo(String spaceId) {
        // Progress uses setProgressVisible3, switched on in onStart and off in onFinish.
        addRequest(InspectionPlanApi.getSpaceInfo(spaceId), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String result) {
                super.onSuccess(result);
                BaseResponseBean baseResponse= new Gson().fromJson(result, BaseResponseBean.class);
                // A true result flag means data holds the info object, parsed from its string
                // form. Otherwise the data text is shown as the error message.
                if(baseResponse.isResult()) {
                    SpaceSearchInfoBean infoBean = new Gson().fromJson(baseResponse.getData().toString(),SpaceSearchInfoBean.class);
                    presenter.showSpaceInfo(infoBean);

                }else{
                    showMsg(baseResponse.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean canRetry, String msg) {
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


    /**
     * Each setInfoN writes to tvInfoN. Which bean field lands in which slot is decided by the
     * caller.
     */
    @Override
    public void setInfo1(String value) {
        binding.tvInfo1.setText(value);
    }

    @Override
    public void setInfo2(String value) {
        binding.tvInfo2.setText(value);
    }

    @Override
    public void setInfo3(String value) {
        binding.tvInfo3.setText(value);
    }

    @Override
    public void setInfo4(String value) {
        binding.tvInfo4.setText(value);
    }

    @Override
    public void setInfo5(String value) {
        binding.tvInfo5.setText(value);
    }

    @Override
    public void setInfo6(String value) {
        binding.tvInfo6.setText(value);
    }

    @Override
    public void setInfo7(String value) {
        binding.tvInfo7.setText(value);
    }

    @Override
    public void setInfo8(String value) {
        binding.tvInfo8.setText(value);
    }

    @Override
    public void setInfo9(String value) {
        binding.tvInfo9.setText(value);
    }


}
