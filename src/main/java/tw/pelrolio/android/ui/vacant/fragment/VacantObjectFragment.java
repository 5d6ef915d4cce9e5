/*
 * Shows the inspection standards of one point as an expandable grouped list. The user can select
 * all items, mark items qualified or unqualified, and see a deduction summary. It can only be
 * hosted by VacantObjectActivity: onCreate rejects any other host, and delayExit forwards to that
 * host. The presenter is built in onCreateView and initialised from the arguments in
 * onActivityCreated. It calls back into the view for list data, icons, the check-all state and the
 * deduction text. The single and batch save requests both reload the list through
 * presenter.loadObjects when they succeed. Adapter callbacks go back to the presenter to keep the
 * check-all icon and the deduction text current.
 */
package tw.pelrolio.android.ui.vacant.fragment;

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
import tw.pelrolio.android.adapter.vacant.VacantObjectAdapter;
import tw.pelrolio.android.bean.Vacant.VacantObjectBean;
import tw.pelrolio.android.databinding.FragmentVacanObjectBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.vacant.VacantObjectActivity;
import tw.pelrolio.android.ui.vacant.contract.VacantObjectListContract;
import tw.pelrolio.android.ui.vacant.presenter.VacantObjectListPresenterImpl;
import tw.pelrolio.android.util.DensityUtil;

public class VacantObjectFragment extends BaseNewFragment implements VacantObjectAdapter.VacantObjectClickListener, VacantObjectListContract.VacantObjectListView {

    private VacantObjectListContract.VacantObjectListPresenter presenter;

    /**
     * These hold the check-all icons and are filled by initIcons; setCheckAll needs them loaded
     * first.
     */
    private Drawable allSelectDrawable, cancelSelectDrawable;
    private VacantObjectAdapter objectAdapter;
    private FragmentVacanObjectBinding binding;
    /**
     * Set in onCreate, which runs before onCreateView and onActivityCreated, so the host is known
     * before the presenter starts.
     */
    private VacantObjectActivity vacantObjectActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacan_object, container, false);
        presenter = new VacantObjectListPresenterImpl(this);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof VacantObjectActivity) {
            vacantObjectActivity = (VacantObjectActivity) getActivity();
        } else {
            // Failing here surfaces a wrong host at once, before delayExit could later be called
            // on a null activity reference.
            throw new IllegalArgumentException("only VacantObjectActivity can init VacantObjectFragment");
        }
    }

    @Override
    public void initRecyclerView() {
        objectAdapter = new VacantObjectAdapter(getContext(), this);
        binding.expandableListView.setAdapter(objectAdapter);
    }

    @Override
    public void initListener() {
        binding.selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, VacantObjectFragment.class);
                // Works as a toggle: when everything is already selected it clears the selection,
                // otherwise it selects every item.
                objectAdapter.setAllSelected(!objectAdapter.isAllSelected());
            }
        });
        binding.btnQualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VacantObjectFragment.class);
                // The whole adapter list is passed, not only the checked items; the presenter
                // decides which entries count and sends them as qualified.
                presenter.completePoint(true, objectAdapter.getItemList());
            }
        });
        binding.btnUnqualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, VacantObjectFragment.class);
                // Same as above with the unqualified flag, so both buttons share one presenter
                // path.
                presenter.completePoint(false, objectAdapter.getItemList());
            }
        });
    }

    @Override
    public void delayExit(int delayMillis) {
        vacantObjectActivity.delayExit(delayMillis);
    }

    @Override
    public void getObjectList(String id) {
        addRequest(InspectionPlanApi.getPatrolTaskPointStandard(id), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                // The envelope is parsed first; on success its data field is parsed again as a
                // list of VacantObjectBean.
                BaseResponseBean bean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<VacantObjectBean> objects = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<VacantObjectBean>>() {
                    }.getType());
                    presenter.setObjectList(objects);
                } else {
                    // When the server reports failure, its data field is shown to the user as the
                    // message.
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isCancel, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // Progress is shown only for this load; the save requests below leave onStart and
                // onFinish empty, so they run without an indicator.
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    @Override
    public void setObjectList(List<VacantObjectBean> objects, boolean checkable, boolean scoreMode) {
        // The list, checkable flag and score mode are always applied, even when objects is null.
        objectAdapter.setList(objects);
        objectAdapter.setCheckable(checkable);
        objectAdapter.setScoreMode(scoreMode);
        // Each group is expanded so every child item is visible at once. When objects is null, no
        // group is expanded.
        if (objects != null) {
            for (int i = 0; i < objectAdapter.getGroupCount(); i++) {
                binding.expandableListView.expandGroup(i);
            }
        }
    }

    @Override
    public void setCheckAll(boolean isCheckedAll) {
        binding.ivSelectAll.setImageDrawable(isCheckedAll ? allSelectDrawable : cancelSelectDrawable);
    }

    @Override
    public void initIcons() {
        allSelectDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        // Both icons are given the same square bounds of 25dp converted to pixels for the current
        // screen, so switching between them does not change the icon size.
        allSelectDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 25.0F), DensityUtil.dip2px(getContext(), 25.0F));
        cancelSelectDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        cancelSelectDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 25.0F), DensityUtil.dip2px(getContext(), 25.0F));
    }

    @Override
    public void setDeductionText(String text) {
        binding.tvTitle.setText(text);
    }

    @Override
    public void submitResult(String tpId, String tsId, String standardResult, String riskLevel) {
        // Saves the check result of a single standard (tsId) on point tpId together with its risk
        // level.
        addRequest(InspectionPlanApi.saveTaskStandardCheckResult(tpId, tsId, standardResult, riskLevel), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean bean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(bean.getData().toString());
                // The server message is always shown; a reload happens only when the save
                // succeeded, so a failed save leaves the old list on screen.
                if (bean.isResult()) {
                    presenter.loadObjects();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isCancel, String msg) {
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
    public void submitResults(String tpId, String results) {
        // Sends many standards in one request; results is a string the presenter has already
        // built.
        addRequest(InspectionPlanApi.saveTaskStandardCheckResultBatch(tpId, results), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean bean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    presenter.loadObjects();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isCancel, String msg) {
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
    public void setDeductionVisible(int visibility) {
        // Shows or hides the whole bottom area, not only the deduction text.
        binding.bottomLayout.setVisibility(visibility);
    }

    @Override
    public void onClick(List<VacantObjectBean> data) {
        // The adapter reports the current data after a check change, and the presenter recomputes
        // whether everything is checked, which reaches setCheckAll.
        presenter.updateCheckAll(data);
    }

    @Override
    public void openGuidePage(String stId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);//打开的页面
        intent.putExtra("StandardId", stId);
        // The guide page is opened with an empty TypeState.
        intent.putExtra("TypeState", "");
        startActivity(intent);
    }

    @Override
    public void showList(List<VacantObjectBean> data) {
        // Each time the adapter shows its data, the deduction is recalculated, so the title text
        // tracks the list.
        presenter.calculateDeduction(data);
    }

    @Override
    public void onObjectClick(VacantObjectBean data) {
        // Sends one item's result on its own with an empty standardResult and the item's own risk
        // level; a successful save reloads the list.
        submitResult(data.getTpId(), data.getTsId(), "", data.getRiskLevel());
    }
}
