/*
 * Shows a grouped list of download items, runs their downloads one at a time and hands each
 * response body to a saver callback. setGroups builds one DownloadThread per child, in
 * group-then-child order, and queues a start message for cursor (0, 0). The Handler starts the
 * task at index finishedCount. Each completion marks the item at the cursor done, parses its body
 * into a typed bean list chosen by taskType and the item's name, and passes that list to
 * DataSaver. It then moves the cursor to the next child, or to the next group's first child, and
 * queues the next start. The cursor, finishedCount and the task list are shared state that must
 * stay in step, because the flattened child order is the task order.
 */
package tw.pelrolio.android.adapter.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.NewEquipment.TaskFinishUserBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.databinding.ItemDownloadFooterBinding;
import tw.pelrolio.android.databinding.ItemDownloadGroupBinding;
import tw.pelrolio.android.databinding.ItemDownloadItemBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DownloadThread;

/**
 * The adapter owns the download chain as well as the rows, so replacing the groups through
 * setGroups also resets progress and restarts from the first child.
 */
public class DownloadAdapter extends BaseGroupAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Stays null until setGroups is called; getGroupCount returns 0 for that case, while the other
     * lookups index the list directly.
     */
    private List<DownloadBean> groups;
    /**
     * Receives every parsed list; the adapter itself only parses and stores nothing.
     */
    private final DataSaver dataSaver;
    /**
     * Selects the family of bean types that saveParsedData parses into. It must not be null when a
     * completion carries data, because a switch on a null String throws NullPointerException.
     */
    private String taskType;
    /**
     * One task per child, built in the same group-then-child order as groups, so the task at index
     * finishedCount belongs to the child at the cursor.
     */
    List<DownloadThread> tasks;
    // 并发锁
    private final Lock lock = new ReentrantLock();
    // 完成的线程个数
    private int finishedCount = 0;
    // 新建一个Handler消息处理器
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {

        // Runs on the Looper of the thread that created the adapter, since Handler's no-argument
        // constructor binds to it, so these cases never overlap. A what of 1 starts a task, 3
        // completes one and starts the next, and 4 marks the current item for retry without
        // advancing.
        @Override
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    lock.lock();
                    // 当前线程小于任务线程时候
                    if (tasks.size() > finishedCount) {
                        // 如果任务没有开始
                        if (!tasks.get(finishedCount).isStarted()) {
                            // Moves the shared cursor to the coordinates carried by the message;
                            // the completion case later reads these fields rather than its own
                            // message.
                            section = msg.getData().getInt("mSection");
                            position = msg.getData().getInt("mPosition");
                            DownloadInfoBean infoBean = groups.get(section).tagInfoList.get(position);
                            // An item without request params is not downloaded. A what-3 message
                            // is sent instead, so the item passes through the completion path with
                            // no obj. The lock is released here because the break skips the unlock
                            // below.
                            if (infoBean.mRequestParams == null) {
                                Message message = new Message();
                                message.what = 3;
                                this.sendMessage(message);
                                lock.unlock();
                                break;
                            }
                            // The item shows the in-progress text just before its task starts; the
                            // isStarted guard above turns a repeated start message for a running
                            // task into a no-op.
                            infoBean.state = "下载中...";
                            tasks.get(finishedCount).start();
                            notifyDataSetChanged();// 刷新列表
                        }
                    }
                    lock.unlock();
                    break;
                case 3:
                    // 下载完毕后，变换按钮状态
                    lock.lock();
                    // finishedCount goes up once per completion. After the last of n tasks it
                    // equals n, so the follow-up start message finds tasks.size() > finishedCount
                    // false and the chain ends.
                    if (tasks.size() >= finishedCount) {
                        // Uses the cursor fields, not the message, so the item marked done is
                        // whichever one the last start step pointed at.
                        DownloadInfoBean infoBean = groups.get(section).tagInfoList.get(position);
                        // A completion for an item marked for retry takes the same path, so the
                        // sequential chain continues after a retried item too.
                        infoBean.state = "下载完成";
                        finishedCount++;
                        // msg.obj is read as the response body; a what-3 message sent for an item
                        // without params carries no obj.
                        String data = (String) msg.obj;
                        if (!CommonUtils.isBlank(data))
                            saveParsedData(infoBean, data);
                        // Advances in the order the tasks were built. With groups of sizes 2 and
                        // 1, completing (0,1) gives position 2, which reaches group 0's size, so
                        // the cursor becomes (1,0). Completing (1,0) gives (2,0), past the last
                        // group; the start case then checks the task count before touching groups.
                        position += 1;
                        DownloadBean bean = groups.get(section);
                        if (position >= bean.tagInfoList.size()) {
                            section += 1;
                            position = 0;
                        }
                        // Queues the start step rather than calling it, so the list refresh and
                        // the lock release below happen before the next task begins.
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("mSection", section);
                        bundle.putInt("mPosition", position);
                        message.setData(bundle);
                        this.sendMessage(message);
                        notifyDataSetChanged();
                    }
                    lock.unlock();
                    break;
                case 4:
                    // Changes neither finishedCount nor the cursor, sends no start message and
                    // takes no lock. The chain therefore waits at this item until a later what-3
                    // message for it arrives.
                    groups.get(section).tagInfoList.get(position).state = "点击重试";
                    notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Group index of the item in progress; the what-3 and what-4 cases update the item at
     * (section, position).
     */
    public int section;
    /**
     * Child index within group section; it is reset to 0 whenever the cursor moves to the next
     * group.
     */
    public int position;


    /**
     * tasks starts empty and groups stays null, so the adapter reports no groups until setGroups
     * runs.
     */
    public DownloadAdapter(Context context, DataSaver dataSaver) {
        this.context = context;
        this.dataSaver = dataSaver;
        inflater = LayoutInflater.from(context);
        tasks = new ArrayList<>();
    }

    /**
     * Tasks are built before groups is assigned, but the start message is only queued. When this
     * runs on the handler's thread, groups is therefore set by the time the first start step reads
     * it. A null argument becomes an empty list, which yields no tasks and a start message that
     * does nothing.
     */
    public void setGroups(List<DownloadBean> groups) {
        if (groups == null)
            groups = new ArrayList<>();
        buildTasks(groups);
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Resets finishedCount to 0, clears tasks, appends a thread for every child, and queues a
     * start at cursor (0, 0).
     */
    public void buildTasks(List<DownloadBean> groups) {
        finishedCount = 0;
        // 设置同一时刻同步的锁（多线程抢夺同步公共资源）
        lock.lock();
        tasks.clear();
        for (DownloadBean group : groups) {
            for (DownloadInfoBean child : group.tagInfoList) {
                // The lock is reentrant, so locking again under the outer hold only raises the
                // hold count, and the inner unlock leaves the outer hold in place.
                lock.lock();
                // Every thread reports to messageHandler, which drives the sequential chain; none
                // is started here.
                DownloadThread task = new DownloadThread(child, messageHandler);
                tasks.add(task);
                lock.unlock();
            }
        }
        Message message = new Message();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putInt("mSection", 0);
        bundle.putInt("mPosition", 0);
        message.setData(bundle);
        messageHandler.sendMessage(message);
        lock.unlock();
    }

    /**
     * Only selects the parsing branch for later completions; it does not rebuild or restart tasks.
     */
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    @Override
    protected int getGroupCount() {
        return CommonUtils.isListEmpty(groups) ? 0 : groups.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // Indexes groups directly, so it needs a position below getGroupCount; a null or empty
        // child list counts as zero children.
        return CommonUtils.isListEmpty(groups.get(groupPosition).tagInfoList) ? 0 : groups.get(groupPosition).tagInfoList.size();
    }

    @Override
    protected boolean isGroupExpandable(int groupPosition) {
        return false;
    }

    /**
     * Each holder keeps its binding, so the bind methods can cast it back to the matching
     * generated binding class.
     */
    @Override
    protected BaseViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        ItemDownloadGroupBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_download_group, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected BaseViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        ItemDownloadFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_download_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        ItemDownloadItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_download_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void onBindGroupView(RecyclerView.ViewHolder holder, int groupPosition) {
        ItemDownloadGroupBinding binding = (ItemDownloadGroupBinding) ((BaseViewHolder) holder).getBinding();
        DownloadBean bean = groups.get(groupPosition);
        if (bean != null)
            binding.tvGroupName.setText(bean.groupName);
    }

    /**
     * Footers show only the inflated layout; nothing is bound to them.
     */
    @Override
    protected void onBindFooterView(RecyclerView.ViewHolder holder, int groupPosition) {

    }

    @Override
    protected void onBindChildView(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        ItemDownloadItemBinding binding = (ItemDownloadItemBinding) ((BaseViewHolder) holder).getBinding();
        DownloadBean bean = groups.get(groupPosition);
        // Skips binding for a missing group, a missing list, an out-of-range position or a null
        // child, leaving the holder's previous content in place.
        if (bean == null
                || bean.tagInfoList == null
                || bean.tagInfoList.size() <= childPosition
                || bean.tagInfoList.get(childPosition) == null)
            return;

        DownloadInfoBean child = bean.tagInfoList.get(childPosition);
        if (child == null)
            return;

        binding.tvTaskName.setText(child.taskName);
        // Binding also writes to the model: an item without request params is marked done here,
        // and isAllFinished then counts it as done.
        if (child.mRequestParams == null) {
            child.state = "下载完成";
        }
        binding.tvState.setText(child.state);
        // Only the exact done text gets the success colour; the in-progress and retry texts both
        // use the fail colour. state must not be null here.
        binding.tvState.setTextColor(child.state.equals("下载完成") ? ContextCompat.getColor(context, R.color.text_success) : ContextCompat.getColor(context, R.color.text_fail));
    }

    /**
     * Chooses the bean type from taskType first and then from the item's task name. Each TypeToken
     * makes Gson build a list of that element type rather than of maps, and the list goes to the
     * matching DataSaver method. A taskType that matches no case drops the data.
     */
    private void saveParsedData(DownloadInfoBean tagInfoBean, String data) {
        switch (taskType) {
            case "安全巡更":
                // Names containing 点位 parse as points and all other names as standards; the same
                // split recurs in the next four cases and in 品质核查.
                if (tagInfoBean.taskName.contains("点位")) {
                    List<SecurePoint> points = new Gson().fromJson(
                            data,
                            new TypeToken<List<SecurePoint>>() {
                            }.getType());
                    dataSaver.saveSecurePoint(points);
                } else {
                    List<SecureStandard> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<SecureStandard>>() {
                            }.getType());
                    dataSaver.saveSecureStandard(standards);
                }
                break;
            case "环境保洁":

                if (tagInfoBean.taskName.contains("点位")) {
                    List<AmbientPoint> points = new Gson().fromJson(
                            data,
                            new TypeToken<List<AmbientPoint>>() {
                            }.getType());
                    dataSaver.saveAmbientPoint(points);
                } else {
                    List<AmbientStandard> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<AmbientStandard>>() {
                            }.getType());
                    dataSaver.saveAmbientStandard(standards);
                }
                break;
            case "绿化养护":

                if (tagInfoBean.taskName.contains("点位")) {
                    List<GreenPoint> points = new Gson().fromJson(
                            data,
                            new TypeToken<List<GreenPoint>>() {
                            }.getType());
                    dataSaver.saveGreenPoint(points);
                } else {
                    List<GreenStandard> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<GreenStandard>>() {
                            }.getType());
                    dataSaver.saveGreenStandard(standards);
                }
                break;
            case "四害消杀":

                if (tagInfoBean.taskName.contains("点位")) {
                    List<PestPoint> points = new Gson().fromJson(
                            data,
                            new TypeToken<List<PestPoint>>() {
                            }.getType());
                    dataSaver.savePestPoint(points);
                } else {
                    List<PestStandard> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<PestStandard>>() {
                            }.getType());
                    dataSaver.savePestStandard(standards);
                }
                break;
            case "垃圾清运":

                if (tagInfoBean.taskName.contains("点位")) {
                    List<TrashPoint> points = new Gson().fromJson(
                            data,
                            new TypeToken<List<TrashPoint>>() {
                            }.getType());
                    dataSaver.saveTrashPoint(points);
                } else {
                    List<TrashStandard> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<TrashStandard>>() {
                            }.getType());
                    dataSaver.saveTrashStandard(standards);
                }
                break;
            case "设备巡检":
            case "设备维保":
            case "消防巡检": {
                String dataType;
                // Inside this case taskType is always one of the three labels, so the code is 1
                // for 设备巡检, 2 for 设备维保 and 3 for 消防巡检. The code is passed to the saver as its
                // second argument.
                if (!CommonUtils.isBlank(taskType)) {
                    if (taskType.equals("设备巡检")) {
                        dataType = "1";
                    } else if (taskType.equals("设备维保")) {
                        dataType = "2";
                    } else {
                        dataType = "3";
                    }
                } else {
                    dataType = "3";
                }

                // The name checks run in order and the first match wins; a name that matches none
                // of the three parses as equipment.
                if (tagInfoBean.taskName.contains("设备工艺路线")) {
                    List<EquipmentLineBean> points = new Gson().fromJson(
                            data,
                            new TypeToken<List<EquipmentLineBean>>() {
                            }.getType());
                    dataSaver.saveEquipmentLines(points, dataType);
                } else if (tagInfoBean.taskName.contains("空间工艺路线")) {
                    List<SpaceLineBean> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<SpaceLineBean>>() {
                            }.getType());
                    dataSaver.saveSpaceLines(standards, dataType);
                } else if (tagInfoBean.taskName.contains("基础数据—完成责任人")) {
                    // Requires the item's object to be an EquipmentTaskBean, otherwise the cast
                    // throws ClassCastException; its task id is passed along with the users.
                    EquipmentTaskBean taskBean = (EquipmentTaskBean) tagInfoBean.object;
                    List<TaskFinishUserBean> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<TaskFinishUserBean>>() {
                            }.getType());
                    dataSaver.saveTaskFinishUser(standards, taskBean.getTaskId());
                } else {
                    List<EquipmentBean> equipments = new Gson().fromJson(
                            data,
                            new TypeToken<List<EquipmentBean>>() {
                            }.getType());
                    dataSaver.saveEquipments(equipments, dataType);
                }
                break;
            }
            case "查验计划":
                // The four prefixes begin with different characters, so at most one of these
                // independent checks matches, and a name with none of them saves nothing.
                if (tagInfoBean.taskName.startsWith("责任单位")) {
                    List<CommonUnitBean> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<CommonUnitBean>>() {
                            }.getType());
                    dataSaver.saveCommonUnitList(standards);
                }
                if (tagInfoBean.taskName.startsWith("问题类型")) {
                    List<ProblemTypeBean> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<ProblemTypeBean>>() {
                            }.getType());
                    dataSaver.saveProblemTypeList(standards);
                }
                if (tagInfoBean.taskName.startsWith("不合格原因")) {
                    List<LineRoomCause> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<LineRoomCause>>() {
                            }.getType());
                    dataSaver.saveLineRoomCause(standards);
                }
                if (tagInfoBean.taskName.startsWith("查验房屋")) {
                    List<InspectionRoomBean> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<InspectionRoomBean>>() {
                            }.getType());
                    dataSaver.saveInspectionRoom(standards);
                }
                break;
            // Works like the plan case except for the last prefix, which parses RectifyRoomBean
            // lists instead of InspectionRoomBean lists.
            case "查验整改":
                if (tagInfoBean.taskName.startsWith("责任单位")) {
                    List<CommonUnitBean> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<CommonUnitBean>>() {
                            }.getType());
                    dataSaver.saveCommonUnitList(standards);
                }
                if (tagInfoBean.taskName.startsWith("问题类型")) {
                    List<ProblemTypeBean> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<ProblemTypeBean>>() {
                            }.getType());
                    dataSaver.saveProblemTypeList(standards);
                }
                if (tagInfoBean.taskName.startsWith("不合格原因")) {
                    List<LineRoomCause> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<LineRoomCause>>() {
                            }.getType());
                    dataSaver.saveLineRoomCause(standards);
                }
                if (tagInfoBean.taskName.startsWith("整改房屋")) {
                    List<RectifyRoomBean> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<RectifyRoomBean>>() {
                            }.getType());
                    dataSaver.saveRectifyRoomBean(standards);
                }
                break;
            case "品质核查":
                if (tagInfoBean.taskName.contains("点位")) {
                    List<TaskPoint> points = new Gson().fromJson(
                            data,
                            new TypeToken<List<TaskPoint>>() {
                            }.getType());
                    dataSaver.saveTaskPoint(points);
                } else {
                    List<TaskStandard> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<TaskStandard>>() {
                            }.getType());
                    dataSaver.saveTaskStandard(standards);
                }
                break;
            // Ignores the task name: every body for this type parses as PublicStandard.
            case "公区巡查": {
                List<PublicStandard> standards = new Gson().fromJson(
                        data,
                        new TypeToken<List<PublicStandard>>() {
                        }.getType());
                dataSaver.savePublicStandard(standards);
                break;
            }
            case "品质督查":
                // The point check comes first, so a name containing both 点位 and another keyword is
                // skipped rather than parsed.
                if (tagInfoBean.taskName.contains("点位")) {
                    // 点位数据不在此保存
                } else if (tagInfoBean.taskName.contains("问题类型")) {
                    List<QuestionTypeBean> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<QuestionTypeBean>>() {
                            }.getType());
                    dataSaver.saveQualityInspQuestionType(standards);
                } else if (tagInfoBean.taskName.contains("加扣分项")) {
                    List<QualityInspectorAddBean> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<QualityInspectorAddBean>>() {
                            }.getType());
                    dataSaver.saveQualityInspDeduction(standards);
                } else {
                    List<QualityInspStandard> standards = new Gson().fromJson(
                            data,
                            new TypeToken<List<QualityInspStandard>>() {
                            }.getType());
                    dataSaver.saveQualityInspStandard(standards);
                }
                break;
        }
    }

    /**
     * Each method receives the list parsed from one completed item. The equipment methods get the
     * 1/2/3 code from saveParsedData in their taskType parameter, and saveTaskFinishUser gets the
     * id from the item's EquipmentTaskBean.
     */
    public interface DataSaver {

        void savePublicStandard(List<PublicStandard> beans);

        void saveTaskStandard(List<TaskStandard> beans);

        void saveTaskPoint(List<TaskPoint> beans);

        void saveSecurePoint(List<SecurePoint> beans);

        void saveSecureStandard(List<SecureStandard> beans);

        void saveAmbientPoint(List<AmbientPoint> beans);

        void saveAmbientStandard(List<AmbientStandard> beans);

        void saveGreenPoint(List<GreenPoint> beans);

        void saveGreenStandard(List<GreenStandard> beans);

        void savePestPoint(List<PestPoint> beans);

        void savePestStandard(List<PestStandard> beans);

        void saveTrashPoint(List<TrashPoint> beans);

        void saveTrashStandard(List<TrashStandard> beans);

        void saveEquipments(List<EquipmentBean> beans, String taskType);

        void saveEquipmentLines(List<EquipmentLineBean> beans, String taskType);

        void saveSpaceLines(List<SpaceLineBean> beans, String taskType);

        void saveTaskFinishUser(List<TaskFinishUserBean> beans, String taskId);

        void saveQualityInspStandard(List<QualityInspStandard> beans);

        void saveQualityInspDeduction(List<QualityInspectorAddBean> beans);

        void saveQualityInspQuestionType(List<QuestionTypeBean> beans);

        void saveCommonUnitList(List<CommonUnitBean> beans);

        void saveProblemTypeList(List<ProblemTypeBean> beans);

        void saveLineRoomCause(List<LineRoomCause> beans);

        void saveInspectionRoom(List<InspectionRoomBean> beans);

        void saveRectifyRoomBean(List<RectifyRoomBean> beans);
    }

    /**
     * Returns true when every child of every non-null group shows the done text, and also when
     * there are no groups or children at all. The break leaves only the inner loop, but the result
     * is already false and is never set back.
     */
    public boolean isAllFinished() {
        boolean isAllFinished = true;
        if (!CommonUtils.isListEmpty(groups)) {
            for (DownloadBean group : groups) {
                if (group != null && !CommonUtils.isListEmpty(group.tagInfoList)) {
                    for (DownloadInfoBean tagInfoBean : group.tagInfoList) {
                        if (!tagInfoBean.state.equals("下载完成")) {
                            isAllFinished = false;
                            break;
                        }
                    }
                }
            }
        }
        return isAllFinished;
    }

    /**
     * Only asks the cancel handles of unfinished items to cancel, skipping items with no handle or
     * one already cancelled. It changes no state text, finishedCount or cursor, and sends the
     * handler nothing.
     */
    public void cancelUnfinished() {
        if (!CommonUtils.isListEmpty(groups)) {
            for (DownloadBean group : groups) {
                if (group != null && !CommonUtils.isListEmpty(group.tagInfoList)) {
                    for (DownloadInfoBean tagInfoBean : group.tagInfoList) {
                        if (!tagInfoBean.state.equals("下载完成")) {
                            if (tagInfoBean.cancel != null && !tagInfoBean.cancel.isCancelled())
                                tagInfoBean.cancel.cancel();
                        }
                    }
                }
            }
        }
    }

}
