/*
 * Presents one duty record. loadFromArguments reads the last record id and the on-duty flag from
 * the bundle, and loadDetail has the view fetch that record. onDetailLoaded spreads the record's
 * info, registers, handover materials and exception text over the view. For records not on duty a
 * submit action is shown. onSubmit opens the shift picker, and onClassesSelected joins the chosen
 * shift codes and submits them with the record id.
 */
package tw.pelrolio.android.ui.OnDuty.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.ui.OnDuty.contract.DetailContract;
import tw.pelrolio.android.util.CommonUtils;

public class OnDutyDetailPresenter implements DetailContract.DetailPresenter {

    private DetailContract.DetailView view;
    /**
     * The same four shift codes, "1" to "4", as the add form uses, built in the constructor.
     */
    private List<ClassesBean> classesList;

    private String lastRecordId;
    private boolean isOnDuty;
    private OnDutyDetailBean detailBean;

    private String classesType;

    public OnDutyDetailPresenter(DetailContract.DetailView view) {
        this.view = view;

        //初始化班次的数据
        classesList = new ArrayList<>();
        classesList.add(new ClassesBean("1", "白班"));
        classesList.add(new ClassesBean("2", "中班"));
        classesList.add(new ClassesBean("3", "夜班"));
        classesList.add(new ClassesBean("4", "行政班"));
    }

    @Override
    public void loadFromArguments(Bundle bundle) {

        view.initViews();
        view.bindEvents();

        lastRecordId = bundle.getString("mLastRecordID");
        isOnDuty = bundle.getBoolean("mIsOnDuty");
        // The submit action is hidden for on-duty records and shown for the rest.
        view.setSubmitVisible(isOnDuty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadDetail() {
        // The detail is loaded only when loadFromArguments supplied a non-blank id.
        if (!CommonUtils.isBlank(lastRecordId)) {
            view.loadDetail(lastRecordId);
        }
    }

    @Override
    public void onDetailLoaded(OnDutyDetailBean bean) {

        detailBean = bean;

        // The materials section is shown only when a bean arrived.
        view.setMaterialVisible(detailBean != null ? View.VISIBLE : View.GONE);

        OnDutyDetailBean.RecordInfoBean recordInfoBean = bean.getRecordInfo();
        // The record info's six fields are written into the six header texts in this order.
        view.setTimeText(recordInfoBean.getRoleName());
        view.setDateText(recordInfoBean.getDutyPoint());
        view.setPlaceText(recordInfoBean.getDutyUser());
        view.setUserText(recordInfoBean.getDutyShifts());
        view.setNameText(recordInfoBean.getBeginTime());
        view.setTitleText(recordInfoBean.getEndTime());

        bean.getCheckInfo();

        //值班登记信息
        List<RegisterBean> list = new ArrayList<>();
        // Each register group fills only one of its two lists: the duty group carries the duty
        // registers and an empty handover list, and the handover group the reverse.
        list.add(new RegisterBean("值班登记信息", bean.getDutyRegister(), new ArrayList<>()));
        list.add(new RegisterBean("交班登记信息", new ArrayList<>(), bean.getHandoverRegister()));
        view.showRegisters(list);

        //交班物资
        view.showMaterials(detailBean.getHandoverMaterial());

        //交班异常
        OnDutyDetailBean.ExceptionBean exceptionBean = detailBean.getExceptionInfo();
        // The handover exception text goes into the classes text view.
        view.setClassesText(exceptionBean.getHandoverExceptionContent());

    }

    @Override
    public void onSubmit() {
        view.showClassesPicker(classesList, new ArrayList<ClassesBean>());
    }

    @Override
    public void onClassesSelected(List<ClassesBean> list) {

        if (list == null) {
            list = new ArrayList<>();
        }
        StringBuilder nameStr = new StringBuilder("");
        StringBuilder typeStr = new StringBuilder("");
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ClassesBean bean = list.get(i);
                if (bean != null) {
                    nameStr.append(bean.getTypeName());
                    typeStr.append(bean.getType());
                    if (i != size - 1) {
                        nameStr.append(",");
                        typeStr.append(",");
                    }
                }
            }
        }

        // Joined codes, for example picking the first and second shifts gives "1,2".
        classesType = typeStr.toString();

        // Sends the id read in loadFromArguments, so that call must have run first.
        view.submitDuty(lastRecordId, classesType);
    }

}
