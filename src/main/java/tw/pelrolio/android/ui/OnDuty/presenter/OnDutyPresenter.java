/*
 * Turns one duty record into screen state and turns the edited screen back into a JSON save
 * payload, with the view doing all loading and navigation. loadFromArguments stores the record id
 * and on-duty flag from the Bundle. loadDetail asks the view to fetch the record, and the view
 * answers through onDetailLoaded. Picking a successor user runs chooseUsers, then view.loadUsers,
 * onUsersLoaded, chooseUsers again, the picker, and finally onUsersSelected. The state shared
 * across these calls is dutyIid, the cached user list, upChoiceUserCode and the stored detail
 * bean, which saveRecord updates and then serializes.
 */
package tw.pelrolio.android.ui.OnDuty.presenter;

import android.os.Bundle;
import android.view.View;

import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.wiseapm.agent.android.instrumentation.JSONArrayInstrumentation;
import com.wiseapm.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.OnDuty.contract.RegisterContract.RegisterPresenter;
import tw.pelrolio.android.ui.OnDuty.contract.RegisterContract.RegisterView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Presenter for the duty detail screen. onDetailLoaded must run before saveRecord, which
 * reads and mutates detailBean.
 */
@Instrumented
public class OnDutyPresenter implements RegisterPresenter{
    /**
     * Holds the record passed to onDetailLoaded. saveRecord writes the form's check and exception
     * values back into its CheckInfo and ExceptionInfo before serializing them.
     */
    private OnDutyDetailBean detailBean;
    private RegisterView view;
    /**
     * Null means the users have not been fetched yet, and chooseUsers uses that to choose between
     * fetching and showing the picker.
     */
    private List<RegisterUserBean> registerUsers;
    /**
     * dutyIid comes from the "mIID" argument and goes out with both save and handover.
     * upChoiceUserCode holds comma-joined user codes: it is seeded from the record and replaced by
     * each picker selection.
     */
    private String dutyIid,upChoiceUserCode;
    /**
     * Only read by onRegisterSelected, which forwards it to the guide screen.
     */
    private boolean isOnDuty = false;
    public OnDutyPresenter(RegisterView view) {
        this.view = view;
        isOnDuty = false;
    }

    @Override
    public void loadFromArguments(Bundle arguments) {
        // Views are set up before the arguments are read. arguments must be non-null; a missing
        // "mIID" yields null, and a missing "mIsOnDuty" yields false.
        view.initViews();
        view.bindEvents();
        dutyIid = arguments.getString("mIID");
        isOnDuty = arguments.getBoolean("mIsOnDuty");

    }

    @Override
    public void loadDetail() {
        // The fetch itself is the view's job; its result comes back through onDetailLoaded.
        view.loadDetail(dutyIid);
    }

    /**
     * Copies record, check and exception info into the view. A task source of 2 hides the status
     * row. Integer flags count as checked only when equal to 1. getRecordInfo, getCheckInfo and
     * getExceptionInfo are dereferenced without null checks, so the bean must carry all three.
     */
    @Override
    public void onDetailLoaded(OnDutyDetailBean detailBean) {
        this.detailBean = detailBean;
        OnDutyDetailBean.RecordInfoBean recordInfoBean = detailBean.getRecordInfo();
        view.setStatusVisible(recordInfoBean.getTaskSource() == 2 ? View.GONE : View.VISIBLE);
        view.setDateText(recordInfoBean.getRoleName());
        view.setPlaceText(recordInfoBean.getDutyPoint());
        view.setUserText(recordInfoBean.getDutyUser());
        view.setNameText(recordInfoBean.getDutyShifts());
        view.setTitleText(recordInfoBean.getBeginTime());
        view.setClassesText(recordInfoBean.getEndTime());
        // Seeding from the record means handoverDuty and saveRecord send the existing choice when
        // the user never opens the picker.
        upChoiceUserCode = recordInfoBean.getUpChoiceUserCode();
        view.setSelectUserText(recordInfoBean.getUpChoiceUser());
        OnDutyDetailBean.CheckBean checkBean = detailBean.getCheckInfo();
        view.setAttendanceChecked(checkBean.getIsCheckRegister() == 1);
        view.setEquipmentChecked(checkBean.getIsCheckMaterial() == 1);
        view.setEtWalkieTalkieText(checkBean.getTakeoverExceptionContent());

        // Two sections are built: the first carries only the duty list, the second only the
        // handover list. If these beans come back into saveRecord, toRegisterJson filters by type.
        // With 3 duty and 2 handover items, DutyRegister then gets 3 entries and HandoverRegister
        // 2.
        List<RegisterBean> registerBeans = new ArrayList<>();
        registerBeans.add(new RegisterBean("值班登记信息",detailBean.getDutyRegister(),new ArrayList<OnDutyDetailBean.HandoverBean>()));
        registerBeans.add(new RegisterBean("交班登记信息",new ArrayList<OnDutyDetailBean.DutyBean>(),detailBean.getHandoverRegister()));
        view.showRegisters(registerBeans);
        view.showMaterials(this.detailBean.getHandoverMaterial());
        OnDutyDetailBean.ExceptionBean exceptionBean = this.detailBean.getExceptionInfo();
        view.setHandoverChecked(exceptionBean.getIsNormal() == 1);
        view.setEtRemarkText(exceptionBean.getHandoverExceptionContent());
    }

