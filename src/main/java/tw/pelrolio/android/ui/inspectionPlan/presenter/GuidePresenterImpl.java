/*
 * Backs a screen that shows one inspection standard's usage guide. handleIntent reads the standard
 * id and inspection type from the launching Intent and, if the id is present, sets up the view and
 * asks it to fetch the guide. handleInput then parses the guide JSON and fills the view's text
 * fields, a list of viewable files and a list of sample picture addresses. Relative file and
 * picture paths are prefixed with the configured server URL, cut at its first "/Hm/" segment.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.InspectionPlan.FilesBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionObjectGuideBean;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.inspectionPlan.contract.IntentResultPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.StandardSampleView;
import tw.pelrolio.android.util.CommonUtils;

public class GuidePresenterImpl implements IntentResultPresenter {
    private StandardSampleView view;
    private String standardId;//标准库Id
    private String typeState;//巡检类型
    private UserRepository dataSource;//用户数据源

    public GuidePresenterImpl(StandardSampleView view) {
        this.view = view;
        dataSource = SessionManager.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        // Both values stay null when the extra is missing; only standardId is checked, and
        // typeState is later shown as-is.
        standardId = intent.getStringExtra("StandardId");
        typeState = intent.getStringExtra("TypeState");
        //若传递过来的Id为空，则提示错误并退出界面
        if (CommonUtils.isBlank(standardId)) {
            view.showMsg("参数错误");
            // The exit is posted 1000 ms later instead of being called at once, so the message
            // stays up before the view closes; the return skips all view setup and the request.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        view.initActionBar();//设置标题栏
        view.initRecycleView();
        requestGuide();//请求接口，得到数据
    }

    /**
     * 请求接口，得到数据
     */
    private void requestGuide() {
        // No parsing happens here; the view only gets the stored standardId, so handleIntent must
        // have set it first.
        view.getStandardSampleGuide(standardId);
    }


    @Override
    public void handleInput(String str) {
        //获取到使用详情后，绑定到页面上
        InspectionObjectGuideBean bean = new Gson().fromJson(str,
                new TypeToken<InspectionObjectGuideBean>() {
                }.getType());
        if (null != bean) {
            view.setTvStatusText(typeState);
            view.setTvNumberText(bean.getStandardCode());
            view.setTvMajorText(bean.getProfessionalName());
            view.setTvCategoryText(bean.getTypeName());
            view.setTvContentText(bean.getCheckStandard());
            view.setTvMeansText(bean.getCheckWay());
            bindFiles(bean.getFilesName(), bean.getFiles());
            bindSamplePics(bean.getSamplePic());
        }
    }

    /**
     * 绑定查看文件的列表
     *
     * @param FilesName 文件名，逗号分隔
     * @param files     文件路径，逗号分隔
     */
    private void bindFiles(String FilesName, String files) {
        String url = AppConfig.getInstance().getUrl();
        if (!CommonUtils.isBlank(url)) {
            // Keeps only the text before the first "/Hm/", e.g. a base of "A/Hm/B" becomes "A"; a
            // URL without "/Hm/" is kept whole.
            url = url.split("/Hm/")[0];
        }
        if (!CommonUtils.isBlank(FilesName)) {
            // Names and paths are paired by index and the name count drives the loop; a blank name
            // string leaves the file list untouched.
            String[] mName = FilesName.split(",");
            String[] mUrl = files.split(",");
            List<FilesBean> mList = new ArrayList<>();
            for (int i = 0; i < mName.length; i++) {
                // The path is joined to the trimmed base with no separator added, so any slash
                // must come from the stored path.
                mList.add(new FilesBean(mName[i], url + mUrl[i]));
            }
            view.setList(mList);
        }
    }

    /**
     * 绑定示例图片的GridView
     *
     * @param samplePic 示例图片地址，逗号分隔
     */
    private void bindSamplePics(String samplePic) {
        //先读取服务器的地址
        String url = AppConfig.getInstance().getUrl();
        if (!CommonUtils.isBlank(url)) {
            url = url.split("/Hm/")[0];
        }
        Log.e("查看登录线路url" , url);
        List<String> pictureList = new ArrayList<>();
        // Consecutive or trailing commas give blank entries, which the blank check below skips.
        String[] sampleImages = samplePic.split(",");//不一定有值
        for (String item : sampleImages) {
            if (!CommonUtils.isBlank(item)) {//如果不是空的（有值的）
                // This is a substring test, so an entry containing "http" anywhere is kept whole
                // and is not prefixed.
                if (item.contains("http")) {//包含http，说明是完整地址
                    pictureList.add(item);
                } else {//没有http，拼接服务器地址
                    pictureList.add(url + item);
                }
            }
        }
        // Called even when no entry survives, so the view gets an empty list rather than keeping
        // old pictures.
        view.setFileList(pictureList);
    }

}
