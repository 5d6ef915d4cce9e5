/*
 * Shows pending offline work as a two-level RecyclerView list, with group titles over per-task
 * rows, and uploads each row the first time it is bound. A background scan sends every local
 * attachment through uploadFile and counts remote ones through settleFile. Once that count equals
 * the row's attachment total, uploadTask posts the task body for the row's group. Progress lives
 * on the shared UploadNewInfoBean (state text, fileSum, objectSet for failed attachments and
 * delSet for missing files), which executor threads and request callbacks both touch; each
 * request's onFinish redraws the list. getUploadState reports overall progress and shuts the
 * executor down.
 */
package tw.pelrolio.android.adapter.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import io.reactivex.Observable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.bean.Upload.UploadNewInfoBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.databinding.ItemUploadFooterBinding;
import tw.pelrolio.android.databinding.ItemUploadGroupBinding;
import tw.pelrolio.android.databinding.ItemUploadItemBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.FileCompressUtils;
import tw.pelrolio.android.util.ImageUtil;

@SuppressLint("SetTextI18n")
public class UploadNewAdapter extends BaseGroupAdapter {
    /**
     * Runs the attachment requests and the two house-inspection task requests through addRequest.
     * The other task uploads cast context to BaseActivity instead, so context must also be a
     * BaseActivity or those casts throw.
     */
    private final UploadNewActivity activity;
    /**
     * Source of resources, Picasso loads, dialogs and the VERSION_TYPE string, which picks the
     * upload endpoint, the response format and the failure policy.
     */
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * There is one persistence model per task family. After an attachment uploads, the matching
     * model saves the new URL and, for tasks already accepted, re-saves the owning point. Before a
     * task upload, the model turns its points, standards or rooms into the body's JSON array, and
     * afterwards it saves the point list.
     */
    private final InspectionPlanModel inspectionPlanModel;
    private final PubLickBeanModel publicModel;
    private final EquipmentTaskBeanModel equipmentModel;
    private final SecureBeanModel secureModel;
    private final AmbientBeanModel ambientModel;
    private final GreenBeanModel greenModel;
    private final PestBeanModel pestModel;
    private final TrashBeanModel trashModel;
    private final QualityInspectorModel qualityModel;
    private final LineRoomInspectionModel lineRoomInspectionModel;
    private final LineRoomRectifyModel lineRoomRectifyModel;
    // when set, a failed attachment stops the task upload instead of being skipped
    private final boolean blockTaskOnFileFailure;
    /**
     * Three worker threads run the per-row attachment scans, the attachment jobs and the task body
     * builders, so up to three of these run at once and rows advance in parallel. getUploadState
     * shuts this pool down, and a ThreadPoolExecutor then rejects any further execute call with
     * RejectedExecutionException. So nothing may start or retry after that.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * The groups on screen. It is never null, because the constructor and setData both substitute
     * an empty list. Each group's info list must be non-null, because getChildCount and
     * fillChildView read it without a check.
     */
    private List<UploadNewBean> beanList;

