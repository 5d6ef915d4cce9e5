/*
 * Shows a list of FilesBean entries in a RecyclerView, one row per entry, each with its file name
 * as tappable text. setFiles replaces the list and redraws every row. onCreateViewHolder and
 * onBindViewHolder pass the work to inflateViewHolder and bindFile, which store the item_files
 * data binding on a BaseViewHolder and then read it back. Tapping a name hands the entry's file
 * path, not its name, to the listener given to the constructor.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.InspectionPlan.FilesBean;
import tw.pelrolio.android.databinding.FilesItemBinding;

public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private OnFileClickListener listener;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setFiles runs. It stays non-null
     * afterwards because setFiles turns null into an empty list.
     */
    private List<FilesBean> files;

    public interface OnFileClickListener {
        void onclick(String filePath);
    }

    public FileListAdapter(Context context, OnFileClickListener listener) {
        this.context = context;
        this.files = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }


    /**
     * Keeps the caller's list reference itself, so later edits to that list reach the rows only
     * when another notify call redraws them.
     */
    public void setFiles(List<FilesBean> files) {
        if (files == null) {
            files = new ArrayList<>();
        }
        this.files = files;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The binding is attached to the holder here so that bindFile can cast getBinding back to
     * FilesItemBinding.
     */
    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        FilesItemBinding root = DataBindingUtil.inflate(inflater, R.layout.item_files, parent, false);
        BaseViewHolder holder = new BaseViewHolder(root.getRoot());
        holder.setBinding(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFile((BaseViewHolder) holder, position);
    }

    public void bindFile(BaseViewHolder holder, int position) {
        FilesItemBinding binding = (FilesItemBinding) holder.getBinding();
        final FilesBean bean = files.get(position);
        // A null entry clears the row's name and click listener.
        if(bean!=null){
            binding.tvFileName.setText(bean.getFileName());
            // A new listener is set on every bind because a recycled row still holds the previous
            // entry's listener. bean is final so the anonymous class can capture it.
            binding.tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the click for crash tracing, then forwards getFile() to the
                    // listener.
                    CrashTrail.getInstance().onClickEventEnter(v, FileListAdapter.class);
                    listener.onclick(bean.getFile());
                }
            });
        } else {
            binding.tvFileName.setText("");
            binding.tvFileName.setOnClickListener(null);
        }
    }


    @Override
    public int getItemCount() {
        return files.size();
    }
}
