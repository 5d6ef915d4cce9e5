/*
 * Drives a fee-setting form for rooms and customers. Clicks on the room, user, project, fee and
 * date fields start lookups, and each answer goes to the AddFeePresenterImpl created in
 * onCreateView, which calls back into the view methods here to open pick lists and fill fields.
 * The service project list is fetched here, and the picked project's CostID is kept in costId for
 * the later fee-standard request, so a project should be chosen before standards are asked for.
 * Room and user lists, fee standards and the final save go through TabRequest, which toggles
 * progress and shows refusals or failures as messages. Submit reads the form's trimmed texts when
 * it is clicked.
 */
package tw.pelrolio.android.ui.LinePayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.ListSelectDialog;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.contract.FeeSettingContract;
import tw.pelrolio.android.ui.LinePayment.presenter.AddFeePresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.TimeSelector.TimeSelector;

/**
 * Line铺租缴费Fragment：选择房屋、人员、费用项目和计费标准，填写后提交费用设置
 */
public class PaymentHouseFragment extends BaseNewFragment implements FeeSettingContract.FeeSettingView {

    /**
     * Set in onCreateView, so it exists before presenter.start() runs in onActivityCreated and
     * before any click handler or dialog callback can call it.
     */
    private FeeSettingContract.FeeSettingPresenter presenter;
    /**
     * The inflated layout; text() and value() look up every form field in it, so they only work
     * after onCreateView.
     */
    private View root;
    /**
     * Kept so that setSubmitEnabled can toggle the button without looking it up again.
     */
    private View btnSubmit;
    /** CostID of the chosen service project; the fee standards are asked for it. */
    private String costId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_line_payment_house, container, false);
        btnSubmit = root.findViewById(R.id.btn_submit);
        presenter = new AddFeePresenterImpl(this);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so presenter, root and btnSubmit already exist when the
        // presenter starts calling back into the view.
        presenter.start();
    }

    /**
     * The id must name a TextView or a subclass, because the generic findViewById result is cast
     * to TextView and throws ClassCastException for any other view; an id missing from the layout
     * gives null.
     */
    private TextView text(int id) {
        return root.findViewById(id);
    }

    /**
     * Current text with surrounding whitespace trimmed, e.g. " 12 " becomes "12"; an empty field
     * gives an empty string.
     */
    private String value(int id) {
        return text(id).getText().toString().trim();
    }

    private void onClick(int id, final Runnable action) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is reported to CrashTrail with this fragment's class before the
                // action runs.
                CrashTrail.getInstance().onClickEventEnter(v, PaymentHouseFragment.class);
                action.run();
            }
        });
    }

    @Override
    public void initViews() {
        onClick(R.id.tv_room, () -> {
            // The presenter is told first, then the room list is fetched with an empty search
            // term; on a true Result the parsed RoomBean list reaches onRoomsLoadedFor with that
            // same empty term.
            presenter.loadRooms();
            TabRequest.load(this, InspectionPlanApi.searchRoomSign(""), new TypeToken<List<RoomBean>>() {
            }, rooms -> presenter.onRoomsLoadedFor(rooms, ""));
        });
        onClick(R.id.tv_user, () -> {
            // Same pattern for people: loadUsers with an empty term, then the parsed name search
            // result goes straight to onStaffListLoaded.
            presenter.loadUsers("");
            TabRequest.load(this, InspectionPlanApi.searchCustName(""), new TypeToken<List<UserNameBean>>() {
            }, presenter::onStaffListLoaded);
        });
        // Projects are fetched in this class, so the pick can set costId before it reaches the
        // presenter.
        onClick(R.id.tv_project, this::loadServiceProjects);
        onClick(R.id.tv_fee, () -> presenter.loadFeeStandards());
        onClick(R.id.tv_date, () -> presenter.loadProjects());
        // All six values are read at click time in this order: status, start date, end date,
        // count, unit price, deposit. The presenter's parameters must follow the same order.
        onClick(R.id.btn_submit, () -> presenter.onFeeSettingSaved(value(R.id.tv_status), value(R.id.tv_start_date),
                value(R.id.tv_end_date), value(R.id.tv_count), value(R.id.tv_unit_price), value(R.id.tv_deposit)));
    }

    /** The service projects to choose from; the chosen one goes to the presenter. */
    private void loadServiceProjects() {
        // Asks for the service cost items of the session user's CommID; getUserInfo() must not be
        // null here.
        addRequest(PropertyRequests.getIncidentServiceCostItems(SessionManager.getInstance().getUserInfo().getCommID()),
                new RequestObserver<BaseResponse<List<ReportServiceFeeProjectBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<ReportServiceFeeProjectBean>> response) {
                        // On a false Result the whole response's toString is shown as the message
                        // and no dialog opens.
                        if (!response.isResult()) {
                            showMsg(response.toString());
                            return;
                        }
                        // Single-select list labelled by each item's CostName field.
                        ListSelectDialog.builder(getContext()).setData(response.getData()).setShowField("CostName").setMultiSelect(false)
                                .setOnSelectListener((List<ReportServiceFeeProjectBean> projects) -> {
                                    // Confirming with nothing chosen changes neither costId nor
                                    // the presenter.
                                    if (!projects.isEmpty()) {
                                        // Stored before the presenter is told, so any fee-standard
                                        // request that follows already sees the new id.
                                        costId = projects.get(0).getCostID();
                                        presenter.onServiceProjectLoaded(projects.get(0));
                                    }
                                }).build().show();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }

                    // Progress uses the same setProgressVisible3 toggle that TabRequest requests
                    // use.
                    @Override
                    protected void onStart() {
                        showLoading();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void showRoomList(List<RoomBean> beanList) {
        // Multi-select list labelled by RoomSign; the chosen rooms go to presenter.onRoomsLoaded.
        ListSelectDialog.builder(getContext()).setData(beanList).setShowField("RoomSign").setMultiSelect(true)
                .setOnSelectListener((List<RoomBean> rooms) -> presenter.onRoomsLoaded(rooms)).build().show();
    }

    @Override
    public void setRoomText(String text) {
        text(R.id.tv_room).setText(text);
    }

    @Override
    public void showUserList(List<UserNameBean> beanList) {
        // Multi-select list labelled by CustName; the chosen users go to presenter.onUsersLoaded.
        ListSelectDialog.builder(getContext()).setData(beanList).setShowField("CustName").setMultiSelect(true)
                .setOnSelectListener((List<UserNameBean> users) -> presenter.onUsersLoaded(users)).build().show();
    }

    /**
     * AddFeePresenterImpl hands on the chosen rooms and customers: ask for their fee standards of
     * the chosen service project; several are offered to choose from.
     */
    @Override
    public void loadFeeStandards(String roomIds, String custIds) {
        // Filtered by customers, rooms, the costId of the last chosen project (empty if none was
        // chosen yet) and the session user's CommID. The request takes custIds before roomIds, the
        // reverse of this method's parameter order.
        TabRequest.load(this, PropertyRequests.getIncidentServiceCostStandard(custIds, roomIds, costId,
                SessionManager.getInstance().getUserInfo().getCommID()), new TypeToken<List<ReportFeeStandardSettingBean>>() {
        }, standards -> {
            // The parsed standards reach the presenter first; loadServiceProjects is called only
            // after that, and only on a true Result.
            presenter.onFeeStandardsLoaded(standards);
            presenter.loadServiceProjects();
        });
    }

    @Override
    public void showFeeStandardList(List<ReportFeeStandardSettingBean> beanList) {
        // Single-select list labelled by StanName; an empty pick is ignored, otherwise the first
        // chosen standard goes to the presenter.
        ListSelectDialog.builder(getContext()).setData(beanList).setShowField("StanName").setMultiSelect(false)
                .setOnSelectListener((List<ReportFeeStandardSettingBean> standards) -> {
                    if (!standards.isEmpty()) {
                        presenter.onFeeStandardLoaded(standards.get(0));
                    }
                }).build().show();
    }

    @Override
    public void setFeeText(String costNo, String costName, String costContent) {
        // Only costNo is shown; costName and costContent are not used by this view.
        text(R.id.tv_fee).setText(costNo);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        btnSubmit.setEnabled(enabled);
    }

    @Override
    public void submitSettings(String roomIds, String custIds, String projectId, String standardId, String status, String startDate,
                               String endDate, String count, String amount, String deposit) {
        // The ten values are sent as given; TabRequest.submit shows the server's data as a message
        // whether Result is true or false.
        TabRequest.submit(this, PropertyRequests.saveFeeSettings(roomIds, custIds, projectId, standardId, status, startDate,
                endDate, count, amount, deposit));
    }

    @Override
    public void showDatePicker() {
        // The host activity's selector gets the tv_date view, its current trimmed text and the
        // year-month-day date type.
        activity.showSelectDate(getContext(), text(R.id.tv_date), value(R.id.tv_date), TimeSelector.DateType.YMD);
    }

    @Override
    public void setDateText(String text) {
        text(R.id.tv_date).setText(text);
    }

    @Override
    public void showLoading() {
        setProgressVisible3(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible3(false);
    }

    @Override
    public void setTitleText(String text) {
        text(R.id.tv_title).setText(text);
    }

    @Override
    public void setPeriodText(String text) {
        text(R.id.tv_period).setText(text);
    }

    @Override
    public void setOwnerText(String text) {
        text(R.id.tv_owner).setText(text);
    }

    @Override
    public void setAddressText(String text) {
        text(R.id.tv_address).setText(text);
    }

    @Override
    public void setAreaText(String text) {
        text(R.id.tv_area).setText(text);
    }

    @Override
    public void setDepositText(String text) {
        text(R.id.tv_deposit).setText(text);
    }

    @Override
    public void setUnitPriceText(String text) {
        // The chosen service project's name, "(点击重选)": shown where it is chosen.
        text(R.id.tv_project).setText(text);
    }

    @Override
    public void setRemarkText(String text) {
        text(R.id.tv_remark).setText(text);
    }

    @Override
    public void setPayTypeText(String text) {
        text(R.id.tv_pay_type).setText(text);
    }

    @Override
    public void setStartDateText(String text) {
        text(R.id.tv_start_date).setText(text);
    }

    @Override
    public void setEndDateText(String text) {
        text(R.id.tv_end_date).setText(text);
    }

    @Override
    public void setStatusText(String text) {
        text(R.id.tv_status).setText(text);
    }

    @Override
    public void setCountText(String text) {
        text(R.id.tv_count).setText(text);
    }

    @Override
    public void setProjectText(String text) {
        text(R.id.tv_project).setText(text);
    }
}
