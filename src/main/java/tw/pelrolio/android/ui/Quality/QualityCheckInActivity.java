/*
 * Drives the quality check registration form as the passive view of a presenter. It injects its
 * views, hands the launching Intent to the presenter, and forwards every click and radio change to
 * it. The presenter calls back through the CheckInFormView methods to fill texts and hints, open
 * the problem, point and person picker dialogs, and confirm saving. Each picker reuses one adapter
 * across openings and filters it live from a search box. Back and Up both go through exit(false),
 * which asks for confirmation before finishing.
 */
package tw.pelrolio.android.ui.Quality;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.file.PersonListAdapter;
import tw.pelrolio.android.adapter.file.PointListAdapter;
import tw.pelrolio.android.adapter.file.ProblemListAdapter;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.view.CheckInFormView;
import tw.pelrolio.android.ui.Quality.presenter.QualityCheckInPresenter;
import tw.pelrolio.android.ui.Quality.presenter.impl.QualityCheckInPresenterImpl;
import tw.pelrolio.android.util.CommonUtils;

/*品质核查登记*/
@ContentView(R.layout.layout_quality_checkin)
@Instrumented
public class QualityCheckInActivity extends BaseActivity implements CheckInFormView{

    //Params
    public static final String param_taskId="TaskId";
    /**
     * Public key names for values passed to this screen; this class never reads them itself.
     */
    public static final String param_pointId="PointId";

    //UI Binding
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    @ViewInject(R.id.rb_conclusion_true)
    private RadioButton rbConclusionTrue;

    @ViewInject(R.id.rb_conclusion_false)
    private RadioButton rbConclusionFalse;

    @ViewInject(R.id.rb_conclusion_none)
    private RadioButton rbConclusionNone;

    @ViewInject(R.id.ll_detail_more)
    private LinearLayout detailMoreLayout;

    @ViewInject(R.id.et_content_sample)
    private EditText etContentSample;

    @ViewInject(R.id.et_content_check)
    private EditText etContentCheck;

    @ViewInject(R.id.tv_content_type)
    private TextView tvContentType;

    @ViewInject(R.id.tv_content_point)
    private TextView tvContentPoint;

    @ViewInject(R.id.et_content_advice)
    private EditText etContentAdvice;

    @ViewInject(R.id.tv_content_person)
    private TextView tvContentPerson;

    @ViewInject(R.id.et_content_term)
    private EditText etContentTerm;

    @ViewInject(R.id.tv_content_penalty_person)
    private TextView tvContentPenaltyPerson;

    @ViewInject(R.id.et_content_penalty)
    private EditText etContentPenalty;

    //Adapter
    private ProblemListAdapter problemAdapter;
    /**
     * These three adapters are created on the first opening of their dialog and refilled with
     * setList afterwards, so each dialog shares one adapter instance.
     */
    private PointListAdapter pointAdapter;
    private PersonListAdapter personAdapter;

