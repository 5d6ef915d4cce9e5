/*
 * Collects an arrears follow-up record for one fee: the reason, a collection measure, option
 * answers, free text and attached photos. handleIntent reads the customer, room and fee ids; a
 * blank fee id shows an error and closes the screen after 1000 ms. submitReason checks the reason
 * and follow-up content and stores the form values in fields. It then either hands the attached
 * photo paths to the view or calls saveReason directly, which sends the stored values with the
 * given file URLs to the view.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsReasonContract;
import tw.pelrolio.android.util.CommonUtils;

public class ArrearsSubmitPresenter implements ArrearsReasonContract.ArrearsReasonPresenter {

    private final ArrearsReasonContract.ArrearsReasonView view;
    /**
     * attachedFiles is a comma-joined list of local photo paths and starts empty; the other form
     * fields stay null until submitReason fills them.
     */
    private String custId, roomId, feesId, followUpTarget, followUpContent, caseStatus, contactRecord, lawyerSent, lawsuitStatus, remark, attachedFiles = "";
    private ArrearsReasonBean selectedReason;

    public ArrearsSubmitPresenter(ArrearsReasonContract.ArrearsReasonView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        custId = intent.getStringExtra("cust_id");
        roomId = intent.getStringExtra("room_id");
        feesId = intent.getStringExtra("mFeesID");
        if (CommonUtils.isBlank(feesId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        view.initActionBar();
        view.initListener();
        view.initRecycleView();
    }

    @Override
    public void showReasons(List<ArrearsReasonBean> arrearsReasonBeans) {
        // A null list becomes an empty one, so the dialog always opens.
        if (arrearsReasonBeans == null) {
            arrearsReasonBeans = new ArrayList<>();
        }
        view.showReasonDialog(arrearsReasonBeans);
    }

    @Override
    public void applyReason(List<ArrearsReasonBean> reasonBeans) {
        if (!CommonUtils.isListEmpty(reasonBeans)) {
            if (reasonBeans.size() != 0) {
                // Only the first selected reason is kept.
                selectedReason = reasonBeans.get(0);
                view.setTvReasonText(selectedReason.getTypeName());
            }
        }
    }

    @Override
    public void chooseMeasure() {
        List<String> types = new ArrayList<>();
        types.add("电话催费");
        types.add("上门催费");
        types.add("催缴函催费");
        view.showMeasureDialog(types);
    }

    @Override
    public void chooseOption(String typeName) {
        List<String> types = new ArrayList<>();
        // Only the two known option names get choices; any other name opens the dialog with an
        // empty list.
        if ("律师发放情况".equals(typeName)) {
            types.add("是");
            types.add("否");
        }
        if ("诉讼进度".equals(typeName)) {
            types.add("已递交诉讼材料");
            types.add("已立案");
            types.add("已开庭/已调解");
            types.add("已有结论（判决/调解）");
        }
        view.showSelectDialog(typeName, types);
    }

    @Override
    public void editPhoto(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(path);
            // The path must name an existing file before the editor opens; blank and missing paths
            // give the same message.
            if (!file.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                view.toPictureEdView(path);
            }
        }
    }

    @Override
    public void addPhoto(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(path);
            if (!file.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                // Adding a.jpg and then b.jpg gives "a.jpg,b.jpg", and each time the view gets the
                // list rebuilt from the whole string, here [a.jpg, b.jpg].
                if (CommonUtils.isBlank(attachedFiles)) {
                    attachedFiles = path;
                } else {
                    attachedFiles += "," + path;
                }
                List<String> list = new ArrayList<>();
                if (!CommonUtils.isBlank(attachedFiles)) {
                    list = Arrays.asList(attachedFiles.split(","));
                }
                // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList
                // before it is handed over.
                view.setFileList(new ArrayList<>(list));
            }
        }
    }

    @Override
    public void submitReason(String followUpTarget, String followUpContent, String caseStatus, String contactRecord, String lawyerSent, String lawsuitStatus, String remark) {
        if (selectedReason == null) {
            view.showMsg("请选择欠费原因");
        } else if (CommonUtils.isBlank(followUpContent)) {
            view.showMsg("请填写跟进内容");
        } else {
            // saveReason reads these fields, so they must be stored before it runs.
            this.followUpTarget = followUpTarget;
            this.followUpContent = followUpContent;
            this.caseStatus = caseStatus;
            this.contactRecord = contactRecord;
            this.lawyerSent = lawyerSent;
            this.lawsuitStatus = lawsuitStatus;
            this.remark = remark;
            // With photos, only the path array goes to the view here and this branch does not call
            // saveReason; without photos, saveReason runs at once with an empty URL string.
            if (!CommonUtils.isBlank(attachedFiles)) {
                String[] imageUrls = attachedFiles.split(",");
                view.getSubmitFile(imageUrls);
            } else {
                saveReason("");

            }
        }
    }

    @Override
    public void saveReason(String fileUrls) {
        // lawyerSent becomes 1 only for the answer 是, and 0 for anything else, including null;
        // selectedReason is non-null whenever submitReason gets this far.
        view.saveData(custId, roomId, feesId, selectedReason.getTypeCode(), followUpTarget, followUpContent, caseStatus, contactRecord, "是".equals(lawyerSent) ? 1 : 0, lawsuitStatus, remark, fileUrls);
    }
}
