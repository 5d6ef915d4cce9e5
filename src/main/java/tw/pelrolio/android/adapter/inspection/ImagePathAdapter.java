/*
 * Shows file thumbnails in a RecyclerView from a list of path strings, which may be http URLs or
 * local file paths. setPaths replaces the list and redraws. bindImage checks the lower-cased path
 * for image or video markers to decide how each row's image view is filled. Pictures load through
 * Picasso at 120x120 with placeholder and error images, local videos get a generated thumbnail,
 * and other paths leave the view empty. Tapping a non-empty row passes its raw path to the
 * listener.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.FileItemBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.ImageUtil;

public class ImagePathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This field is public and setPaths swaps it out, so getItemCount and bindImage always read
     * whichever list is current.
     */
    public List<String> paths;
    private OnImageClickListener listener;

    public interface OnImageClickListener{
        void onClick(String filePath);
    }

    public ImagePathAdapter(Context context, OnImageClickListener listener) {
        this.context = context;
        this.paths = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * A null list becomes an empty one, so getItemCount never sees null. The caller's list is kept
     * by reference.
     */
    public void setPaths(List<String> paths) {
        if (paths == null) {
            paths = new ArrayList<>();
        }
        this.paths = paths;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        FileItemBinding root = DataBindingUtil.inflate(inflater, R.layout.item_file, parent, false);
        BaseViewHolder holder = new BaseViewHolder(root.getRoot());
        holder.setBinding(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((BaseViewHolder) holder, position);
    }

    public void bindImage(BaseViewHolder holder, int position) {
        FileItemBinding binding = (FileItemBinding) holder.getBinding();
        final String path = paths.get(position);
        // An empty path clears the image and click listener, then returns.
        if(CommonUtils.isEmpty(path)){
            // Cancelling matters for recycled rows. Without it, an earlier load could finish later
            // and draw an old image into this row.
            Picasso.with(context).cancelRequest(binding.ivFile);
            binding.ivFile.setImageDrawable(null);
            binding.ivFile.setOnClickListener(null);
            return;
        }
        Log.e("加载的图片信息",path);
        // This matches substrings, not extensions. For example, "/sdcard/png/notes.txt" also takes
        // the picture branch, because the lower-cased path contains "png".
        if(path.toLowerCase().contains("jpg") || path.toLowerCase().contains("png") || path.toLowerCase().contains("JPG")){
            // Paths starting with http load by URL. Any other path is wrapped in a File so Picasso
            // reads it from local storage.
            if(path.toLowerCase().startsWith("http")){
                Picasso.with(context).load(path).resize(120,120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivFile);
            } else {
                Picasso.with(context).load(new File(path)).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivFile);
            }
        } else if(path.toLowerCase().contains("mp4")){
            if(path.toLowerCase().startsWith("http")){
                Picasso.with(context).load(R.mipmap.sync_no_imgae).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivFile);
            } else {
                binding.ivFile.setImageBitmap(ImageUtil.getVideoThumbnail(path, 120, 120, MediaStore.Images.Thumbnails.MICRO_KIND));
            }
        } else {
            // Unrecognised types also cancel any pending load, so a recycled row shows nothing
            // instead of a stale picture. Unlike the empty-path case, the click listener is still
            // set below.
            Picasso.with(context).cancelRequest(binding.ivFile);
            binding.ivFile.setImageDrawable(null);
        }
        // The listener is set for every non-empty path, including unrecognised types, and replaces
        // whatever listener a recycled row held.
        binding.ivFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ImagePathAdapter.class);
                listener.onClick(path);
            }
        });
    }


    @Override
    public int getItemCount() {
        return paths.size();
    }
}
