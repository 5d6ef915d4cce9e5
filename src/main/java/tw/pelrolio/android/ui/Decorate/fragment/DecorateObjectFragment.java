/*
 * Shows patrol objects as an expandable list inside a DecorateRegisterActivity, with a select-all
 * switch, a score line and submit and save buttons. onCreate keeps the host, onCreateView inflates
 * the layout, and onActivityCreated builds a RegisterPresenterImpl around this fragment and passes
 * it the arguments. The fragment implements DecorateObjectView, through which the presenter sets
 * up the adapter, listeners, drawables and list, and
 * ObjectExpandableAdapter.ObjectAdapterListener, whose row callbacks are forwarded to the
 * presenter or turned into requests. loadStandards hands parsed objects to presenter.sortObjects,
 * and the two save methods reload through presenter.loadObjects after a successful reply.
 */
package tw.pelrolio.android.ui.Decorate.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decorate.ObjectExpandableAdapter;
import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.databinding.FragmentDecorateObjectBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.Decorate.presenter.RegisterPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.RegisterPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.DecorateObjectView;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 巡查对象
 */
public class DecorateObjectFragment extends BaseNewFragment implements ObjectExpandableAdapter.ObjectAdapterListener, DecorateObjectView {

    // ------------------------------------ Fragment 界面 ------------------------------------

    private FragmentDecorateObjectBinding binding;

    /**
     * Holds the list data; its getData supplies what the submit and save buttons send, and its
     * all-selected state is what the switch inverts.
     */
    private ObjectExpandableAdapter adapter;

    /**
     * Assigned in onActivityCreated, so nothing that runs before that point can use it.
     */
    private RegisterPresenter presenter;

    // ------------------------------------ Fragment 活动 ------------------------------------

    private DecorateRegisterActivity activity2;

    // ------------------------------------ Fragment 状态 ------------------------------------

    private Drawable selectedDrawable;

    /**
     * Both switch drawables are built in initSwitchDrawables and chosen between in
     * setSwitchSelected.
     */
    private Drawable unselectedDrawable;

    private boolean selectAll = false;

    // ------------------------------------ Fragment 生命周期 ------------------------------------

    /**
     * keep the host activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a DecorateRegisterActivity, or this cast throws ClassCastException.
        // delayExit relies on it.
        activity2 = (DecorateRegisterActivity) getActivity();
    }

    /**
     * create presenter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already set binding by this point, so view callbacks the presenter
        // makes from readArguments find it.
        presenter = new RegisterPresenterImpl(this);
        presenter.readArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_decorate_object, container, false);
        return binding.getRoot();
    }

    /**
     * set select status.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * create adapter.
     */
    @Override
    public void initAdapter() {
        // The click handlers set in initListener and showObjectList both use adapter, so this must run
        // before either of them.
        adapter = new ObjectExpandableAdapter(getContext(), this);
        binding.elvObject.setAdapter(adapter);
    }

