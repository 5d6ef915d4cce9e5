/*
 * Runs a one-at-a-time upload queue over grouped UploadInfoBean items and shows each item's state
 * under its group title. setItems starts the queue, and uploadNext picks the first WAITING item
 * across all groups. upload builds the request through request and posts it with xUtils, and the
 * finish callback refreshes the list and calls uploadNext again, so items go strictly in list
 * order. The state lives in each item's state field, in the handle of the request in flight and in
 * the stopped flag that stopUpload sets.
 */
package tw.pelrolio.android.adapter.upload;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.net.XCallback;
import tw.pelrolio.android.service.ServiceApi;

/**
 * 任务上传列表：按组显示各项和状态，设置列表后依次上传；每项成功后通知 UploadListener
 */
public class UploadAdapter extends BaseGroupAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    /**
     * These strings are both the displayed status text and the state values that the queue
     * compares against.
     */
    public static final String WAITING = "等待上传";
    public static final String UPLOADING = "正在上传";
    public static final String DONE = "上传完成";
    public static final String FAILED = "上传失败";

    public interface UploadListener {
        void onUploaded(UploadInfoBean info);

        void onInspectionPlanBeanClean(InspectionPlanBean plan);
    }

    private final Context context;
    private final UploadListener listener;
    private List<UploadBean> items = new ArrayList<>();
    /**
     * Handle of the request in flight, kept so that stopUpload can cancel it.
     */
    private Callback.Cancelable current;
    /**
     * Nothing clears this flag, so after stopUpload no later setItems call starts an upload.
     */
    private boolean stopped;

    public UploadAdapter(Context context, UploadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<UploadBean> list) {
        items = list == null ? new ArrayList<UploadBean>() : list;
        notifyDataSetChanged();
        // Only items already in WAITING are picked up; items that arrive as FAILED or DONE stay as
        // they are.
        uploadNext();
    }

    /** 每一项都已上传完成 */
    public boolean isUploaded() {
        // An empty list counts as uploaded, since no item fails the check.
        for (UploadBean group : items) {
            for (UploadInfoBean info : group.tagInfoList) {
                if (!DONE.equals(info.state)) {
                    return false;
                }
            }
        }
        return true;
    }

    public void stopUpload() {
        stopped = true;
        if (current != null) {
            current.cancel();
        }
    }

    /** 按任务类型的提交请求；类型不认识时为 null */
    public static RequestParams request(UploadInfoBean info) {
        ServiceApi api = ServiceApi.getInstance();
        // The type string selects the ServiceApi call that builds the request from info.data; only
        // the five listed types are handled.
        switch (info.type) {
            case "品质核查":
                return api.saveQualityInspect(info.data);
            case "品质整改":
                return api.qualityIsOkSaveApproved(info.data);
            case "设备维保":
                return api.submitMaintenanceTaskList(info.data);
            case "设备巡检":
                return api.submitEquipmentTaskList(info.data);
            case "核查计划":
                return api.uploadTaskData(info.data);
            default:
                return null;
        }
    }

    private void uploadNext() {
        // Checked before each pick, so a stop takes effect before the next item starts.
        if (stopped) {
            return;
        }
        for (UploadBean group : items) {
            for (final UploadInfoBean info : group.tagInfoList) {
                // Returns after starting a single upload; the next one starts from that upload's
                // finish callback.
                if (WAITING.equals(info.state)) {
                    upload(info);
                    return;
                }
            }
        }
    }

    private void upload(final UploadInfoBean info) {
        RequestParams params = request(info);
        // An unknown type fails at once and the queue moves on without a network call; since
        // FAILED is not WAITING, the item is not picked again.
        if (params == null) {
            info.state = FAILED;
            uploadNext();
            return;
        }
        // The row shows UPLOADING while the request is in flight.
        info.state = UPLOADING;
        notifyDataSetChanged();
        current = x.http().post(params, new XCallback<String>() {
            @Override
            protected void doSuccess(String result) {
                // The state becomes DONE before the listener runs, so isUploaded called from
                // onUploaded already counts this item.
                info.state = DONE;
                listener.onUploaded(info);
                // Plan items also get onInspectionPlanBeanClean with their InspectionPlanBean.
                if (info.object instanceof InspectionPlanBean) {
                    listener.onInspectionPlanBeanClean((InspectionPlanBean) info.object);
                }
            }

            @Override
            protected void doFailure(String msg) {
                info.state = FAILED;
            }

            @Override
            protected void doFinish() {
                // The refresh and the advance happen here rather than in the success or failure
                // handlers, so the queue moves on after either outcome.
                notifyDataSetChanged();
                uploadNext();
            }
        });
    }

    @Override
    protected int getGroupCount() {
        return items.size();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        return items.get(groupPosition).tagInfoList.size();
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        // No group has a footer.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_title, parent, false)) {
        };
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(items.get(groupPosition).groupName);
    }

    @Override
    protected RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download_work, parent, false)) {
        };
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        UploadInfoBean info = items.get(groupPosition).tagInfoList.get(childPosition);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(info.title);
        ((TextView) holder.itemView.findViewById(R.id.tv_state)).setText(info.state);
    }
}
