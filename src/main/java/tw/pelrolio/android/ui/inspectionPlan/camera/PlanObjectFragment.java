/*
 * Shows the check items (standards) of one inspection point in an expandable list and records each
 * item as normal or abnormal, serving as the view for StandardPresenter. The presenter starts from
 * the host's point and score flag, and initListener switches it to the scanned point when hasScan
 * is set. presenter.init() is called on every resume and after each save. The presenter calls back
 * here to load standards, to save one or several results, and to show the list, the tip, the
 * select-all icon or the bottom bar. The adapter reports selection changes through onClick.
 */
package tw.pelrolio.android.ui.inspectionPlan.camera;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.ObjectAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.databinding.FragmentInspectionPlanObjectBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.StandardPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskStandardView;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 描述 巡检项
 * 维保检查
 */

public class PlanObjectFragment extends BaseNewFragment implements ObjectAdapter.ObjectAdapterListener, TaskStandardView {
    private FragmentInspectionPlanObjectBinding binding;
    private InspectionObjectActivity activity;
    private StandardPresenter presenter;
    private ObjectAdapter adapter;

    /**
     * Select-all icons: normalIcon marks the checked state and abnormalIcon the unchecked one.
     * Both stay null until initSelectIcons runs.
     */
    private Drawable normalIcon;
    private Drawable abnormalIcon;

    private TaskPoint taskPoint;
    /**
     * When hasScan is false, the presenter keeps the host activity's point and the setArguments
     * values are not forwarded.
     */
    private boolean hasScan = false;
    private boolean isOffline = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast for any other host, because the point, the score flag and delayExit all come
        // from InspectionObjectActivity.
        if (getActivity() instanceof InspectionObjectActivity) {
            activity = (InspectionObjectActivity) getActivity();
        } else
            throw new IllegalArgumentException("only InspectionObjectActivity can init PlanObjectFragment");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_object, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new StandardPresenter(this);
        // activity.getIsScore() is passed along with the point. This fragment does not read it
        // again.
        presenter.setTaskPoint(activity.getInspectionPlanPointBean(), activity.getIsScore());
    }

    /**
     * Plain setter. hasScan decides whether initListener replaces the presenter's point
     * with this one.
     */
    public void setArguments(TaskPoint taskPoint, boolean hasScan, boolean isOffline) {
        this.taskPoint = taskPoint;
        this.hasScan = hasScan;
        this.isOffline = isOffline;
    }

    @Override
    public void initAdapter() {
        // 初始化列表
        adapter = new ObjectAdapter(getContext(), this);
        binding.expandableListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Only a scanned point replaces the presenter's point, and it is passed with true as the
        // second argument and the isOffline value from setArguments.
        if (hasScan) {
            presenter.updateTaskPoint(taskPoint, true, isOffline);
        }
        // 全选
        binding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PlanObjectFragment.class);
                Log.e("查看任务状态", "" + presenter.isEditable());
                // Toggles selection: if every item is already selected it clears them all,
                // otherwise it selects all. When the task is not editable, it shows a prompt to
                // scan the QR code first.
                if (presenter.isEditable()) {
                    adapter.setAllSelected(!adapter.isAllSelected());
                } else {
                    showMsg("请先扫描二维码");
                }
            }
        });
        // 正常
        binding.btnNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PlanObjectFragment.class);
                // The adapter's check state is set before its selection is read and passed with
                // true for normal. Unlike select-all, neither result button checks isEditable in
                // this fragment.
                adapter.setCheckState("正常");
                presenter.applyCheckResult(true, adapter.getSelected());
            }
        });
        // 不正常
        binding.btnAbnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PlanObjectFragment.class);
                // Same order as the normal button, with false passed to the presenter.
                adapter.setCheckState("不正常");
                presenter.applyCheckResult(false, adapter.getSelected());
            }
        });
    }

    @Override
    public void delayExit(int delay) {
        activity.delayExit(delay);
    }

    @Override
    public void showStandardList(List<TaskStandard> standards, boolean isNormal, boolean isOffline, boolean isBlack) {
        adapter.setList(standards);
        adapter.setNormal(isNormal);
        adapter.setOffline(isOffline);
        adapter.setBlack(isBlack);
        // 默认展开全部巡检项
        if (standards != null) for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandableListView.expandGroup(i);
        }
    }

    @Override
    public void setSelectAllChecked(boolean checked) {
        // Both icons come from initSelectIcons. If that has not run yet they are null, and the text
        // shows no icon.
        binding.tvSelectAll.setCompoundDrawables(checked ? normalIcon : abnormalIcon, null, null, null);
    }

    @Override
    public void initSelectIcons() {
        normalIcon = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon gets an explicit
        // 25 dp square converted to pixels. Without setBounds the icon would not be drawn.
        normalIcon.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25.0F), DensityUtil.dp2px(getContext(), 25.0F));
        abnormalIcon = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        abnormalIcon.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25.0F), DensityUtil.dp2px(getContext(), 25.0F));
    }

    @Override
    public void showStandardTip(String tip) {
        binding.tvTip.setText(tip);
    }

    @Override
    public void saveStandard(String taskPointId, String standardId, String check, String fType) {
        // On success the server's message is shown and the presenter reloads. On failure the
        // error message is shown and the presenter reloads.
        addRequest(PropertyRequests.saveTaskStandard(taskPointId, standardId, check, fType), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object result) {
                // The reload happens only when the result flag is true. A response whose flag is
                // false just shows its message.
                BaseResponseBean responseBean = new Gson().fromJson((String) result, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    presenter.init();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String msg) {
                showMsg(msg);
                presenter.init();
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void saveStandards(String taskPointId, String json) {
        // Sends several results in one JSON payload and handles the reply like saveStandard does:
        // it shows the message, then calls presenter.init() on a true flag or on any failure.
        addRequest(PropertyRequests.saveTaskStandards(taskPointId, json), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object result) {
                BaseResponseBean responseBean = new Gson().fromJson((String) result, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    presenter.init();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String msg) {
                showMsg(msg);
                presenter.init();
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onClick(List<TaskStandard> standards) {
        presenter.updateSelection(standards);
    }

    @Override
    public void openStandardGuide(String standardId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", standardId);
        // The guide screen is opened with this standard's ID and the fixed TypeState "品质核查"
        // (quality check).
        intent.putExtra("TypeState", "品质核查");
        startActivity(intent);
    }

    @Override
    public void setStandards(List<TaskStandard> standards) {
        presenter.setStandards(standards);
    }

    @Override
    public void submitStandard(TaskStandard standard) {
        // Saves a single item through saveStandard, with check value "0" and the item's risk level
        // as fType.
        saveStandard(standard.getTpId(), standard.getTsId(), "0", standard.getRiskLevel());
    }

    @Override
    public void setBottomVisibility(int visibility) {
        binding.bottomLayout.setVisibility(visibility);
    }

    @Override
    public void loadStandards(String taskPointId) {
        // 获取标准项
        addRequest(PropertyRequests.getTaskStandards(taskPointId), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object result) {
                // The reply is parsed twice: first the envelope, then its data, turned back into a
                // string, into the TaskStandard list. A false flag or a failure changes nothing
                // and shows no message.
                BaseResponseBean responseBean = new Gson().fromJson((String) result, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    List<TaskStandard> standards = new Gson().fromJson(responseBean.getData().toString(),
                            new TypeToken<List<TaskStandard>>() {
                            }.getType());
                    presenter.showStandards(standards);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String msg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the same presenter.init() that the save callbacks use after writing results.
        presenter.init();
    }
}
