/*
 * Edits the rectification record of one failed standard. `handleIntent` loads the bean and shows
 * its units, problem type, cause, description and attached pictures. Pictures live in two parallel
 * comma-joined strings that `addPicture` and `removePicture` rewrite. The unit, problem type and
 * cause pickers write comma-joined ids into the bean and names to the view. `saveForm` checks the
 * required fields, stores the bean, rebuilds its drawing records from the picture strings, and
 * exits after one second.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.lineroominspection.contract.RectifyEditContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <pre>
 *     desc   : 整改-检查标准编辑页P实现
 * </pre>
 */
public class StandardEditPresenterImpl implements RectifyEditContract.RectifyEditPresenter{

    private final RectifyEditContract.RectifyEditView view;
    private final LineRoomInspectionModel model;
    private final UserRepository userSessionManager;
    /**
     * Set in `handleIntent`; every other method dereferences it, so `handleIntent` must have
     * succeeded first.
     */
    private RoomObjectStandardBean standardBean;
    /**
     * unitType == 1 责任单位
     * unitType != 1 整改单位
     */
    private int unitType;
    /**
     * Parallel lists: the n-th date belongs to the n-th path, joined by commas with no trailing
     * comma. Paths must not contain commas, since every method splits on them.
     */
    private String filePaths, fileDates;

