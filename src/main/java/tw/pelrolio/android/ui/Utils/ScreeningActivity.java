/*
 * Generic filter screen that lists either DbModel rows or EquipmentTaskBean entries and returns
 * the picked item's id to its caller. It acts as the PointListView for a PointListPresenter.
 * onCreate binds the layout, creates the presenter with this activity as its view, and passes it
 * the launching intent. The view methods below are the way the presenter sets the title, builds
 * the list and fills it. Choosing an item ends the activity with RESULT_OK.
 */
package tw.pelrolio.android.ui.Utils;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.xutils.db.table.DbModel;
import org.xutils.view.annotation.ContentView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.list.ScreeningAdapter;
import tw.pelrolio.android.adapter.list.SpaceAdapter;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.databinding.LayoutScreeningBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.presenter.PointListContract;
import tw.pelrolio.android.ui.Utils.presenter.PointListPresenter;
import tw.pelrolio.android.ui.Utils.view.PointListView;

/**
 * 名称：通用筛选界面
 */
@ContentView(R.layout.layout_screening)
@Instrumented
public class ScreeningActivity extends BaseActivity implements SpaceAdapter.OnSpaceClickListener ,PointListView{
  public static final String taskType = "taskType";
  public static final String param = "Type";
  public static final String param_state = "Type_State";
  public static final String param_date = "Type_Date";
  private LayoutScreeningBinding binding;

  /**
   * Created in onCreate before readIntent and used again in every onResume, so it must be set
   * before the first resume.
   */
  private PointListContract presenter;
  /**
   * Both adapters are built in initRecyclerView but only one is attached. Either list setter can
   * then be called without meeting a null adapter.
   */
  private SpaceAdapter jifangAdapter;
  private ScreeningAdapter dbModelAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ActivityInfo.startTraceActivity(getClass().getName());
    super.onCreate(savedInstanceState);
    Log.e("onCreate", "onCreate");
    initStatusBar(true);
    // The binding has to exist before the presenter is created, because the view callbacks write
    // straight into binding fields.
    binding = DataBindingUtil.setContentView(this, R.layout.layout_screening);
    presenter=new PointListPresenter(this);
    presenter.readIntent(getIntent());
    ActivityInfo.endTraceActivity(getClass().getName());
  }

  @Override
  public void initActionBar() {
    setSupportActionBar(binding.titleBar.toolbar);
    this.getSupportActionBar().setTitle("");
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    this.getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
    // initRecyclerView sets this same empty-state label to a different text, so whichever of the
    // two runs later decides what is shown.
    binding.noContent.text.setText("条件筛选");
  }

  @Override
  public void initRecyclerView(int Type) {
    binding.noContent.image.setImageResource(R.mipmap.incident_content);
    binding.noContent.text.setText("无机房信息");

    jifangAdapter = new SpaceAdapter(this,this);
    // OnItemClick is passed as a method reference, so a row picked here takes the same result path
    // as SpaceAdapter, which gets this activity as its listener.
    dbModelAdapter = new ScreeningAdapter(this, Type, this::OnItemClick);

    binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
    binding.rvMain.setHasFixedSize(true);
    binding.rvMain.setItemAnimator(new DefaultItemAnimator());
    binding.rvMain.addItemDecoration(new DividerItemDecoration(this,R.drawable.main_recyclerview_divider));
    // Type 1 shows the DbModel list, and any other value, such as 0 or 2, shows the
    // EquipmentTaskBean list.
    binding.rvMain.setAdapter(Type == 1 ? dbModelAdapter : jifangAdapter);
  }

  @Override
  public void setNoContentVisible(int visible) {
  // Expects a View visibility constant such as View.VISIBLE or View.GONE, which is applied to the
  // empty-state container.
  binding.noContent.container.setVisibility(visible);
  }

  @Override
  public void setJifangList(List<EquipmentTaskBean> spaces, String filter) {
    // Must run after initRecyclerView, since the adapter is only created there. The filter string
    // is handed to the adapter along with the list.
    jifangAdapter.setSpaces(spaces);
    jifangAdapter.setFilter(filter);
  }

  @Override
  public void setList(List<DbModel> list) {
    dbModelAdapter.setItems(list);
  }

  @Override
  public void setTitle(String text) {
    binding.titleBar.title.setText(text);
  }

  @Override
  public void OnItemClick(String TaskId) {
    // The chosen id goes back under the Id extra with RESULT_OK, for the caller to read in
    // onActivityResult. Finishing right away means only one pick is ever returned.
    Intent intent = new Intent();
    intent.putExtra("Id", TaskId);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ScreeningActivity.class);
    // The up arrow closes the screen without calling setResult, so the caller gets the default
    // cancelled result and no Id.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }


  @Override
  protected void onResume() {
    ActivityInfo.resumeActivity(getClass().getName(), this.getClass().getName());
    super.onResume();
    // Reloading here rather than in onCreate refreshes the list every time the screen comes back
    // to the foreground, including after returning from another screen.
    presenter.loadList();
    ActivityInfo.endResumeTrace(getClass().getName());
  }

  @Override
  public void finish() {
    super.finish();
    ActivityInfo.finishActivity(this.getClass().getName());
  }

  @Override
  public void onPause() {
    ActivityInfo.pauseActivity(this.getClass().getName());
    super.onPause();
  }

  @Override
  public void onStart() {
    ActivityInfo.onStartTrace(this.getClass().getSimpleName());
    super.onStart();
    ActivityInfo.endStartTrace(getClass().getSimpleName());
  }

  @Override
  public void onStop() {
    super.onStop();
    ActivityInfo.stopActivity();
  }
}