    //Presenter
    private QualityCheckInPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace start is taken before super.onCreate and the end after presenter setup, so the
        // traced span covers the whole creation.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate","onCreate");
        // Injection must come before initPresenter, because the presenter may call the view
        // setters from init and they need the bound fields.
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * The presenter is given this activity as its view and reads its own inputs from the Intent.
     */
    private void initPresenter(){
        presenter=new QualityCheckInPresenterImpl(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked so that only the custom toolbarTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        toolbarTitle.setText("品质核查登记");
    }

    /**
     * One handler serves all five ids; xUtils wires each listed id to it.
     */
    @Event(value={R.id.tv_content_type, R.id.tv_content_point
            , R.id.tv_content_person, R.id.tv_content_penalty_person
            , R.id.btn_checkin})
    private void click(View view){
        switch (view.getId()){
            case R.id.tv_content_type:
                presenter.selectProblemType();
                break;
            case R.id.tv_content_point:
                presenter.selectPoints();
                break;
            case R.id.tv_content_person:
                // The boolean tells the presenter which person field is being picked: false for
                // the responsible person, true for the penalty person. showPersonList carries it
                // back unchanged into setPerson.
                presenter.selectPerson(false);
                break;
            case R.id.tv_content_penalty_person:
                presenter.selectPerson(true);
                break;
            case R.id.btn_checkin:
                presenter.checkIn();
                break;
        }
    }

    @Event(value=R.id.rg_conclusion,type=RadioGroup.OnCheckedChangeListener.class)
    private void onCheckedChanged(RadioGroup group, int checkedId){
        if (rbConclusionTrue.getId() == checkedId) {
            presenter.setConclusion("合格");
        } else if (rbConclusionFalse.getId() == checkedId) {
            presenter.setConclusion("整改");
        } else if (rbConclusionNone.getId() == checkedId) {
            presenter.setConclusion("不涉及");
        }else {
            presenter.setConclusion("");
        }
    }

    /**
     * Opens a searchable single-choice list of problem types. A tap records the problem through
     * the presenter and closes the dialog. Because the dialog is cancelable, Back closes it
     * without changing the selection.
     */
    @Override
    public void showProblemList(List<Problem> problems) {
        if (problemAdapter==null){
            problemAdapter=new ProblemListAdapter(this,problems);
        }else {
            problemAdapter.setList(problems);
        }
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.dialog_switch_problem,null);
        final EditText etSearch= (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean= (ImageView) view.findViewById(R.id.iv_clean);
        ListView lvList = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        builder.setCancelable(true);
        // The dialog is shown before its listeners are set; this works because they only fire on
        // later user input.
        final AlertDialog dialog=builder.create();
        dialog.show();
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,QualityCheckInActivity.class);
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,int i,int i1,int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s,int i,int i1,int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the search text is not blank. Every edit,
                // including clearing through the icon, re-filters the shared adapter.
                if (CommonUtils.isBlank(s.toString())){
                    ivClean.setVisibility(View.GONE);
                }else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                problemAdapter.filter(s.toString());
            }
        });
        lvList.setAdapter(problemAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id){
            CrashTrail.getInstance().onItemClickEnter(view,position,QualityCheckInActivity.class);
            // The position is resolved through the adapter, so it refers to the filtered list the
            // user sees, not to the original problems list.
            presenter.setProblem(problemAdapter.getProblem(position));
             dialog.dismiss();
            }
        });

    }

    /**
     * Opens a searchable multi-select list of points, with the current selection passed in as
     * checked. The dialog cannot be cancelled, so its only exit is the confirm button, which hands
     * the adapter's selection to the presenter.
     */
    @Override
    public void showPointList(List<QualityDetailPoint> points, List<QualityDetailPoint> checked) {
        if (pointAdapter==null){
            pointAdapter=new PointListAdapter(this,points,checked);
        }else {
            pointAdapter.setList(points,checked);
        }
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.dialog_switch_point,null);
        final EditText etSearch= (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean= (ImageView) view.findViewById(R.id.iv_clean);
        ListView lvList= (ListView) view.findViewById(R.id.lv_list);
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,QualityCheckInActivity.class);
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,int i,int i1,int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s,int i,int i1,int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isBlank(s.toString())){
                    ivClean.setVisibility(View.GONE);

                }else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                pointAdapter.filter(s.toString());
            }
        });
        lvList.setAdapter(pointAdapter);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which){
                // The selection is read from the adapter at confirm time, so it holds whatever was
                // ticked while filtered views were shown.
                presenter.setPoints(pointAdapter.getSelected());
              dialog.dismiss();
            }
        });

        AlertDialog dialog=builder.create();
        dialog.show();
    }

    @Override
    public void showPersonList(List<Person> persons,final boolean isPenalty) {
        if (personAdapter==null){
            personAdapter=new PersonListAdapter(this,persons);
        }else {
            personAdapter.setList(persons);
        }
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.dialog_switch_person,null);
        final EditText etSearch= (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean= (ImageView) view.findViewById(R.id.iv_clean);
        ListView lvList= (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        // Not cancelable and given no buttons, so this dialog closes only when a person is tapped.
        builder.setCancelable(false);
        final AlertDialog dialog=builder.create();
        dialog.show();
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,QualityCheckInActivity.class);
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,int i,int i1,int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s,int i,int i1,int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isBlank(s.toString())){
                    ivClean.setVisibility(View.GONE);
                }else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                personAdapter.filter(s.toString());
            }
        });
        lvList.setAdapter(personAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id){
              CrashTrail.getInstance().onItemClickEnter(view,position,QualityCheckInActivity.class);
              // As with problems, the position is resolved against the adapter's current, possibly
              // filtered, list.
              presenter.setPerson(personAdapter.getPerson(position),isPenalty);
               dialog.dismiss();
            }
        });

    }

    @Override
    public void setTvContentPersonText(String text) {
        tvContentPerson.setText(text);
    }

    @Override
    public void setTvContentPenaltyPersonText(String text) {
        tvContentPenaltyPerson.setText(text);
    }

    @Override
    public void setTvContentPointText(String text) {
        tvContentPoint.setText(text);
    }

    @Override
    public void setTvContentTypeText(String text) {
        tvContentType.setText(text);
    }

    @Override
    public void setEtContentTermText(String text) {
        etContentTerm.setText(text);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE straight from the
     * presenter.
     */
    @Override
    public void setMoreViewVisible(int visible) {
        detailMoreLayout.setVisibility(visible);
    }

    @Override
    public void setEtContentSampleTextHint(String text) {
        etContentSample.setHint(text);
    }

    @Override
    public void setEtContentCheckTextHint(String text) {
        etContentCheck.setHint(text);
    }

    @Override
    public void setTvContentTypeTextHint(String text) {
        tvContentType.setHint(text);
    }

    @Override
    public void setTvContentPointTextHint(String text) {
        tvContentPoint.setHint(text);
    }

    @Override
    public void setEtContentAdviceTextHint(String text) {
        etContentAdvice.setHint(text);
    }

    @Override
    public void setTvContentPersonTextHint(String text) {
        tvContentPerson.setHint(text);
    }

    @Override
    public void setEtContentTermTextHint(String text) {
        etContentTerm.setHint(text);
    }

    @Override
    public void setTvContentPenaltyPersonTextHint(String text) {
        tvContentPenaltyPerson.setHint(text);
    }

    @Override
    public void setEtContentPenaltyText(String text) {
        etContentPenalty.setText(text);
    }

    @Override
    public void setEtContentPenaltyTextHint(String text) {
        etContentPenalty.setHint(text);
    }

    @Override
    public void exit(boolean quit) {
        if (quit){
            finish();
        }else {
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setMessage("要放弃填写吗?");
            builder.setTitle("提示");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int which){
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int which){
                    finish();
                }
            });
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    @Override
    public void showConfirmCheckIn(boolean confirm) {
        if (confirm){
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setMessage("添加\"合格\"或\"不涉及\"记录将会删除之前登记的\"整改\"记录(添加\"整改\"记录会删除之前登记的\"合格\"或\"不涉及\"记录)，是否继续?");
            builder.setTitle("提示");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int which){
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int which){
                    // The field texts are read when the button is pressed, not when the dialog
                    // opens.
                    presenter.saveCheckIn(etContentSample.getText().toString()
                            ,etContentCheck.getText().toString()
                            ,etContentAdvice.getText().toString()
                            ,etContentTerm.getText().toString()
                            ,etContentPenalty.getText().toString());
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.create().show();
        }else {
            presenter.saveCheckIn(etContentSample.getText().toString()
                    ,etContentCheck.getText().toString()
                    ,etContentAdvice.getText().toString()
                    ,etContentTerm.getText().toString()
                    ,etContentPenalty.getText().toString());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,QualityCheckInActivity.class);
        // Up is routed through exit(false) and consumed, so the same discard prompt shows as for
        // the Back key.
        if (item.getItemId()== android.R.id.home){
            exit(false);
        }else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down is consumed and replaced by the discard prompt, so the default finish
        // never runs; other keys keep default handling.
        if (keyCode== KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            exit(false);
        }else {
            return super.onKeyDown(keyCode,event);
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Each lifecycle override brackets its super call with trace calls: a start before super
        // and, where present, an end after it.
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
                ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
            }

    @Override
    public void onStop() {
                super.onStop();
        ActivityInfo.stopActivity();
                }
}
