/*
 * Lets the user attach photos and videos to a visit record and keeps that list in step with the
 * server. The presenter is built in onCreateView and started with the fragment arguments in
 * onActivityCreated. It then drives the screen by calling back the view methods here: grid set-up,
 * capture and picker launches, uploads, record submission, deletion and previews. Results from the
 * camera, album, editor and video activities arrive in onActivityResult, which turns each into a
 * saved file path for the presenter. Network calls go through addRequest with a RequestObserver
 * that parses the reply and either passes data to the presenter or shows the server's message.
 */
package tw.pelrolio.android.ui.Visit.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.photo.PhotoGridAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.FragmentVacantCameraBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.Visit.contract.FileUploadContract;
import tw.pelrolio.android.ui.Visit.presenter.VisitFilePresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.CompressLogger;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompressor;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

@SuppressLint("CheckResult")
public class VisitMediaFragment extends BaseNewFragment implements PhotoGridAdapter.PhotoAdapterListener,
        FileUploadContract.FileUploadView {

  /**
   * Created in onCreateView; all click and network callbacks forward to it.
   */
  private FileUploadContract.FileUploadPresenter presenter;

  private FragmentVacantCameraBinding binding;

  /**
   * Built in setupRecycler; setFileTypes writes into it, so setupRecycler has to run before any
   * file types arrive.
   */
  private PhotoGridAdapter adapter;

  /**
   * Public Downloads folder, read once at construction; compressed videos are written here.
   */
  private String downloadDir;

  /**
   * Wall-clock milliseconds around one compression, used only to log its length. For example, a
   * start of 1000 and an end of 5500 give 4500 ms, and integer division by 1000 logs "4s".
   */
  private long compressStartTime;
  private long compressEndTime;

  public VisitMediaFragment() {
    // Reads the external storage path once, so a fragment instance keeps the same output folder
    // for its whole life.
    downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacant_camera, container, false);
    presenter = new VisitFilePresenter(this);

    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The presenter receives the fragment's arguments; getArguments returns null when none were
    // set.
    presenter.init(getArguments());
  }

  @Override
  public void setupRecycler() {
    adapter = new PhotoGridAdapter(getContext(), this);
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
    // The lookup decides, per position, how many of the three columns an item spans.
    layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, layoutManager));
    binding.rvFiles.setLayoutManager(layoutManager);
    binding.rvFiles.setHasFixedSize(true);
    binding.rvFiles.setItemAnimator(new DefaultItemAnimator());
    binding.rvFiles.addItemDecoration(new DividerItemDecoration(this.getContext(), R.drawable.main_recyclerview_divider));
    binding.rvFiles.setAdapter(adapter);
  }

  @Override
  public void bindClickListeners() {
    binding.btnPhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The add action reaches the presenter only when the permission helper returns true;
        // otherwise this tap does nothing more.
        if (CommonUtils.requestUploadPermissions(getActivity())) {
          presenter.onAddClick(true);
        }
      }
    });

    binding.btnVideo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Same pattern as the photo button, using the recording permission helper.
        if (CommonUtils.requestRecordPermissions(getActivity())) {
          presenter.onRecordVideo(false);
        }
      }
    });
  }

  @Override
  public void loadPointFiles(String recordCode, String houseId) {
    // The reply is a raw JSON string. It is parsed first into the response envelope, and then its
    // data field is parsed again into the file list.
    addRequest(InspectionPlanApi.getVisitFileList(recordCode, houseId), new RequestObserver() {
      @Override
      protected void onSuccess(Object o) {
        handleResult((String) o);
      }

      protected void handleResult(String res) {
        BaseResponseBean baseResponse = new Gson().fromJson(res, new TypeToken<BaseResponseBean>() {
        }.getType());
        // On failure the presenter gets null instead of a list, and the text of the data field is
        // shown as the message.
        if (baseResponse.isResult()) {
          List<PointFile> fileList = new Gson().fromJson(baseResponse.getData().toString(), new TypeToken<List<PointFile>>() {
          }.getType());
          presenter.setFileList(fileList);
        } else {
          presenter.setFileList(null);
          showMsg(baseResponse.getData().toString());
        }
      }

      @Override
      protected void onStart() {
        // The progress view is shown on start and hidden on finish, so it also goes away after a
        // failure.
        setProgressVisible3(true);
      }

      @Override
      protected void onFinish() {
        setProgressVisible3(false);
      }

      @Override
      protected void onFailure(Throwable e, boolean isRequestTimeout, String msg) {
        showMsg(msg);
      }
    });
  }

  @Override
  public void setFileTypes(List<FileTypeBean> fileTypes) {
    // Loads the type sections into the grid and turns on editing and the add tile.
    adapter.setData(fileTypes);
    adapter.setEditable(true);
    adapter.setShowAdd(true);
  }

  @Override
  public void showPhotoTypeDialog() {
    // Builds a bottom action sheet with two choices, take a photo or pick from the album, plus
    // cancel.
    final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
    DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
    dialog.setContentView(dialogBinding.getRoot());
    Window dialogWindow = dialog.getWindow();
    // Everything, including show, sits inside this null check, so no sheet appears if the dialog
    // has no window.
    if (dialogWindow != null) {
      dialogWindow.setGravity(Gravity.BOTTOM);
      dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      // Full width with no margin or decor padding, so the sheet spans the screen's bottom edge.
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.horizontalMargin = 0f;
      dialogWindow.setAttributes(lp);

      dialogBinding.tvTitle.setText("请选择拍照类型");
      dialogBinding.tvFirst.setText("拍照");
      dialogBinding.tvFirst.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
      dialogBinding.tvFirst.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
          // The label string is passed to the presenter as the photo type.
          presenter.onCameraSelected("正常图片");
        }
      });

      // The sheet is shown before the second and cancel listeners are attached; both are set on
      // the same thread right after, before any tap can be handled.
      dialog.show();

      dialogBinding.tvSecond.setText("从相册选择");
      dialogBinding.tvSecond.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
      dialogBinding.tvSecond.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
          // The value 9 equals the case in onActivityResult that reads album results.
          presenter.onAlbumSelected(9);
        }
      });

      dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });
    }
  }

  @Override
  public void takePhoto(int photoTypeIndex) {
    // A missing storage permission only shows a message. A missing camera permission is requested
    // with code 1, and the capture is not started in this call.
    if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED) {
      showMsg("未授予访问设备存储内容的权限，请前往设置授权");
    } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {
      requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    } else {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // The camera writes the full-size image to a fixed cache file, image.jpg, through a
      // FileProvider URI. Each capture overwrites it, and case 3 of onActivityResult reads the
      // same path.
      File file = new File(AppPaths.getCacheDir(), "image.jpg");
      Uri uri = FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      // photoTypeIndex becomes the request code that onActivityResult uses to choose a branch.
      startActivityForResult(intent, photoTypeIndex);
    }
  }

  @Override
  public void pickImages(int photoTypeIndex) {
    // The picker is limited to one image in single mode with no camera tile; its result returns to
    // this fragment under photoTypeIndex.
    me.nereo.multi_image_selector.MultiImageSelector
            .create().showCamera(false).count(1).single()
            .start(this, photoTypeIndex);
  }

  @Override
  public void recordVideo(int photoTypeIndex) {
    if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED) {
      showMsg("未授予访问设备存储内容的权限，请前往设置授权");
    } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {
      // Same permission order as takePhoto, but the camera request uses code 2.
      requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
    } else {
      Intent intent = new Intent();
      intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      // The file is named after the current millisecond time, so recordings do not overwrite each
      // other; case 5 reads this path back to compress it.
      videoPath = AppPaths.getFileDir() + System.currentTimeMillis() + ".mp4";
      File file = new File(videoPath);
      Uri uri = FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      // Quality 1 asks for high quality, and the duration limit is 10 seconds.
      intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
      intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
      startActivityForResult(intent, photoTypeIndex);
    }
  }

  @Override
  public void openPictureEditor(String file, String time) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(getContext(), PictureEditerActivity.class);
    // The time argument travels under the point_name key. Request code 4 brings the edited image
    // back to case 4.
    intent.putExtra("picture_editer_file_path", file);
    intent.putExtra("point_name", time);
    startActivityForResult(intent, 4);
  }

  @Override
  public void uploadFiles(final String[] paths) {
    addRequest(InspectionPlanApi.uploadFiles(paths), new RequestObserver() {
      @Override
      protected void onSuccess(Object o) {
        handleResult((BaseResponse<String>) o);
      }

      protected void handleResult(BaseResponse<String> response) {
        if(response.isResult()){
          // On success the returned data goes to the presenter, and each uploaded local path is
          // then removed from the media store. On failure the files stay, and the data field
          // carries the message.
          presenter.submitFiles(response.getData());

          for(String path:paths){
            ImageUtil.removeFromMediaStore(getActivity(),path);
          }

        }
        else{
          showMsg(response.getData());
        }
      }

      @Override
      protected void onFailure(Throwable e, boolean isRequestTimeout, String msg) {
        showMsg(msg);
      }

      @Override
      protected void onStart() {
        setProgressVisible3(true);
      }

      @Override
      protected void onFinish() {
        setProgressVisible3(false);
      }

    });
  }

  @Override
  public void submitInspection(String recordCode, String remark, String recordDetailCode, String houseType) {

    // No progress view is shown for this request.
    addRequest(InspectionPlanApi.addVisitFile(recordCode, remark, recordDetailCode, houseType), new RequestObserver() {
      @Override
      protected void onSuccess(Object o) {
        handleResult((String) o);
      }

      protected void handleResult(String res) {
        BaseResponseBean baseResponse = new Gson().fromJson(res, new TypeToken<BaseResponseBean>() {
        }.getType());
        // The server message is shown whether or not the call succeeded; only a success reloads
        // the file list.
        showMsg(baseResponse.getData().toString());
        if (baseResponse.isResult())
          presenter.loadFiles();
      }

      @Override
      protected void onStart() {

      }

      @Override
      protected void onFinish() {
      }

      @Override
      protected void onFailure(Throwable e, boolean isRequestTimeout, String msg) {
        showMsg(msg);
      }
    });
  }

  @Override
  public void openPicturePreview(String path) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(getContext(), PictureViewActivity.class);
    intent.putExtra("Path", path);
    startActivity(intent);
  }

  @Override
  public void playVideo(String videoPath) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri uri = FileOpenUtil.playableUri(intent, videoPath);
    // The MIME type is always set to video/mp4, whatever the file is.
    intent.setDataAndType(uri, "video/mp4");
    startActivity(intent);
  }

  @Override
  public void deleteFile(String fileId) {
    // Same handling as submitInspection: the message is always shown, and the list reloads only on
    // success.
    addRequest(InspectionPlanApi.deleteVisitFile(fileId), new RequestObserver() {
      @Override
      protected void onSuccess(Object o) {
        handleResult((String) o);
      }

      protected void handleResult(String res) {
        BaseResponseBean baseResponse = new Gson().fromJson(res, new TypeToken<BaseResponseBean>() {
        }.getType());
        showMsg(baseResponse.getData().toString());
        if (baseResponse.isResult())
          presenter.loadFiles();
      }

      @Override
      protected void onStart() {

      }

      @Override
      protected void onFinish() {
      }

      @Override
      protected void onFailure(Throwable e, boolean isRequestTimeout, String msg) {
        showMsg(msg);
      }

    });
  }

  @Override
  public void openFileList() {
    getActivity().fileList();
  }

  @Override
  public void previewFiles(int position, String path, List<String> ids) {
    // Any path that contains "mp4" anywhere is treated as a video and opened through the
    // presenter. Other paths open the image pager at the given position.
    if (path.contains("mp4"))
      presenter.openFile(path);
    else {
      // The cast requires ids to be an ArrayList at run time.
      ArrayList<String> listData = (ArrayList<String>) ids;

      PictureConfig config = new PictureConfig.Builder()
              .setListData(listData)
              .setPosition(position)
              .setDownloadPath("pictureviewer")
              .setIsShowNumber(true)
              .needDownload(true)
              .setPlacrHolder(R.mipmap.sync_no_imgae)
              .build();

      ImagePagerActivity.startActivity(getContext(), config);
    }
  }

  @Override
  public void onFileSelected(String file) {
  }

  @Override
  public void onPointFileClicked(PointFile file) {
    // Clicking a file tile asks the presenter to remove that file by its id.
    presenter.removeFile(file.getFileId());
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the list every time the fragment resumes, which includes each return from a capture,
    // picker or editor activity.
    presenter.loadFiles();
  }

  @SuppressLint("CheckResult")
  @SuppressWarnings("ResultOfMethodCallIgnored")
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles codes 3 for the camera, 9 for the album, 4 for the editor and 5 for video; any other
    // code is ignored.
    switch (requestCode) {
      case 3: // Result from the camera
        if (resultCode == Activity.RESULT_OK) {
          // Decodes the whole cached capture. The copy is named with the yyyyMMddHHmmss time plus
          // DateUtils.randomDigits(5), so two captures in the same second get different names.
          Bitmap checkBitmap = BitmapFactory.decodeFile(AppPaths.getCacheDir() + File.separator + "image.jpg");
          String checkImagePath = AppPaths.getCameraDir() +
                  DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";

          // If the save fails, the method stops here and the presenter is not told about a photo.
          if (!ImageUtils.saveBitmapAsJpeg(checkImagePath, checkBitmap)) {
            showMsg("图片保存失败,请重试");
            return;
          }

          if (!checkBitmap.isRecycled()) {
            checkBitmap.recycle();
          }
          // The presenter receives the path of the saved copy, not the cache file.
          presenter.onPhotoTaken(checkImagePath);
        }
        break;
      case 9:
        if (resultCode == Activity.RESULT_OK && data != null) {
          // 获取返回的图片列表
          setProgressVisible3(true);
          // Decoding and saving run off the main thread. Every path switches back with post
          // before touching the progress view and the presenter.
          run(new Runnable() {
            @Override
            public void run() {
              // select_result holds the chosen paths; only the first is used, which fits the
              // single-selection picker.
              List<String> checkImgList = data.getStringArrayListExtra("select_result");
              // An empty or missing list, a file that cannot be decoded, and a failed save each
              // show a message numbered (1), (2) or (3), so the three cases can be told apart.
              if (checkImgList == null || checkImgList.size() == 0) {
                post(new Runnable() {
                  @Override
                  public void run() {
                    setProgressVisible3(false);
                    showMsg("图片保存失败,请重试(1)");
                  }
                });
              } else {
                Bitmap bitmap = BitmapFactory.decodeFile(checkImgList.get(0));
                // decodeFile returns null when the file cannot be read as an image.
                if (bitmap == null) {
                  post(new Runnable() {
                    @Override
                    public void run() {
                      setProgressVisible3(false);
                      showMsg("图片保存失败,请重试(2)");
                    }
                  });
                } else {
                  // Uses the same naming scheme as the camera case. The variable is final so the
                  // posted Runnable can read it.
                  final String filePath = AppPaths.getCameraDir() +
                          DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";

                  if (!ImageUtils.saveBitmapAsJpeg(filePath, bitmap)) {
                    post(new Runnable() {
                      @Override
                      public void run() {
                        setProgressVisible3(false);
                        showMsg("图片保存失败,请重试(3)");
                      }
                    });
                  } else {
                    if (!bitmap.isRecycled()) {
                      bitmap.recycle();
                    }
                    // The bitmap is recycled on the worker thread before posting, and only the
                    // path crosses back to the main thread.
                    post(new Runnable() {
                      @Override
                      public void run() {
                        setProgressVisible3(false);
                        presenter.onPhotoTaken(filePath);
                      }
                    });
                  }
                }
              }
            }
          });
        }
        break;
      case 4:
        if (resultCode == Activity.RESULT_OK && data != null) {
          // Both values come from the editor's result intent; either may be null if the editor did
          // not set it.
          String imagePath = data.getStringExtra("key_image_path");
          String imageName = data.getStringExtra("key_image_Time");
          presenter.addFile(imagePath, imageName);
        }
        break;
      case 5:
        if (resultCode == Activity.RESULT_OK) {
          Log.e("videoName", "压缩前：" + videoPath);
          // Output goes to Downloads as out_VID_ followed by the yyyyMMdd_HHmmss time in the
          // current locale, then .mp4. Two compressions in the same second would get the same
          // name.
          final String out = downloadDir + File.separator + "out_VID_"
                  + new SimpleDateFormat("yyyyMMdd_HHmmss", currentLocale()).format(new Date())
                  + ".mp4";
          // The listener reports progress through onStart, onSuccess and onFailure; onProgress is
          // left empty.
          VideoCompressor.compress(videoPath, out, new VideoCompressor.CompressListener() {
            @Override
            public void onStart() {
              setProgressVisible3(true);
              compressStartTime = System.currentTimeMillis();
              // Start time, end time and total are appended to the compression log, which is saved
              // only on success.
              CompressLogger.appendLog(getActivity(), "Start at: " + new SimpleDateFormat("HH:mm:ss",
                      currentLocale()).format(new Date()) + "\n");
            }

            @Override
            public void onSuccess() {
              compressEndTime = System.currentTimeMillis();
              CompressLogger.appendLog(getActivity(), "End at: " + new SimpleDateFormat("HH:mm:ss",
                      currentLocale()).format(new Date()) + "\n");
              CompressLogger.appendLog(getActivity(), "Total: " + ((compressEndTime - compressStartTime) / 1000) + "s\n");
              CompressLogger.saveLog(getActivity());

              setProgressVisible3(false);
              // The raw recording is removed from the media store, and the compressed file is
              // added with the current time as its label.
              ImageUtil.removeFromMediaStore(getActivity(), videoPath);
              presenter.addFile(out, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
            }

            @Override
            public void onFailure() {
              // On failure, the progress view is hidden and a message is shown; no file is added.
              setProgressVisible3(false);
              showMsg("视频压缩失败,请重试");
            }

            @Override
            public void onProgress(float percent) {
            }
          });
        }
        break;
    }
  }


  private Locale currentLocale() {
    Configuration config = this.getResources().getConfiguration();
    // From API 24 the first entry of the locale list is used; below that, the single deprecated
    // locale field.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? localeApi24(config) : localeBelowApi24
            (config);
  }

  @SuppressWarnings("deprecation")
  public static Locale localeBelowApi24(Configuration config) {
    // Used only below API 24, where the configuration holds one locale.
    return config.locale;
  }

  @TargetApi(Build.VERSION_CODES.N)
  public static Locale localeApi24(Configuration config) {
    // The first entry is the user's top-priority locale.
    return config.getLocales().get(0);
  }
}
