/*
 * Shows a quality-check task's attachments in a three-column grid and routes taps on them.
 * initArguments builds a FilePresenterImpl with this fragment as its FileListView and starts it
 * with the host activity's task id. initRecyclerView wires a FileTypeAdapter whose callbacks
 * (onClick, onListClick, onDelClick) come back here. Single-file taps and deletions go to the
 * presenter, which talks back through the FileListView methods such as setFileTypes, setEditable,
 * toPictureView and toVideoView. A tap inside an image list opens ImagePagerActivity directly.
 * onResume asks the presenter to refresh, so the data is reloaded each time the fragment becomes
 * visible.
 */
package tw.pelrolio.android.ui.Quality.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.detailpresenter.FilePresenter;
import tw.pelrolio.android.ui.Quality.detailpresenter.impl.FilePresenterImpl;
import tw.pelrolio.android.ui.Quality.view.FileListView;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;
import tw.pelrolio.android.util.FileOpenUtil;

/**
 * 功能：质检任务详情 附件tab
 */
@ContentView(R.layout.fragment_quality_check_detail_file)
public class QualityCheckFileFragment extends BaseFragment implements FileTypeAdapter.FileTypeAdapterListener,FileListView {
    /**
     * Each attachment row opens in one of two ways: toPictureView opens PictureViewActivity with
     * the path, and toVideoView opens an external viewer.
     */
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    private FileTypeAdapter adapter;
    /**
     * Created in initArguments. onResume tolerates it being null, but onClick and onDelClick call
     * it without a check.
     */
    private FilePresenter presenter;
    /**
     * Host activity, cast in initArguments; in this class it only supplies the task id.
     */
    private QualityCheckDetailActivity activity;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle arguments) {
        // The cast requires the fragment to be hosted by QualityCheckDetailActivity; any other
        // host throws ClassCastException here.
        activity = (QualityCheckDetailActivity) getActivity();
        presenter = new FilePresenterImpl(this);
        presenter.init(activity.getQualityCheckTaskId());
    }

    @Override
    public void initRecyclerView() {
        // The adapter is built here rather than in createView. setFileTypes and setEditable
        // depend on this having run first, because until then adapter is null.
        adapter = new FileTypeAdapter(getContext(),this);
        // GridSpanSizeLookup is a span-size lookup built with the adapter; it sets how many of
        // these three columns each position occupies.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes never change its own size, so it skips
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setFileTypes(List<FileTypeBean> fileTypes) {
        adapter.setList(fileTypes);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a PictureViewActivity already at the top of the stack instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PictureViewActivity.class);
        intent.putExtra("Path",path);
        startActivity(intent);
    }

    @Override
    public void toVideoView(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // playableUri receives the intent as well as the path. The returned Uri is then paired
        // with a fixed video/mp4 type, whatever the file's extension.
        Uri uri = FileOpenUtil.playableUri(intent, path);
        intent.setDataAndType(uri,"video/mp4");
        // If no installed app handles ACTION_VIEW for video/mp4, startActivity throws
        // ActivityNotFoundException, and it is not caught here.
        startActivity(intent);
    }

    @Override
    public void setEditable(boolean editable) {
        adapter.setEditable(editable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is only set by initArguments; if onResume arrives before that, the check skips
        // the refresh.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onClick(String path) {
        presenter.onFileClick(path);
    }

    @Override
    public void onListClick(int item, String path, List<String> paths) {
        // Because of the cast, paths must really be an ArrayList. item is the index in that list
        // of the tapped image, and the pager starts there.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) paths)
                .setPosition(item)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true )//是否显示数字下标
                .needDownload(true )//是否需要长按下载
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(getContext(), config);
    }

    @Override
    public void onDelClick(String item) {
        // The fragment does not remove anything from the adapter itself; the presenter decides
        // what deletion does.
        presenter.deleteFile(item);
    }
}
