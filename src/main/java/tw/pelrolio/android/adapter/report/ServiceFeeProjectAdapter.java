/*
 * RecyclerView adapter that shows each service fee project as a button labelled with its cost name
 * and forwards taps to a listener together with the tapped bean. Items come from the constructor
 * or from setItems, and null becomes an empty list in both.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.util.CommonUtils;

public class ServiceFeeProjectAdapter extends RecyclerView.Adapter<ServiceFeeProjectAdapter.ServiceFeeViewHolder> {

    private Context context;
    private ServiceFeeItemClickListener listener;
    private List<ReportServiceFeeProjectBean> items;

    /**
     * Null items become an empty list, and the given list is kept by reference.
     */
    public ServiceFeeProjectAdapter(Context context, ServiceFeeItemClickListener listener, List<ReportServiceFeeProjectBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        this.context = context;
        this.listener = listener;
        this.items = items;

        notifyDataSetChanged();
    }

    public ServiceFeeProjectAdapter(Context context, ServiceFeeItemClickListener listener) {
        this(context, listener, null);
    }

    /**
     * Replaces the list by reference and redraws all rows.
     */
    public void setItems(List<ReportServiceFeeProjectBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public ServiceFeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_service_fee_project_select, parent, false);

        ServiceFeeViewHolder viewHolder = new ServiceFeeViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ServiceFeeViewHolder holder, int position) {
        // A null entry returns early, so no text or tap listener is bound for it.
        final ReportServiceFeeProjectBean item = items.get(position);

        if (item == null) {
            return;
        }

        holder.button.setText(item.getCostName());
        // The bean is captured in the click listener, so a tap reports the bean bound to this
        // holder at that time.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ServiceFeeProjectAdapter.class);
                // With no listener, a tap is only logged and goes no further.
                if (listener != null) {
                    listener.OnItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list reports zero rows.
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    public interface ServiceFeeItemClickListener {
        void OnItemClick(ReportServiceFeeProjectBean item);
    }

    /**
     * Holds the row's button, looked up by id once when the holder is created.
     */
    public static class ServiceFeeViewHolder extends RecyclerView.ViewHolder {

        public final Button button;

        public ServiceFeeViewHolder(View itemView) {
            super(itemView);

            button = (Button) itemView.findViewById(R.id.btn_item);
        }
    }

}
