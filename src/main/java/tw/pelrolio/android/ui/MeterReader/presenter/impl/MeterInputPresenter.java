/*
 * Drives the meter-reading entry screen for one meter, for either a public area or a customer.
 * initWithIntent reads the meter bean and customer ID from the intent, exits if they are missing,
 * and fills the view; under the "kaimei" version type it also restores a locally saved draft.
 * submitReading validates the input and stores it in fields, then either hands the photo paths to
 * the view or calls submitMeter directly, which sends those stored values through the view.
 * saveDraft runs the same checks but writes to the local repository and leaves the screen. The
 * photo list lives in one comma-joined string shared by addPhoto, removePhoto, refreshFileList and
 * submitReading.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.session.MeterReaderRoomRepository;
import tw.pelrolio.android.ui.MeterReader.presenter.MeterTablePresenter;
import tw.pelrolio.android.ui.MeterReader.view.MeterInsertView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class MeterInputPresenter implements MeterTablePresenter {
    private MeterInsertView view;
    private MeterReaderRoomRepository dataService;
    private String versionType;
    /**
     * Comma-separated photo paths; starts as "" so the isBlank checks and split calls work before
     * any photo is added.
     */
    private String photoPaths = "";
    private String custId;
    private String thisDegree;
    private String newStartDegree;
    private String newEndDegree;
    private String lossValue;
    private String readDate;

    /**
     * Selects the public-area path over the customer path; when false, a non-blank custId is
     * required.
     */
    private boolean isPublicArea;
    private MeterReaderRoomBean meterRoom;

    public MeterInputPresenter(MeterInsertView view) {
        this.view = view;
        dataService = tw.pelrolio.android.session.MeterReaderRoomRepository.getInstance();
        // Compared with "kaimei" to enable local draft restore and the deletion of local drafts
        // after a successful server save.
        versionType = App.getApplication().getString(R.string.VERSION_TYPE);
    }

    /**
     * 初始化传递参数
     * @param intent
     */
    @Override
    public void initWithIntent(Intent intent) {
        meterRoom = intent.getParcelableExtra("RoomBean");
        custId = intent.getStringExtra("custId");
        isPublicArea = intent.getBooleanExtra("Area",false);
        // Both failure branches show a message, exit after 1000 ms, and return at once so nothing
        // below dereferences a null bean or runs without a customer.
        if (meterRoom == null){
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
            return;
        }else if (!isPublicArea&& CommonUtils.isBlank(custId)){
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
            return;
        }
        view.initActionBar(isPublicArea);
        view.initRecyclerView();
        view.initOnclick();

        // A reverse meter ("1") counts down, so the new reading must not exceed the last end
        // degree; with end degree 120 the hint is "<=120", otherwise ">=120".
        view.setTvThisEndHint("1".equals(meterRoom.getIsReverse())?"<="+meterRoom.getEndDegree():">="+meterRoom.getEndDegree());
        view.setTvNameText("名称: " + meterRoom.getMeterName());
        view.setTvStyleText("类型: " + meterRoom.getMeterType());
        view.setTvRatioText("变比: "+meterRoom.getRatio());
        view.setTvStartCountText("上次止数: " + meterRoom.getStartDegree());
        view.setTvEndCountText("本次止数: " + meterRoom.getEndDegree());
        String date = "";
        String lastDate = "";
        try {
            // The list date may use slashes or dashes and is reformatted with dashes for
            // getDayDiff. Any parse failure is swallowed, leaving lastDate and date empty if they
            // were not yet set, so the label shows blanks instead of failing.
            boolean b = meterRoom.getListDate().contains("/");
            lastDate = DateUtils.formatMillis(DateUtils.parseTimeMillis(meterRoom.getListDate(), b ? "yyyy/MM/dd HH:mm" : "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
            long dateInterval = DateUtils.getDayDiff(lastDate, DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            // Worked cases: 31 days gives "大于30天", 0 gives "当天", 5 gives "5天前".
            if (dateInterval > 30) {
                date = "大于30天";
            } else if (dateInterval == 0) {
                date = "当天";
            } else {
                date = dateInterval + "天前";
            }
        }catch (Exception e){
            ;
        }

        view.setMeterDataText("上次抄表日期：" + lastDate + " " + "(" + date + ")");
        view.setTvDataText(DateUtils.formatMillis((System.currentTimeMillis()), "yyyy-MM-dd"));
        //初始化损耗
        view.setTvLossText(meterRoom.getExtraDosage());

        // A draft saved earlier for the same meter and owner prefills the fields; blank draft
        // values show as "", and a blank draft date falls back to today.
        if (versionType.equals("kaimei")){
            MeterReaderRoomBean bean = dataService.findRoomByMeterAndOwner(meterRoom.getMeterID(),meterRoom.getOwnerCustID());
            if (bean!=null){
                view.setTvThisEndText(CommonUtils.isBlank(bean.getThisEnd())?"":bean.getThisEnd());
                view.setTvTableStartText(CommonUtils.isBlank(bean.getNewStartDegree())?"":bean.getNewStartDegree());
                view.setTvTableEndText(CommonUtils.isBlank(bean.getNewEndDegree())?"":bean.getNewEndDegree());
                view.setTvDataText(CommonUtils.isBlank(bean.getMeterDate())?DateUtils.formatMillis((System.currentTimeMillis()),"yyyy-MM-dd"):bean.getMeterDate());
            }
        }
    }


    @Override
    public void submitReading(String thisDegree, String newStartDegree, String newEndDegree, String lossValue, String date) {
        // The fields are only stored once thisDegree is present. The submitMeter call later
        // reads these stored values.
        if(CommonUtils.isBlank(thisDegree)){
            view.showMsg("请输入本次止数");
        }else{
            this.thisDegree = thisDegree;
            this.newStartDegree = newStartDegree;
            this.newEndDegree = newEndDegree;
            this.lossValue = lossValue;
            this.readDate = date;

            // The fields are already assigned before these checks, so a rejected input still
            // overwrites them. The reading is compared as a double with the last end degree; for
            // example, on a reverse meter with end degree 100, a reading of 105 is rejected. The
            // new-meter degrees are compared as ints only when both are given.
            if ("1".equals(meterRoom.getIsReverse())) {
                if (Double.parseDouble(thisDegree) > Double.parseDouble(meterRoom.getEndDegree())) {
                    view.showMsg("本次止数必须小于等于上次止数");
                    return;
                }
                if (!CommonUtils.isBlank(newEndDegree) && !CommonUtils.isBlank(newStartDegree) && Integer.parseInt(newEndDegree)>Integer.parseInt(newStartDegree)){
                    view.showMsg("新表止数必须小于等于新表起数");
                    return;
                }
            }else {
                if (Double.parseDouble(thisDegree) < Double.parseDouble(meterRoom.getEndDegree())) {
                    view.showMsg("本次止数必须大于等于上次止数");
                    return;
                }
                if (!CommonUtils.isBlank(newEndDegree) && !CommonUtils.isBlank(newStartDegree) && Integer.parseInt(newEndDegree)<Integer.parseInt(newStartDegree)){
                    view.showMsg("新表止数必须大于等于新表起数");
                    return;
                }

            }
        // The reading date must fall between the day of the last reading and today, both included;
        // this check is skipped when there is no list date.
        if (!CommonUtils.isBlank(meterRoom.getListDate())) {
            boolean b = meterRoom.getListDate().contains("/");
            // The list date is parsed with a day-only pattern, then formatted and parsed again, so
            // both bounds and the chosen date compare as whole days.
            long meterListDate = DateUtils.parseTimeMillis(DateUtils.formatMillis(DateUtils.parseTimeMillis(meterRoom.getListDate(), b ? "yyyy/MM/dd" : "yyyy-MM-dd"), "yyyy-MM-dd"), "yyyy-MM-dd");
            long toDayTime = DateUtils.parseTimeMillis(DateUtils.formatMillis((System.currentTimeMillis()), "yyyy-MM-dd"), "yyyy-MM-dd");
            long meterDate = DateUtils.parseTimeMillis(date, "yyyy-MM-dd");
            if (meterDate > toDayTime || meterDate < meterListDate) {
                view.showMsg("抄表日期只能在上次抄表日期到今天");
                return;
            }
        }

        // With photos, the split paths go to view.getSubmitFile; without photos, submitMeter("")
        // is called directly.
        if(CommonUtils.isBlank(lossValue)){
            view.showMsg("请输入损耗");
        }else {
            if (!CommonUtils.isBlank(photoPaths)){
                view.getSubmitFile(photoPaths.split(","));
            }else{
                submitMeter("");
            }
        }
        }

    }

    /**
     * Depends on submitReading having stored thisDegree, lossValue, readDate and the new-meter
     * degrees. The data argument is passed through unchanged as the last argument of the update
     * call.
     */
    @Override
    public void submitMeter(String data) {
        // Blank new-meter degrees are sent as "".
        String escapade = data;
        // The public-area call omits custId; both calls send the meter's last end degree as the
        // starting value.
        if (isPublicArea)
            view.publicMeterInsUpdate(meterRoom.getMeterID(),meterRoom.getEndDegree(),thisDegree,CommonUtils.isBlank(newStartDegree)?"":newStartDegree,CommonUtils.isBlank(newEndDegree)?"":newEndDegree,lossValue,readDate,escapade);
        else
            view.custMeterInsUpdate(meterRoom.getMeterID(),custId,meterRoom.getEndDegree(),thisDegree,CommonUtils.isBlank(newStartDegree)?"":newStartDegree,CommonUtils.isBlank(newEndDegree)?"":newEndDegree,lossValue,readDate,escapade);
    }

    /**
     * Runs the same checks as submitReading, using the reverse flag in ternaries, but does not
     * store the fields. On success it saves locally, shows a message and exits after 1000 ms.
     */
    @Override
    public void saveDraft(String thisDegree, String newStartDegree, String newEndDegree, String lossValue, String date) {
        if(CommonUtils.isBlank(thisDegree)){
            view.showMsg("请输入本次止数");
        }else{
            //校验输入数据逻辑
            boolean reverse = "1".equals(meterRoom.getIsReverse());
            if (reverse ? Double.parseDouble(thisDegree) > Double.parseDouble(meterRoom.getEndDegree()) : Double.parseDouble(thisDegree) < Double.parseDouble(meterRoom.getEndDegree())) {
                view.showMsg(reverse ? "本次止数必须小于等于上次止数" : "本次止数必须大于等于上次止数");
                return;
            }
            if (!CommonUtils.isBlank(newEndDegree) && !CommonUtils.isBlank(newStartDegree) && (reverse ? Integer.parseInt(newEndDegree)>Integer.parseInt(newStartDegree) : Integer.parseInt(newEndDegree)<Integer.parseInt(newStartDegree))){
                view.showMsg(reverse ? "新表止数必须小于等于新表起数" : "新表止数必须大于等于新表起数");
                return;
            }

            if (!CommonUtils.isBlank(meterRoom.getListDate())) {
                boolean b = meterRoom.getListDate().contains("/");
                long meterListDate = DateUtils.parseTimeMillis(DateUtils.formatMillis(DateUtils.parseTimeMillis(meterRoom.getListDate(), b ? "yyyy/MM/dd" : "yyyy-MM-dd"), "yyyy-MM-dd"), "yyyy-MM-dd");
                long toDayTime = DateUtils.parseTimeMillis(DateUtils.formatMillis((System.currentTimeMillis()), "yyyy-MM-dd"), "yyyy-MM-dd");
                long meterDate = DateUtils.parseTimeMillis(date, "yyyy-MM-dd");
                if (meterDate > toDayTime || meterDate < meterListDate) {
                    view.showMsg("抄表日期只能在上次抄表日期到今天");
                    return;
                }
            }

            if(CommonUtils.isBlank(lossValue)){
                view.showMsg("请输入损耗");
            }else {
                //保存到本地
                if (isPublicArea) {
                    // A blank last end degree is stored as "0". The loss value is already known to
                    // be non-blank at this point, so its "0" fallback does not apply.
                    dataService.saveRoom(meterRoom.getMeterID(),CommonUtils.isBlank(meterRoom.getEndDegree())?"0":meterRoom.getEndDegree(),thisDegree,CommonUtils.isBlank(newStartDegree) ? "" : newStartDegree, CommonUtils.isBlank(newEndDegree) ? "" : newEndDegree, CommonUtils.isBlank(lossValue) ? "0" : lossValue, date);
                    view.showMsg("保存成功");
                    //回到上一层
                    view.postDelayed((new Runnable() {
                        @Override
                        public void run() {
                            view.exit();
                        }
                    }), 1000);
                } else {
                    // Same save as above, keyed by custId as well, for a customer's meter.
                    dataService.saveRoomForOwner(meterRoom.getMeterID(), custId,CommonUtils.isBlank(meterRoom.getEndDegree())?"0":meterRoom.getEndDegree(), thisDegree, CommonUtils.isBlank(newStartDegree) ? "" : newStartDegree, CommonUtils.isBlank(newEndDegree) ? "" : newEndDegree, CommonUtils.isBlank(lossValue) ? "0" : lossValue, date);
                    view.showMsg("保存成功");
                    //回到上一层
                    view.postDelayed((new Runnable() {
                        @Override
                        public void run() {
                            view.exit();
                        }
                    }), 1000);
                }
            }
        }

    }

    /**
     * Bounds the date picker from the day of the last reading to today; unlike submitReading it
     * requires a non-null list date.
     */
    @Override
    public void chooseDate() {
        boolean b = meterRoom.getListDate().contains("/");
        String s = DateUtils.formatMillis(DateUtils.parseTimeMillis(meterRoom.getListDate(), b ? "yyyy/MM/dd" : "yyyy-MM-dd"), "yyyy-MM-dd");
        String s1 = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
        view.showTime(s,s1);
    }

    /**
     * Called after the server accepts a customer reading; under "kaimei" the local drafts matched
     * by the two values are removed, then the screen closes.
     */
    @Override
    public void onCustMeterSaved(String minVal, String maxVal) {
        if (versionType.equals("kaimei")){
            dataService.deleteRoomsByMeterAndOwner(minVal,maxVal);
        }
        view.exit();
    }

    @Override
    public void onPublicMeterSaved(String rangStr) {
        if (versionType.equals("kaimei")){
            dataService.deleteRoom(rangStr);
        }
        view.exit();
    }

    @Override
    public void choosePhotoSource() {
        view.showSelectCamera();
    }

    @Override
    public void openCamera(int i) {
        view.toCameraView(i);
    }

    @Override
    public void openAlbum(int type) {
        view.toSelectView(type);
    }

    /**
     * Opens the editor only for a non-blank path whose file exists on disk.
     */
    @Override
    public void editPhoto(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
        } else if (!new File(path).exists()) {
            view.showMsg("图片保存失败,请重试");
        } else {
            view.toPictureEdView(path);
        }
    }

    @Override
    public void addPhoto(String path) {
        // The same path can be appended twice; removePhoto later drops every copy of it.
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
        } else if (!new File(path).exists()) {
            view.showMsg("添加失败,图片不存在");
        } else {
            if (CommonUtils.isBlank(photoPaths)){
                photoPaths= path;
            }else{
                photoPaths = photoPaths+","+path;
            }
            refreshFileList();
        }
    }

    @Override
    public void removePhoto(String path) {

        // The list is rebuilt without any entry equal to path and without blank entries, and the
        // trailing comma is cut off; for example, "a,b,c" minus "b" becomes "a,c," and then "a,c".
        String[] paths = photoPaths.split(",");
        String tempPaths = "";
        for (String photoPath : paths){
            if (!photoPath.equals(path) && !CommonUtils.isBlank(photoPath)){
                tempPaths+=(photoPath+",");
            }
        }
        if (!CommonUtils.isBlank(tempPaths))
            photoPaths = tempPaths.substring(0,tempPaths.length()-1);
        else photoPaths = tempPaths;
        refreshFileList();
    }

    /**
     * 将图片路径列表刷新到界面
     */
    public void refreshFileList(){
        List<String> sourceImgs = new ArrayList<>();
        if (!CommonUtils.isBlank(photoPaths)){
            sourceImgs = Arrays.asList(photoPaths.split(","));
        }
         // Arrays.asList is fixed-size and backed by the split array, so the view gets a fresh,
         // resizable ArrayList.
         ArrayList<String> list = new ArrayList<>(sourceImgs);
        view.setFileList(list);
    }



}
