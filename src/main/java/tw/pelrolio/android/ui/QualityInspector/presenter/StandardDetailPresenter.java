/*
 * Shows one inspection standard, passed as a serialized extra, in read-only form. handleIntent
 * sets up the view and reads the standard, and showStandard copies its text fields and images to
 * the view. A missing standard shows an error and schedules an exit after one second. showStandard
 * then does nothing, because it checks for null.
 */
package tw.pelrolio.android.ui.QualityInspector.presenter;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.ui.QualityInspector.contract.InspectionItemContract;
import tw.pelrolio.android.util.CommonUtils;

public class StandardDetailPresenter implements InspectionItemContract.ItemIntentCallback {
    private InspectionItemContract.ItemView view;
    private QualityInspStandard standard;

    public StandardDetailPresenter(InspectionItemContract.ItemView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        view.initActionBar();
        view.initRecycleView();
        standard = (QualityInspStandard) intent.getSerializableExtra("QualityInsStandradBean");
        if (standard == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        showStandard();
    }

    private void showStandard() {
        if (standard != null) {
            // Each blank text field is shown as an empty string rather than passed through.
            view.setTvCheckItemText(CommonUtils.isBlank(standard.getItemNameAll()) ? "" : standard.getItemNameAll());
            view.setTvContentText(CommonUtils.isBlank(standard.getContent()) ? "" : standard.getContent());
            view.setTvCheckSceneText(CommonUtils.isBlank(standard.getCheckScenario()) ? "" : standard.getCheckScenario());
            view.setTvCheckMethodText(CommonUtils.isBlank(standard.getCheckMethod()) ? "" : standard.getCheckMethod());
            view.setTvSamplingStandardText(CommonUtils.isBlank(standard.getSamplingStandard()) ? "" : standard.getSamplingStandard());
            view.setTvScoreStandardText(CommonUtils.isBlank(standard.getMarkStandard()) ? "" : standard.getMarkStandard());
            // The standard score is a number, so it is converted with String.valueOf.
            view.setTvStandardScoreText(String.valueOf(standard.getStandardScore()));
            view.setTvRemarkText(CommonUtils.isBlank(standard.getRemark()) ? "" : standard.getRemark());
            showImages(standard.getImg());
        }
    }

    private void showImages(String images) {
        // The base for relative image paths is the configured url, cut to everything before the
        // first "/Hm/" segment. A url without that segment is used whole.
        String url = AppConfig.getInstance().getUrl();
        if (!CommonUtils.isBlank(url)) {
            url = url.split("/Hm/")[0];
        }
        Log.e("查看登录线路url", url);
        List<String> imageList = new ArrayList<>();
        if (!CommonUtils.isBlank(images)) {
            // Blank pieces are skipped. A piece containing "http" anywhere is kept as it is, and
            // every other piece is prefixed with the base.
            String[] array = images.split(",");
            for (String string : array) {
                if (!CommonUtils.isBlank(string)) {
                    if (string.contains("http")) {
                        imageList.add(string);
                    } else {
                        imageList.add(url + string);
                    }
                }
            }
        }
        view.setFileList(imageList);
    }

}