    @Override
    public void chooseUsers() {
        // The first call triggers a fetch, and later calls reuse the cached list. The picker
        // always gets an empty list as its second argument.
        if(registerUsers == null){
            view.loadUsers();
        }else {
            view.showUserPicker(registerUsers,new ArrayList<RegisterUserBean>());
        }
    }

    @Override
    public void onUsersLoaded(List<RegisterUserBean> registerUsers) {
        // A null or empty result becomes a fresh empty list, so a finished load always takes the
        // picker branch of chooseUsers.
        this.registerUsers = CommonUtils.isListEmpty(registerUsers) ? new ArrayList<RegisterUserBean>() : registerUsers;
        // registerUsers is now non-null, so this call opens the picker instead of fetching again.
        chooseUsers();
    }

    @Override
    public void onUsersSelected(List<RegisterUserBean> registerUsers) {
        // Null entries are skipped. Names are comma-joined for display, and codes are
        // comma-joined into upChoiceUserCode.
        if(registerUsers == null){
            registerUsers = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder("");
        // Resetting here makes a selection replace the previous codes. A null or empty selection
        // leaves both the code string and the displayed text empty.
        upChoiceUserCode = "";
        if(registerUsers.size() > 0){
            int size = registerUsers.size();
            for(int i = 0; i < size;i++){
                RegisterUserBean registerUserBean = registerUsers.get(i);
                if(registerUserBean != null){
                    builder.append(registerUserBean.getUserName());
                    upChoiceUserCode += registerUserBean.getUserCode();
                    // For example, users A (code a1) and B (code b2) give the text "A,B" and the
                    // codes "a1,b2".
                    if(i != (size - 1)){
                        builder.append(",");
                        upChoiceUserCode += ",";
                    }
                }
            }
        }
        // Only names are displayed; the codes stay in upChoiceUserCode for save and handover.
        view.setSelectUserText(builder.toString());
    }

    @Override
    public void saveRecord(boolean isCheckRegister, boolean isCheckMaterial, String exceptionContent, List<RegisterBean> registerBeans, List<OnDutyDetailBean.MaterialBean> materialBeans, boolean isTaskNormal, String taskExceptionContent, boolean isHandover) {
        // Booleans are stored as 1/0, and blank takeover text becomes "". The task exception text
        // is stored as given, but toExceptionJson turns blank text into "" when serializing.
        OnDutyDetailBean.CheckBean checkBean = detailBean.getCheckInfo();
        checkBean.setIsCheckRegister(isCheckRegister ? 1 : 0);
        checkBean.setIsCheckMaterial(isCheckMaterial ? 1 : 0);
        checkBean.setTakeoverExceptionContent(CommonUtils.isBlank(exceptionContent) ? "" : exceptionContent);

        OnDutyDetailBean.ExceptionBean exceptionBean = detailBean.getExceptionInfo();
        exceptionBean.setIsNormal(isTaskNormal ? 1: 0);
        exceptionBean.setHandoverExceptionContent(taskExceptionContent);

        // The payload is assembled by hand from the helper outputs, which are JSON arrays or
        // objects. ExceptionInfo and CheckInfo are read after the updates above, so they reflect
        // this call's arguments. UpChoiceUser is inserted between quotes exactly as
        // upChoiceUserCode holds it.
        String json = "{"+
                "\"DutyRegister\":" + toRegisterJson(registerBeans,"值班") + "," +
                "\"HandoverRegister\":" + toRegisterJson(registerBeans,"交班") + "," +
                "\"HandoverMaterial\":" + toMaterialJson(materialBeans) + "," +
                "\"ExceptionInfo\":" + toExceptionJson(detailBean.getExceptionInfo()) + "," +
                "\"CheckInfo\":" + toCheckJson(detailBean.getCheckInfo()) + "," +
                "\"UpChoiceUser\":\"" + upChoiceUserCode + "\"" +
        "}";

        // isHandover is passed through untouched; the presenter does nothing else with it.
        view.saveRecord(dutyIid,json,isHandover);
    }

    @Override
    public void handoverDuty() {
        // Sends whichever codes are current: the record's own choice, or the latest picker
        // selection.
        view.handoverDuty(dutyIid,upChoiceUserCode);
    }

    @Override
    public void onRegisterSelected(String registerName) {
        view.toGuideActivity(registerName,isOnDuty);
    }

    /**
     * type picks which list each bean contributes: "值班" uses the duty lists, "交班" the handover
     * lists, and any other value yields "[]". Null beans and items are skipped, and blank content
     * becomes "". A null list throws inside the try; it is caught and logged, so the method
     * returns whatever array was built so far, "[]" for a null input.
     */
    private String toRegisterJson(List<RegisterBean> registerBeans,String type){
        JSONArray array = new JSONArray();
        try {
            for(RegisterBean registerBean : registerBeans){
                if(registerBean != null){
                    if ("值班".equals(type)){
                        for(OnDutyDetailBean.DutyBean bean : registerBean.getDutyList()){
                            if(bean != null){
                                JSONObject json = new JSONObject();
                                json.put("IID",bean.getIID());
                                json.put("Content", CommonUtils.isBlank(bean.getContent()) ? "" : bean.getContent());
                                array.put(json);
                            }
                        }
                    }

                    if ("交班".equals(type)){
                        for(OnDutyDetailBean.HandoverBean handoverBean : registerBean.getHandoverList()){
                            if(handoverBean != null){
                                JSONObject json = new JSONObject();
                                json.put("IID",handoverBean.getIID());
                                json.put("Content",CommonUtils.isBlank(handoverBean.getContent()) ? "" : handoverBean.getContent());
                                array.put(json);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Serialized through the APM agent's JSONArray wrapper; trim strips surrounding whitespace
        // before splicing.
        return JSONArrayInstrumentation.toString(array).trim();
    }

    /**
     * Fields are copied as they are, with no blank handling. As in toRegisterJson, a null list or
     * failing put is caught and logged, returning the entries built so far.
     */
    private String toMaterialJson(List<OnDutyDetailBean.MaterialBean> materials){
        JSONArray array = new JSONArray();
        try {
            for(OnDutyDetailBean.MaterialBean bean : materials) {
                if (bean != null) {
                    JSONObject json = new JSONObject();
                    json.put("IID",bean.getIID());
                    json.put("TakeoverNum",bean.getTakeoverNum());
                    json.put("IsNormal",bean.getIsNormal());
                    array.put(json);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return JSONArrayInstrumentation.toString(array).trim();
    }

    /**
     * A null bean becomes an empty object, so the payload stays well-formed JSON.
     */
    private String toExceptionJson(OnDutyDetailBean.ExceptionBean exceptionBean){
        if (exceptionBean == null){
            return "{}";
        }

        JSONObject json = new JSONObject();
        try {
            json.put("IsNormal",exceptionBean.getIsNormal());
            json.put("HandoverExceptionContent",
                    CommonUtils.isBlank(exceptionBean.getHandoverExceptionContent()) ? "" : exceptionBean.getHandoverExceptionContent() );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return JSONObjectInstrumentation.toString(json).trim();
    }

    /**
     * TakeoverExceptionContent is copied without blank handling, because saveRecord has already
     * replaced blank text with "".
     */
    private String toCheckJson(OnDutyDetailBean.CheckBean checkBean){
        if (checkBean == null) {
            return  "{}";
        }

        JSONObject json = new JSONObject();
        try {
            json.put("IsCheckRegister",checkBean.getIsCheckRegister());
            json.put("IsCheckMaterial",checkBean.getIsCheckMaterial());
            json.put("TakeoverExceptionContent",checkBean.getTakeoverExceptionContent());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return JSONObjectInstrumentation.toString(json).trim();
    }
}