    public StandardEditPresenterImpl(RectifyEditContract.RectifyEditView view){
        this.view = view;
        this.model = new LineRoomInspectionModel();
        this.userSessionManager = SessionManager.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        standardBean = (RoomObjectStandardBean) intent.getSerializableExtra("mStandardBean");
        if (standardBean == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        view.initActionBar();
        view.initListener();
        view.initRecycleView();

        loadStandardInfo();
    }

    /** 加载标准信息 */
    private void loadStandardInfo() {
        //设置项目标准信息
        view.setTvObjectNameText("【" + standardBean.getObjectName() + "】" + standardBean.getContent());
        //设置责任单位名称
        CommonUnitBean commonUnitBean = model.getCommonUnit(standardBean.getDutyUnitId());
        // An unknown unit id yields null, which is shown as empty text. The same rule applies to
        // the problem type and cause lookups below.
        view.setTvDutyUnitText((commonUnitBean == null) ? "" : commonUnitBean.getUnitName());
        //设置整改单位名称
        commonUnitBean = model.getCommonUnit(standardBean.getRectificationUnitId());
        view.setTvReformUnitText((commonUnitBean == null) ? "" : commonUnitBean.getUnitName());

        ProblemTypeBean problemTypeBean = model.getProblemTypeBean(standardBean.getProblemType());
        view.setTvQuestionTypeText((problemTypeBean == null) ? "" : problemTypeBean.getContent());

        LineRoomCause unqualified = model.getLineRoomCause(standardBean.getUnqualifiedType());
        view.setTvCauseText((unqualified == null) ? "" : unqualified.getName());
        view.setEdQueryText(standardBean.getProblemContent());

        // The completion time always starts empty on this screen.
        view.setTvCompleteTimeText("");

        // Both strings are reset so that a reload does not append to earlier values.
        filePaths = "";
        fileDates = "";
        List<String> list = new ArrayList<>();
        List<RoomDrawingsBean> fileList = model.getStandardFileList(standardBean.getHouseId(), standardBean.getObjectId(), standardBean.getId());
        // Null entries are skipped. Path and date are appended together so their indexes stay
        // aligned. For example, files a and b build "a,b," and the trim gives "a,b".
        for (RoomDrawingsBean roomDrawingsBean : fileList) {
            if (roomDrawingsBean != null) {
                filePaths +=  roomDrawingsBean.getFilePath() +",";
                fileDates +=    roomDrawingsBean.getFileDate()+",";
                list.add(roomDrawingsBean.getFilePath());
            }
        }
        // Each append leaves one trailing comma, so dropping the last character removes it. With
        // no files, both strings stay empty.
        if ( filePaths.contains(",") ) {
            filePaths = filePaths.substring(0, filePaths.length() - 1);
        }
        if ( fileDates.contains(",") ) {
            fileDates = fileDates.substring(0, fileDates.length() - 1);
        }
        view.setList(list);
    }

    @Override
    public void onPictureTaken(String picturePath) {
        // A blank path or a file missing on disk shows a retry message, and the picture editor is
        // not opened.
        if (CommonUtils.isBlank(picturePath)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File temp = new File(picturePath);
        if (!temp.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.toPictureEditView(picturePath);
    }

    @Override
    public void addPicture(String path, String date) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File temp = new File(path);
        if (!temp.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        // The first picture is added without a separator; later ones get a leading comma. For
        // example, "a" plus "b" gives "a,b", and the date string grows the same way.
        if ( CommonUtils.isBlank(filePaths) ) {
            filePaths +=  path;
        }else{
            filePaths +=  ","+ path;
        }
        if ( CommonUtils.isBlank(fileDates) ) {
            fileDates +=  date;
        }else{
            fileDates +=  ","+ date;
        }
        // The list is rebuilt from the string and copied into an `ArrayList`, because
        // `Arrays.asList` returns a fixed-size list.
        List<String> fileList = Arrays.asList( filePaths.split(",") );
        view.setList(new ArrayList<>(fileList));
    }

    @Override
    public void removePicture(String path) {
        // `contains` is a substring test, while the loop below drops only exact matches. If no
        // entry matches exactly, both strings are rebuilt unchanged.
        if( CommonUtils.isBlank(path) || !filePaths.contains(path)){
            view.showMsg("不存在该文件");
            return;
        }
        String split[] = filePaths.split(",");
        String dateSplit[] = fileDates.split(",");
        String newPaths = "";
        String newDates = "";
        // Every entry equal to `path` is dropped, along with blank entries. Each kept path keeps
        // the date at its own index, or an empty date if the dates run short. For example, "a,b,c"
        // with "1,2,3", removing b, gives "a,c" and "1,3".
        for(int i = 0; i < split.length; i++){
            String p = split[i];
            if( p.equals(path) || CommonUtils.isBlank(p) ){
                continue;
            }else{
                newPaths += p+",";
                // keep each remaining path's date at the same index
                newDates += (i < dateSplit.length ? dateSplit[i] : "") + ",";
            }
        }
        filePaths = newPaths.contains(",") ?  newPaths.substring(0, newPaths.length()-1) : newPaths ;
        fileDates = newDates.contains(",") ?  newDates.substring(0, newDates.length()-1) : newDates ;

        // When no picture is left, the view gets null rather than an empty list.
        if ( CommonUtils.isBlank(filePaths) ) {
           view.setList(null);
        } else {
            List<String> fileList = Arrays.asList( filePaths.split(",") );
            view.setList(new ArrayList<>(fileList));
        }
    }

    @Override
    public void selectUnit(int type) {
        // Remembered so that `setUnitOptions`, called later with the dialog result, knows which
        // unit field to fill.
        unitType = type;

        // The room is looked up by task and house. Its build id and public area code, together
        // with the standard's profession, filter the candidate units.
        InspectionRoomBean inspectionRoomBean = model.getInspectionRoomBean(standardBean.getTaskId(), standardBean.getHouseId());
        List<CommonUnitBean> commonUnitList = model.getCommonUnitList(inspectionRoomBean.getBuildID(), standardBean.getProfession(), inspectionRoomBean.getPublicAreaCode());
        view.showUnitDialog(commonUnitList);


    }

    @Override
    public void setUnitOptions(List<CommonUnitBean> commonUnitList) {
        if (commonUnitList == null) {
            commonUnitList = new ArrayList<>();
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        // A comma follows each non-null entry except the one at the last index. Ids come from
        // `getResponsibleUnitFile`. For example, units A and B give "idA,idB" and "A,B", and an
        // empty selection gives two empty strings.
        for (int i = 0; i < commonUnitList.size(); i++) {
            CommonUnitBean unitBean = commonUnitList.get(i);
            if (unitBean != null) {
                ids.append(unitBean.getResponsibleUnitFile());
                names.append(unitBean.getUnitName());
                if (i != commonUnitList.size() - 1) {
                    ids.append(",");
                    names.append(",");
                }
            }
        }
        // A type of 1 fills the duty unit; any other value fills the rectification unit.
        if (1 == unitType) {
            standardBean.setDutyUnitId(ids.toString());
            view.setTvDutyUnitText(names.toString());
        } else {
            standardBean.setRectificationUnitId(ids.toString());
            view.setTvReformUnitText(names.toString());
        }
    }

    @Override
    public void selectQuestionType() {
        // Problem types are listed for the standard's object id.
        List<ProblemTypeBean> problemTypeList = model.getProblemTypeList(standardBean.getObjectId());
        view.showTypeDialog(problemTypeList);
    }

    @Override
    public void setProblemTypes(List<ProblemTypeBean> problemTypeBeanList) {
        if (problemTypeBeanList == null) {
            problemTypeBeanList = new ArrayList<>();
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        // Joined the same way as the units, with ids from `getID`. The result replaces the bean's
        // problem type, not adds to it.
        for (int i = 0; i < problemTypeBeanList.size(); i++) {
            ProblemTypeBean problemTypeBean = problemTypeBeanList.get(i);
            if (problemTypeBean != null) {
                ids.append(problemTypeBean.getID());
                names.append(problemTypeBean.getContent());
                if (i != problemTypeBeanList.size() - 1) {
                    ids.append(",");
                    names.append(",");
                }
            }
        }
        standardBean.setProblemType(ids.toString());
        view.setTvQuestionTypeText(names.toString());
    }

    @Override
    public void selectCause() {
        List<LineRoomCause> causeList = model.getLineRoomCauseList();
        view.showCauseDialog(causeList);
    }

    @Override
    public void saveForm(String content) {
        // Required fields are checked in this order, and the first missing one stops with its own
        // message. Nothing is written until all checks pass.
        if (CommonUtils.isBlank(standardBean.getDutyUnitId())) {
            view.showMsg("请选择责任单位");
            return;
        }
        if (CommonUtils.isBlank(standardBean.getRectificationUnitId())) {
            view.showMsg("请选择整改单位");
            return;
        }
        if (CommonUtils.isBlank(standardBean.getProblemType())) {
            view.showMsg("请选择问题类型");
            return;
        }
        if (CommonUtils.isBlank(standardBean.getUnqualifiedType())) {
            view.showMsg("请选择不合格原因");
            return;
        }
        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入问题描述");
            return;
        }
        standardBean.setProblemContent(content);
        // The bean is updated first, then `deleteFile` is called on it. The drawing records built
        // below are saved after that.
        model.updateStandardBean(standardBean);
        model.deleteFile(standardBean);
        List<RoomDrawingsBean> roomDrawingsBeans = new ArrayList<>();
        String fileSplit[] = filePaths.split(",");
        String dateSplit[] = fileDates.split(",");
        UserInfo userInfo = userSessionManager.getUserInfo();
        // Blank paths are skipped. Each record links the house, object and standard ids and the
        // current user code, with the date at the same index or empty if the dates run short.
        for(int i=0; i<fileSplit.length; i++){
            if( !CommonUtils.isBlank(fileSplit[i]) ){
                RoomDrawingsBean drawingsBean = new RoomDrawingsBean();
                drawingsBean.setHouseId(standardBean.getHouseId());
                drawingsBean.setObjectId(standardBean.getObjectId());
                drawingsBean.setStandardId(standardBean.getId());
                drawingsBean.setFilePath(fileSplit[i]);
                drawingsBean.setFileDate(i < dateSplit.length ? dateSplit[i] : "");
                drawingsBean.setUserCode(userInfo.getUserCode());
                roomDrawingsBeans.add(drawingsBean);
            }
        }
        model.saveRoomDrawings(roomDrawingsBeans);
        view.showMsg("保存成功");
        // Exits one second after the success message.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        },1000);
    }
    @Override
    public void takePhoto() {
        // Opens the camera with request code 3, through the permission check in openCamera(int).
        openCamera(3);
    }

    @Override
    public void openCamera(int code) {
        // When the camera permission check fails, a message is shown and the camera view is not
        // opened.
        if (!view.checkPermission(android.Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        view.toCameraView(code);
    }

    @Override
    public void openGallery(int type) {
        // Opening the gallery is gated by the same CAMERA permission check as the camera.
        if (!view.checkPermission(android.Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相册选择");
            return;
        }
        view.toSelectView(type);
    }

    @Override
    public void setCauseOptions(List<LineRoomCause> causeList) {
        // Joined the same way as the other pickers, with ids from `getId`. The ids are written to
        // `unqualifiedType`, which `saveForm` checks before saving.
        if (causeList == null) {
            causeList = new ArrayList<>();
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < causeList.size(); i++) {
            LineRoomCause cause = causeList.get(i);
            if (cause != null) {
                ids.append(cause.getId());
                names.append(cause.getName());
                if (i != causeList.size() - 1) {
                    ids.append(",");
                    names.append(",");
                }
            }
        }
        standardBean.setUnqualifiedType(ids.toString());
        view.setTvCauseText(names.toString());
    }

}
