/*
 * Drives the arrival-confirmation screen. start reads the incident detail from the intent and sets
 * up the view. Photos the user picks or captures are collected through addPicture into one
 * comma-joined path string, and refreshImageList rebuilds the single picture group the view shows
 * after each change. submitImages and arrive hand the collected paths or ids to the view, along
 * with the community and incident ids from the detail. Every method that reads detailBean relies
 * on start having found it; when it is missing, start shows an error and closes the screen after
 * one second.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Report.presenter.ArriveConfirmPresenter;
import tw.pelrolio.android.ui.Report.view.ReportArriveView;
import tw.pelrolio.android.util.CommonUtils;

public class ArriveConfirmPresenterImpl implements ArriveConfirmPresenter{

    private ReportArriveView arriveView;
    private ReportDealDetailBean detailBean;
    /**
     * Comma-joined local image paths, e.g. "/a.jpg,/b.png"; empty means no picture yet, which
     * submitImages rejects.
     */
    private String imagePaths ="";



    public ArriveConfirmPresenterImpl(ReportArriveView view){
        this.arriveView = view;
    }

    @Override
    public void start(Intent intent) {
        arriveView.initActionBar();
        arriveView.initRecycleView();
        arriveView.initListener();
        detailBean = intent.getParcelableExtra("mDetailBean");
        // Without the detail bean nothing can be submitted, so the screen shows the error and
        // exits after 1000 ms instead of loading the list.
        if (null == detailBean) {
            arriveView.showMsg("参数错误");
            arriveView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arriveView.exit();
                }
            }, 1000);
        } else {
            refreshImageList();
        }
    }

    @Override
    public void showCameraSelector() {
        // The detail bean decides which capture or pick modes the selector offers.
        arriveView.showSelectCamera(detailBean.getIncidentDealSelectImgMode());
    }

    @Override
    public void openCameraView(int type) {
        arriveView.toCameraView(type);
    }

    @Override
    public void openSelectView(int type) {
        arriveView.toSelectView(type);
    }

    @Override
    public void previewPicture(String url) {
        if(CommonUtils.isBlank(url)){
            arriveView.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(url);
        if(!file.exists()){
            arriveView.showMsg("图片保存失败,请重试");
            return;
        }
        arriveView.toPictureView(url);

    }

    @Override
    public void addPicture(String url) {
        if(CommonUtils.isBlank(url)){
            arriveView.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(url);
        if(!file.exists()){
            arriveView.showMsg("添加失败,图片不存在");
            return;
        }
        // The first path is stored as is and later ones are appended after a comma, so the string
        // never starts with a separator.
        if(CommonUtils.isBlank(imagePaths)){
            imagePaths = url;
        }else{
            imagePaths += ","+url;
        }
        refreshImageList();
    }

    @Override
    public void submitImages() {
        if(CommonUtils.isBlank(imagePaths)){
            arriveView.showMsg("请添加处理前图片");
            return;
        }else{
            // The path string is split back into an array; the last argument is the label under
            // which the view saves these pictures.
            arriveView.getSaveIncidentImg(imagePaths.split(","),detailBean.getCommID(),detailBean.getIncidentID(),"到场确认图片");
        }
    }

    @Override
    public void arrive(String ids) {
        // ids is reformatted by joinJsonValues before it is sent with the incident's community and
        // incident ids.
        ids = CommonUtils.joinJsonValues(ids);
        arriveView.onArrive(detailBean.getCommID(),detailBean.getIncidentID(),ids);
    }

    private void refreshImageList(){
        String[] array ;
        if(CommonUtils.isBlank(imagePaths)){
            array = new String[0];
        }else{
            array = imagePaths.split(",");
        }
        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean bean = new FileTypeBean();
        bean.typeName= "图片文件";
        bean.files = new ArrayList<>();
        for(String item :array){
            // An entry is kept only if its path contains jpg, JPG, png or PNG anywhere, so
            // "/x/photo.png" passes and "/x/clip.mp4" is dropped.
            if(!CommonUtils.isBlank(item)&&(item.contains("jpg") ||item.contains("JPG")
                    ||item.contains("png")||item.contains("PNG"))){
                Log.e("查看图片添加",item);
                bean.files.add(item);
            }
        }

        // Even with no pictures the view still gets one group, just with an empty file list.
        list.add(bean);
        arriveView.setFileList(list);
    }
}
