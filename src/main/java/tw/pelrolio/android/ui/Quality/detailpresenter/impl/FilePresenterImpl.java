/*
 * Sorts a task's stored attachment paths into a picture group and a video group for the view, and
 * lets the view open or delete them. init must run first, because it stores the task id that
 * refresh and the row filter in deleteFile both read. Every change ends in refresh, which rebuilds
 * both groups from the repository and works out again whether deletion is allowed.
 */
package tw.pelrolio.android.ui.Quality.detailpresenter.impl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckFileBean;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.ui.Quality.detailpresenter.FilePresenter;
import tw.pelrolio.android.ui.Quality.view.FileListView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseManager;

/** 附件页签：任务的图片与视频；未完成的任务可删附件 */
public class FilePresenterImpl implements FilePresenter {
    private final FileListView view;
    private final QualityRepository repository = QualityRepository.getInstance();
    private String taskId;

    public FilePresenterImpl(FileListView view) {
        this.view = view;
    }

    @Override
    public void init(String taskId) {
        this.taskId = taskId;
        view.initRecyclerView();
        refresh();
    }

    @Override
    public void refresh() {
        FileTypeBean pictures = new FileTypeBean();
        pictures.typeName = "图片附件";
        pictures.color = R.mipmap.picture_file;
        FileTypeBean videos = new FileTypeBean();
        videos.typeName = "视频附件";
        videos.color = R.mipmap.camera_file;
        // Blank paths are dropped. Any path that contains "mp4" anywhere, such as "a.mp4" or
        // "mp4dir/b.jpg", goes to videos, and the rest go to pictures.
        for (String path : repository.getCheckFilePaths(taskId)) {
            if (CommonUtils.isBlank(path)) {
                continue;
            }
            if (path.contains("mp4")) {
                videos.files.add(path);
            } else {
                pictures.files.add(path);
            }
        }
        List<FileTypeBean> types = new ArrayList<>();
        // Pictures always come first and videos second, even when a group is empty.
        types.add(pictures);
        types.add(videos);
        view.setFileTypes(types);
        QualityCheck check = repository.findCheck(taskId);
        // Editing stays off when no check is stored for the task or when its register state is
        // set.
        view.setEditable(check != null && !check.isTaskRegisterState());
    }

    @Override
    public void onFileClick(String path) {
        if (path.contains("mp4")) {
            view.toVideoView(path);
        } else {
            view.toPictureView(path);
        }
    }

    @Override
    public void deleteFile(String path) {
        try {
            // Only rows that match both this task id and the exact path string are removed.
            DatabaseManager.getInstance().getDb().delete(QualityCheckFileBean.class,
                    WhereBuilder.b("TaskId", "=", taskId).and("FilePath", "=", path));
        } catch (DbException e) {
            e.printStackTrace();
            view.showMsg("删除失败");
        }
        // Runs even after a failed delete, so the list always reflects the rows that are actually
        // stored.
        refresh();
    }
}
