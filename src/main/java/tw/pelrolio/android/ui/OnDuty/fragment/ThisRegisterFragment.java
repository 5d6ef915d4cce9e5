/*
 * Drives the register form of a duty shift: the fragment builds the views and does the network
 * requests, and an OnDutyPresenter, created with this fragment as its view, decides what happens.
 * The presenter gets the fragment arguments once the activity exists, and it reloads the detail on
 * every resume. Each request parses the response text and hands the result back through a
 * presenter callback such as onDetailLoaded or onUsersLoaded. The presenter then fills the widgets
 * through the setter methods here. Save and Next send the same form values and differ only in the
 * last boolean. A successful save with handover set goes on to presenter.handoverDuty.
 */
package tw.pelrolio.android.ui.OnDuty.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.duty.MaterialAdapter2;
import tw.pelrolio.android.adapter.duty.RegisterRecordAdapter;
import tw.pelrolio.android.databinding.FragmentThisRegisterBinding;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.OnDuty.OnDutyGuideActivity;
import tw.pelrolio.android.ui.OnDuty.contract.RegisterContract;
import tw.pelrolio.android.ui.OnDuty.presenter.OnDutyPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class ThisRegisterFragment extends BaseNewFragment implements
        RegisterRecordAdapter.RecordClickListener,
        RegisterContract.RegisterView {
    /**
     * Data-bound view tree; it is set in onCreateView, and every widget access below depends on
     * that having run first.
     */
    private FragmentThisRegisterBinding binding;
    /**
     * Created in onCreateView with this fragment as its view, so it exists before
     * onActivityCreated and onResume call into it.
     */
    private RegisterContract.RegisterPresenter presenter;
    /**
     * Holds the register rows; the Save and Next handlers read them back with getRegisters when
     * they submit.
     */
    private RegisterRecordAdapter registerAdapter;
    /**
     * Holds the material rows; the save handlers read them back with getMaterials.
     */
    private MaterialAdapter2 materialAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_this_register, container, false);
        presenter = new OnDutyPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity is created and before the first onResume, so the presenter has
        // its arguments before loadDetail is called.
        presenter.loadFromArguments(getArguments());
    }

    @Override
    public void initViews() {
        registerAdapter = new RegisterRecordAdapter(getContext(), this);
        // Turns off the list's own vertical scrolling; the materials list below uses the same
        // setup.
        binding.rvRegisters.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Tells the RecyclerView that adapter changes will not resize the view itself, so it can
        // skip a relayout of its parent.
        binding.rvRegisters.setHasFixedSize(true);
        binding.rvRegisters.setAdapter(registerAdapter);
        materialAdapter = new MaterialAdapter2(getContext());
        binding.rvMaterials.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvMaterials.setHasFixedSize(true);
        binding.rvMaterials.setAdapter(materialAdapter);
    }

    @Override
    public void bindEvents() {
        binding.tvSelectUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ThisRegisterFragment.class);
                presenter.chooseUsers();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ThisRegisterFragment.class);
                // Reads the whole form at click time; the two text fields are trimmed, so input of
                // only spaces goes to the presenter as an empty string.
                presenter.saveRecord(binding.cbAttendance.isChecked(),
                        binding.cbEquipment.isChecked(),
                        binding.etWalkieTalkie.getText().toString().trim(),
                        registerAdapter.getRegisters(),
                        materialAdapter.getMaterials(),
                        binding.cbHandover.isChecked(),
                        binding.etRemark.getText().toString().trim(),
                        false
                );
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ThisRegisterFragment.class);
                // Same values as Save; only the last argument changes, true here, false there.
                presenter.saveRecord(binding.cbAttendance.isChecked(),
                        binding.cbEquipment.isChecked(),
                        binding.etWalkieTalkie.getText().toString().trim(),
                        registerAdapter.getRegisters(),
                        materialAdapter.getMaterials(),
                        binding.cbHandover.isChecked(),
                        binding.etRemark.getText().toString().trim(),
                        true
                );
            }
        });
    }

    @Override
    public void loadDetail(String iid) {
        // Shows the progress indicator for the life of the request. A successful response is
        // parsed twice: first as the common envelope, then its data object is turned back into
        // text and parsed as the detail bean.
        addRequest(InspectionPlanApi.getDutyRecordDetail(iid), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onSuccess(Object o) {
                // The base callback hands over an Object; it is cast to String and passed to the
                // overload below, which is not itself an override.
                onSuccess((String) o);
            }

            protected void onSuccess(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                if (responseBean.isResult()) {
                    OnDutyDetailBean onDutyDetailBean = new Gson().fromJson(responseBean.getData().toString(),
                            new TypeToken<OnDutyDetailBean>() {
                            }.getType());
                    presenter.onDetailLoaded(onDutyDetailBean);
                } else {
                    // When the server reports failure, its data text is shown as the message
                    // instead of reaching the presenter.
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean taost, String msg) {
                showMsg(msg);
            }
        });

    }

    @Override
    public void setStatusVisible(int visibility) {
        // The status row and its divider always take the same visibility value.
        binding.llStatus.setVisibility(visibility);
        binding.viewStatusDivider.setVisibility(visibility);
    }

    @Override
    public void setDateText(String date) {
        binding.tvDate.setText(date);
    }

    @Override
    public void setPlaceText(String place) {
        binding.tvPlace.setText(place);
    }

    @Override
    public void setUserText(String pairedUsers) {
        binding.tvPairedUsers.setText(pairedUsers);
    }

    @Override
    public void setNameText(String direction) {
        binding.tvDirection.setText(direction);
    }

    @Override
    public void setTitleText(String title) {
        binding.tvTitle.setText(title);
    }

    @Override
    public void setClassesText(String classes) {
        binding.tvClasses.setText(classes);
    }

    @Override
    public void setAttendanceChecked(boolean checked) {
        binding.cbAttendance.setChecked(checked);
    }

    @Override
    public void setEquipmentChecked(boolean checked) {
        binding.cbEquipment.setChecked(checked);
    }

    @Override
    public void setEtWalkieTalkieText(String towlkie) {
        binding.etWalkieTalkie.setText(towlkie);
    }

    @Override
    public void showRegisters(List<RegisterBean> registers) {
        // Replaces the adapter's list; the same list is what getRegisters returns on the next
        // save.
        registerAdapter.setRegisters(registers);
    }

    @Override
    public void showMaterials(List<OnDutyDetailBean.MaterialBean> materials) {
        materialAdapter.setMaterials(materials);
    }

    @Override
    public void setHandoverChecked(boolean checked) {
        binding.cbHandover.setChecked(checked);
    }

    @Override
    public void setEtRemarkText(String string) {
        binding.etRemark.setText(string);
    }

    @Override
    public void loadUsers() {
        // Unlike the other requests, this one shows no progress indicator, since onStart and
        // onFinish are empty. The parsed user list goes to presenter.onUsersLoaded, and failures
        // only show a message.
        addRequest(InspectionPlanApi.getCommunityUsersSimpleInfo(), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(Object o) {
                onSuccess((String) o);
            }

            protected void onSuccess(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                if (responseBean.isResult()) {
                    List<RegisterUserBean> users = new Gson().fromJson(responseBean.getData().toString(),
                            new TypeToken<List<RegisterUserBean>>() {
                            }.getType());
                    presenter.onUsersLoaded(users);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean taost, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void showUserPicker(List<RegisterUserBean> users, ArrayList<RegisterUserBean> pariedUsers) {
        // Opens a multi-select dialog over all users, with the already paired users pre-checked
        // and each row labelled by its UserName field; the confirmed selection goes to
        // presenter.onUsersSelected.
        SelectDialog.builder(getContext())
                .setItems(users)
                .setSelected(pariedUsers)
                .setDisplayFields("UserName")
                .setMultiSelect(true)
                .setListener(new SelectDialog.OnSelectListener<RegisterUserBean>() {
                    @Override
                    public void onSelected(List<RegisterUserBean> selectedUsers) {
                        presenter.onUsersSelected(selectedUsers);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setSelectUserText(String msg) {
        binding.tvSelectUser.setText(msg);
    }

    @Override
    public void saveRecord(String iid, String ids, boolean handover) {
        // Only iid and ids go to the server; the handover flag is kept and used in the success
        // callback below.
        addRequest(InspectionPlanApi.saveDutyRecordData(iid, ids), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onSuccess(Object o) {
                onSuccess((String) o);
            }

            protected void onSuccess(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                // With handover false, the server text is always shown. With handover true, nothing is
                // shown, and a successful result triggers presenter.handoverDuty.
                if (!handover) {
                    showMsg(responseBean.getData().toString());
                }
                if (responseBean.isResult() && handover) {
                    presenter.handoverDuty();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean taost, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void handoverDuty(String accepyerUserid,String ids) {
        // Shows the progress indicator while running, and always shows the server's data text when
        // the response arrives.
        addRequest(InspectionPlanApi.handoverDuty(accepyerUserid, ids), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onSuccess(Object o) {
                onSuccess((String) o);
            }

            protected void onSuccess(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    // On success the host activity is finished 1000 ms later, so the message stays
                    // on screen for about one second first.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean taost, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void toGuideActivity(String ids, boolean basic) {
        // SINGLE_TOP reuses the guide activity if it is already on top of the stack. The mType
        // extra is 2 when basic is true and 1 when it is false.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), OnDutyGuideActivity.class);
        intent.putExtra("mIID", ids);
        intent.putExtra("mType", basic ? 2 : 1);
        startActivity(intent);
    }

    @Override
    public void onRecordClick(String iid) {
        // Clicks in the register list are passed to the presenter along with the record iid.
        presenter.onRegisterSelected(iid);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the detail each time the fragment resumes, so returning from the guide activity
        // or any other screen shows fresh data.
        presenter.loadDetail();
    }
}
