/*
 * Shows and submits a visit registration form with house, receiver, phone, visit way, remark,
 * time, a signature image and a questionnaire list. The fragment is the passive view of a
 * VisitRegisterPresenter: onActivityCreated hands the arguments to the presenter, and the contract
 * methods here serve as its callbacks for setup, loading and filling fields. Each load or save
 * goes through addRequest with a RequestObserver. The observer toggles the progress overlay and
 * shows failure messages. On success it parses a BaseResponseBean and parses the data payload
 * again into the typed bean for the presenter. Signing runs in a separate activity whose result
 * comes back under request code 12, and Android delivers that result before onResume refreshes the
 * basic info.
 */
package tw.pelrolio.android.ui.Visit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.visit.QuestionAdapter;
import tw.pelrolio.android.bean.Visit.NexusBean;
import tw.pelrolio.android.bean.Visit.RegisterBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.databinding.FragmentRegisterBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportSignUserActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.Visit.contract.VisitRegisterContract;
import tw.pelrolio.android.ui.Visit.presenter.VisitRegisterPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;

public class VisitRegisterFragment extends BaseNewFragment implements
        QuestionAdapter.QuestionListener,VisitRegisterContract.VisitRegisterView{

    /**
     * Assigned in onCreateView; every view method below dereferences it, so none of them may run
     * before onCreateView.
     */
    private FragmentRegisterBinding binding;

    /**
     * Built with this fragment as its view, so every presenter callback lands on this instance and
     * its current binding.
     */
    private VisitRegisterContract.VisitRegisterPresenter presenter;

    //问卷适配器
    private QuestionAdapter adapter;

    /**
     * The presenter is created here, so a recreated view gets a new presenter and the old one's
     * state is not carried over.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);
        presenter =new VisitRegisterPresenter(this);
        return binding.getRoot();
    }

    /**
     * The arguments reach the presenter only once the activity exists, so any callbacks it
     * triggers can use getContext and the binding made in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.readArguments(getArguments());
    }

    /**
     * Only this method creates the adapter; it must run before showQuestions or a submit click,
     * because both use the adapter without a null check.
     */
    @Override
    public void setupList() {
        adapter = new QuestionAdapter(getContext(), this);

        //禁用列表自身滚动
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvQuestion.setLayoutManager(manager);
        // Tells RecyclerView that changes to the question data do not alter its own size, so it
        // does not re-measure itself when rows change.
        binding.rvQuestion.setHasFixedSize(true);
        binding.rvQuestion.setAdapter(adapter);
    }

    /**
     * Each listener reports the click to CrashTrail first and then forwards to the presenter; only
     * the submit button reads field values itself.
     */
    @Override
    public void bindClicks() {
        //重签
        binding.tvSignStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {CrashTrail.getInstance().onClickEventEnter(view,VisitRegisterFragment.class);
                presenter.openSignPage();
            }
        });
        //查看签名
        binding.ivSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {CrashTrail.getInstance().onClickEventEnter(view,VisitRegisterFragment.class);
                presenter.showSignature();
            }
        });
        //接待人
        binding.tvNexus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {CrashTrail.getInstance().onClickEventEnter(view,VisitRegisterFragment.class);
                presenter.showRelationDialog();
            }
        });
        //拜访方式
        binding.tvVisitWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {CrashTrail.getInstance().onClickEventEnter(view,VisitRegisterFragment.class);
                presenter.showWayDialog();
            }
        });
        //提交登记信息
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {CrashTrail.getInstance().onClickEventEnter(view,VisitRegisterFragment.class);
                // The receiver value is read back from the tvNexus label, which setNexus
                // fills after a pick. Answers are whatever the adapter holds at click time.
                presenter.submit(
                        binding.etHouse.getText().toString().trim(),
                        binding.tvNexus.getText().toString().trim(),
                        binding.etPhone.getText().toString().trim(),
                        adapter.getData());
            }
        });
    }

    /**
     * Fetches the saved register and questionnaire for a task and room. On a true result flag, the
     * payload is turned into a string and parsed into a RegisterBean for presenter.fillRegister.
     * On a false flag, the payload itself is shown as the message.
     */
    @Override
    public void loadRegister(String taskID, String roomsID) {
        //加载登记信息
        addRequest(InspectionPlanApi.getVisitQuestionsV2(taskID, roomsID), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                // The cast needs the request to deliver its body as a String; any other type would
                // throw ClassCastException here.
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
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            protected void handleResponse(String result) {
                BaseResponseBean data = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if (data.isResult()) {
                    RegisterBean register = new Gson().fromJson(data.getData().toString(),
                            new TypeToken<RegisterBean>(){}.getType());
                    presenter.fillRegister(register);
                } else {
                    showMsg(data.getData().toString());
                }
            }
        });
    }

    /**
     * Fetches the receiver choices, parses the payload as a JSON array of NexusBean and gives the
     * list to the presenter for the picker.
     */
    @Override
    public void loadNexusList() {
        //加载接待人选择的列表
        addRequest(InspectionPlanApi.getVisitRelation(), new RequestObserver() {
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
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            protected void handleResponse(String result) {
                BaseResponseBean data = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if (data.isResult()) {
                    List<NexusBean> list = new Gson().fromJson(data.getData().toString(),
                            new TypeToken<List<NexusBean>>() {
                            }.getType());
                    presenter.setRelations(list);
                } else {
                    showMsg(data.getData().toString());
                }
            }
        });
    }

    /**
     * Single-select dialog that labels each entry by its DictionaryName field and starts with the
     * entries in selected checked. The list the user confirms goes to presenter.showRelationText.
     */
    @Override
    public void showNexusPicker(List<NexusBean> allNexus, List<NexusBean> selected) {
        //弹出接待人选择
        SelectDialog.builder(getContext())
                .setItems(allNexus)
                .setSelected(selected)
                .setDisplayFields("DictionaryName")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<NexusBean>() {
                    @Override
                    public void onSelected(List<NexusBean> items) {
                        presenter.showRelationText(items);
                    }
                })
                .build()
                .show();
    }

    /**
     * This label is also what the submit click reads as the receiver value, so text set here is
     * sent with the register.
     */
    @Override
    public void setNexus(String nexus) {
        binding.tvNexus.setText(nexus);
    }

    /**
     * Same request pattern as the receiver list, parsing the payload as VisitWayBean items for
     * presenter.setVisitWays.
     */
    @Override
    public void loadVisitWays() {
        //加载拜访方式
        addRequest(InspectionPlanApi.getVisitWay(), new RequestObserver() {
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
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            protected void handleResponse(String result) {
                BaseResponseBean data = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if (data.isResult()) {
                    List<VisitWayBean> list = new Gson().fromJson(data.getData().toString(),
                            new TypeToken<List<VisitWayBean>>() {
                            }.getType());
                    presenter.setVisitWays(list);
                } else {
                    showMsg(data.getData().toString());
                }
            }
        });
    }

    /**
     * Same single-select dialog as the receiver picker, labelled by the VisitWay field and
     * reporting the confirmed list to presenter.showVisitWayText.
     */
    @Override
    public void showVisitWayPicker(List<VisitWayBean> allWays, ArrayList<VisitWayBean> selected) {
        //弹出拜访方式对话框
        SelectDialog.builder(getContext())
                .setItems(allWays)
                .setSelected(selected)
                .setDisplayFields("VisitWay")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<VisitWayBean>() {
                    @Override
                    public void onSelected(List<VisitWayBean> items) {
                        presenter.showVisitWayText(items);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setVisitWay(String way) {
        binding.tvVisitWay.setText(way);
    }

    @Override
    public void setHouse(String house) {
        binding.etHouse.setText(house);
    }

    @Override
    public void setPhone(String phone) {
        binding.etPhone.setText(phone);
    }

    /**
     * Hands the questions to the adapter; the submit click later reads adapter.getData, so answers
     * made in the rows are what get submitted.
     */
    @Override
    public void showQuestions(List<RegisterBean.QuestionsBean> questions) {
        //显示问卷
        adapter.setData(questions);
    }

    @Override
    public void setRemark(String remark) {
        binding.tvRemark.setText(remark);
    }

    @Override
    public void setTime(String time) {
        binding.tvTime.setText(time);
    }

    /**
     * Saves the register; answers arrive already serialized to a string by the caller.
     */
    @Override
    public void submitRegister(final String taskID, final String roomsID, final String mCustName,
                               final String phone, final String way, final String remark,
                               String answers) {
        //保存登记信息
        addRequest(InspectionPlanApi.saveVisitQuestionV2(taskID, roomsID, mCustName, phone, way, remark,
                answers), new RequestObserver() {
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
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            protected void handleResponse(String result) {
                BaseResponseBean data = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                // The server message is shown for both a true and a false result flag, and no
                // field or state changes afterwards.
                showMsg(data.getData().toString());
            }
        });

    }

    /**
     * Request code 12 must match the case in onActivityResult, otherwise the returned signature
     * path is ignored. DicName is fixed to Visit for this screen.
     */
    @Override
    public void openSignUser(String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSignUserActivity.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("DicName", "Visit");
        startActivityForResult(intent, 12);
    }

    /**
     * Only non-blank values overwrite the inputs; for example, a blank phone leaves whatever text
     * the phone field already holds.
     */
    @Override
    public void restoreFields(String house, String phone) {
        if (!CommonUtils.isBlank(house)) {
            binding.etHouse.setText(house);
        }
        if (!CommonUtils.isBlank(phone)) {
            binding.etPhone.setText(phone);
        }
    }

    /**
     * Opens the full-screen picture viewer with the given path in the Path extra.
     */
    @Override
    public void openPicture(String src) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PictureViewActivity.class);
        intent.putExtra("Path", src);
        startActivity(intent);
    }

    /**
     * Picasso loads the path asynchronously and scales the image to 480 by 270 pixels before
     * placing it in the signature view; the path is also written to the error log.
     */
    @Override
    public void showPhoto(String path) {
        Log.e("查看加载的图片", path);
        Picasso.with(getContext()).load(path).resize(480, 270).into(binding.ivSignature);
    }

    @Override
    public void setStatus(String status) {
        binding.tvSignStatus.setText(status);
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the overlay and the bar
     * together so they never disagree.
     */
    @Override
    public void setProgressVisible(int visible) {
        binding.progressLayout.setVisibility(visible);
        binding.progressBar.setVisibility(visible);
    }

    /**
     * QuestionAdapter callback; the score is passed straight on to the presenter, which decides
     * how to show it.
     */
    @Override
    public void onScoreChanged(double score) {
        presenter.showScore(score);
    }

    /**
     * Runs on every return to the fragment, including after the signing screen closes, so the
     * basic info is redrawn after any signature set in onActivityResult.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.showBasicInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12:
                //签名返回
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Only an OK result that carries an Intent is used; a cancelled signing passes
                    // nothing to the presenter.
                    String result = data.getStringExtra("result_path");
                    presenter.setSignature(result);
                }
                break;
            default:
                break;
        }
    }
}
