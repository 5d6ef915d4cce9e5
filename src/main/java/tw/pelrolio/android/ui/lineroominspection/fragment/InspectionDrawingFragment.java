/*
 * Shows drawings in a RecyclerView in room or rectify mode, opens a chosen one in a picture
 * editor, and hands the edited image to DrawingPresenter to save. The presenter receives the
 * fragment arguments in onActivityCreated and calls back initAdapter, initListener, the visibility
 * setter and the list setters. Drawings are reloaded on every resume. A tapped drawing is passed
 * to the presenter, which may call openPictureEditor. The editor's result returns through
 * onActivityResult under request code 4, and the image path and time go to saveDrawing.
 */
package tw.pelrolio.android.ui.lineroominspection.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.lineroom.DrawingAdapter;
import tw.pelrolio.android.databinding.FragmentInspectionDrawingBinding;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.lineroominspection.contract.RoomDrawingContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.DrawingPresenter;
import tw.pelrolio.android.util.PicturePreview.PictureEditActivity;

public class InspectionDrawingFragment extends BaseNewFragment implements DrawingAdapter.DrawingListener,
        RoomDrawingContract.RoomDrawingView {

    private RoomDrawingContract.RoomDrawingPresenter presenter;

    private FragmentInspectionDrawingBinding binding;

    private DrawingAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_drawing, null, false);
        presenter = new DrawingPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.handleArguments(getArguments());
    }

    @Override
    public void initListener() {
        // The click only reports the tap to CrashTrail; whether the button shows at all is set by
        // the presenter through setActionButtonVisibility.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionDrawingFragment.class);
            }
        });
    }

    @Override
    public void initAdapter(boolean roomMode) {
        // A new adapter is built on each call; setRoomDrawings and setRectifyDrawings both
        // dereference it, so they must not run before this.
        adapter = new DrawingAdapter(getContext(), this);
        // roomMode is set on the adapter before it is attached to the RecyclerView.
        adapter.setRoomMode(roomMode);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void openPictureEditor(String filePath) {
        //打开画图
        Intent intent = new Intent();
        // SINGLE_TOP reuses the editor if it is already on top instead of starting a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(Objects.requireNonNull(getActivity()), PictureEditActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        // Request code 4 must match the case in onActivityResult. Calling startActivityForResult
        // on the fragment routes the result back to this fragment's onActivityResult.
        this.startActivityForResult(intent, 4);
    }

    @Override
    public void setActionButtonVisibility(int visibility) {
        binding.actionButton.setVisibility(visibility);
    }

    @Override
    public void setRoomDrawings(List<RoomDrawingsBean> drawings) {
        adapter.setRoomDrawings(drawings);
    }

    @Override
    public void setRectifyDrawings(List<RectifyDrawingsBean> drawings) {
        adapter.setRectifyDrawings(drawings);
    }

    @Override
    public void onClick(RoomDrawingsBean drawingsBean, int position) {
        presenter.openRoomDrawing(drawingsBean, position);
    }

    @Override
    public void onRectifyDrawingClick(RectifyDrawingsBean bean, int position) {
        presenter.openRectifyDrawing(bean, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the drawings each time the fragment resumes, including on return from the
        // picture editor.
        presenter.loadDrawings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4, the picture editor, is handled; any other code passes through the
        // switch with nothing done.
        switch(requestCode) {
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK with no data returns without saving anything.
                    if (data == null) {

                        return;
                    }
                    // getStringExtra gives null for a missing key, and both values are passed to
                    // saveDrawing as they are.
                    String name = data.getStringExtra("key_image_path");
                    String createTime= data.getStringExtra("key_image_Time");
                    Log.e("查看你返回的图片信息",name);
                    presenter.saveDrawing(name,createTime);
                }
                break;
        }
    }
}