    /**
     * binding view.
     */
    @Override
    public void initListener() {
        binding.llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DecorateObjectFragment.class);
                // Inverts the adapter's current all-selected state, so each tap toggles it.
                adapter.setAllSelected(!adapter.isAllSelected());
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DecorateObjectFragment.class);
                // true marks a submit, as against the save button's false; both send the adapter's
                // current data to presenter.submitCheck.
                presenter.submitCheck(true, adapter.getData());
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DecorateObjectFragment.class);
                presenter.submitCheck(false, adapter.getData());
            }
        });
        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DecorateObjectFragment.class);
            }
        });
    }

    @Override
    public void delayExit(int delay) {
        // Forwards to the host activity kept in onCreate, passing delay unchanged.
        activity2.delayExit(delay);
    }

    @Override
    public void loadStandards(String id) {
        // Fetches the check standards for id, with the progress indicator shown while the request
        // runs.
        addRequest(InspectionPlanApi.getPatrolTaskPointStandard(id), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                parseResponse((String) response);
            }

            protected void parseResponse(String response) {
                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    // On success the data field's string form is parsed again as a list of
                    // DecorateObjectBean and handed to the presenter for sorting; on a false
                    // result the data field itself is shown as the message.
                    List<DecorateObjectBean> beanList = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<DecorateObjectBean>>(){}.getType());
                    presenter.sortObjects(beanList);
                } else {
                    showMsg(bean.getData().toString());
                }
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

    /**
     * set object list.
     */
    @Override
    public void showObjectList(List<DecorateObjectBean> data, boolean scan) {
        adapter.setData(data);
        // The adapter is left editable on every call here; scan only sets its scan mode.
        adapter.setEditable(true);
        adapter.setScanMode(scan);
        // getGroupCount is read after setData, so each group of the new data is expanded; with
        // null data the loop is skipped.
        if (data != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.elvObject.expandGroup(i);
            }
        }
    }

    /**
     * set switch image.
     */
    @Override
    public void setSwitchSelected(boolean select) {
        // Both drawables stay null until initSwitchDrawables runs. Calling this earlier clears the image.
        binding.ivSwitch.setImageDrawable(select ? selectedDrawable : unselectedDrawable);
    }

    /**
     * create selected image.
     */
    @Override
    public void initSwitchDrawables() {
        selectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        //noinspection ConstantConditions
        selectedDrawable.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25.0F), DensityUtil.dp2px(getContext(), 25.0F));

        unselectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        //noinspection ConstantConditions
        unselectedDrawable.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25.0F), DensityUtil.dp2px(getContext(), 25.0F));
    }

    @Override
    public void setScoreText(String text) {
        // The score text goes into the tvSearch view.
        binding.tvSearch.setText(text);
    }

    @Override
    public void saveCheckResult(String pid, String oid, String type, String score) {
        // The server message is shown whatever the result, and objects reload only on success. A
        // failed request shows its message, and no progress indicator is toggled.
        addRequest(InspectionPlanApi.saveTaskStandardCheckResult(pid, oid, type, score), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                parseResponse((String) response);
            }

            protected void parseResponse(String response) {
                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>(){}.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    presenter.loadObjects();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean flag, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void saveCheckResults(String postid, String objid) {
        // This follows the same flow as saveCheckResult on success: show the message, reload on
        // success. It stays silent on failure.
        addRequest(InspectionPlanApi.saveTaskStandardCheckResultBatch(postid, objid), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                parseResponse((String) response);
            }

            protected void parseResponse(String response) {
                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>(){}.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    presenter.loadObjects();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean flag, String msg) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setItemVisibility(int visibility) {
        // visibility is a View constant applied to the llItem container.
        binding.llItem.setVisibility(visibility);
    }

    @Override
    public void onClick(List<DecorateObjectBean> data) {
        // A row click hands the list data to presenter.bindObjects.
        presenter.bindObjects(data);
    }

    /**
     * start activity.
     */
    @Override
    public void openGuide(String id) {
        Intent intent = new Intent();
        // SINGLE_TOP means that if the guide activity is already at the top of the task it
        // receives this intent through onNewIntent instead of a new instance being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        // The standard id and a fixed type label travel as the extras StandardId and TypeState.
        intent.putExtra("StandardId", id);
        intent.putExtra("TypeState", "装修巡查");

        startActivity(intent);
    }

    @Override
    public void updateObjects(List<DecorateObjectBean> data) {
        // Changed rows go to the presenter to recompute the score.
        presenter.computeScore(data);
    }

    @Override
    public void submitObject(DecorateObjectBean objectBean) {
        // Saves one object's result with type "0" and its risk level as the score; an object with
        // tpId P, tsId S and riskLevel 2 becomes saveCheckResult(P, S, "0", 2).
        saveCheckResult(objectBean.getTpId(), objectBean.getTsId(), "0", objectBean.getRiskLevel());
    }
}
