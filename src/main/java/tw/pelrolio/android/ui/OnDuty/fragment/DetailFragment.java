/*
 * Shows one duty record's detail and lets the user submit a takeover. onCreateView inflates the
 * data binding and builds an OnDutyDetailPresenter, onActivityCreated passes the arguments Bundle
 * to it, and onResume asks it to load. The presenter is then called back from loadDetail, from the
 * submit button and from the class picker. Each network call goes through addRequest with a
 * RequestObserver that shows a progress indicator while running and parses the JSON body with Gson
 * into a BaseResponseBean. It then reports to the presenter, shows a message or closes the
 * activity.
 */
package tw.pelrolio.android.ui.OnDuty.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.onduty.MaterialAdapter;
import tw.pelrolio.android.adapter.onduty.RegisterAdapter;
import tw.pelrolio.android.databinding.FrgmentLastBinding;
import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.OnDuty.contract.DetailContract;
import tw.pelrolio.android.ui.OnDuty.presenter.OnDutyDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class DetailFragment extends BaseNewFragment implements DetailContract.DetailView {
    /**
     * Created in onCreateView. Every setter dereferences it, so none of the DetailView methods may
     * run before the view is inflated.
     */
    private FrgmentLastBinding mViewBinding;
    /**
     * Both adapters are created in initViews. showRegisters and showMaterials replace their lists,
     * so they depend on initViews having run first.
     */
    private RegisterAdapter mRegisterAdapter;
    private MaterialAdapter mMaterialAdapter;

    /**
     * Built in onCreateView with this fragment as its view. That comes before onActivityCreated
     * and onResume in the fragment lifecycle, so both can call it.
     */
    private DetailContract.DetailPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework adds it to
        // the container itself.
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.frgment_last, container, false);
        mPresenter = new OnDutyDetailPresenter(this);
        return mViewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is passed as is, so the presenter receives null when the fragment was
        // created without arguments.
        mPresenter.loadFromArguments(getArguments());
    }

    @Override
    public void setTitleText(String data) {
        mViewBinding.tvTitle.setText(data);
    }

    @Override
    public void setNameText(String number) {
        mViewBinding.tvName.setText(number);
    }

    @Override
    public void setUserText(String data) {
        mViewBinding.tvUser.setText(data);
    }

    @Override
    public void setPlaceText(String data) {
        mViewBinding.tvPlace.setText(data);
    }

    @Override
    public void setDateText(String data) {
        mViewBinding.tvDate.setText(data);
    }

    @Override
    public void setTimeText(String data) {
        mViewBinding.tvTime.setText(data);
    }

    @Override
    public void setClassesText(String data) {
        mViewBinding.tvClasses.setText(data);
    }

    @Override
    public void initViews() {
        mRegisterAdapter = new RegisterAdapter(getContext());
        // canScrollVertically returns false, so this RecyclerView does not scroll vertically on
        // its own. The material list below is set up the same way.
        mViewBinding.rvRegister.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // setHasFixedSize(true) tells the RecyclerView that changes to the adapter's content do
        // not alter its own size.
        mViewBinding.rvRegister.setHasFixedSize(true);
        mViewBinding.rvRegister.setAdapter(mRegisterAdapter);

        mMaterialAdapter = new MaterialAdapter(getContext());
        mViewBinding.rvMaterial.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mViewBinding.rvMaterial.setHasFixedSize(true);
        mViewBinding.rvMaterial.setAdapter(mMaterialAdapter);
    }

    @Override
    public void bindEvents() {
        mViewBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded with CrashTrail before the presenter handles the submit.
                CrashTrail.getInstance().onClickEventEnter(v, DetailFragment.class);
                mPresenter.onSubmit();
            }
        });
    }

    @Override
    public void setSubmitVisible(int visible) {
        mViewBinding.btnSubmit.setVisibility(visible);
    }

    @Override
    public void setMaterialVisible(int visible) {
        mViewBinding.includeMaterial.llMaterial.setVisibility(visible);
    }

    @Override
    public void loadDetail(String data) {
        addRequest(InspectionPlanApi.getDutyRecordDetail(data), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                onResult((String) response);
            }

            protected void onResult(String responseBody) {
                // The body is first parsed into the BaseResponseBean envelope. Its isResult flag
                // decides between handing a detail to the presenter and showing the data text as a
                // message.
                BaseResponseBean bean = new Gson().fromJson(responseBody, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    // The data part is turned into a string and parsed again with Gson as an
                    // OnDutyDetailBean.
                    OnDutyDetailBean detailBean = new Gson().fromJson(bean.getData().toString(),
                            new TypeToken<OnDutyDetailBean>() {
                            }.getType());
                    mPresenter.onDetailLoaded(detailBean);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isInternet, String message) {
                // A request failure shows the message given by the observer. onStart and onFinish
                // below turn the progress indicator on and off around the request.
                showMsg(message);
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

    @Override
    public void showRegisters(List<RegisterBean> registers) {
        mRegisterAdapter.setList(registers);
    }

    @Override
    public void showMaterials(List<OnDutyDetailBean.MaterialBean> materials) {
        mMaterialAdapter.setList(materials);
    }

    @Override
    public void showClassesPicker(List<ClassesBean> classes, ArrayList<ClassesBean> defaults) {
        // Builds a single-select dialog over the given classes, labelled by each item's TypeName
        // field and preselecting defaults. The chosen list goes to the presenter's
        // onClassesSelected.
        SelectDialog.builder(getContext()).setItems(classes).setSelected(defaults).setDisplayFields("TypeName").setMultiSelect(false).setListener(new SelectDialog.OnSelectListener<ClassesBean>() {
            @Override
            public void onSelected(List<ClassesBean> selections) {
                mPresenter.onClassesSelected(selections);
            }
        }).build().show();
    }

    @Override
    public void submitDuty(String qrCode, String takeover) {
        // The QR code and takeover strings are sent unchanged to InspectionPlanApi.takeoverDuty.
        addRequest(InspectionPlanApi.takeoverDuty(qrCode, takeover), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                onResult((String) response);
            }

            protected void onResult(String responseBody) {
                BaseResponseBean bean = new Gson().fromJson(responseBody, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The data text is shown for both outcomes, so the server's reply reaches the user
                // on success and on rejection alike.
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    // Only on success is the host activity finished, after 1000 ms, which leaves
                    // the message visible for that second before the screen closes.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    }, 1000L);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isInternet, String message) {
                showMsg(message);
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
     * onResume follows onActivityCreated, so loadFromArguments has already handed over the Bundle
     * before the first load.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the detail is reloaded each time the fragment comes back.
        mPresenter.loadDetail();
    }
}
