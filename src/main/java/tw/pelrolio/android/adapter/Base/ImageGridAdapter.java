/*
 * Shows a grid of image entries, either http URLs or local file paths, followed by an add tile,
 * and forwards taps to an ImageActionListener. The add tile is the literal string "addFile" kept
 * as the last list entry. The constructor puts it into an empty list, and setItems appends it to a
 * copy of the given list when showAddButton is set. Each bind loads the entry with Picasso and
 * attaches click handlers that check upload permission and the maxCount limit before calling the
 * listener.
 */
package tw.pelrolio.android.adapter.Base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ImageItemBinding;
import tw.pelrolio.android.util.CommonUtils;

public class ImageGridAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final ImageActionListener listener;

    private boolean showAddButton = true; // 是否显示添加按钮
    private boolean showDeleteButton = false; // 是否显示删除按钮
    /**
     * Compared against the list size with the add marker included; see the add-tile click below.
     */
    private int maxCount = 10; // 最多可添加10张图片 包括初始传进来的图片

    private List<String> items;

    public ImageGridAdapter (Context context, ImageActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
        items.add("addFile");
    }

    public void setItems(List<String> initialItems) {
        initialItems = initialItems == null ? new ArrayList<String>() : new ArrayList<>(initialItems);
        // Appends the marker to a copy of the caller's list. Set showAddButton before
        // calling this, because it is read only here.
        if (showAddButton) initialItems.add("addFile");
        this.items = initialItems;
        notifyDataSetChanged();
    }

    /**
     * 设置最多可添加图片数量 例如 传进来 3 则最多可添加3张图
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ImageItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_image_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ImageItemBinding binding = (ImageItemBinding) holder.getBinding();

        final String item = items.get(position);
        // Blank entries show no image and get no click listeners.
        if (CommonUtils.isBlank(item)) {
            // Cancelling matters for recycled holders: a load still pending from a previous entry
            // would otherwise fill this blank cell.
            Picasso.with(context).cancelRequest(binding.ivImage);
            binding.ivImage.setImageDrawable(null);
            binding.ivImage.setOnClickListener(null);
            binding.ivDelete.setOnClickListener(null);
            binding.ivDelete.setVisibility(View.GONE);
            return;
        }

        if (item.equals("addFile")) {
            // The add tile never shows a delete badge, whatever showDeleteButton is.
            Picasso.with(context).load(R.mipmap.add_picture).into(binding.ivImage);
            binding.ivDelete.setVisibility(View.GONE);
        } else {
            binding.ivDelete.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);

            // Lower-casing lets "HTTP" and "https" prefixes load as URLs too; anything else is
            // read as a path on local storage.
            if (item.toLowerCase().startsWith("http")) {
                Picasso.with(context).load(item).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivImage);
            } else {
                Picasso.with(context).load(new File(item)).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivImage);
            }
        }

        // Both handlers capture the item and position from this bind.
        binding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ImageGridAdapter.class);
                if (CommonUtils.requestUploadPermissions(context)) {
                    if (item.equals("addFile")) {
                        // items.size() counts the marker. With maxCount 10, nine images plus the
                        // marker give 10 and the add goes ahead; ten images give 11, and showMsg
                        // is called instead.
                        if(items.size()>maxCount) listener.showMsg("\u8d85\u51fa\u56fe\u7247\u4e0a\u9650");
                        else listener.onAddImageClick();
                    } else {
                        // When showAddButton is set, the last entry is taken as the marker and
                        // left out. subList is a view of items, not a copy, so later changes to
                        // items show through it.
                        listener.onImageClick(position, item, showAddButton ? items.subList(0, items.size() - 1) : items);
                    }
                }
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ImageGridAdapter.class);
                // Passes only the path and leaves items unchanged; the grid changes only after a
                // new setItems.
                listener.onImageDelClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the marker, so a new adapter shows one cell, the add tile.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface ImageActionListener {
        void onAddImageClick();
        void onImageClick(int index, String path, List<String> items);
        void onImageDelClick(String path);
        void showMsg(String msg);
    }
}
