/*
 * Loads a visit summary into an editable field, then either saves it or saves it and completes the
 * visit. TaskPresenter drives the screen: onActivityCreated passes it the arguments, onResume
 * calls loadTask, and the contract methods here are its callbacks. The plain save button sends
 * false and the save-and-complete button sends true. saveSummary carries that flag into its
 * observer, so only a successful save with the flag set asks the presenter to complete the task. A
 * successful finishVisit closes the hosting activity after one second.
 */
package tw.pelrolio.android.ui.Visit.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.FragmentSummarizeBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.contract.PhotoContract;
import tw.pelrolio.android.ui.Visit.presenter.TaskPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class VisitSummarizeFragment extends BaseNewFragment implements PhotoContract.PhotoView {

    private FragmentSummarizeBinding binding;
    private PhotoContract.PhotoPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_summarize, container, false);
        presenter =new TaskPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.readArguments(getArguments());
    }

    /**
     * Both buttons send the summary text untrimmed; the boolean is their only difference.
     */
    @Override
    public void bindButtons() {
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {CrashTrail.getInstance().onClickEventEnter(view, VisitSummarizeFragment.class);
                presenter.submitResult(binding.etSummary.getText().toString(), false);
            }
        });

        binding.btnSaveComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {CrashTrail.getInstance().onClickEventEnter(view, VisitSummarizeFragment.class);
                presenter.submitResult(binding.etSummary.getText().toString(), true);
            }
        });
    }

    /**
     * onStart and onFinish are left empty, so unlike the other requests here, loading the summary
     * shows no progress overlay. On a true result, the payload string goes to presenter.saveRemark
     * as is, without parsing it into a bean.
     */
    @Override
    public void loadSummary(String taskID, String roomsID) {
        addRequest(InspectionPlanApi.getVisitSummary(taskID, roomsID), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                String result = (String) response;
                handleResponse(result);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            protected void handleResponse(String result) {
                BaseResponseBean data = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if (data.isResult()) {
                    presenter.saveRemark(data.getData().toString());
                } else {
                    showMsg(data.getData().toString());
                }
            }
        });
    }

    @Override
    public void setSummaryText(String text) {
        binding.etSummary.setText(text);
    }

    @Override
    public void saveSummary(String taskID, String roomsID, String mSummary, final boolean isTask) {
        addRequest(InspectionPlanApi.makeVisitSummary(taskID, roomsID, mSummary),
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
                        // The message is shown for both outcomes. Completion follows only when the
                        // save succeeded and the complete button was used; for example, a plain
                        // save with a true result shows the message and stops.
                        showMsg(data.getData().toString());
                        if (data.isResult() && isTask) {
                            presenter.completeTask();
                        }
                    }
                });
    }

    /**
     * Marks the visit complete on the server; the message is shown whatever the result flag.
     */
    @Override
    public void finishVisit(String taskID, String roomsID) {
        addRequest(InspectionPlanApi.completeVisit(taskID, roomsID), new RequestObserver() {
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
                showMsg(data.getData().toString());
                if (data.isResult()) {
                    // The one-second delay keeps the server message visible briefly before the
                    // activity closes; a false result leaves the screen open.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * loadTask runs on every resume, not just the first one.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadTask();
    }
}
