/*
 * Manages the photo and video files attached to one inspection point, after restoreState has
 * loaded the point and its plan. takePhoto or recordVideo applies the scan rule (plus the camera
 * permission for photos), stores the chosen path in takingPhoto and opens a file-type dialog.
 * selectFileType stores the type in fileName, then opens the photo source dialog or starts
 * recording. Captured images pass through onImageCaptured to the picture editor, and results
 * return via addFile or addPhotos. Both save under fileName, start a plan still in state 0 and
 * reload the two buckets built by loadFiles.
 */
package tw.pelrolio.android.ui.secure.presenter;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.baidu.location.BDLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.ui.secure.contract.SecureFileContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageDownloader;
import tw.pelrolio.android.util.LocationFetcher;

/**
 * 安防巡检-点位-Presenter
 */
public class SecurePointPresenter implements SecureFileContract.FilePresenter {
	/**
	 * 通过 view 与 UI 交互
	 */
	private final SecureFileContract.FileView view;
	/**
	 * 通过 model 处理业务逻辑
	 */
	private final SecureBeanModel model;
	/**
	 * 点位
	 */
	private SecurePoint securePoint;
	/**
	 * 点位是否可操作（已扫描或无需扫描）
	 */
	private boolean scanMode;
	/**
	 * 选择文件类型后的处理方式标记
	 */
	private boolean takingPhoto;
	/**
	 * 文件类型，上传参数
	 */
	private String fileName = "";
	/**
	 * 备注
	 */
	private String remark = "";
	/**
	 * 地址标签
	 */
	private String semaAptag = "";
	/**
	 * 计划
	 */
	private SecureBean inspectionPlan;
	
	public SecurePointPresenter(SecureFileContract.FileView view) {
		this.view = view;
		this.model = new SecureBeanModel();
		
		String versionType = App.getApplication().getString(R.string.VERSION_TYPE);
		
		// Only builds with this version prefix subscribe to location updates; the callback keeps
		// semaAptag current for the watermarks, and other builds leave it empty.
		if (versionType.startsWith("longtai")) {
			LocationFetcher.getInstance().addCallback(new LocationFetcher.SingleLocationCallback() {
				@Override
				public void onLocationReceived(BDLocation bdLocation) {
					semaAptag = bdLocation.getSemaAptag();
				}
			});
			
		}
	}
	
	@Override
	public void restoreState(Bundle savedInstanceState) {
		view.initView();
		
		view.initListener();
		
		securePoint = (SecurePoint) savedInstanceState.getSerializable(SecureObjectActivity.mSecurePointBean);
		
		if (securePoint != null) {
			inspectionPlan = model.getInspectionPlanBean(securePoint.getTaskId());
			
			// True when the point is already scanned or when the task does not require scanning.
			scanMode = securePoint.isScan() || !model.isScan(securePoint.getTaskId());
		}
		
		if (securePoint == null) {
			view.showMsg("");
			view.postDelayed(new Runnable() {
				@Override
				public void run() {
					view.exit();
				}
			}, 1000L);
		}
		
	}
	
	@Override
	public void takePhoto(boolean isPhoto) {
		// Stored before the checks, so that selectFileType later knows whether to continue with
		// the photo path or the video path.
		takingPhoto = isPhoto;
		
		// Both takePhoto and recordVideo need restoreState to have set a point; when a task
		// requires scanning, an unscanned point gets only a message.
		if (!securePoint.isScan() && model.isScan(securePoint.getTaskId())) {
			view.showMsg("");
		} else {
			// The camera permission is checked only on the photo path; recordVideo opens its
			// dialog without this check.
			if (!view.checkPermission(Manifest.permission.CAMERA)) {
				view.showMsg("由于用户拒绝授权,无法打开相机");
			} else {
				view.showPhotoTypeDialog();
			}
		}
	}
	
	@Override
	public void recordVideo(boolean isPhoto) {
		takingPhoto = isPhoto;
		
		if (!securePoint.isScan() && model.isScan(securePoint.getTaskId())) {
			view.showMsg("");
		} else {
			view.showVideoTypeDialog();
		}
	}
	
	@Override
	public void selectFileType(String type) {
		// Every later save uses this type until another one is selected.
		this.fileName = type;
		
		if (takingPhoto) {
			view.showPhotoSourceDialog();
		} else {
			view.recordVideo(5);
		}
	}
	
