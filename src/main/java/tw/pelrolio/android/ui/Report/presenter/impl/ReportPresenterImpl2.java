/*
 * Presenter for a material requisition screen. It reads the community and incident identifiers
 * from the launching Intent, asks the view to load defaults, and keeps the user's picks of depot,
 * department, purpose, ascription, process and outbound type in fields. Picked materials live in
 * the list of the first and only group in materialGroups. That list is added to, edited and
 * trimmed by position, and handed back through view.seList after each change. Quantity editing
 * takes two steps: showQuantityDialog records the stock limit and row, then setQuantity checks the
 * entered text against them. submit checks the required choices in turn, serializes the materials
 * as a JSON array and passes everything to the view.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.DepartmentBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;
import tw.pelrolio.android.ui.Report.presenter.ReportMaterialPresenter;
import tw.pelrolio.android.ui.Report.view.ReportMaterialView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportPresenterImpl2 implements ReportMaterialPresenter {

    private final ReportMaterialView view;
    private String commId, incidentId, applicationType;
    private ReportDepotBean depot;
    /**
     * Holds a single group created in loadDefaults; every material operation reads index 0 of this
     * list.
     */
    private List<ReportLyLcBean> materialGroups;

    public ReportPresenterImpl2(ReportMaterialView view) {
        this.view = view;
        // Flag 0 lets showProcessList auto-select a lone process; selectProcess sets it to 1.
        processFlag = 0;
        fromIncident = false;
    }

    @Override
    public void openIntent(Intent intent) {
        commId = intent.getStringExtra("commId");
        incidentId = intent.getStringExtra("incidentId");
        incidentNum = intent.getStringExtra("incidentNum");
        fromIncident = intent.getBooleanExtra("isIncident", false);
        // If either the incident id or number is blank, an error message and exit are posted one
        // second later, and the setup below still runs in the meantime.
        if (CommonUtils.isBlank(incidentId) || CommonUtils.isBlank(incidentNum)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showMsg("数据错误");
                    view.exit();
                }
            }, 1000);
        }
        view.initActionBar();
        view.initRecycleView();
        view.initOnclick();
        loadDefaults();
    }

    public void loadDefaults() {
        view.getUserDep();
        // Which default depot is requested depends on the prefix of the VERSION_TYPE string
        // resource. For the first prefix, arriving from incident handling also presets the purpose
        // to the daily-maintenance name; other prefixes request no default depot here.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")) {
            view.getDefaultDepot(commId);
            if (fromIncident) {
                PurposeBean purpose = new PurposeBean();
                purpose.setName("日常维修");
                showPurpose(purpose);
            }
        }else if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")){
            view.getDefaultLTDepot(commId);
        }

        // If the resulting list reaches showProcessList while processFlag is still 0, a one-entry
        // list is selected without a dialog.
        view.getFlowPath();
        // Guarded so that a repeated call keeps materials already added instead of replacing the
        // group.
        if (materialGroups == null) {
            materialGroups = new ArrayList<>();
            ReportLyLcBean bean = new ReportLyLcBean();
            bean.setTitle("物资领取列表");
            materialGroups.add(bean);
        }
        view.seList(materialGroups);

    }

    @Override
    public void showPurposeList(List<PurposeBean> purposeList) {

        // A null list is replaced by an empty one, so the dialog always receives a non-null list.
        view.showPurposeDialog(purposeList == null ? new ArrayList<PurposeBean>() : purposeList);
    }

    @Override
    public void showAscriptionList(List<AscriptionBean> ascriptionList) {

        view.showAscriptionDialog(ascriptionList == null ? new ArrayList<AscriptionBean>() : ascriptionList);
    }

    @Override
    public void selectDepot() {

        view.toReportDepotActivity(commId, incidentId);
    }

    @Override
    public void selectDepartment() {

        view.toChooseDepartmentActivity();

    }

    private DepartmentBean department;

    @Override
    public void showDepot(ReportDepotBean depot) {

        // A null result leaves the previous depot and its label unchanged.
        if (depot != null) {
            this.depot = depot;
            view.setTvDeportText(depot.getName());
        }

    }

    @Override
    public void showDepartment(DepartmentBean departmentBean) {

        if (departmentBean != null) {
            department = departmentBean;
            view.setTvDepartmentText(departmentBean.getDepName());
        }
    }

    @Override
    public void addMaterial() {

        // Material types are browsed for a depot id, so a depot must be chosen first.
        if (depot == null) {
            view.showMsg("请选择仓库");
            return;
        }
        view.toReportMaterielGenreActivity(commId, depot.getId());

    }

    private double stockQuantity;//库存数量

    private int itemPosition;

    @Override
    public void addMaterialType(MaterialTypeBean bean) {

        // A material already in the group, matched by materialId, is rejected with a message; the
        // group's list is created on the first add.
        if (bean != null && materialGroups.size() > 0) {
            List<MaterialTypeBean> list = materialGroups.get(0).getList();
            if (list != null) {
                for (MaterialTypeBean materialTypeBean : list) {
                    if (bean.getMaterialId().equals(materialTypeBean.getMaterialId())) {
                        view.showMsg("该物资已添加,不能重复添加");
                        return;
                    }
                }
                materialGroups.get(0).getList().add(bean);
            } else {
                List<MaterialTypeBean> beanList = new ArrayList<>();
                beanList.add(bean);
                materialGroups.get(0).setList(beanList);
            }

            view.seList(materialGroups);
        }
    }

    @Override
    public void showQuantityDialog(MaterialTypeBean materialTypeBean, int position) {
        if (materialTypeBean != null) {
            // Stock and position are kept for setQuantity, which checks and applies the entered
            // quantity.
            stockQuantity = materialTypeBean.getQuantity();
            itemPosition = position;
            view.showNumberDialog(materialTypeBean.getQuantity());
        }

    }

    @Override
    public void setQuantity(String message) {
        try {
            if (CommonUtils.isBlank(message)) {
                view.showMsg("请输入数量");
            } else if (Double.parseDouble(message) > stockQuantity) {
                view.showMsg("库存不足");
            } else {
                // itemPosition indexes the group's list as it stood when the dialog opened.
                materialGroups.get(0).getList().get(itemPosition).setNumBer(Double.parseDouble(message));
                view.seList(materialGroups);
                view.dialogDisMiss();
            }
        } catch (NumberFormatException e) {
            view.showMsg("请输入数量");
        }
    }

    @Override
    public void removeMaterial(int position) {

        // Only the group list is checked here; position must be a valid index into the material
        // list.
        if (materialGroups == null || materialGroups.size() == 0) {
            return;
        }
        materialGroups.get(0).getList().remove(position);
        view.seList(materialGroups);
    }

    private String incidentNum;

    @Override
    public void selectPurpose() {
        view.getMaterialPurpose(commId);
    }

    private boolean fromIncident = false;//是否从事件处理跳转而来


    @Override
    public void selectProcess() {
        // Marks the request as user-initiated, so showProcessList opens the dialog even for a
        // single process.
        processFlag = 1;
        view.getFlowPath();
    }

    private PurposeBean purpose;
    private AscriptionBean ascription;
    private String processId;

    @Override
    public void showProcess(ProcessBean arg0) {
        // The numeric id is kept as a string because submit checks it with isBlank and passes it
        // on as a string.
        processId = String.valueOf(arg0.getId());
        view.setTvProcessText(arg0.getName());
    }

    private int processFlag;

    @Override
    public void showProcessList(List<ProcessBean> list) {
        // Null or empty lists are ignored, which leaves any earlier process choice in place.
        if (!CommonUtils.isListEmpty(list) && list.size() != 0) {
            if (list.size() == 1 && processFlag == 0) {
                showProcess(list.get(0));
            } else {
                view.showProcess(list);
            }
        }
    }

    @Override
    public void appendProcessList(List<ProcessBean> list) {
        // Takes the first entry directly, with no dialog, whatever the flag.
        if (!CommonUtils.isListEmpty(list) && list.size() > 0) {
            showProcess(list.get(0));
        }
    }

    @Override
    public void selectAscription() {
        view.getAscription(commId);
    }

    @Override
    public void showPurpose(PurposeBean purpose) {
        // The purpose's name, not an id, is what submit later sends.
        this.purpose = purpose;
        view.tvPurposeText(purpose.getName());
    }

    @Override
    public void showAscription(AscriptionBean ascription) {
        this.ascription = ascription;
        view.tvAscriptionText(ascription.getName());
    }

    @Override
    public void submit(String message) {

        if (materialGroups == null || materialGroups.size() == 0) {
            return;
        }

        //判断是否选择物资
        List<MaterialTypeBean> list = materialGroups.get(0).getList();

        // An empty group list stops submission with a prompt to add materials.
        if (list == null || list.size() == 0) {
            view.showMsg("请添加物料");
            return;
        }

        //判断是否选择出库类型
        if (CommonUtils.isBlank(applicationType)) {
            view.showMsg("请选择出库类型");
            return;
        }
        //判断是否选择出库用途
        if (purpose == null) {
            view.showMsg("请选择出库用途");
            return;
        }
        //判断是否选择流程
        if (CommonUtils.isBlank(processId)) {
            view.showMsg("请选择流程");
            return;
        }
        //判断是否选择使用部门
        if (department == null || CommonUtils.isBlank(department.getDepName())) {
            view.showMsg("请选择使用部门");
            return;
        }
        //获取物资集合
        JSONArray jsonArray = new JSONArray();

        try {
            // Each material becomes an object with MaterialId and Count, so two chosen materials
            // yield a two-element array.
            for (MaterialTypeBean bean : list) {
                JSONObject tObject = new JSONObject();
                tObject.put("MaterialId", bean.getMaterialId());
                tObject.put("Count", bean.getNumBer());
                jsonArray.put(tObject);
            }

        } catch (JSONException e) {
            // On a JSON error the array keeps the objects added before the failure.
            e.printStackTrace();
        }

        String json = jsonArray.toString();
        Log.e("查看物资领料数据", json);
        // The department supplies both its code and name; the ascription choice is stored but is
        // not among the submitted values.
        view.submit(commId, depot.getId(), applicationType, purpose.getName(), processId, department.getDepCode(), department.getDepName(), incidentId, message, json);
    }


    @Override
    public void selectApplicationType() {
        view.showApplicationDialog();
    }

    @Override
    public void setApplicationType(String code) {
        // This is what the outbound-type check in submit reads.
        this.applicationType = code;
        view.setTvAppLicationText(code);
        applicationType = code;
    }

    @Override
    public void setDefaultDepot(List<ReportDepotBean> reportDepotList) {
        if (reportDepotList == null) {
            reportDepotList = new ArrayList<>();
        }
        // Only the first depot of a non-empty list becomes the default; a null or empty list
        // leaves the current depot and label as they were.
        if (!CommonUtils.isListEmpty(reportDepotList)) {
            depot = reportDepotList.get(0);
            view.setTvDeportText(depot.getName());
        }
    }

}
