/*
 * Lists the rooms of a task that have not been visited yet in a two-column grid, filters them with
 * a search box and starts one of two registration screens for a chosen room. UnVisitRoomPresenter
 * drives the fragment: it receives the arguments in onActivityCreated, and the contract methods
 * here are its callbacks. Every edit of the search text and every resume call searchRooms with the
 * current text. Loaded rooms are passed to presenter.showRooms. A tapped room goes to
 * presenter.selectRoom, and showRoomDialog offers two actions that lead to presenter.openRoom or
 * presenter.confirmRoom.
 */
package tw.pelrolio.android.ui.Visit.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.visit.UnVisitAdapter;
import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.FragmentUnVisitBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.VisitRegisterActivity;
import tw.pelrolio.android.ui.Visit.VisitUserRegisterActivity;
import tw.pelrolio.android.ui.Visit.contract.RoomVisitContract;
import tw.pelrolio.android.ui.Visit.presenter.UnVisitRoomPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class VisitUnVisitFragment extends BaseNewFragment implements
        UnVisitAdapter.RoomClickListener,RoomVisitContract.RoomVisitView{

    /**
     * Assigned in onCreateView and used by every view method and by onResume.
     */
    private FragmentUnVisitBinding binding;

    /**
     * Created with this fragment as its view; search, selection and dialog actions all go through
     * it.
     */
    private RoomVisitContract.RoomVisitPresenter presenter;

    //未拜访适配器
    private UnVisitAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_un_visit, container, false);
        presenter =new UnVisitRoomPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.readArguments(getArguments());
    }

    /**
     * Per-item span sizes within the two columns come from a GridSpanSizeLookup built on this
     * adapter and manager. The empty-state text is set here once, before any data arrives.
     */
    @Override
    public void setupGrid() {
        binding.includeEmpty.tvEmpty.setText("暂无房屋信息");
        adapter = new UnVisitAdapter(getContext(), this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, manager));
        binding.rvRooms.setLayoutManager(manager);
        binding.rvRooms.setHasFixedSize(true);
        binding.rvRooms.setAdapter(adapter);
        // setState is called with 0 immediately after the adapter is attached.
        adapter.setState(0);
        binding.rvRooms.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The search runs in afterTextChanged, so each typed or deleted character starts a new search
     * with the full current text. The other two callbacks exist only because TextWatcher requires
     * them.
     */
    @Override
    public void bindSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.searchRooms(binding.etSearch.getText().toString());
            }
        });
    }

    /**
     * The key is the search text and becomes the third request argument. On a true result flag,
     * the payload is parsed into UnVisitBean items and handed to presenter.showRooms; on a false
     * flag, the payload is shown as the message.
     */
    @Override
    public void loadUnVisit(String taskID, String key) {
        //加载未拜访待办房屋列表
        addRequest(InspectionPlanApi.getTaskRooms(taskID, 0, key),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        String result = (String) response;
                        handleResponse(result);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible3(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible3(false);
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isOnCallback,
                                             String msg) {
                        showMsg(msg);
                    }

                    protected void handleResponse(String result) {
                        BaseResponseBean data =
                                new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                        if (data.isResult()) {
                            List<UnVisitBean> list = new Gson().fromJson(data.getData().toString(),
                                    new TypeToken<List<UnVisitBean>>() {
                                    }.getType());
                            presenter.showRooms(list);
                        } else {
                            showMsg(data.getData().toString());
                        }
                    }
                });
    }

    /**
     * Takes a View visibility constant for the empty-state layout.
     */
    @Override
    public void setEmptyVisible(int visible) {
        binding.includeEmpty.llEmpty.setVisibility(visible);
    }

    @Override
    public void showRooms(List<UnVisitBean> rooms) {
        adapter.setData(rooms);
    }

    /**
     * Builds a bottom action sheet with the room name as title and two actions. The buttons are
     * wired and the dialog is shown only when getWindow returns non-null; with a null window
     * nothing appears. Each button dismisses the sheet before calling the presenter, so it is gone
     * before the next screen opens.
     */
    @Override
    public void showRoomDialog(String name) {
        final Dialog dialog =
                new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.dialog_inspection, null, false);
        dialogBinding.tvTitle.setVisibility(View.VISIBLE);
        dialogBinding.viewTitleLine.setVisibility(View.VISIBLE);
        dialogBinding.tvTitle.setText(name);
        dialogBinding.inspectionBtOne.setText("预约登记");
        dialogBinding.inspectionBtTwo.setText("拜访登记");
        dialogBinding.inspectionBtOne.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_f5));
        dialogBinding.inspectionBtTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_f5));
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Zero decor padding plus a MATCH_PARENT width make the sheet span the full screen
            // width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);
            dialogBinding.inspectionBtOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {CrashTrail.getInstance().onClickEventEnter(v, VisitUnVisitFragment.class);
                    dialog.dismiss();
                    presenter.openRoom();
                }
            });
            // The second button and the cancel button get their listeners after show, which still
            // happens before any tap, because taps are handled only after this method returns on
            // the main thread.
            dialog.show();
            dialogBinding.inspectionBtTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {CrashTrail.getInstance().onClickEventEnter(view, VisitUnVisitFragment.class);
                    dialog.dismiss();
                    presenter.confirmRoom();
                }
            });
            dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {CrashTrail.getInstance().onClickEventEnter(v, VisitUnVisitFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * The whole room goes into one extra, which compiles only because RoomsBean is Serializable or
     * Parcelable.
     */
    @Override
    public void openRegister(String taskID, UnVisitBean.RoomsBean room) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VisitRegisterActivity.class);
        intent.putExtra("mTaskId", taskID);
        intent.putExtra("mRoomsBean", room);
        startActivity(intent);
    }

    /**
     * Unlike openRegister, this flattens the room into separate string extras. Numeric IDs become
     * strings with String.valueOf; for example, a room ID of 15 travels as "15".
     */
    @Override
    public void openUserRegister(String taskID, UnVisitBean.RoomsBean room) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VisitUserRegisterActivity.class);
        intent.putExtra("mTaskId", taskID);
        intent.putExtra("mRoomID", String.valueOf(room.getRoomID()));
        intent.putExtra("mRoomName", room.getRoomName());
        intent.putExtra("CustID", String.valueOf(room.getCustID()));
        intent.putExtra("mCustName", room.getCustName());
        intent.putExtra("mPhone", room.getMobilePhone());
        startActivity(intent);
    }

    /**
     * UnVisitAdapter callback; the tapped room goes straight to the presenter.
     */
    @Override
    public void onRoomSelected(UnVisitBean.RoomsBean room) {
        presenter.selectRoom(room);
    }

    /**
     * Reruns the search with the text still in the box, so the list refreshes after returning from
     * a registration screen and the user's filter is kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.searchRooms(binding.etSearch.getText().toString());
    }

}
