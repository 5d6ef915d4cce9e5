/*
 * Runs a queue of downloads one at a time, always from the head of the list, and shows each
 * entry's name and state. setList cancels any request still in flight and starts the first entry.
 * On success, the data goes to DownloadWorkAdapter.deliver by the entry's type, the entry is
 * removed and the new head starts. On failure, the head is marked failed and stays in place, and
 * nothing here starts another download until setList is called again.
 */
package tw.pelrolio.android.adapter.download;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Download.AutoDownloadBean;
import tw.pelrolio.android.net.XCallback;

/**
 * 自动下载列表：设置列表后逐项下载，数据按类型交给 DownloadWorkAdapter.Callback 保存，下载完成的项移出列表
 */
public class AutoDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final DownloadWorkAdapter.Callback callback;
    private List<AutoDownloadBean> list = new ArrayList<>();
    /**
     * The one request in flight, kept so setList can cancel it; the same handle is also stored on
     * the bean.
     */
    private Callback.Cancelable request;

    public AutoDownloadAdapter(Context context, DownloadWorkAdapter.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setList(ArrayList<AutoDownloadBean> list) {
        // Cancelling before the list is swapped means the new list's downloads do not start while
        // the old request is still running.
        if (request != null) {
            request.cancel();
            request = null;
        }
        this.list = list == null ? new ArrayList<AutoDownloadBean>() : list;
        notifyDataSetChanged();
        downloadFirst();
    }

    private void downloadFirst() {
        if (list.isEmpty()) {
            return;
        }
        final AutoDownloadBean bean = list.get(0);
        bean.state = DownloadWorkAdapter.DOWNLOADING;
        // Only the head row changes state here, so only row 0 is refreshed.
        notifyItemChanged(0);
        bean.cancel = request = x.http().post(bean.mRequestParams, new XCallback<String>() {
            @Override
            protected void doSuccess(String data) {
                // Delivery runs before removal, so the callback receives the data while the entry
                // is still in the list.
                DownloadWorkAdapter.deliver(bean.type, data, callback);
                // The entry is removed by object rather than by index, and then the new head is
                // fetched; an empty list ends the chain at the check in downloadFirst.
                list.remove(bean);
                notifyDataSetChanged();
                downloadFirst();
            }

            @Override
            protected void doFailure(String msg) {
                bean.state = DownloadWorkAdapter.FAILED;
                // The failed entry stays at the head and downloadFirst is not called again, so the
                // rest of the queue waits.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download_work, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AutoDownloadBean bean = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.taskName);
        ((TextView) holder.itemView.findViewById(R.id.tv_state)).setText(bean.state);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