	@Override
	public void addFile(String file, String filepath) {
		String res;
		// remark is set before validation, so it changes even when adding fails.
		remark = filepath;
		
		if (CommonUtils.isBlank(file)) {
			res = "添加失败,图片不存在";
			view.showMsg(res);
			return;
		}
		
		File file1 = new File(file);
		// A blank path and a missing file both end with the same failure message, and nothing is
		// saved.
		if (!file1.exists()) {
			view.showMsg("添加失败,图片不存在");
			return;
		}
		
		boolean b = model.addInspectionPlanFile(fileName, securePoint.getTaskId(),
				securePoint.getPointId(), file, filepath);
		
		if (b) {
			// Same start-of-plan rule as in addPhotos: state 0 becomes state 1, with the current
			// time as the start time.
			if (inspectionPlan.getPlanState() == 0) {
				model.updateInspectionPlanState(inspectionPlan.getTaskId(), 1);
				model.updateInspectionPlanStartTime(inspectionPlan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
			}
			view.showMsg("");
			loadFiles();
		} else {
			view.showMsg("");
		}
		
	}
	
	@Override
	public void addPhotos(final Context context, final List<String> files) {
		
		// The work is deferred through view.post. The timestamp is taken once and used both in the
		// watermark and in the saved record, so the two match.
		view.post(new Runnable() {
			@Override
			public void run() {
				String time = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
				// Each photo is watermarked with the address tag, the point name and the time; an
				// empty result means nothing is saved and a failure message is shown.
				List<String> photos = ImageDownloader.addWatermark(context, files, semaAptag, securePoint.getPointName(), time);
				
				if (!CommonUtils.isListEmpty(photos)) {
					
					boolean isSaved = model.addInspectionPlanFile(fileName, securePoint, photos, time);
					if (isSaved) {
						if (inspectionPlan.getPlanState() == 0) {
							model.updateInspectionPlanState(inspectionPlan.getTaskId(), 1);
							model.updateInspectionPlanStartTime(inspectionPlan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
						}
						
						view.showMsg("");
						loadFiles();
						
					} else {
						view.showMsg("");
					}
				} else {
					view.showMsg("添加失败,图片不存在");
				}
				
			}
		});
	}
	
	@Override
	public void onImageCaptured(String filePath) {
		
		if (CommonUtils.isBlank(filePath)) {
			String str = "";
			view.showMsg(str);
			return;
		}
		
		File picture = new File(filePath);
		
		if (picture.exists()) {
			// The editor receives the path and a title that starts with the point name followed by
			// the chosen fileName.
			view.openPictureEditor(filePath, securePoint.getPointName() + "" + fileName + "");
		} else {
			view.showMsg("");
		}
		
	}
	
	@Override
	public void openFile(String filePath) {
		Log.e("filePath", filePath);
		// A blank path shows a message and reloads the list, so the shown entries are rebuilt from
		// storage.
		if (CommonUtils.isBlank(filePath)) {
			String str = "不存在该文件";
			view.showMsg(str);
			loadFiles();
			return;
		}
		if (!(filePath.contains("jpg") || filePath.contains(""))) {
			String temp = "文件类型错误";
			view.showMsg(temp);
			return;
		}
		
		// Paths containing "jpg" open in the picture viewer.
		if (filePath.contains("jpg")) {
			view.showPicture(filePath);
		} else if (filePath.contains("")) {
			view.playVideo(filePath);
		}
	}
	
	
	
	@Override
	public void deleteFile(String filePath) {
		// The list is reloaded only after a successful delete.
		boolean b = model.delInspectionPlanFile(securePoint.getTaskId(), securePoint.getPointId(), filePath);
		
		if (!b) {
			view.showMsg("");
		} else {
			view.showMsg("");
			loadFiles();
		}
		
	}
	
	@Override
	public void loadFiles() {
		// Two buckets are always returned, the picture bucket first, even when the point is null
		// or has no files; the view therefore always receives two entries in the same order.
		List<FileTypeBean> list = new ArrayList<>();
		
		final FileTypeBean description = new FileTypeBean();
		description.color = R.mipmap.picture_file;
		description.typeName = "";
		description.files = new ArrayList<>();
		
		final FileTypeBean description1 = new FileTypeBean();
		description1.color = R.mipmap.camera_file;
		description1.typeName = "";
		description1.files = new ArrayList<>();
		
		if (securePoint != null) {
			List<SecureFile> records = model.loadPointFileList(securePoint.getTaskId(), securePoint.getPointId());
			
			if (records != null) {
				final int size = records.size();
				
				for (int i = 0; i < size; i++) {
					SecureFile item = records.get(i);
					String path = item.getFilePath();
					
					// Blank paths are skipped, and paths containing "jpg" go into the picture
					// bucket.
					if (!CommonUtils.isBlank(path)) {
						
						if (path.contains("jpg")) {
							description.files.add(path);
						} else if (path.contains("")) {
							description1.files.add(path);
						}
					}
				}
			}
		}
		
		list.add(description);
		list.add(description1);
		
		view.showFileTypes(list);
	}
}
