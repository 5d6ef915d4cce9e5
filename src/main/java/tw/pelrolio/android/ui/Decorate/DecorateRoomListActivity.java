/*
 * Shows the rooms of one renovation inspection task in two tabs and lets the user scan,
 * photograph, report on and complete each room. The activity only draws and navigates: widget
 * events and adapter callbacks go to RoomListPresenter, and the presenter calls back through the
 * DecorateRoomView methods here to fill the list, fire network requests or open other screens.
 * Each request goes through addRequest with a RequestObserver, and its JSON reply is read with
 * Gson into a BaseResponseBean whose isResult flag picks the branch. Child screens are opened with
 * request codes 1, 2, 3, 4 or 6, and onActivityResult sends each result back to the presenter. The
 * camera and case 3 both use the file image.jpg in the app cache directory.
 */
package tw.pelrolio.android.ui.Decorate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decorate.DecorateRoomAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.databinding.ActivityDecorateRoomListBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.presenter.RoomListPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.DecorateRoomPresenter;
import tw.pelrolio.android.ui.Decorate.view.DecorateRoomView;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.BadgeView;

/**
 * 装饰巡查点列表页面
 */
@Instrumented
public class DecorateRoomListActivity extends BaseActivity implements
        DecorateRoomAdapter.DecorateRoomListener, DecorateRoomView {

    /**
     * Public extra-key constants; reading the launch intent is handed to the presenter in
     * onCreate, not done in this class.
     */
    public static final String TaskID = "taskId";
    public static final String PointScan = "PointScan";
    public static final String IsScore = "IsScore";

    /**
     * Assigned in onCreate before the presenter exists, so every view callback can rely on it
     * being set.
     */
    private ActivityDecorateRoomListBinding binding;//视图

    /**
     * Created only in initRecyclerView; setRoomList and addRoomList dereference it, so that method
     * must run before any list data arrives.
     */
    private DecorateRoomAdapter adapter;//巡查点列表适配器

    /**
     * Built in onCreate with this activity as its view, so the presenter and activity hold
     * references to each other for the activity's lifetime.
     */
    private RoomListPresenter presenter;//业务

    /**
     * 视图初始化
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end tracing calls bracket the whole creation sequence so its duration is
        // measured as one unit.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);//执行父类的onCreate方法
        initStatusBar(true);//初始化状态栏
        // The binding is set before the presenter is created and given the intent, so any view
        // method the presenter calls from then on finds the layout inflated.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_decorate_room_list);//绑定视图
        presenter = new DecorateRoomPresenter(this);//实例化业务
        presenter.readIntent(getIntent());//读取意图
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * 初始化标题栏
     */
    @Override
    public void initActionBar() {
        // getSupportActionBar is non-null once setSupportActionBar has run, which is why the next
        // lines dereference it without checks.
        setSupportActionBar(binding.titleBar.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setTitle("");
        // The built-in title is blanked and the text goes to the layout's own tvTitle view
        // instead, with the home arrow drawn from LayoutToDrawable.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("巡查计划详情");
    }

    /**
     * 初始化tab
     */
    @Override
    public void initTabLayoutBar() {
        // Tab 0 is the unchecked list and tab 1 the checked list; setTabText later relies on both
        // tabs existing at these positions.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("未巡查房屋"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已巡查房屋"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the selected position is passed on; the presenter decides which rooms and
                // mode to show for 0 or 1.
                presenter.selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void delayExit(int delayMillis) {
        // Closes the screen after delayMillis using the base class postDelayed, so it runs through
        // the overridden finish and its tracing call.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delayMillis);
    }

    @Override
    public void setTvMustCheckPointText(String text) {
        binding.tvMustCheckPoint.setText(text);
    }

    @Override
    public void setTvOtherCheckPointText(String text) {
        binding.tvOtherCheckPoint.setText(text);
    }

    public void setTvMustCheckPointTextColor(int color) {

    }

    public void setTvOtherCheckPointTextColor(int color) {

    }

    /**
     * 初始化列表
     */
    @Override
    public void initRecyclerView() {
        // The empty-state image and text are set once here; setNoContentVisible only toggles
        // visibility later.
        binding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        binding.noContent.tvNoContent.setText("暂无房屋信息");
        binding.llScanTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomListActivity.class);
                // Tapping the scan header only calls the presenter with page 1; what that triggers
                // is decided there.
                presenter.setPage(1);
            }
        });
        // The activity is passed twice: as the context and as the DecorateRoomListener that
        // receives the per-room clicks handled at the bottom of this class.
        adapter = new DecorateRoomAdapter(this, this);
        binding.rvRooms.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRooms.setHasFixedSize(true);
        binding.rvRooms.setAdapter(adapter);
        binding.rvRooms.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 提交监听
     */
    @Override
    public void initListener() {
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomListActivity.class);
                // The task-level action asks for confirmation first; the cancel button gets a null
                // listener, so it only closes the dialog.
                new CustomAlertDialog(DecorateRoomListActivity.this)
                        .build()
                        .reset()
                        .setTitle("提示")
                        .setMessage("你确定要完成任务？")
                        .setSingleButton("取消", null)
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomListActivity.class);
                                // Only the confirm button reaches the presenter, through loadMore.
                                presenter.loadMore();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 拉动刷新
     */
    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down calls presenter.loadRooms and a pull-up calls presenter.refresh;
                // getDecorateRoomList stops both indicators when its request ends.
                presenter.loadRooms();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.refresh();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    /**
     * 设置材质是否可以加载更多
     *
     * @param value true 可以加载
     */
    @Override
    public void setCanLoadMore(boolean value) {
        binding.refreshLayout.setLoadMore(value);
    }

    /**
     * 设置无内容界面是否可见
     *
     * @param visibility 可见类型
     */
    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContent.llNoContent.setVisibility(visibility);
    }

    /**
     * 初始网络请求
     */
    @Override
    public void getDecorateRoomList(String taskId, final int mode) {
        // mode is passed to the server with the task id; the reply is parsed in two steps because
        // the payload arrives as the data field of a BaseResponseBean.
        addRequest(InspectionPlanApi.getPatrolTaskPoints(taskId, mode), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String data) {
                BaseResponseBean baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponse.isResult()) {
                    // The data field is turned back into text with toString and parsed again as a
                    // JSON array of DecorateRoomBean before going to the presenter.
                    List<DecorateRoomBean> taskList = new Gson().fromJson(baseResponse.getData().toString(), new TypeToken<List<DecorateRoomBean>>() {
                    }.getType());
                    presenter.showRooms(taskList);
                } else {
                    // On a false result the server's data field is shown as the error text.
                    showMsg(baseResponse.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both indicators are finished here because either refresh gesture may have
                // started this request; finishing one that is not running keeps the layout in its
                // idle state.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * 设置房屋列表数据
     *
     * @param roomList 房屋列表数据
     * @param mode     模式
     */
    @Override
    public void setRoomList(List<DecorateRoomBean> roomList, int mode) {
        // setRoomList replaces the adapter's rows while addRoomList appends them; both then apply
        // the same mode so every row is drawn in one state.
        adapter.setRooms(roomList);
        adapter.setMode(mode);
    }

    /**
     * 添加房屋列表数据
     *
     * @param roomList 房屋列表
     * @param mode     模式
     */
    @Override
    public void addRoomList(List<DecorateRoomBean> roomList, int mode) {
        adapter.appendRooms(roomList);
        adapter.setMode(mode);
    }

    /**
     * 转向装修点位确认页面
     *
     * @param room     房产信息
     * @param isScan   是否是扫码点位
     * @param isIncide IsScore 标记
     */
    @Override
    public void toDecorateRegisterActivity(DecorateRoomBean room, boolean isScan, boolean isIncide) {
        Intent intent = new Intent();
        // SINGLE_TOP keeps a second copy of the register screen from stacking if it is already on
        // top; the extra keys are constants from the target class so sender and receiver match.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DecorateRegisterActivity.class);
        intent.putExtra(DecorateRegisterActivity.mDecorateRoomBean, room);
        intent.putExtra(DecorateRegisterActivity.mIsScan, isScan);
        intent.putExtra(DecorateRegisterActivity.mIsScore, isIncide);
        startActivity(intent);
    }

    @Override
    public void toApplyDetailActivity(DecorateRoomBean roon) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ApplyDetailActivity.class);
        // Only the renovation id travels to the detail screen, which loads the rest itself from
        // that id.
        intent.putExtra(ApplyDetailActivity.mRenoID, roon.getRenoID());
        startActivity(intent);
    }

    @Override
    public void toPassesDetailActivity(DecorateRoomBean room) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PassesDetailActivity.class);
        intent.putExtra(PassesDetailActivity.mRenoID, room.getRenoID());
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * 设置扫描层的可见性
     *
     * @param visibility 可见类型
     */
    @Override
    public void setLlScanTopVisible(int visibility) {
        binding.llScanTop.setVisibility(visibility);
    }

    /**
     * 设置tab上的名称
     *
     * @param tab0 左
     * @param tab1 右
     */
    @SuppressLint("NewApi")
    public void setTabText(String tab0, String tab1) {
        // requireNonNull throws if a tab is missing, so initTabLayoutBar must have added both tabs
        // before this is called.
        Objects.requireNonNull(binding.tabLayout.getTabAt(0)).setText(tab0);
        Objects.requireNonNull(binding.tabLayout.getTabAt(1)).setText(tab1);
    }

    /**
     * 启动扫描操作
     *
     * @param requestCode 请求码
     */
    @Override
    public void openScan(int requestCode) {
        // The scanner result arrives in onActivityResult under the code the presenter supplied;
        // only codes 1 and 2 are handled as scan results there.
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 读取巡查点执行信息
     *
     * @param pointId 巡查点ID
     */
    @Override
    public void getTaskPointExecutionInfo(String pointId) {
        addRequest(InspectionPlanApi.getPatrolTaskPointExecutionInfo(pointId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String data) {
                BaseResponseBean baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                // Only a true result is parsed into a PointExecutionBean and passed to the
                // presenter; a false result produces no message.
                if (baseResponse.isResult()) {
                    PointExecutionBean pointExecutionBean = new Gson().fromJson(baseResponse.getData().toString(), new TypeToken<PointExecutionBean>() {
                    }.getType());
                    presenter.showExecution(pointExecutionBean);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });

    }

    /**
     * 装修巡查任务完成
     *
     * @param taskId 任务ID
     */
    @Override
    public void temporaryTaskComplete(String taskId) {
        addRequest(InspectionPlanApi.completePatrolTask(taskId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String data) {
                BaseResponseBean baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server's data field is shown whatever the outcome; on success exit runs 1000
                // ms later so the message stays visible before the screen closes.
                showMsg(baseResponse.getData().toString());
                if (baseResponse.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * 显示模式选择框
     */
    @Override
    public void showSelectDialog() {
        // The local binding declared next shadows the activity's field, so inside this method
        // binding always means the dialog's own views.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialog.setContentView(binding.getRoot());
        //获得窗体
        Window dialogWindow = dialog.getWindow();
        // All setup, including show, sits inside this null check, so if the dialog has no window
        // nothing is displayed.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width with zero padding and margin, plus bottom gravity, makes the dialog span
            // the screen width as a bottom sheet.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            binding.tvTitle.setText("请选择拍照类型");
            binding.tvFirst.setText("正常图片");
            binding.tvFirst.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            binding.tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomListActivity.class);
                    dialog.dismiss();
                    // Each option passes its own label to presenter.searchRooms, so the text set
                    // on tvFirst and tvSecond is also the value the presenter receives.
                    presenter.searchRooms("正常图片");
                }
            });
            dialog.show();

            binding.tvSecond.setText("问题图片");
            binding.tvSecond.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            binding.tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomListActivity.class);
                    dialog.dismiss();
                    presenter.searchRooms("问题图片");
                }
            });
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomListActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toCameraView(int mode) {
        // On API 23 and up, a missing storage permission only shows a message and returns, while a
        // missing camera permission is requested with code 1 and the camera is not opened on that
        // tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(this).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }
            //检测相机权限
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                File imageFile = new File(AppPaths.getCacheDir(), "image.jpg");
                // On these versions the output file is shared through a content URI from
                // FileProvider; older versions below use a plain file URI instead.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getFileProviderName(this), imageFile));
                // mode doubles as the request code; onActivityResult only reads the captured image
                // back under code 3.
                startActivityForResult(intent, mode);
            }
        } else {

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppPaths.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, mode);
        }
    }

    /**
     * 启动异常上报界面
     *
     * @param regionalID    区域ID
     * @param regionalPlace 区域位置信息
     * @param sample        计划文件
     * @param examples      计划内容
     */
    @Override
    public void toReportPublicActivity(String regionalID, String regionalPlace, String sample, String examples) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportPublicActivity.class);
        intent.putExtra("RegionalID", regionalID);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("IsIndoor", true);
        intent.putExtra("planFile", sample);
        intent.putExtra("PlanContent", examples);
        // The result comes back under request code 6 and is handled in onActivityResult. The extra
        // names are plain strings and must match exactly the ones ReportPublicActivity reads.
        startActivityForResult(intent, 6);
    }

    /**
     * 点位完成操作
     *
     * @param taskID            任务ID
     * @param taskPointID       任务点位ID
     * @param incidentJsonArray 事件列表
     */
    @Override
    public void toComplelePoint(String taskID, String taskPointID, String incidentJsonArray) {
        addRequest(InspectionPlanApi.completePatrolPoint(taskID, taskPointID, incidentJsonArray), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String data) {
                BaseResponseBean baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                // Same pattern as temporaryTaskComplete: the message is always shown and the
                // screen closes 1000 ms after a true result.
                showMsg(baseResponse.getData().toString());
                if (baseResponse.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * 转换到图片编辑界面
     *
     * @param filePath  图片路径
     * @param pointName 点位名称
     */
    @Override
    public void toPictureEditerView(String filePath, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        // The editor returns its output under request code 4, read in onActivityResult from the
        // key_image_path and key_image_Time extras.
        intent.putExtra("picture_editer_file_path", filePath);
        intent.putExtra("point_name", pointName);
        intent.putExtra("Task_Type", "装修巡查");
        startActivityForResult(intent, 4);
    }

    /**
     * 上传临时拍摄的图片
     */
    @Override
    public void uploadTemporaryPic(final String[] filePaths) {
        addRequest(InspectionPlanApi.uploadFiles(filePaths), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                // Unlike the other requests, this reply arrives as a BaseResponse object rather
                // than a JSON string, so no Gson parsing happens here.
                handleUploadResponse((BaseResponse) data);
            }

            protected void handleUploadResponse(BaseResponse<String> baseResponse) {
                if (baseResponse.isResult()) {
                    presenter.showMessage(baseResponse.getData());
                    // After a successful upload each local file path is passed to
                    // ImageUtil.removeFromMediaStore, once per entry in filePaths.
                    for (String path : filePaths) {
                        ImageUtil.removeFromMediaStore(DecorateRoomListActivity.this, path);
                    }
                } else {
                    showMsg(baseResponse.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * 读取任务点位事件
     *
     * @param taskId  任务ID
     * @param pointId 位置ID
     */
    @Override
    public void getSavePointIncident(String taskId, String pointId) {
        addRequest(InspectionPlanApi.savePatrolTaskPointIncident(taskId, pointId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String data) {
                BaseResponseBean baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponse.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }


    /**
     * 扫码点位
     *
     * @param pointCode 点位码
     */
    @Override
    public void scanTemporaryPoint(String pointCode, final DecorateRoomBean decorateRoomBean, final boolean isScore) {
        addRequest(InspectionPlanApi.scanPatrolPoint(pointCode), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String data) {
                BaseResponseBean baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponse.getData().toString());
                if (baseResponse.isResult()) {
                    // Only a true scan result opens the register screen, always with isScan set to
                    // true and the caller's isScore flag.
                    toDecorateRegisterActivity(decorateRoomBean, true, isScore);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }


    /**
     * 保存上传图片的信息去服务端
     *
     * @param taskId    任务ID
     * @param pointId   点位ID
     * @param itemId    项ID
     * @param imgName   图片名称
     * @param imgRemark 图片备注
     * @param imgType   图片类型
     */
    @Override
    public void uploadTemporaryPicData(String taskId, String pointId, String itemId, String imgName, String imgRemark, String imgType) {
        addRequest(InspectionPlanApi.savePatrolTaskPointFiles(taskId, pointId, itemId, imgName, imgRemark, imgType), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String data) {
                BaseResponseBean baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponse.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }


    /**
     * 设置tab的数字
     *
     * @param unCheck 未巡查
     * @param checked 已巡查
     */
    @Override
    public void setTabSumView(int unCheck, int checked) {
        // Each call builds two new BadgeView objects and points them at the placeholder views, one
        // for each tab's count.
        BadgeView badgeView0 = new BadgeView(this);
        badgeView0.setTargetView(binding.vUnCheckedBadge);
        badgeView0.setBadgeCount(unCheck);
        badgeView0.setBadgeMargin(1);

        BadgeView badgeView1 = new BadgeView(this);
        badgeView1.setTargetView(binding.vCheckedBadge);
        badgeView1.setBadgeCount(checked);
        badgeView1.setBadgeMargin(1);
    }


    /**
     * resume 生命周期
     */
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // The list reloads on every resume, including the first one after onCreate and each return
        // from a child screen such as the register or report pages.
        presenter.loadRooms();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, DecorateRoomListActivity.class);
        // The toolbar's home arrow closes the screen; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 列表点击
     *
     * @param room 房屋信息
     */
    @Override
    public void onItemClick(DecorateRoomBean room) {
        // The adapter callbacks below pass the tapped room straight to the presenter, which
        // chooses the follow-up screen or request.
        presenter.showRoom(room);
    }

    /**
     * 报批详情
     *
     * @param room 房屋信息
     */
    @Override
    public void onApplyDateDetailClick(DecorateRoomBean room) {
        presenter.selectRoom(room);
    }


    /**
     * 通行证详情
     *
     * @param room 房屋信息
     */
    @Override
    public void onPassesNumDetailClick(DecorateRoomBean room) {
        presenter.confirmRoom(room);
    }

    /***
     * 装修点位扫码
     * @param room 房屋信息
     */

    @Override
    public void onScanClick(DecorateRoomBean room) {
        presenter.startRegister(room);
    }

    /**
     *  装修点位拍照
     * @param room 房屋信息
     */


    @Override
    public void onCameraClick(DecorateRoomBean room) {
        presenter.startCheck(room);
    }

    /**
     *  装修点位上报事件
     * @param room 房屋信息
     */
    @Override
    public void onIncidentClick(DecorateRoomBean room) {
        presenter.startScore(room);
    }

    /**
     *  装修点位完成
     * @param room 房屋信息
     */
    @Override
    public void onCompleteClick(DecorateRoomBean room) {
        presenter.startComplete(room);
    }

    /**
     * 拨打电话
     *
     * @param Tel 电话号码
     */
    @Override
    public void callPhone(String Tel) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + Tel);
        intent.setData(data);
        // The call only starts when CALL_PHONE is already granted; otherwise the method returns
        // without dialing and without asking for the permission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Code 1 rejects a blank scan with a message; code 2 below passes the result to
                // scanCode without that check.
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getExtras().getString("result");
                    if (CommonUtils.isBlank(result)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                    } else {
                        presenter.setCheckState(result, true);
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getExtras().getString("result");
                    presenter.scanCode(result);
                }
                break;
            case 3:
                // data is not checked here because the camera writes to the file given in
                // EXTRA_OUTPUT; the image is read back from the same cache path used in
                // toCameraView.
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
                    // The new name is the camera directory, a yyyyMMddHHmmss timestamp, the output
                    // of DateUtils.randomDigits(5) and .jpg, so two shots in the same second still
                    // get different names.
                    String fileName = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (ImageUtils.saveBitmapAsJpeg(fileName, bitmap)) {
                        // The bitmap is recycled once its copy is written to disk, before the new
                        // file name is passed to the presenter.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        presenter.filterByName(fileName);
                    } else {
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;
            case 4:
                /*获取编辑后的图片*/
                if (resultCode == RESULT_OK && data != null) {
                    String file_path = data.getStringExtra("key_image_path");
                    // The editor's key_image_Time extra is what is handed to the presenter as the
                    // remark.
                    String remark = data.getStringExtra("key_image_Time");
                    presenter.submitRemark(file_path, remark);
                }
                break;

            case 6:

                if (resultCode == RESULT_OK && data != null) {
                    // The report screen returns its incident as a Serializable PointIncident under
                    // the InspectionPlanIncidentBean key.
                    PointIncident incident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.showIncident(incident);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path, including exit, delayExit and the delayed closes after requests, goes
        // through this override and records the finish.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // Here the superclass runs first and tracing follows, while onPause traces before calling
        // the superclass.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
