/*
 * Uploads, in the background, locally stored finished records that have not been sent yet, and
 * stops once nothing is left. On each start it flattens the per-type groups from pendingUploads
 * into one queue, and uploadNext then posts one item at a time, each request built by
 * UploadAdapter.request. After a successful post, removeLocal deletes that record from the local
 * database. The queue and the running flag are shared by these steps. pendingUploads and
 * removeLocal are static, so other code can list and delete the same records without running the
 * service.
 */
package tw.pelrolio.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tw.pelrolio.android.adapter.upload.UploadAdapter;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.core.EquipmentRepository;
import tw.pelrolio.android.core.QualityRepository;
import tw.pelrolio.android.net.XCallback;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseManager;

/**
 * 离开上传界面后在后台继续上传：依次上传本地已完成、未上传的任务，成功的从本地删除，全部结束后停止
 */
public class AutoUADService extends Service {

    /**
     * Items still to send, in the order pendingUploads grouped them; uploadNext takes them from
     * the front.
     */
    private final List<UploadInfoBean> queue = new ArrayList<>();
    /**
     * Set for the length of one run, so a start request that arrives while uploading does not
     * rebuild the queue and post the same records twice.
     */
    private boolean running;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!running) {
            running = true;
            // Each run rebuilds the queue from what the database holds at that moment.
            queue.clear();
            for (UploadBean group : pendingUploads()) {
                queue.addAll(group.tagInfoList);
            }
            uploadNext();
        }
        // START_NOT_STICKY means Android does not restart the service by itself after the process
        // is killed; the next start reads the records from the database again.
        return START_NOT_STICKY;
    }

    private void uploadNext() {
        if (queue.isEmpty()) {
            running = false;
            stopSelf();
            return;
        }
        // Removing index 0 keeps the group order: all quality checks go first and inspection plans
        // last.
        final UploadInfoBean info = queue.remove(0);
        RequestParams params = UploadAdapter.request(info);
        // A null request means this item is skipped without being posted, and its local record is
        // kept.
        if (params == null) {
            uploadNext();
            return;
        }
        x.http().post(params, new XCallback<String>() {
            @Override
            protected void doSuccess(String result) {
                // The local copy is deleted only on success, so a failed item stays in the
                // database and the next run picks it up again.
                removeLocal(info.object);
            }

            @Override
            protected void doFinish() {
                // The next item is started from the finish callback rather than from a loop, so
                // the posts go out one after another and not all at once.
                uploadNext();
            }
        });
    }

    /** 本地已完成、未上传的任务，按类型分组；没有任务的类型不列出 */
    public static List<UploadBean> pendingUploads() {
        // The groups are always added in the same order: quality checks, quality rectifications,
        // equipment maintenance, equipment patrols, then inspection plans.
        QualityRepository quality = tw.pelrolio.android.core.session.QualityRepository.getInstance();
        EquipmentRepository equipment = EquipmentRepository.getInstance();
        List<UploadBean> list = new ArrayList<>();
        addGroup(list, "品质核查", quality.findChecks(true, 0));
        addGroup(list, "品质整改", quality.findImprovements(true));
        addGroup(list, "设备维保", equipment.findMaintenances(false));
        addGroup(list, "设备巡检", equipment.findPatrols(false));
        List<InspectionPlanBean> plans = null;
        try {
            // Takes every stored InspectionPlanBean row; on a DbException plans stays null and
            // addGroup leaves that group out.
            plans = DatabaseManager.getInstance().getDb().findAll(InspectionPlanBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        addGroup(list, "核查计划", plans);
        return list;
    }

    private static void addGroup(List<UploadBean> list, String type, List<?> records) {
        // A null or empty list adds no group, so types with nothing to send do not appear.
        if (CommonUtils.isListEmpty(records)) {
            return;
        }
        // The header carries the count: three 品质核查 records give "品质核查,共3条".
        UploadBean group = new UploadBean(type + ",共" + records.size() + "条");
        for (int i = 0; i < records.size(); i++) {
            Object record = records.get(i);
            // Items are numbered from 1, e.g. "品质核查(1)". The record object is kept along with its
            // JSON so that removeLocal can delete it after the upload.
            group.tagInfoList.add(new UploadInfoBean(type, type + "(" + (i + 1) + ")", new Gson().toJson(record), record));
        }
        list.add(group);
    }

    /** 删除已上传的本地任务 */
    public static void removeLocal(Object record) {
        QualityRepository quality = tw.pelrolio.android.core.session.QualityRepository.getInstance();
        // The delete is chosen by the record's class; an object of any other class is left alone.
        if (record instanceof QualityCheck) {
            quality.deleteCheck((QualityCheck) record);
        } else if (record instanceof QualityImprovement) {
            quality.deleteImprovement((QualityImprovement) record);
        } else if (record instanceof EquipmentPatrol || record instanceof EquipmentMaintenance
                || record instanceof InspectionPlanBean) {
            try {
                DatabaseManager.getInstance().getDb().delete(record);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it only runs through start requests.
        return null;
    }
}
