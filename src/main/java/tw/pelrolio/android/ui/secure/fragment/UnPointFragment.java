/*
 * A list screen for patrol points. The user can filter the list by text, scan a point's QR code,
 * take and edit photos, report incidents and mark points complete. The fragment holds no logic of
 * its own: SecurePointAdapter2 reports row taps here, each tap goes to the presenter, and the
 * presenter calls back through the DetailView methods to show dialogs or launch activities.
 * Results from those activities come back in onActivityResult, keyed by request code, and are
 * passed on to the presenter. The presenter restores its state from the fragment arguments and
 * reloads the points on every resume.
 */
package tw.pelrolio.android.ui.secure.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.secure.SecurePointAdapter2;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.FragmentSecureUnPointBinding;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.pubLick.PublicRemarkActivity;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.ui.secure.contract.SecurePointDetailContract;
import tw.pelrolio.android.ui.secure.presenter.SecureInspectionPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.util.TopLayoutManager;

/**
 * Acts as both the adapter's row listener and the presenter's view. It casts its host to
 * SecureDetailActivity, so it can only be placed inside that activity.
 */
@Instrumented
public class UnPointFragment extends BaseNewFragment implements SecurePointAdapter2.SecurePointListener,
        SecurePointDetailContract.DetailView {
    /**
     * Assigned in onCreateView, so any view access before that would hit null.
     */
    private FragmentSecureUnPointBinding binding;
    private SecurePointAdapter2 pointAdapter;
    /**
     * Created in onCreateView with this fragment as its view, before onActivityCreated calls
     * restoreState on it.
     */
    private SecurePointDetailContract.DetailPresenter presenter;

    /**
     * Used as the context for most launched intents and as the target of refreshPlanDetail. If the
     * host is any other activity, the cast throws ClassCastException.
     */
    private SecureDetailActivity detailActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_secure_un_point, container, false);
        presenter = new SecureInspectionPresenter(this);
        detailActivity = (SecureDetailActivity) getActivity();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the presenter already exists when the arguments reach it.
        presenter.restoreState(getArguments());
    }

    @Override
    public void initView() {
        binding.emptyLayout.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.emptyLayout.emptyText.setText("暂无任务点位");

        // pointAdapter stays null until this runs, and both showPoints and the search watcher
        // dereference it.
        pointAdapter = new SecurePointAdapter2(getContext(), this);
        binding.pointList.setLayoutManager(new TopLayoutManager(getContext()));
        // The list keeps a fixed size, so item changes never trigger a full relayout of the
        // RecyclerView.
        binding.pointList.setHasFixedSize(true);
        binding.pointList.setItemAnimator(new DefaultItemAnimator());
        binding.pointList.setAdapter(pointAdapter);
    }

    @Override
    public void initListener() {

        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, UnPointFragment.class);
                // The scan goes ahead only when requestCameraPermission returns true. The
                // presenter receives code 1, and case 1 of onActivityResult handles that result.
                if (CommonUtils.requestCameraPermission(getActivity())) {
                    presenter.requestScan(1);
                }
            }
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on every edit, with spaces trimmed, so clearing the box passes an empty
                // string to the adapter.
                pointAdapter.filterPoints(editable.toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        // getActivity() is null once the fragment is detached, so this must only be reached while
        // attached.
        getActivity().finish();
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.emptyLayout.emptyContainer.setVisibility(visibility);
    }

    @Override
    public void showPoints(List<SecurePoint> points) {
        pointAdapter.setPoints(points);
    }

    @Override
    public void openPoint(String taskId, String pointId, SecurePoint point, boolean isScan) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses an existing top instance instead of stacking a duplicate
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(detailActivity, SecureObjectActivity.class);
        intent.putExtra(SecureObjectActivity.mSecurePointBean, point);
        intent.putExtra(SecureObjectActivity.mIsScan, isScan);
        startActivity(intent);
    }

    @Override
    public void openScanner(int requestCode) {
        Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
        // Request codes 1 and 2 both reach onActivityResult, which reads the decoded text from the
        // "result" extra.
        startActivityForResult(openCameraIntent, requestCode);
    }

    @Override
    public void openPictureEditor(String path, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(detailActivity, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", pointName);
        intent.putExtra("Task_Type", "安全巡更");
        // Request code 4 returns to case 4, which reads key_image_path and key_image_Time and
        // hands them to presenter.addPhoto.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showPhotoTypeDialog() {
        // This shows a bottom sheet for choosing the photo type. The chosen label string itself is
        // sent to presenter.setPhotoLabel.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);

        dialog.setContentView(dialogBinding.getRoot());

        // All setup, including show(), sits inside this null check, so the sheet never appears if
        // the dialog has no window.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Zero decor padding plus MATCH_PARENT width make the sheet span the full screen width
            // at the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            window.setAttributes(lp);

            dialogBinding.titleText.setText("请选择拍照类型");
            dialogBinding.firstOption.setText("正常图片");
            dialogBinding.firstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.firstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, UnPointFragment.class);
                    dialog.dismiss();
                    presenter.setPhotoLabel("正常图片");
                }
            });
            // The remaining listeners are attached after show() but in the same main-thread call,
            // so no click can be handled before they are set.
            dialog.show();

            dialogBinding.secondOption.setText("问题图片");
            dialogBinding.secondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.secondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, UnPointFragment.class);
                    dialog.dismiss();
                    presenter.setPhotoLabel("问题图片");
                }
            });
            dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, UnPointFragment.class);
                    dialog.dismiss();
                }
            });
        }
    }


    @Override
    public void openCamera(int requestCode) {
        // "longtai" builds require location services before a photo may be taken
        if (getString(R.string.VERSION_TYPE).startsWith("longtai")){
            if (!isGpsAndLocationEnabled(Objects.requireNonNull(getContext()))){
                showMsg("系统检测到未开启定位服务");
                return;
            } else {
               LocationHelper.getInstance();
            }
        }

        // A missing storage permission only shows a message pointing the user to settings. A
        // missing camera permission is requested, and the method returns without opening the
        // camera, so the user must tap again after granting.
        if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            showMsg("未授予访问设备存储内容的权限，请前往设置授权");
        } else {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);

            } else {
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every capture writes to the same fixed file, overwriting the previous one. Case
                // 3 copies it to a unique name before the next capture.
                File file = new File(AppPaths.getCameraDir(), "image.jpg");
                // A FileProvider content URI lets the external camera app write into this app's
                // file. The authority comes from BaseActivity.getFileProviderName and must match
                // the declared provider.
                Uri fileUri = FileProvider.getUriForFile(getActivity(),
                        BaseActivity.getFileProviderName(getActivity()), file);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(openCameraIntent, requestCode);
            }
        }
    }

    @Override
    public void showUnqualifiedDialog() {
        // Tells the user that more than five items are unqualified and the report text must be
        // filled in by hand. Confirming calls saveNote with an empty string, while cancel has no
        // listener.
        new CustomAlertDialog(getContext()).build()
                .reset()
                .setTitle("提示")
                .setMessage("已超过5项为不合格，请手动填写报事内容")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, UnPointFragment.class);
                        presenter.saveNote("");
                    }
                })
                .show();
    }

    @Override
    public void showCompleteDialog(String pointName) {
        new CustomAlertDialog(getContext()).build()
                .reset()
                .setTitle("你确定要完成该点位")
                .setMessage(pointName)
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, UnPointFragment.class);
                        // Confirming the "complete this point" prompt triggers
                        // presenter.confirmComplete; cancelling does nothing.
                        presenter.confirmComplete();
                    }
                })
                .show();
    }

    @Override
    public void openReport(String RegionalID, String RegionalPlace, String planFile, String PlanContent,
                               String mTaskId, String mPointId, String mSpaceID) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(detailActivity, ReportPublicActivity.class);
        // These keys are read by ReportPublicActivity. isPlan is fixed to true and the title to
        // "安全巡更".
        intent.putExtra("RegionalID", RegionalID);
        intent.putExtra("RegionalPlace", RegionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", PlanContent);
        intent.putExtra("mTitle", "安全巡更");
        intent.putExtra("mTaskId", mTaskId);
        intent.putExtra("mPointId", mPointId);
        intent.putExtra("mSpaceID", mSpaceID);
        // Request code 6 returns to case 6, which expects a serialized PointIncident under
        // "InspectionPlanIncidentBean".
        startActivityForResult(intent, 6);
    }

    @Override
    public void refreshPlanDetail() {
        // Delegates to the host activity, so the plan summary there updates after a presenter
        // action.
        detailActivity.refreshPlanDetailData();
    }

    @Override
    public void onPointSelected(SecurePoint securePoint) {
        // Selecting a row starts the same scan path as the scan button, through
        // presenter.scanPoint.
        presenter.scanPoint(securePoint);
    }

    @Override
    public void onPhotoClick(SecurePoint securePoint) {
        // The photo button opens the point through presenter.openPoint rather than taking a
        // picture.
        presenter.openPoint(securePoint);
    }

    @Override
    public void onRegistClick(SecurePoint securePoint) {
        // The regist button is the one that starts photo capture, through presenter.takePhoto.
        presenter.takePhoto(securePoint);
    }

    @Override
    public void onIncidentClick(SecurePoint securePoint) {
        presenter.reportIncident(securePoint);
    }

    @Override
    public void onUnqualifiedClick(SecurePoint securePoint) {
        // The unqualified button routes to presenter.completePoint, which can lead to
        // showCompleteDialog or showUnqualifiedDialog.
        presenter.completePoint(securePoint);
    }

    @Override
    public void onStandardClick(SecurePoint securePoint) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PublicRemarkActivity.class);
        // Only the point's remark text is passed on; the remark screen gets nothing else about the
        // point.
        intent.putExtra("mRemark", securePoint.getRemark());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in launched activities appear when the user
        // comes back.
        presenter.loadPoints();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Code 1 rejects a blank scan with a "not a point QR code" message and flags valid
                // results as coming from the scanner with true.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    if (CommonUtils.isBlank(result)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                    } else {
                        presenter.onScanResult(result, true);
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    // Code 2 passes the result without a blank check, and the false flag sets it
                    // apart from code 1.
                    presenter.onScanResult(result, false);
                }
                break;
            case 3:
                // Only the result code is checked, because a camera given EXTRA_OUTPUT may return
                // null data and the photo is read from the file instead.
                if (resultCode == Activity.RESULT_OK) {

                    // This must equal the file handed to the camera in openCamera.
                    String filePath = AppPaths.getCameraDir() + File.separator + "image.jpg";
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(filePath);
                    // The name joins the root dir, the current time to the second (14 digits from
                    // yyyyMMddHHmmss) and randomDigits(5), so captures in the same second get
                    // different names.
                    String id = AppPaths.getRootDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    boolean result = ImageUtils.saveBitmapAsJpeg(id, bitmap);

                    // On a failed save the method breaks before recycling and before onPhotoTaken,
                    // so the presenter never learns of the photo.
                    if (!result) {
                        showMsg("图片保存失败,请重试");
                        break;
                    }

                    // The pixels are already written to disk, so the bitmap is recycled to free
                    // memory, and only the saved path is passed on.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }


                    presenter.onPhotoTaken(id);
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String url = data.getStringExtra("key_image_path");
                    String mPicTime = data.getStringExtra("key_image_Time");
                    presenter.addPhoto(url, mPicTime);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    PointIncident incident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.addIncident(incident);
                }
                break;
            // Any other request code, including permission-related ones, is ignored here.
            default:
                break;
        }
    }
}
