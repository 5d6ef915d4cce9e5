/*
 * Shows files grouped by type. Each group has a header (an optional icon and the type name),
 * followed by one cell per file, plus a trailing add cell while addable is set. The overridden
 * getGroupCount, getChildCount and hasFooter give BaseGroupAdapter the group sizes, with no
 * footers. Two flags shared by every cell decide what shows: deletable shows the delete icons, and
 * addable adds the trailing cell. Setting either flag, or the list, refreshes the whole adapter.
 * Taps go to the FileTypeAdapterListener: an image reports its index among the group's images,
 * while other files and the add cell both go through onClick.
 */
package tw.pelrolio.android.adapter.file;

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
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 按类分组的附件网格：每类一行标题（图标、类名），其下为文件格子。
 * 点图片：onListClick(该类图片中的序号, 地址, 该类的全部图片)；点其他文件：onClick(地址)；
 * 点删除：onDelClick(地址)；可添加时每类末尾有一个添加格子，点它：onClick(类名)。
 */
public class FileTypeAdapter extends BaseGroupAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    public interface FileTypeAdapterListener {
        void onClick(String path);

        void onDelClick(String path);

        void onListClick(int position, String path, List<String> paths);
    }

    /**
     * Passed to onClick by an add cell whose group has no type name.
     */
    private static final String ADD = "addFile";

    private final Context context;
    private final LayoutInflater inflater;
    private final FileTypeAdapterListener listener;
    /**
     * The caller's list itself, not a copy. Every group and child lookup indexes into it.
     */
    private List<FileTypeBean> list = new ArrayList<>();
    private boolean deletable;
    private boolean addable;

    public FileTypeAdapter(Context context, FileTypeAdapterListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    // ---------------------------------------------------------------- 数据

    public void setList(List<FileTypeBean> list) {
        // A null list becomes an empty one, so getGroupCount never sees null.
        this.list = list == null ? new ArrayList<FileTypeBean>() : list;
        notifyDataSetChanged();
    }

    /**
     * setData, setItems, setFileTypes and setFiles all just call setList.
     */
    public void setData(List<FileTypeBean> list) {
        setList(list);
    }

    public void setItems(List<FileTypeBean> list) {
        setList(list);
    }

    public void setFileTypes(List<FileTypeBean> list) {
        setList(list);
    }

    public void setFiles(List<FileTypeBean> list) {
        setList(list);
    }

    // ---------------------------------------------------------------- 可否删除（编辑）

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    /**
     * Like the other boolean setters in this section, it only shows or hides the delete icons;
     * addable is left unchanged.
     */
    public void setEditable(boolean editable) {
        setDeletable(editable);
    }

    public void setEditMode(boolean editMode) {
        setDeletable(editMode);
    }

    public void setDeleteEnabled(boolean enabled) {
        setDeletable(enabled);
    }

    public void setCanDelete(boolean canDelete) {
        setDeletable(canDelete);
    }

    public void setShowDelete(boolean showDelete) {
        setDeletable(showDelete);
    }

    public void setCheckable(boolean checkable) {
        setDeletable(checkable);
    }

    public void setSelectable(boolean selectable) {
        setDeletable(selectable);
    }

    /** 只读：不能删除也不能添加 */
    public void setReadOnly(boolean readOnly) {
        // Read-only clears addable, but leaving read-only does not restore it; only delete is
        // turned back on. addable changes without its own refresh, and setDeletable below
        // refreshes once for both flags.
        if (readOnly) {
            addable = false;
        }
        setDeletable(!readOnly);
    }

    public void setDetailMode(boolean detailMode) {
        setReadOnly(detailMode);
    }

    public void setSubmitted(boolean submitted) {
        setReadOnly(submitted);
    }

    /** 全选：所有文件都可删除 */
    public void setSelectAll(boolean selectAll) {
        // false does nothing here, so it never turns delete off.
        if (selectAll) {
            setDeletable(true);
        }
    }

    // ---------------------------------------------------------------- 可否添加

    public void setAddable(boolean addable) {
        this.addable = addable;
        notifyDataSetChanged();
    }

    public void setAddEnabled(boolean enabled) {
        setAddable(enabled);
    }

    public void setShowAdd(boolean showAdd) {
        setAddable(showAdd);
    }

    // ---------------------------------------------------------------- 分组

    @Override
    protected int getGroupCount() {
        return list.size();
    }

    private List<String> files(int group) {
        FileTypeBean bean = list.get(group);
        // A null bean or null files gives a fresh empty list, so that group shows only the add
        // cell, if addable. Otherwise this is the bean's own list.
        return bean == null || bean.files == null ? new ArrayList<String>() : bean.files;
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // One extra child while addable. For example, 3 files give 4 children, and child index 3
        // is the add cell.
        return files(groupPosition).size() + (addable ? 1 : 0);
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        return false;
    }

    private static boolean isImage(String path) {
        // Matches by substring anywhere in the lowercased path, so "/a/b.PNG" counts as an image,
        // and so does "b.jpg.txt".
        String lower = path.toLowerCase();
        return lower.contains(".jpg") || lower.contains(".jpeg") || lower.contains(".png") || lower.contains(".bmp")
                || lower.contains(".gif") || lower.contains(".webp");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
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
        // The views are looked up on every bind, because these holders are plain anonymous
        // ViewHolders with no cached fields.
        ImageView icon = holder.itemView.findViewById(R.id.iv_file_type);
        TextView name = holder.itemView.findViewById(R.id.tv_file_type);
        // color holds a drawable resource id; 0 means there is no icon, so the icon is hidden.
        if (bean != null && bean.color != 0) {
            icon.setImageResource(bean.color);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        name.setText(bean == null ? "" : bean.typeName);
    }

    @Override
    protected void onBindChildView(RecyclerView.ViewHolder holder, final int groupPosition, final int childPosition) {
        ImageView image = holder.itemView.findViewById(R.id.iv_file);
        TextView name = holder.itemView.findViewById(R.id.tv_file_name);
        ImageView delete = holder.itemView.findViewById(R.id.iv_file_delete);
        final List<String> files = files(groupPosition);
        // Any index past the last file is the add cell that getChildCount counted.
        if (childPosition >= files.size()) {
            // 添加格子
            FileTypeBean group = list.get(groupPosition);
            final String typeName = group == null ? null : group.typeName;
            // Cancels any Picasso load still pending from when this recycled cell showed an image,
            // so the load cannot later replace the add icon.
            Picasso.with(context).cancelRequest(image);
            image.setImageResource(R.mipmap.add_picture);
            name.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            // For a group named "Photos" this calls onClick("Photos"). The listener can tell this
            // tap apart from a file tap only by the string it receives.
            image.setOnClickListener(v -> listener.onClick(typeName == null ? ADD : typeName));
            return;
        }
        final String path = files.get(childPosition);
        // The delete listener is set even when the icon is hidden, so it takes effect as soon as
        // deletable is turned on.
        delete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> listener.onDelClick(path));
        // A blank path shows a placeholder with no tap action; the delete icon still follows
        // deletable.
        if (CommonUtils.isBlank(path)) {
            Picasso.with(context).cancelRequest(image);
            image.setImageResource(R.mipmap.file_no_image);
            name.setVisibility(View.GONE);
            // Cleared so a recycled cell does not keep the previous file's tap action.
            image.setOnClickListener(null);
            return;
        }
        if (isImage(path)) {
            name.setVisibility(View.GONE);
            // Paths that start with "http" (which includes https) load as URLs; anything else
            // loads as a local file.
            if (path.toLowerCase().startsWith("http")) {
                Picasso.with(context).load(path).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(image);
            } else {
                Picasso.with(context).load(new File(path)).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(image);
            }
            // The image list is built at tap time from the group's current files, skipping blanks
            // and non-images, so the index counts images only. For example, with [a.pdf, b.jpg,
            // c.png], tapping c.png sends position 1 and the list [b.jpg, c.png].
            image.setOnClickListener(v -> {
                ArrayList<String> images = new ArrayList<>();
                for (String file : files) {
                    if (!CommonUtils.isBlank(file) && isImage(file)) {
                        images.add(file);
                    }
                }
                // indexOf returns the first match, so a duplicated path always reports its first
                // occurrence.
                listener.onListClick(images.indexOf(path), path, images);
            });
        } else {
            FileTypeBean bean = list.get(groupPosition);
            // A non-image file shows the group's icon, or the default icon when color is 0.
            image.setImageResource(bean != null && bean.color != 0 ? bean.color : R.mipmap.file_no_image);
            name.setVisibility(View.VISIBLE);
            // Shows the text after the last '/'. "/docs/report.pdf" shows "report.pdf", and a path
            // with no slash shows in full.
            name.setText(path.substring(path.lastIndexOf('/') + 1));
            image.setOnClickListener(v -> listener.onClick(path));
        }
    }
}
