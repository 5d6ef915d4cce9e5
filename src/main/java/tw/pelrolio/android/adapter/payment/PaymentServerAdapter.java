/*
 * Drives an animated expandable list in which each PaymentServerBean is a group showing a title, a
 * two-decimal amount and a select icon, and its ServiceBean entries are child rows. Tapping a
 * group's icon makes that group the only selected one, or clears it if it was already selected.
 * The listener is then handed the whole list and everything is redrawn. Child rows show their
 * group's selection icon rather than a state of their own, so the selection lives only in the
 * group beans.
 */
package tw.pelrolio.android.adapter.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;
import tw.pelrolio.android.databinding.ItemServerBinding;
import tw.pelrolio.android.databinding.ItemServerTitleBinding;

public class PaymentServerAdapter extends AnimatedExpandableListView.AnimatedBaseExpandableAdapter {
    private List<PaymentServerBean> servers;
    private LayoutInflater inflater;
    private ServerSelectListener listener;

    public PaymentServerAdapter(Context context, ServerSelectListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        servers = new ArrayList<>();
    }

    /**
     * Null becomes an empty list; the given list is kept as is, and toggleSelect later changes the
     * select flags on its beans.
     */
    public void setServers(List<PaymentServerBean> servers) {
        this.servers = servers != null ? servers : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Each group's child count is the size of its service list, which must not be null.
        return servers.get(groupPosition).getmServiceList().size();
    }

    @Override
    public int getGroupCount() {
        return servers.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getServer(groupPosition);
    }

    public PaymentServerBean getServer(int groupsPosition) {
        return servers.get(groupsPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getService(groupPosition, childPosition);
    }

    public ServiceBean getService(int groupPosition, int childPosition) {
        return servers.get(groupPosition).getmServiceList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions, so a child id is unique only within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the binding kept in the recycled view's tag and inflates a new one only when
        // there is no view to recycle; the tag must always hold an ItemServerTitleBinding.
        ItemServerTitleBinding titleBinding = null;
        if (convertView == null) {
            titleBinding = DataBindingUtil.inflate(inflater, R.layout.item_server_title,
                    parent, false);
            convertView = titleBinding.getRoot();
            convertView.setTag(titleBinding);
        } else {
            titleBinding = (ItemServerTitleBinding) convertView.getTag();
        }

        final PaymentServerBean server = servers.get(groupPosition);
        if (server != null) {
            titleBinding.tvTitle.setText(server.getmTitle());
            // Formats with the default locale to two decimals before the unit suffix, so 12.5
            // shows as 12.50 元.
            titleBinding.tvAmount.setText(String.format("%.2f", Double.valueOf(server.getmAmount())) + " 元");
            if (server.isSelect()) {
                titleBinding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                titleBinding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
            // The order matters: flags are updated first so the listener receives the new state,
            // then notifyDataSetChanged redraws the icons of both the groups and their children.
            titleBinding.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PaymentServerAdapter.class);
                    toggleSelect(server);
                    listener.onServersChanged(servers);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * Compares groups by title. If A is selected and B is tapped, A is cleared and B set; tapping
     * B again clears it, leaving nothing selected. Every group whose title equals the tapped one
     * is flipped.
     */
    public void toggleSelect(PaymentServerBean paymentServerBean) {
        for (PaymentServerBean server : servers) {
            if (server != null) {
                if (server.getmTitle().equals(paymentServerBean.getmTitle())) {
                    server.setSelect(!server.isSelect());
                } else {
                    server.setSelect(false);
                }
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemServerBinding itemBinding = null;
        if (convertView == null) {
            itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_server,
                    parent, false);
            convertView = itemBinding.getRoot();
            convertView.setTag(itemBinding);
        } else {
            itemBinding = (ItemServerBinding) convertView.getTag();
        }
        final ServiceBean service = servers.get(groupPosition).getmServiceList().get(childPosition);
        if (service != null) {
            itemBinding.tvCostName.setText(service.getCostName());
            itemBinding.tvDueAmount.setText(String.format("%.2f", Double.valueOf(service.getDueAmount())) + " 元");
            // The child's icon follows its group's flag, which is why a group tap must redraw the
            // whole list.
            if (servers.get(groupPosition).isSelect()) {
                itemBinding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                itemBinding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
        }
        return convertView;
    }

    public interface ServerSelectListener {
        void onServersChanged(List<PaymentServerBean> servers);
    }
}