    /**
     * Each create and bind override passes straight to the protected inflate and fill methods
     * below. Those keep the binding on a BaseViewHolder so the fill step can cast it back to the
     * generated binding class.
     */
    @Override
    protected RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return inflateGroupHolder(parent, viewType);
    }

    @Override
    protected void bindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        fillGroupView((BaseViewHolder) holder, groupPosition);
    }

    @Override
    protected void bindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        fillChildView((BaseViewHolder) holder, groupPosition, childPosition);
    }


    @Override
    protected RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return inflateChildHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return inflateFooterHolder(parent, viewType);
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        fillFooterView((BaseViewHolder) holder, groupPosition);
    }

    /**
     * Counts groups straight from beanList. Changing that list without notifying the adapter would
     * leave the RecyclerView with stale positions.
     */
    @Override
    protected int getGroupCount() {
        return beanList.size();
    }

    /**
     * The child count is the size of the group's info list, so a group holding a null list throws
     * here instead of showing as empty.
     */
    @Override
    protected int getChildCount(int groupPosition) {
        return beanList.get(groupPosition).getInfoBeanList().size();
    }

    /**
     * Every group answers false, so no group asks for a footer row. The footer holder methods
     * therefore have nothing to show, and fillFooterView binds nothing.
     */
    @Override
    protected boolean hasFooter(int groupPosition) {
        return false;
    }


    /**
     * Builds every family model up front so any row's callbacks can save results without further
     * setup. Rows stay empty until setData supplies them.
     */
    public UploadNewAdapter(Context context, UploadNewActivity activity) {
        this.context = context;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.beanList = new ArrayList<>();
        inspectionPlanModel = new InspectionPlanModel();
        publicModel = new PubLickBeanModel();
        equipmentModel = new EquipmentTaskBeanModel();
        secureModel = new SecureBeanModel();
        ambientModel = new AmbientBeanModel();
        greenModel = new GreenBeanModel();
        pestModel = new PestBeanModel();
        trashModel = new TrashBeanModel();
        qualityModel = new QualityInspectorModel();
        lineRoomInspectionModel = new LineRoomInspectionModel();
        lineRoomRectifyModel = new LineRoomRectifyModel();
        // The attachment-failure policy is fixed for the whole build. A VERSION_TYPE starting with
        // this prefix blocks the task upload on a failed attachment; any other value keeps failed
        // attachments for a later retry and lets the task go ahead. Because the test is
        // startsWith, the prefix followed by a suffix such as "_test" also matches.
        blockTaskOnFileFailure = context.getString(R.string.VERSION_TYPE).startsWith("zhuodu") ;
    }

    /**
     * Keeps the caller's list itself, not a copy, replacing null with an empty list, then redraws.
     * Uploads start only from fillChildView, so a row begins uploading only once it is bound.
     */
    public void setData(List<UploadNewBean> beanList) {
        this.beanList = beanList == null ? new ArrayList<>() : beanList;
        notifyDataSetChanged();
    }

    /**
     * Inflates the group title layout through data binding and stores the binding on the holder.
     * fillGroupView later casts it back to ItemUploadGroupBinding.
     */
    protected BaseViewHolder inflateGroupHolder(ViewGroup parent, int viewType) {
        ItemUploadGroupBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_group, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Same pattern for the footer layout. Nothing binds into it, because fillFooterView is empty.
     */
    protected BaseViewHolder inflateFooterHolder(ViewGroup parent, int viewType) {
        ItemUploadFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Inflates the task row layout. fillChildView casts the stored binding to
     * ItemUploadItemBinding, so child rows must come from this holder.
     */
    protected BaseViewHolder inflateChildHolder(ViewGroup parent, int viewType) {
        ItemUploadItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Sets only the title. When a group entry is null the update is skipped, so a recycled holder
     * keeps the title of the previous group.
     */
    protected void fillGroupView(BaseViewHolder holder, int groupPosition) {
        ItemUploadGroupBinding binding = (ItemUploadGroupBinding) holder.getBinding();
        UploadNewBean bean = beanList.get(groupPosition);
        if (bean != null) {
            binding.tvTitle.setText(bean.getTitle());
        }
    }

    protected void fillFooterView(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * Binds one task row (title, cover, colored state and a tap handler for retries), then may
     * launch its upload. The list redraws after every request finishes, so this runs many times
     * per row and each step has to tolerate being repeated.
     */
    @SuppressLint("SetTextI18n")
    protected void fillChildView(BaseViewHolder holder, int groupPosition, int childPosition) {
        ItemUploadItemBinding binding = (ItemUploadItemBinding) holder.getBinding();
        UploadNewBean parent = beanList.get(groupPosition);
        final UploadNewInfoBean info = parent.getInfoBeanList().get(childPosition);
        if (info != null) {
            binding.tvTitle.setText(info.title);
            // Picks the cover source. A blank cover leaves the recycled image in place, and a
            // value containing "http" loads remotely through Picasso. Any other value is a local
            // path: a name containing "mp4" shows the bitmap from ImageUtil.getVideoFrame, and
            // anything else loads as a file. For example, "/sdcard/a.mp4" takes the video branch.
            if (!CommonUtils.isBlank(info.cover)) {
                if (info.cover.contains("http")) {
                    Picasso.with(context).load(info.cover).placeholder(R.mipmap.sync_no_imgae).into(binding.ivCover);
                } else {
                    if (info.cover.contains("mp4"))
                        binding.ivCover.setImageBitmap(ImageUtil.getVideoFrame(info.cover));
                    else
                        Picasso.with(context).load(new File(info.cover)).placeholder(R.mipmap.sync_no_imgae).into(binding.ivCover);
                }
            }
            binding.tvState.setText(info.state);
            // Only the exact completion text gets the success color. Progress texts such as
            // "(2/5)" and both retry texts use the failure color. state must be non-null, because
            // equals is called on it here and in the tap handler.
            binding.tvState.setTextColor(info.state.equals("上传完成") ?
                    ContextCompat.getColor(context, R.color.text_success) :
                    ContextCompat.getColor(context, R.color.text_fail));
            // The tap handler reacts only to the two retry texts. In every other state a tap just
            // records the click trail.
            binding.tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, UploadNewAdapter.class);
                    // Attachment retry. The state first changes to plain progress text, so a
                    // second tap no longer matches this branch; then the failed attachments are
                    // resubmitted from the xUtils task pool.
                    if (info.state.equals("上传附件失败,点击重试")) {
                        info.state = "正在上传附件";
                        notifyDataSetChanged();
                        x.task().run(new Runnable() {
                            @Override
                            public void run() {
                                // Rewinds the settle count by the number of failed attachments, so
                                // that settling them a second time lands back on the total.
                                // Example in the non-blocking mode: with 5 attachments and 2
                                // failed, fileSum ended at 5. It drops to 3, the two retries
                                // settle it to 4 and then 5, and the call that reaches 5 starts
                                // uploadTask.
                                info.fileSum = info.fileSum - info.objectSet.size();
                                for (Object object : info.objectSet) {
                                    uploadFile(object, info);
                                }
                            }
                        });
                    } else if (info.state.equals("上传任务失败,点击重试")) {
                        info.state = "正在上传任务";
                        notifyDataSetChanged();
                        uploadTask(info);
                    }
                }
            });
            // A row starts uploading from its first bind. Any state other than the five progress
            // and result states means it has not begun. The test uses contains, so a progress text
            // such as "正在上传附件(2/5)" also matches. The progress state is set before the scan is
            // queued, so every later rebind skips this block.
            if (!info.state.contains("正在上传附件") && !info.state.contains("正在上传任务") && !info.state.contains("上传附件失败,点击重试") &&
                    !info.state.contains("上传任务失败,点击重试") && !info.state.contains("上传完成")) {
                info.state = "正在上传附件";
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Starts this scan's count at zero. Remote entries add one during the
                        // scan, and local entries add one when their upload job settles them.
                        info.fileSum = 0;
                        List<Object> mPointFile = info.mPointFile;
                        // A row without attachments goes straight to the task upload.
                        if (mPointFile.size() > 0) {
                            boolean isfile = false;
                            // Classifies each entry by its runtime class; state ends up true when
                            // the entry's path is local and still has to be uploaded. For example,
                            // a path on device storage gives true, and a path containing "http"
                            // gives false.
                            for (Object object : mPointFile) {
                                boolean state = false;
                                if (object instanceof PointFile) {
                                    // 核查任务需要
                                    PointFile taskPointFile = (PointFile) object;
                                    // For these file classes, a path containing "http" anywhere
                                    // counts as already uploaded. A null path throws, because
                                    // contains is called on it.
                                    state = !taskPointFile.getFilePath().contains("http");
                                } else if (object instanceof PublicFile) {
                                    // 公区巡查需要
                                    PublicFile taskPointFile = (PublicFile) object;
                                    state = !taskPointFile.getFilePath().contains("http");
                                } else if (object instanceof EquipmentFileBean) {
                                    // 设备巡检需要
                                    EquipmentFileBean taskPointFile = (EquipmentFileBean) object;
                                    state = !taskPointFile.getFilePath().contains("http");
                                } else if (object instanceof SpaceFileBean) {
                                    // 设备巡检或者消防巡检空间图纸需要
                                    SpaceFileBean taskPointFile = (SpaceFileBean) object;
                                    state = !taskPointFile.getFilePath().contains("http");
                                } else if (object instanceof SecureFile) {
                                    // 安全巡查需要
                                    SecureFile taskPointFile = (SecureFile) object;
                                    state = !taskPointFile.getFilePath().contains("http");
                                } else if (object instanceof AmbientFile) {
                                    // 环境保洁需要
                                    AmbientFile taskPointFile = (AmbientFile) object;
                                    state = !taskPointFile.getFilePath().contains("http");
                                } else if (object instanceof GreenFile) {
                                    // 绿化养护需要
                                    GreenFile taskPointFile = (GreenFile) object;
                                    state = !taskPointFile.getFilePath().contains("http");
                                } else if (object instanceof PestFile) {
                                    // 四害消杀需要
                                    PestFile taskPointFile = (PestFile) object;
                                    state = !taskPointFile.getFilePath().contains("http");
                                } else if (object instanceof TrashFile) {
                                    // 垃圾清运需要
                                    TrashFile taskPointFile = (TrashFile) object;
                                    state = !taskPointFile.getFilePath().contains("http");
                                } else if (object instanceof QuestionFileBean) {
                                    // 品质督查需要
                                    QuestionFileBean taskPointFile = (QuestionFileBean) object;
                                    state = !taskPointFile.getFilePath().contains("http");
                                } else if (object instanceof RoomDrawingsBean) {
                                    RoomDrawingsBean taskPointFile = (RoomDrawingsBean) object;
                                    // A drawing entry counts as local when either its file path or
                                    // its current drawing is non-blank and does not start with
                                    // "http". uploadFile then sends only one of the two,
                                    // preferring the current drawing.
                                    boolean fileState = !(CommonUtils.isBlank(taskPointFile.getFilePath())) && !taskPointFile.getFilePath().startsWith("http");
                                    boolean drawingState = !(CommonUtils.isBlank(taskPointFile.getCurrentDrawing())) && !taskPointFile.getCurrentDrawing().startsWith("http");
                                    state = fileState || drawingState;
                                } else if (object instanceof RectifyDrawingsBean) {
                                    RectifyDrawingsBean taskPointFile = (RectifyDrawingsBean) object;
                                    boolean fileState = !(CommonUtils.isBlank(taskPointFile.getFilePath())) && !taskPointFile.getFilePath().startsWith("http");
                                    boolean drawingState = !(CommonUtils.isBlank(taskPointFile.getCurrentDrawing())) && !taskPointFile.getCurrentDrawing().startsWith("http");
                                    state = fileState || drawingState;
                                }
                                // Local entries go to uploadFile, which only queues a job; remote
                                // entries are settled on the spot. Example with 3 entries, 2
                                // remote and 1 local: the scan brings fileSum to 2, and the local
                                // job's settlement reaches 3 and starts uploadTask.
                                if (state) {
                                    isfile = true;
                                    uploadFile(object, info);
                                } else {
                                    settleFile(info);
                                }
                            }
                            // With no local entries, no upload job exists that could reach the
                            // total, so the task upload starts here. An all-remote row therefore
                            // goes directly to the task stage.
                            if (!isfile) {
                                uploadTask(info);
                            }
                        } else {
                            uploadTask(info);
                        }
                    }
                });
            }
        }
    }

    // 上传附件
    private synchronized void uploadFile(Object object, final UploadNewInfoBean info) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The progress text shows the count before this entry settles. For example, it
                // reads "(2/5)" while two of five are settled.
                info.state = "正在上传附件(" + info.fileSum + "/" + info.mPointFile.size() + ")";
                String filePath = "";
                String type = "";
                // Maps each group to a server upload type. The equipment-style groups pick space
                // files when the row title contains "空间", which matches the class split made
                // during the scan.
                switch (info.groupName) {
                    case "核查计划":
                        filePath = ((PointFile) object).getFilePath();
                        type = "Quality";
                        break;
                    case "公区巡查":
                        filePath = ((PublicFile) object).getFilePath();
                        type = "Patrol";
                        break;
                    case "设备巡检":
                    case "设备维保":
                    case "消防巡检":
                        if (info.title.contains("空间")) {
                            filePath = ((SpaceFileBean) object).getFilePath();
                            type = "Equipment";
                        } else {
                            filePath = ((EquipmentFileBean) object).getFilePath();
                            type = "Equipment";
                        }
                        break;
                    case "安全巡更":
                        filePath = ((SecureFile) object).getFilePath();
                        type = "Safe";
                        break;
                    case "环境保洁":
                        filePath = ((AmbientFile) object).getFilePath();
                        type = "Environment";
                        break;
                    case "绿化养护":
                        filePath = ((GreenFile) object).getFilePath();
                        type = "Environment";
                        break;
                    case "四害消杀":
                        filePath = ((PestFile) object).getFilePath();
                        type = "Environment";
                        break;
                    case "垃圾清运":
                        filePath = ((TrashFile) object).getFilePath();
                        type = "Environment";
                        break;
                    case "品质督查":
                        filePath = ((QuestionFileBean) object).getFilePath();
                        type = "Supervision";
                        break;
                    case "查验计划":
                        RoomDrawingsBean entity = (RoomDrawingsBean) object;
                        // A drawing entry uploads its current drawing when one is set, otherwise
                        // its file path. The success branch repeats the same blank test to choose
                        // which field receives the URL.
                        filePath = CommonUtils.isBlank(entity.getCurrentDrawing()) ? entity.getFilePath() : entity.getCurrentDrawing();
                        type = "HouseInspection";
                        break;
                    case "查验整改":
                        RectifyDrawingsBean rectifyEntity = (RectifyDrawingsBean) object;
                        filePath = CommonUtils.isBlank(rectifyEntity.getCurrentDrawing()) ? rectifyEntity.getFilePath() : rectifyEntity.getCurrentDrawing();
                        type = "HouseInspection";
                        break;

                }
                // 压缩视频文件
                if (!filePath.contains(".zip") && filePath.contains(".mp4"))
                    filePath = FileCompressUtils.compressFile(filePath);
                // Only a file that exists is sent. finalPath keeps the path, possibly the
                // compressed one, for the failure log. A missing file goes to the else branch and
                // is treated as settled.
                if (CommonUtils.fileExists(filePath)) {
                    String finalPath = filePath;
                    // The request goes through the activity's addRequest. The callbacks below
                    // change fields of info, and onFinish redraws afterwards.
                    activity.addRequest(buildFileUploadObservable(info.groupName, filePath, type),
                            new RequestObserver<String>() {
                                @Override
                                protected void onSuccess(String data) {
                                    handleResponse(data);
                                }

                                // Called from onSuccess. parseResponse applies this build's
                                // response format, so result tells whether the upload succeeded
                                // and data holds either the file URL or an error text.
                                protected void handleResponse(String data) {
                                    super.onSuccess(data);
                                    BaseResponseBean response = parseResponse(data);
                                    // On success the entry leaves objectSet, which matters on a
                                    // retry where it was added earlier. It then takes the URL and
                                    // is saved by its family model.
                                    if (response.isResult()) {
                                        String url = response.getData().toString();
                                        info.objectSet.remove(object);
                                        switch (info.groupName) {
                                            case "核查计划":
                                                ((PointFile) object).setFilePath(url);
                                                PointFile pointFile = (PointFile) object;
                                                inspectionPlanModel.updatePointFile(pointFile);
                                                // IState is set once the task body has been
                                                // accepted. After that, a late attachment upload
                                                // also re-saves the owning point with
                                                // setIsUpdate(1). The lookup by task id and point id
                                                // must find a point, because its result is used
                                                // unchecked.
                                                if (info.IState) {
                                                    TaskPoint taskPoint = inspectionPlanModel.getTaskPoint(pointFile.getTaskId(), pointFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    inspectionPlanModel.updateTaskPoint(taskPoint);
                                                }
                                                break;
                                            case "公区巡查":
                                                ((PublicFile) object).setFilePath(url);
                                                PublicFile publicFile = (PublicFile) object;
                                                publicModel.updatePointFile(publicFile);
                                                if (info.IState) {
                                                    PublicPointBean taskPoint = publicModel.getTaskPoint(publicFile.getTaskId(), publicFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    publicModel.updateTaskPoint(taskPoint);
                                                }
                                                break;
                                            case "设备巡检":
                                            case "设备维保":
                                            case "消防巡检":
                                                // Space files and equipment files follow the same
                                                // title test used when the path was read, so the
                                                // casts agree with the earlier branch.
                                                if (info.title.contains("空间")) {
                                                    ((SpaceFileBean) object).setFilePath(url);
                                                    equipmentModel.updateSpaceFile((SpaceFileBean) object);
                                                } else {
                                                    ((EquipmentFileBean) object).setFilePath(url);
                                                    equipmentModel.updateEquipmentFile((EquipmentFileBean) object);
                                                }
                                                break;
                                            case "安全巡更":
                                                ((SecureFile) object).setFilePath(url);
                                                SecureFile secureFile = (SecureFile) object;
                                                secureModel.updatePointFile(secureFile);
                                                if (info.IState) {
                                                    SecurePoint taskPoint = secureModel.getTaskPoint(secureFile.getTaskId(), secureFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    secureModel.updateTaskPoint(taskPoint);
                                                }
                                                break;
                                            case "环境保洁":
                                                ((AmbientFile) object).setFilePath(url);
                                                AmbientFile ambientFile = (AmbientFile) object;
                                                ambientModel.updatePointFile(ambientFile);
                                                if (info.IState) {
                                                    AmbientPoint taskPoint = ambientModel.getTaskPoint(ambientFile.getTaskId(), ambientFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    ambientModel.updateTaskPoint(taskPoint);
                                                }
                                                break;
                                            case "绿化养护":
                                                ((GreenFile) object).setFilePath(url);
                                                GreenFile greenFile = (GreenFile) object;
                                                greenModel.updatePointFile(greenFile);
                                                if (info.IState) {
                                                    GreenPoint taskPoint = greenModel.getTaskPoint(greenFile.getTaskId(), greenFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    greenModel.updateTaskPoint(taskPoint);
                                                }
                                                break;
                                            case "四害消杀":
                                                ((PestFile) object).setFilePath(url);
                                                PestFile pestFile = (PestFile) object;
                                                pestModel.updatePointFile(pestFile);
                                                if (info.IState) {
                                                    PestPoint taskPoint = pestModel.getTaskPoint(pestFile.getTaskId(), pestFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    pestModel.updateTaskPoint(taskPoint);
                                                }
                                                break;
                                            case "垃圾清运":
                                                ((TrashFile) object).setFilePath(url);
                                                TrashFile trashFile = (TrashFile) object;
                                                trashModel.updatePointFile(trashFile);
                                                if (info.IState) {
                                                    TrashPoint taskPoint = trashModel.getTaskPoint(trashFile.getTaskId(), trashFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    trashModel.updateTaskPoint(taskPoint);
                                                }
                                                break;
                                            // Quality supervision files are saved without touching
                                            // any point.
                                            case "品质督查":
                                                ((QuestionFileBean) object).setFilePath(url);
                                                QuestionFileBean questionFileBean = (QuestionFileBean) object;
                                                qualityModel.updateQuestionFile(questionFileBean);
                                                break;
                                            case "查验计划":
                                                RoomDrawingsBean entity = (RoomDrawingsBean) object;
                                                if (CommonUtils.isBlank(entity.getCurrentDrawing())) {
                                                    entity.setFilePath(url);
                                                } else {
                                                    entity.setCurrentDrawing(url);
                                                }
                                                lineRoomInspectionModel.updateRoomDrawings(entity);
                                                break;
                                            case "查验整改":
                                                RectifyDrawingsBean entityRR = (RectifyDrawingsBean) object;
                                                if (CommonUtils.isBlank(entityRR.getCurrentDrawing())) {
                                                    entityRR.setFilePath(url);
                                                } else {
                                                    entityRR.setCurrentDrawing(url);
                                                }
                                                lineRoomRectifyModel.updateRoomDrawings(entityRR);
                                                break;
                                        }
                                        // Settles the entry and refreshes the progress text, and
                                        // only the settlement that reaches the total starts
                                        // uploadTask. Example with 3 entries: the callbacks that
                                        // settle to 1 and 2 only update the text, and the one that
                                        // reaches 3 queues the task body.
                                        boolean settled = settleFile(info);
                                        info.state = "正在上传附件(" + info.fileSum + "/" + info.mPointFile.size() + ")";
                                        Log.e("附件上传成功File", url);
                                        if (settled) {
                                            uploadTask(info);
                                        }
                                    } else {
                                        // In blocking mode the failed entry is neither settled nor
                                        // added to objectSet. The count therefore stays below the
                                        // total, this row's attachments start no task upload, and
                                        // the row keeps its progress text.
                                        if (blockTaskOnFileFailure) {
                                            showFileFailDialog(response.getData().toString(), finalPath, info.IState);
                                        } else {
                                            info.objectSet.add(object);
                                            if (settleFile(info)) {
                                                uploadTask(info);
                                            }
                                            showFileFailDialog(response.getData().toString(), finalPath, info.IState);
                                        }
                                    }
                                }
                                @Override
                                protected void onStart() {
                                }
                                // Runs after success or failure and redraws, because the handlers
                                // above only change fields of info.
                                @Override
                                protected void onFinish() {
                                    notifyDataSetChanged();
                                }
                                // A transport failure follows the same route as a negative server
                                // answer, using the observer's error message.
                                @Override
                                protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                    if (blockTaskOnFileFailure) {
                                        showFileFailDialog(errorMsg, finalPath, info.IState);
                                    } else {
                                        info.objectSet.add(object);
                                        if (settleFile(info)) {
                                            uploadTask(info);
                                        }
                                        showFileFailDialog(errorMsg, finalPath, info.IState);
                                    }
                                }
                            });
                } else {
                    // A missing file is recorded by path in delSet and counted as settled. In
                    // blocking mode even the last settlement here starts no task; in the other
                    // mode it does, and the task's later success reports how many files were
                    // missing.
                    try {
                        info.delSet.add(filePath);
                        boolean settled = settleFile(info);
                        info.state = "正在上传附件(" + info.fileSum + "/" + info.mPointFile.size() + ")";
                        if (settled && !blockTaskOnFileFailure) {
                            uploadTask(info);
                        }
                        // This branch runs on an executor thread and has no request callback to
                        // redraw, so the refresh is posted through x.task().
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                    } catch (Exception e) {
                        Log.e("UploadNewAdapter", "missing attachment handling failed", e);
                    }
                }
            }
        });
    }

    // Counts one more settled attachment and reports whether every attachment is now settled.
    private boolean settleFile(UploadNewInfoBean info) {
        synchronized (info) {
            info.fileSum = info.fileSum + 1;
            return info.fileSum == info.mPointFile.size();
        }
    }

    // 附件上传Observable构建
    private Observable<String> buildFileUploadObservable(String groupName,String filePath,String type) {
        switch (context.getString(R.string.VERSION_TYPE)) {
            case "longtai_test":
            case "longtai_new":
            case "zhuodu":
            case "zhuodu_test":
            case "haitong":
            case "zhuguang":
            case "zhuguang_test":
            case "fuhai":
                try {
                    // 这些版本按URL编码后的模块名上传
                    type = URLEncoder.encode(groupName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return InspectionPlanApi.uploadFileToModule(filePath, type);
            default:
               return InspectionPlanApi.uploadFileWithDicName(filePath, type);
        }
       
    }

    // 附件数据解析
    private BaseResponseBean parseResponse(String data) {
        BaseResponseBean response = new BaseResponseBean();
        // These builds answer with a JSON object holding code, data and msg. result is true only
        // for code 1, and data carries the file URL. Any JSONException, including a missing "msg",
        // leaves the response unsuccessful, with the error text as its data.
        switch (context.getString(R.string.VERSION_TYPE)) {
            case "longtai_test":
            case "longtai_new": {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String filePath = jsonObject.getString("data");
                    jsonObject.getString("msg");
                    response.setResult(code == 1);
                    response.setData(filePath);
                } catch (JSONException e) {
                    e.printStackTrace();
                    response.setData(e.toString());
                }
                break;
            }
            case "zhuodu":
            case "zhuodu_test":
            case "haitong":
            case "zhuguang":
            case "zhuguang_test":
            case "fuhai": {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String filePath = jsonObject.getString("data");
                    jsonObject.getString("msg");
                    response.setResult(code == 1);
                    response.setData(filePath);
                } catch (JSONException e) {
                    e.printStackTrace();
                    response.setData(e.toString());
                }
                break;
            }
            // Any other build answers in the BaseResponseBean shape itself, so Gson fills result
            // and data directly. The caller then uses getData().toString() as the URL or as the
            // error text.
            default: {
                response = new Gson().fromJson(data, BaseResponseBean.class);
                break;
            }
        }
        return response;
    }

    // 任务上传
    private synchronized void uploadTask(final UploadNewInfoBean info) {
        // Set before queueing, so a redraw in the meantime already shows the task stage and the
        // bind gate does not start the row again.
        info.state = "正在上传任务";
        executor.execute(new Runnable() {
            @Override
            public void run() {
                switch (info.groupName) {
                    case "核查计划": {
                        final TaskBean mObject = (TaskBean) info.mObject;
                        String body = "";
                        body += "{\"TaskId\":\"" + mObject.getTaskId() + "\",";
                        body += "\"TaskState\":\"" + mObject.getPlanState() + "\",";
                        // A blank start time falls back to the finish time, so the body always
                        // carries a start value.
                        body += "\"DidBeginTime\":\"" + (CommonUtils.isBlank(mObject.getDidBeginTime()) ? mObject.getFinishTime() : mObject.getDidBeginTime()) + "\",";
                        body += "\"DidEndTime\":\"" + mObject.getFinishTime() + "\",";
                        // The point array comes from the model. IState tells the model whether
                        // this task was already accepted, which is the case when attachment
                        // retries finish and run the task upload again.
                        body += "\"Points\":" + inspectionPlanModel.UploadTaskPoint(info.mPointList, info.IState) + "}";
                        final String finalBody = body;
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadComprehensiveTaskDataV3(body),
                                new RequestObserver<String>() {
                                    @Override
                                    protected void onSuccess(String data) {
                                        handleResponse(data);
                                    }

                                    protected void handleResponse(String data) {
                                        BaseResponseBean response = new Gson().fromJson(data, BaseResponseBean.class);
                                        // Acceptance sets IState, and the row's final text then
                                        // depends on the attachments. Entries left in objectSet
                                        // give the attachment retry text; otherwise the row is
                                        // complete, with a tip that counts the files found
                                        // missing. In both cases the model then saves the point
                                        // list.
                                        if (response.isResult()) {
                                            info.IState = true;
                                            if (info.objectSet.size() > 0) {
                                                info.state = "上传附件失败,点击重试";
                                            } else {
                                                info.state = "上传完成";
                                                if (info.delSet.size() > 0) {
                                                    showTipDialog("检测到任务编号：" + mObject.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                                }
                                            }
                                            inspectionPlanModel.updatePointList(info.mPointList);
                                        } else {
                                            info.state = "上传任务失败,点击重试";
                                            showTaskFailDialog(response.getData().toString(), finalBody);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    // Redraws after either outcome, so the new state text and
                                    // color appear.
                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                        info.state = "上传任务失败,点击重试";
                                        showTaskFailDialog(errorMsg, finalBody);
                                    }

                                });
                        break;
                    }
                    case "公区巡查": {
                        final PubLickBean mObject = (PubLickBean) info.mObject;
                        String body = "";
                        body += "{\"TaskId\":\"" + mObject.getTaskId() + "\",";
                        body += "\"TaskState\":\"" + mObject.getPlanState() + "\",";
                        body += "\"DidBeginTime\":\"" + (CommonUtils.isBlank(mObject.getDidBeginTime()) ? mObject.getFinishTime() : mObject.getDidBeginTime()) + "\",";
                        body += "\"DidEndTime\":\"" + mObject.getFinishTime() + "\",";
                        body += "\"Points\":" + publicModel.UploadTaskPoint(info.mPointList, info.IState) + "}";
                        final String finalBody = body;
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadPatrolTaskDataV3(body),
                                new RequestObserver<String>() {
                                    @Override
                                    protected void onSuccess(String data) {
                                        handleResponse(data);
                                    }

                                    protected void handleResponse(String data) {
                                        BaseResponseBean response = new Gson().fromJson(data, BaseResponseBean.class);
                                        if (response.isResult()) {
                                            info.IState = true;
                                            if (info.objectSet.size() > 0) {
                                                info.state = "上传附件失败,点击重试";
                                            } else {
                                                info.state = "上传完成";
                                                if (info.delSet.size() > 0) {
                                                    showTipDialog("检测到任务编号：" + mObject.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                                }
                                            }
                                            publicModel.updatePointList(info.mPointList);
                                        } else {
                                            info.state = "上传任务失败,点击重试";
                                            showTaskFailDialog(response.getData().toString(), finalBody);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                        info.state = "上传任务失败,点击重试";
                                        showTaskFailDialog(errorMsg, finalBody);
                                    }

                                });
                        break;
                    }
                    // Equipment, maintenance and fire tasks share one body shape keyed by TaskType
                    // and TaskStatue. Unlike the other groups, this branch sets no IState, shows
                    // no missing-file tip and saves no point list.
                    case "设备巡检":
                    case "设备维保":
                    case "消防巡检": {
                        final EquipmentTaskBean mObject = (EquipmentTaskBean) info.mObject;
                        String body = "";
                        Log.e("shebei", "uploadTitle:" + info.title);
                        body += "{\"TaskId\":\"" + mObject.getTaskId() + "\",";
                        body += "\"TaskType\":\"" + mObject.getTaskType() + "\",";
                        body += "\"TaskStatue\":\"" + mObject.getTaskStatue() + "\",";
                        // Blank execution times are sent as empty strings.
                        body += "\"ExecuteBeginTime\":\"" + (CommonUtils.isBlank(mObject.getExecuteBeginTime()) ? "" : mObject.getExecuteBeginTime()) + "\",";
                        body += "\"ExecuteEndTime\":\"" + (CommonUtils.isBlank(mObject.getExecuteEndTime()) ? "" : mObject.getExecuteEndTime()) + "\",";
                        body += "\"TaskFinishUser\":\"" + mObject.getTaskFinishUser() + "\",";
                        // Space rows send an empty Equipments array and the task's spaces, read by
                        // task id; other rows send their points and an empty Space array. For
                        // example, a row titled with "空间" yields "Equipments":[].
                        body += "\"Equipments\":" + (info.title.contains("空间") ? "[]" : equipmentModel.UploadTaskPoint(info.mPointList)) + ",";
                        body += "\"Space\":" + (info.title.contains("空间") ? equipmentModel.UploadTaskSpace(mObject.getTaskId()) : "[]") + "}";
                        Log.d("upload: ", "" + body);
                        final String finalBody = body;
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadEquipmentTaskData(body),
                                new RequestObserver<String>() {
                                    @Override
                                    protected void onSuccess(String data) {
                                        handleResponse(data);
                                    }

                                    protected void handleResponse(String data) {
                                        BaseResponseBean response = new Gson().fromJson(data, BaseResponseBean.class);
                                        if (response.isResult()) {
                                            if (info.objectSet.size() > 0) {
                                                info.state = "上传附件失败,点击重试";
                                            } else {
                                                info.state = "上传完成";
                                            }
                                        } else {
                                            info.state = "上传任务失败,点击重试";
                                            showTaskFailDialog(response.getData().toString(), finalBody);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                        info.state = "上传任务失败,点击重试";
                                        showTaskFailDialog(errorMsg, finalBody);
                                    }

                                });
                        break;
                    }
                    // Same body shape as the check plan, sent to the safety endpoint, with the
                    // same handling of the answer.
                    case "安全巡更": {
                        final SecureBean mObject = (SecureBean) info.mObject;
                        String body = "";
                        body += "{\"TaskId\":\"" + mObject.getTaskId() + "\",";
                        body += "\"TaskState\":\"" + mObject.getPlanState() + "\",";
                        body += "\"DidBeginTime\":\"" + (CommonUtils.isBlank(mObject.getDidBeginTime()) ? mObject.getFinishTime() : mObject.getDidBeginTime()) + "\",";
                        body += "\"DidEndTime\":\"" + mObject.getFinishTime() + "\",";
                        body += "\"Points\":" + secureModel.UploadTaskPoint(info.mPointList, info.IState) + "}";
                        final String finalBody = body;
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadSafeTaskData(body),
                                new RequestObserver<String>() {
                                    @Override
                                    protected void onSuccess(String data) {
                                        handleResponse(data);
                                    }

                                    protected void handleResponse(String data) {
                                        BaseResponseBean response = new Gson().fromJson(data, BaseResponseBean.class);
                                        if (response.isResult()) {
                                            info.IState = true;
                                            if (info.objectSet.size() > 0) {
                                                info.state = "上传附件失败,点击重试";
                                            } else {
                                                info.state = "上传完成";
                                                if (info.delSet.size() > 0) {
                                                    showTipDialog("检测到任务编号：" + mObject.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                                }
                                            }

                                            secureModel.updatePointList(info.mPointList);
                                        } else {
                                            info.state = "上传任务失败,点击重试";
                                            showTaskFailDialog(response.getData().toString(), finalBody);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                        info.state = "上传任务失败,点击重试";
                                        showTaskFailDialog(errorMsg, finalBody);
                                    }

                                });
                        break;
                    }
                    // Cleaning, greening, pest and trash tasks share this body shape and the
                    // environment endpoint, each using its own model for the points.
                    case "环境保洁": {
                        final AmbientBean mObject = (AmbientBean) info.mObject;
                        String body = "";
                        body += "{\"TaskId\":\"" + mObject.getTaskId() + "\",";
                        body += "\"TaskState\":\"" + mObject.getPlanState() + "\",";
                        body += "\"DidBeginTime\":\"" + (CommonUtils.isBlank(mObject.getDidBeginTime()) ? mObject.getFinishTime() : mObject.getDidBeginTime()) + "\",";
                        body += "\"DidEndTime\":\"" + mObject.getFinishTime() + "\",";
                        body += "\"Points\":" + ambientModel.UploadTaskPoint(info.mPointList, info.IState) + "}";
                        final String finalBody = body;
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadEnvironmentTaskData(body),
                                new RequestObserver<String>() {
                                    @Override
                                    protected void onSuccess(String data) {
                                        handleResponse(data);
                                    }

                                    protected void handleResponse(String data) {
                                        BaseResponseBean response = new Gson().fromJson(data, BaseResponseBean.class);
                                        if (response.isResult()) {
                                            info.IState = true;
                                            if (info.objectSet.size() > 0) {
                                                info.state = "上传附件失败,点击重试";
                                            } else {
                                                info.state = "上传完成";
                                                if (info.delSet.size() > 0) {
                                                    showTipDialog("检测到任务编号：" + mObject.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                                }
                                            }

                                            ambientModel.updatePointList(info.mPointList);
                                        } else {
                                            info.state = "上传任务失败,点击重试";
                                            showTaskFailDialog(response.getData().toString(), finalBody);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                        info.state = "上传任务失败,点击重试";
                                        showTaskFailDialog(errorMsg, finalBody);
                                    }

                                });
                        break;
                    }
                    // Same as cleaning except that the points come from the greening model.
                    case "绿化养护": {
                        final GreenBean mObject = (GreenBean) info.mObject;
                        String body = "";
                        body += "{\"TaskId\":\"" + mObject.getTaskId() + "\",";
                        body += "\"TaskState\":\"" + mObject.getPlanState() + "\",";
                        body += "\"DidBeginTime\":\"" + (CommonUtils.isBlank(mObject.getDidBeginTime()) ? mObject.getFinishTime() : mObject.getDidBeginTime()) + "\",";
                        body += "\"DidEndTime\":\"" + mObject.getFinishTime() + "\",";
                        body += "\"Points\":" + greenModel.UploadTaskPoint(info.mPointList, info.IState) + "}";
                        final String finalBody = body;
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadEnvironmentTaskData(body),
                                new RequestObserver<String>() {
                                    @Override
                                    protected void onSuccess(String data) {
                                        handleResponse(data);
                                    }

                                    protected void handleResponse(String data) {
                                        BaseResponseBean response = new Gson().fromJson(data, BaseResponseBean.class);
                                        if (response.isResult()) {
                                            info.IState = true;
                                            if (info.objectSet.size() > 0) {
                                                info.state = "上传附件失败,点击重试";
                                            } else {
                                                info.state = "上传完成";
                                                if (info.delSet.size() > 0) {
                                                    showTipDialog("检测到任务编号：" + mObject.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                                }
                                            }

                                            greenModel.updatePointList(info.mPointList);
                                        } else {
                                            info.state = "上传任务失败,点击重试";
                                            showTaskFailDialog(response.getData().toString(), finalBody);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                        info.state = "上传任务失败,点击重试";
                                        showTaskFailDialog(errorMsg, finalBody);
                                    }

                                });
                        break;
                    }
                    // Same as cleaning except that the points come from the pest model.
                    case "四害消杀": {
                        final PestBean mObject = (PestBean) info.mObject;
                        String body = "";
                        body += "{\"TaskId\":\"" + mObject.getTaskId() + "\",";
                        body += "\"TaskState\":\"" + mObject.getPlanState() + "\",";
                        body += "\"DidBeginTime\":\"" + (CommonUtils.isBlank(mObject.getDidBeginTime()) ? mObject.getFinishTime() : mObject.getDidBeginTime()) + "\",";
                        body += "\"DidEndTime\":\"" + mObject.getFinishTime() + "\",";
                        body += "\"Points\":" + pestModel.UploadTaskPoint(info.mPointList, info.IState) + "}";
                        final String finalBody = body;
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadEnvironmentTaskData(body),
                                new RequestObserver<String>() {
                                    @Override
                                    protected void onSuccess(String data) {
                                        handleResponse(data);
                                    }

                                    protected void handleResponse(String data) {
                                        BaseResponseBean response = new Gson().fromJson(data, BaseResponseBean.class);
                                        if (response.isResult()) {
                                            info.IState = true;
                                            if (info.objectSet.size() > 0) {
                                                info.state = "上传附件失败,点击重试";
                                            } else {
                                                info.state = "上传完成";
                                                if (info.delSet.size() > 0) {
                                                    showTipDialog("检测到任务编号：" + mObject.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                                }
                                            }

                                            pestModel.updatePointList(info.mPointList);
                                        } else {
                                            info.state = "上传任务失败,点击重试";
                                            showTaskFailDialog(response.getData().toString(), finalBody);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                        info.state = "上传任务失败,点击重试";
                                        showTaskFailDialog(errorMsg, finalBody);
                                    }
                                });
                        break;
                    }
                    // Same as cleaning except that the points come from the trash model.
                    case "垃圾清运": {
                        final TrashBean mObject = (TrashBean) info.mObject;
                        String body = "";
                        body += "{\"TaskId\":\"" + mObject.getTaskId() + "\",";
                        body += "\"TaskState\":\"" + mObject.getPlanState() + "\",";
                        body += "\"DidBeginTime\":\"" + (CommonUtils.isBlank(mObject.getDidBeginTime()) ? mObject.getFinishTime() : mObject.getDidBeginTime()) + "\",";
                        body += "\"DidEndTime\":\"" + mObject.getFinishTime() + "\",";
                        body += "\"Points\":" + trashModel.UploadTaskPoint(info.mPointList, info.IState) + "}";
                        final String finalBody = body;
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadEnvironmentTaskData(body),
                                new RequestObserver<String>() {
                                    @Override
                                    protected void onSuccess(String data) {
                                        handleResponse(data);
                                    }

                                    protected void handleResponse(String data) {
                                        BaseResponseBean response = new Gson().fromJson(data, BaseResponseBean.class);
                                        if (response.isResult()) {
                                            info.IState = true;
                                            if (info.objectSet.size() > 0) {
                                                info.state = "上传附件失败,点击重试";
                                            } else {
                                                info.state = "上传完成";
                                                if (info.delSet.size() > 0) {
                                                    showTipDialog("检测到任务编号：" + mObject.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                                }
                                            }

                                            trashModel.updatePointList(info.mPointList);
                                        } else {
                                            info.state = "上传任务失败,点击重试";
                                            showTaskFailDialog(response.getData().toString(), finalBody);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                        info.state = "上传任务失败,点击重试";
                                        showTaskFailDialog(errorMsg, finalBody);
                                    }
                                });
                        break;
                    }
                    // Supervision bodies carry standards instead of points and add the finishing
                    // user's code and name. Blank fields are sent as empty strings rather than
                    // falling back to other values.
                    case "品质督查": {
                        final QualityInspectorBean mObject = (QualityInspectorBean) info.mObject;
                        String body = "";
                        body += "{\"TaskId\":\"" + mObject.getTaskId() + "\",";
                        body += "\"TaskState\":\"" + mObject.getTaskState() + "\",";
                        body += "\"DidBeginTime\":\"" + (CommonUtils.isBlank(mObject.getDidBeginTime()) ? "" : mObject.getDidBeginTime()) + "\",";
                        body += "\"DidEndTime\":\"" + (CommonUtils.isBlank(mObject.getDidEndTime()) ? "" : mObject.getDidEndTime()) + "\",";
                        body += "\"DidEndUserCode\":\"" + (CommonUtils.isBlank(mObject.getDidEndUserCode()) ? "" : mObject.getDidEndUserCode()) + "\",";
                        body += "\"DidEndUserName\":\"" + (CommonUtils.isBlank(mObject.getDidEndUserName()) ? "" : mObject.getDidEndUserName()) + "\",";
                        body += "\"Standards\":" + qualityModel.UploadTaskStandard(info.mPointList, info.IState) + "}";
                        final String finalBody = body;
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadSupervisionTaskData(body),
                                new RequestObserver<String>() {
                                    @Override
                                    protected void onSuccess(String data) {
                                        handleResponse(data);
                                    }

                                    protected void handleResponse(String data) {
                                        BaseResponseBean response = new Gson().fromJson(data, BaseResponseBean.class);
                                        if (response.isResult()) {
                                            info.IState = true;
                                            if (info.objectSet.size() > 0) {
                                                info.state = "上传附件失败,点击重试";
                                            } else {
                                                info.state = "上传完成";
                                                if (info.delSet.size() > 0) {
                                                    showTipDialog("检测到任务编号：" + mObject.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                                }
                                            }
                                            qualityModel.updatePointList(info.mPointList);
                                        } else {
                                            info.state = "上传任务失败,点击重试";
                                            showTaskFailDialog(response.getData().toString(), finalBody);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                        info.state = "上传任务失败,点击重试";
                                        showTaskFailDialog(errorMsg, finalBody);
                                    }

                                });
                        break;
                    }
                    // House inspection sends rooms plus Range and the task status through the
                    // activity with a BaseObserver. Its handlers mirror the other groups and read
                    // the task number through getTaskNo.
                    case "查验计划": {
                        final LineRoomInspectionBean mObject = (LineRoomInspectionBean) info.mObject;
                        String param = "";
                        param += "{\"TaskId\":\"" + mObject.getTaskId() + "\",";
                        param += "\"TaskState\":\"" + mObject.getTaskStatus() + "\",";
                        param += "\"Range\":\"" + mObject.getRange() + "\",";
                        param += "\"Rooms\":" + lineRoomInspectionModel.uploadTaskRooms(info.mPointList, info.IState) + "}";
                        final String finalBody = param;
                        activity.addRequest(InspectionPlanApi.uploadHouseInspectionTaskData(param),
                                new BaseObserver<String>() {
                                    @Override
                                    protected void onSuccess(String response) {
                                        handleResponse(response);
                                    }

                                    protected void handleResponse(String response) {
                                        BaseResponseBean result = new Gson().fromJson(response, BaseResponseBean.class);
                                        if (result.isResult()) {
                                            info.IState = true;
                                            if (info.objectSet.size() > 0) {
                                                info.state = "上传附件失败,点击重试";
                                            } else {
                                                info.state = "上传完成";
                                                if (info.delSet.size() > 0) {
                                                    showTipDialog("检测到任务编号：" + mObject.getTaskNo() + "的任务附件被删除" + info.delSet.size() + "张");
                                                }
                                            }
                                            lineRoomInspectionModel.updateRoomsList(info.mPointList);
                                        } else {
                                            info.state = "上传任务失败,点击重试";
                                            showTaskFailDialog(result.getData().toString(), finalBody);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                        info.state = "上传任务失败,点击重试";
                                        showTaskFailDialog(errorMsg, finalBody);
                                    }

                                });
                        break;
                    }
                    // Rectification bodies leave out the task state and send only Range and the
                    // rooms, otherwise handled like house inspection.
                    case "查验整改": {
                        final LineRoomRectifyBean mObject = (LineRoomRectifyBean) info.mObject;
                        String param = "";
                        param += "{\"TaskId\":\"" + mObject.getTaskId() + "\",";
                        param += "\"Range\":\"" + mObject.getRange() + "\",";
                        param += "\"Rooms\":" + lineRoomRectifyModel.uploadTaskRooms(info.mPointList, info.IState) + "}";
                        final String finalBody = param;
                        activity.addRequest(InspectionPlanApi.uploadHouseInspectionRectifyData(param),
                                new BaseObserver<String>() {
                                    @Override
                                    protected void onSuccess(String response) {
                                        handleResponse(response);
                                    }

                                    protected void handleResponse(String response) {
                                        BaseResponseBean result = new Gson().fromJson(response, BaseResponseBean.class);
                                        if (result.isResult()) {
                                            info.IState = true;
                                            if (info.objectSet.size() > 0) {
                                                info.state = "上传附件失败,点击重试";
                                            } else {
                                                info.state = "上传完成";
                                                if (info.delSet.size() > 0) {
                                                    showTipDialog("检测到任务编号：" + mObject.getTaskNo() + "的任务附件被删除" + info.delSet.size() + "张");
                                                }
                                            }
                                            lineRoomRectifyModel.updateRoomsList(info.mPointList);
                                        } else {
                                            info.state = "上传任务失败,点击重试";
                                            showTaskFailDialog(result.getData().toString(), finalBody);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected void onFailure(Throwable throwable, boolean isNetworkError, String errorMsg) {
                                        info.state = "上传任务失败,点击重试";
                                        showTaskFailDialog(errorMsg, finalBody);
                                    }

                                });
                        break;
                    }
                }
            }
        });
    }

    /**
     * Returns 0 when there are no groups, 1 as soon as any row's state is not the completion text,
     * and 2 when every row is complete; groups with null or empty child lists are skipped. Both 0
     * and 2 shut the executor down, so the call must come after all uploading, or later binds and
     * retries are rejected. Example: a group with one complete row and one uploading row returns 1
     * and leaves the executor running.
     */
    public int getUploadState() {
        if (CommonUtils.isListEmpty(beanList) || beanList.size() == 0) {
            executor.shutdown();
            return 0;
        } else {
            for (UploadNewBean bean : beanList) {
                if (bean != null && bean.getInfoBeanList() != null && bean.getInfoBeanList().size() > 0) {
                    for (UploadNewInfoBean infoBean : bean.getInfoBeanList()) {
                        if (!infoBean.state.equals("上传完成")) {
                            return 1;
                        }
                    }
                }
            }
            executor.shutdown();
            return 2;
        }
    }

    /**
     * Shows the reason only when the task body was already accepted; before that, nothing is shown
     * or logged here. The log entry joins the message with the attachment path.
     */
    private void showFileFailDialog(String message, String finalPath, boolean taskUploaded) {
        if (taskUploaded) {
            new CustomAlertDialog(context).build().reset()
                    .setTitle("附件失败原因")
                    .setMessage(message)
                    .setRightButton("确定", null)
                    .show();
            CommonUtils.writeLogToSdCard(message + "/n:::::查看上传附件日志信息" + finalPath);
        }
    }

    /**
     * Shows the reason every time, and through CommonUtils writes it to the log together with the
     * body that was sent.
     */
    private void showTaskFailDialog(String message, String finalBody) {
        new CustomAlertDialog(context).build().reset()
                .setTitle("任务失败原因")
                .setMessage(message)
                .setRightButton("确定", null)
                .show();
        CommonUtils.writeLogToSdCard(message + "/n:::::查看上传任务日志信息" + finalBody);
    }


    /**
     * Plain notice, used after a completed task whose attachments included missing files.
     */
    private void showTipDialog(String s) {
        new CustomAlertDialog(context).build().reset()
                .setTitle("提示")
                .setMessage(s)
                .setRightButton("确定", null)
                .show();
    }
}
