/*
 * Shows one card per register group: a title, then one text line per duty entry and one per
 * handover entry. onBindViewHolder clears the card's line container and refills it through
 * addLine. addLine builds each TextView in code rather than from a layout.
 */
package tw.pelrolio.android.adapter.onduty;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;

/**
 * The register groups of the last shift (duty items, handover items), read only.
 */
public class RegisterAdapter extends RecyclerView.Adapter<RegisterAdapter.Holder> {
    private final LayoutInflater inflater;
    private List<RegisterBean> list = new ArrayList<>();

    public RegisterAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<RegisterBean> list) {
        this.list = list == null ? new ArrayList<RegisterBean>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_duty_register, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RegisterBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        // Needed because holders are recycled: without it, lines from the group bound before would
        // stay, and the new ones would pile up beneath them.
        holder.items.removeAllViews();
        // Either list may be null and is then skipped; duty lines always come before handover
        // lines.
        if (bean.getDutyList() != null) {
            for (OnDutyDetailBean.DutyBean item : bean.getDutyList()) {
                addLine(holder.items, item.getName(), item.getContent());
            }
        }
        if (bean.getHandoverList() != null) {
            for (OnDutyDetailBean.HandoverBean item : bean.getHandoverList()) {
                addLine(holder.items, item.getName(), item.getContent());
            }
        }
    }

    private void addLine(LinearLayout items, String name, String content) {
        TextView line = new TextView(items.getContext());
        // The name and the content are joined by a full-width colon, and a null content shows as
        // nothing, so name X with no content gives "X：".
        line.setText(name + "：" + (content == null ? "" : content));
        items.addView(line);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        /**
         * The container that addLine fills; its children are rebuilt on every bind.
         */
        final LinearLayout items;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_register_title);
            items = itemView.findViewById(R.id.ll_register_items);
        }
    }
}
