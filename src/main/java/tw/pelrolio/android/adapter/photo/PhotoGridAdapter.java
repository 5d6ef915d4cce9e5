/*
 * Draws file groups as a header followed by a grid of thumbnails. getGroupCount and getChildCount
 * give the shape, and the bind methods fill each header and cell by group and child position. Each
 * group's paths come from FileTypeBean.files, and its deletable records come from pointFiles at
 * the same index. The deletable and addable flags are shared by all groups, and each setter
 * redraws the whole list because the add flag changes every group's child count.
 */
package tw.pelrolio.android.adapter.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 按类分组的点位附件（图片、视频）网格。点文件：previewFiles(序号, 地址, 该类全部地址)；
 * 点删除：onPointFileClicked(对应的点位附件)；可添加时每类末尾有添加格子，点它：onFileSelected(类名)。
 * 两处页面给这三个回调起了不同的名字（onItemClick / onFileAction / onUrlClick），实现哪一组都可以。
 */
public class PhotoGridAdapter extends BaseGroupAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    /**
     * Each first-named method forwards by default to its second name, and the second names do
     * nothing by default. Overriding a first name therefore skips its second name.
     */
    public interface PhotoAdapterListener {
        default void previewFiles(int position, String path, List<String> paths) {
            onItemClick(position, path, paths);
        }

        default void onItemClick(int position, String url, List<String> urls) {
        }

        default void onPointFileClicked(PointFile file) {
            onFileAction(file);
        }

        default void onFileAction(PointFile file) {
        }

        default void onFileSelected(String typeName) {
            onUrlClick(typeName);
        }

        default void onUrlClick(String typeName) {
        }
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final PhotoAdapterListener listener;
    private List<FileTypeBean> list = new ArrayList<>();
    private boolean deletable;
    private boolean addable;

    public PhotoGridAdapter(Context context, PhotoAdapterListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setData(List<FileTypeBean> list) {
        // The given list itself is kept, not copied; null becomes an empty list.
        this.list = list == null ? new ArrayList<FileTypeBean>() : list;
        notifyDataSetChanged();
    }

    public void setFileTypes(List<FileTypeBean> list) {
        setData(list);
    }

    public void setEditable(boolean editable) {
        deletable = editable;
        notifyDataSetChanged();
    }

    public void setDeleteEnabled(boolean enabled) {
        setEditable(enabled);
    }

    public void setShowAdd(boolean showAdd) {
        addable = showAdd;
        notifyDataSetChanged();
    }

    public void setAddEnabled(boolean enabled) {
        setShowAdd(enabled);
    }

    @Override
    protected int getGroupCount() {
        return list.size();
    }

    /**
     * A null bean or a null files list counts as no files, so a group still shows the add cell
     * when adding is on.
     */
    private List<String> files(int group) {
        FileTypeBean bean = list.get(group);
        return bean == null || bean.files == null ? new ArrayList<String>() : bean.files;
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // Adds one child for the add cell: 3 files with adding on give 4 children, and child 3 is
        // the add cell.
        return files(groupPosition).size() + (addable ? 1 : 0);
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; the views are looked up
        // again on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_file_type_group, parent, false)) {
        };
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_file_type_file, parent, false)) {
        };
    }

    @Override
    protected void onBindGroupView(RecyclerView.ViewHolder holder, int groupPosition) {
        FileTypeBean bean = list.get(groupPosition);
        ImageView icon = holder.itemView.findViewById(R.id.iv_file_type);
        TextView name = holder.itemView.findViewById(R.id.tv_file_type);
        // bean.color is used as a drawable resource id, and 0 means none, so the icon is hidden.
        icon.setVisibility(bean != null && bean.color != 0 ? View.VISIBLE : View.GONE);
        if (bean != null && bean.color != 0) {
            icon.setImageResource(bean.color);
        }
        name.setText(bean == null ? "" : bean.typeName);
    }

    @Override
    protected void onBindChildView(RecyclerView.ViewHolder holder, final int groupPosition, final int childPosition) {
        ImageView image = holder.itemView.findViewById(R.id.iv_file);
        TextView name = holder.itemView.findViewById(R.id.tv_file_name);
        ImageView delete = holder.itemView.findViewById(R.id.iv_file_delete);
        final FileTypeBean bean = list.get(groupPosition);
        final List<String> files = files(groupPosition);
        // Any child past the last file is the add cell. It hides the name and the delete button
        // and reports the group's type name.
        if (childPosition >= files.size()) {
            image.setImageResource(R.mipmap.add_picture);
            name.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            image.setOnClickListener(v -> listener.onFileSelected(bean.typeName));
            return;
        }
        final String path = files.get(childPosition);
        // The delete record is matched to the path by index. When pointFiles is null or shorter,
        // the record is null and the delete button stays hidden even when deleting is on.
        final PointFile pointFile = bean.pointFiles != null && childPosition < bean.pointFiles.size()
                ? bean.pointFiles.get(childPosition) : null;
        delete.setVisibility(deletable && pointFile != null ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> listener.onPointFileClicked(pointFile));
        // Blank paths and any path containing mp4, in any case, get an icon and the file name
        // instead of a picture; for example /sdcard/a/clip.MP4 shows clip.MP4.
        if (CommonUtils.isBlank(path) || path.toLowerCase().contains("mp4")) {
            image.setImageResource(bean.color != 0 ? bean.color : R.mipmap.camera_file);
            name.setVisibility(View.VISIBLE);
            name.setText(path == null ? "" : path.substring(path.lastIndexOf('/') + 1));
        } else {
            name.setVisibility(View.GONE);
            // Paths starting with http, in any case, load from the network and all others load as
            // local files. Picasso shows sync_no_imgae while loading and file_no_image on failure.
            if (path.toLowerCase().startsWith("http")) {
                Picasso.with(context).load(path).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(image);
            } else {
                Picasso.with(context).load(new File(path)).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(image);
            }
        }
        // The listener gets a copy of the group's paths, so changing that list does not touch the
        // bean.
        image.setOnClickListener(v -> listener.previewFiles(childPosition, path, new ArrayList<>(files)));
    }
}
