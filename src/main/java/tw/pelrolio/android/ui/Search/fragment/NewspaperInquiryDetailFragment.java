/*
 * Shows the detail of one report: text fields for names, numbers, times, area or room, plus two
 * grids of attached files, one for the incident and one for its handling. createView builds the
 * binding and an IncidentDetailPresenterImpl that gets this fragment as its FileTypeView, and
 * initArguments calls presenter.init. The host hands data in through showDealDetail, and the many
 * set methods are the view side that presenter is given. File taps come back through the
 * FileTypeAdapterListener methods: a single path goes through the presenter to openPicture, and a
 * tap inside a list opens the paged image viewer.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.file.FileTypeAdapter;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.databinding.IncidentDetailBinding;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.IncidentDetailPresenterImpl;
import tw.pelrolio.android.ui.Search.presenter2.ReportDealDetailView;
import tw.pelrolio.android.ui.Search.view.FileTypeView;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class NewspaperInquiryDetailFragment extends BaseFragment implements FileTypeAdapter.FileTypeAdapterListener, FileTypeView {
    private IncidentDetailBinding binding;
    private ReportDealDetailView presenter;
    private FileTypeAdapter incidentAdapter;
    private FileTypeAdapter disposeAdapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_newspaper_inquiry_detail, container, false);
        // The presenter exists only after createView, so initArguments or showDealDetail called
        // earlier throws NullPointerException.
        presenter = new IncidentDetailPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {
        presenter.init();
    }

    public void showDealDetail(String reportCode, ReportDealDetailBean reportDealDetailBean) {
        presenter.showDealDetail(reportCode, reportDealDetailBean);
    }

    @Override
    public void initRecyclerView() {
        // Both adapters use this fragment as their listener, so onClick, onListClick and
        // onDelClick cannot tell the grids apart except by the path and list they receive.
        incidentAdapter = new FileTypeAdapter(getContext(), this);
        disposeAdapter = new FileTypeAdapter(getContext(), this);
        incidentAdapter.setCheckable(false);
        disposeAdapter.setCheckable(false);
        // Each grid has 3 columns. Its span sizes come from a GridSpanSizeLookup built over its
        // own adapter and manager. Each manager must therefore go with the adapter set on the same
        // list below: gridSend with incidentAdapter on incidentList, and gridAdd with
        // disposeAdapter on disposeList.
        GridLayoutManager gridSend = new GridLayoutManager(getContext(), 3);
        gridSend.setSpanSizeLookup(new GridSpanSizeLookup(incidentAdapter, gridSend));
        GridLayoutManager gridAdd = new GridLayoutManager(getContext(), 3);
        gridAdd.setSpanSizeLookup(new GridSpanSizeLookup(disposeAdapter, gridAdd));
        binding.incidentList.setLayoutManager(gridSend);
        binding.disposeList.setLayoutManager(gridAdd);
        binding.incidentList.setAdapter(incidentAdapter);
        binding.disposeList.setAdapter(disposeAdapter);
    }

    @Override
    public void setNameText(String title) {
        binding.nameText.setText(title);
    }

    @Override
    public void setReportNumberText(String title) {
        binding.reportNumberText.setText(title);
    }

    @Override
    public void setDutyText(String title) {
        binding.dutyText.setText(title);
    }

    @Override
    public void setPhoneText(String title) {
        // The phone number goes through CommonUtils.maskPhoneNumber before display, unlike the
        // plain text fields.
        binding.phoneText.setText(CommonUtils.maskPhoneNumber(title));
    }

    @Override
    public void setReportNameText(String title) {
        // The reporter's name is likewise passed through CommonUtils.maskName rather than shown as
        // given.
        binding.reportNameText.setText(CommonUtils.maskName(title));
    }

    @Override
    public void setIncidentContentText(String title) {
        binding.incidentContentText.setText(title);
    }

    @Override
    public void setIncidentTimeText(String title) {
        binding.incidentTimeText.setText(title);
    }

    @Override
    public void setOvertimeText(String title) {
        binding.overtimeText.setText(title);
    }

    @Override
    public void setAllotText(String title) {
        binding.allotText.setText(title);
    }

    @Override
    public void setUsernameText(String title) {
        binding.usernameText.setText(title);
    }

    @Override
    public void setFinishTimeText(String title) {
        binding.finishTimeText.setText(title);
    }

    @Override
    public void setFinishSituationText(String title) {
        binding.finishSituationText.setText(title);
    }

    @Override
    public void setIncidentFileList(List<FileTypeBean> list) {
        // This fills the incident grid. setDisposeFileList fills the dispose grid.
        incidentAdapter.setList(list);
    }

    @Override
    public void setDisposeFileList(List<FileTypeBean> list) {
        disposeAdapter.setList(list);
    }

    @Override
    public void setPublicAreaVisible(int visible) {
        // The visibility setters pass their int straight to setVisibility, so callers should use
        // View.VISIBLE, INVISIBLE or GONE.
        binding.publicAreaLayout.setVisibility(visible);
    }

    @Override
    public void setRoomVisible(int visible) {
        binding.roomLayout.setVisibility(visible);
    }

    @Override
    public void setRoomNameViewVisible(int visible) {
        binding.roomNameView.setVisibility(visible);
    }

    @Override
    public void setRoomNameLayoutVisible(int visible) {
        binding.roomNameLayout.setVisibility(visible);
    }

    @Override
    public void setRoomSignText(String title) {
        binding.roomSignText.setText(title);
    }

    @Override
    public void setRoomNameText(String title) {
        binding.roomNameText.setText(title);
    }

    @Override
    public void setAreaNameText(String title) {
        binding.areaNameText.setText(title);
    }

    @Override
    public void openPicture(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//栈顶唯一
        // requireNonNull throws NullPointerException when the fragment has no activity, instead of
        // passing null to setClass.
        intent.setClass(Objects.requireNonNull(getActivity()), PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void setAreaPositionText(String title) {
        binding.areaPositionText.setText(title);
    }

    @Override
    public void setAreaFunctionText(String title) {
        binding.areaFunctionText.setText(title);
    }

    @Override
    public void setEquipmentNameText(String title) {
        binding.equipmentNameText.setText(title);
    }

    @Override
    public void onClick(String path) {
        // A single-file tap does not open the viewer directly; the presenter gets the path, and
        // openPicture above is the view method that starts PictureViewActivity.
        presenter.openPicture(path);
    }

    @Override
    public void onListClick(int index, String path, List<String> list) {
        // The cast requires the adapter to pass an ArrayList; any other List type throws
        // ClassCastException. index picks the first picture shown, so index 2 of a five-path list
        // opens on the third image. The image number is shown, download is on with "pictureviewer"
        // as its path, and sync_no_imgae is the placeholder.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) list)
                .setPosition(index)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(getContext(), config);
    }

    @Override
    public void onDelClick(String path) {

    }
}
