/*
 * Shows download tasks in titled groups and fetches them one at a time across all groups. Each
 * DownloadInfoBean carries its request, its state as one of the four display strings, and a handle
 * to cancel it. setList starts the chain, and each finished request calls downloadNext, which
 * picks the first waiting entry in group order. deliver parses the fetched JSON according to the
 * task name and passes it to the Callback; AutoDownloadAdapter reuses deliver and the state
 * strings. cancelDownload stops the chain for the rest of this adapter's life.
 */
package tw.pelrolio.android.adapter.download;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.net.XCallback;

/**
 * 任务下载列表：按组显示各项和状态，依次下载，每项的数据按名称解析后交给 Callback 保存
 */
public class DownloadWorkAdapter extends BaseGroupAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    /**
     * These strings are shown in the state column and also compared to decide what to fetch next,
     * so changing one affects both.
     */
    public static final String WAITING = "等待下载";
    public static final String DOWNLOADING = "正在下载";
    public static final String DONE = "下载完成";
    public static final String FAILED = "下载失败";

    /** 下载到的数据交给界面保存 */
    public interface Callback {
        void onQualityCheckDownloaded(List<QualityCheck> list);

        void onQualityImprovementDownloaded(List<QualityImprovement> list);

        void onPersonDownloaded(List<Person> list);

        void onProblemDownloaded(List<Problem> list);

        void onEquipmentPatrolDownloaded(List<EquipmentPatrol> list);

        void onEquipmentMaintenanceDownloaded(List<EquipmentMaintenance> list);

        void onInspectionPlanDownloaded(List<InspectionPlanBean> list);
    }

    private final Context context;
    private final Callback callback;
    private List<DownloadBean> list = new ArrayList<>();
    /**
     * Set by cancelDownload. Nothing in this class clears it, so once it is set no further
     * download starts.
     */
    private boolean cancelled;

    public DownloadWorkAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setList(List<DownloadBean> list) {
        // The given list is kept, not copied, and the chain starts straight away.
        this.list = list == null ? new ArrayList<DownloadBean>() : list;
        notifyDataSetChanged();
        downloadNext();
    }

    /** 每一项都已下载完成（没有项时也算完成） */
    public boolean isDownloaded() {
        // Any entry that is not DONE, including FAILED and WAITING entries, makes the result
        // false.
        for (DownloadBean group : list) {
            for (DownloadInfoBean info : group.tagInfoList) {
                if (!DONE.equals(info.state)) {
                    return false;
                }
            }
        }
        return true;
    }

    public void cancelDownload() {
        cancelled = true;
        for (DownloadBean group : list) {
            for (DownloadInfoBean info : group.tagInfoList) {
                // Only entries whose request has started hold a handle; the flag set above keeps
                // downloadNext from starting new ones.
                if (info.cancel != null) {
                    info.cancel.cancel();
                }
            }
        }
    }

    /** 下载下一项等待中的任务；正在下载时不重复开始 */
    private void downloadNext() {
        if (cancelled) {
            return;
        }
        for (DownloadBean group : list) {
            for (DownloadInfoBean info : group.tagInfoList) {
                // Any entry still downloading means a chain is already running, so at most one
                // request is active at a time.
                if (DOWNLOADING.equals(info.state)) {
                    return;
                }
            }
        }
        for (DownloadBean group : list) {
            for (DownloadInfoBean info : group.tagInfoList) {
                // Takes the first waiting entry in group order, then child order. FAILED entries,
                // and entries in any other state, are skipped and never retried.
                if (WAITING.equals(info.state)) {
                    download(info);
                    return;
                }
            }
        }
    }

    private void download(final DownloadInfoBean info) {
        // Marked before the request starts, so any downloadNext call in the meantime sees it and
        // does not start a second request.
        info.state = DOWNLOADING;
        notifyDataSetChanged();
        info.cancel = x.http().post(info.mRequestParams, new XCallback<String>() {
            @Override
            protected void doSuccess(String data) {
                // Delivery comes before DONE is set. If the name matches no prefix in deliver,
                // nothing is delivered, but the entry still becomes DONE.
                deliver(info.taskName, data, callback);
                info.state = DONE;
            }

            @Override
            protected void doFailure(String msg) {
                info.state = FAILED;
            }

            @Override
            protected void doFinish() {
                // doSuccess and doFailure only set the state; redrawing and starting the next
                // waiting entry both happen here.
                notifyDataSetChanged();
                downloadNext();
            }
        });
    }

    /** 按任务名称（开头的类型）解析数据并交给 callback */
    static void deliver(String taskName, String data, Callback callback) {
        // Matches by prefix, and the prefixes do not overlap: a name starting with "设备巡检" reaches
        // only onEquipmentPatrolDownloaded. A name that matches none of them is ignored.
        if (taskName.startsWith("品质核查")) {
            callback.onQualityCheckDownloaded(parse(data, new TypeToken<List<QualityCheck>>() {
            }.getType()));
        } else if (taskName.startsWith("品质整改")) {
            callback.onQualityImprovementDownloaded(parse(data, new TypeToken<List<QualityImprovement>>() {
            }.getType()));
        } else if (taskName.startsWith("设备维保")) {
            callback.onEquipmentMaintenanceDownloaded(parse(data, new TypeToken<List<EquipmentMaintenance>>() {
            }.getType()));
        } else if (taskName.startsWith("设备巡检")) {
            callback.onEquipmentPatrolDownloaded(parse(data, new TypeToken<List<EquipmentPatrol>>() {
            }.getType()));
        } else if (taskName.startsWith("核查计划")) {
            callback.onInspectionPlanDownloaded(parse(data, new TypeToken<List<InspectionPlanBean>>() {
            }.getType()));
        } else if (taskName.startsWith("整改问题类型")) {
            callback.onProblemDownloaded(parse(data, new TypeToken<List<Problem>>() {
            }.getType()));
        } else if (taskName.startsWith("物管人员信息")) {
            callback.onPersonDownloaded(parse(data, new TypeToken<List<Person>>() {
            }.getType()));
        }
    }

    /**
     * Gson gives null for empty input, and that becomes an empty list, so callbacks never receive
     * null.
     */
    private static <T> List<T> parse(String data, Type type) {
        List<T> list = new Gson().fromJson(data, type);
        return list == null ? new ArrayList<T>() : list;
    }

    @Override
    protected int getGroupCount() {
        return list.size();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        // tagInfoList must be non-null for every group; isDownloaded, cancelDownload and
        // downloadNext iterate it in the same way.
        return list.get(groupPosition).tagInfoList.size();
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        // No group gets a footer row.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        // Group header rows use item_main_title and show the group name.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_title, parent, false)) {
        };
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(list.get(groupPosition).groupName);
    }

    @Override
    protected RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download_work, parent, false)) {
        };
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        // Child rows show the entry's task name and its current state string.
        DownloadInfoBean info = list.get(groupPosition).tagInfoList.get(childPosition);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(info.taskName);
        ((TextView) holder.itemView.findViewById(R.id.tv_state)).setText(info.state);
    }
}
