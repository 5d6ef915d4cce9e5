/*
 * Shows one card per register group: a title, then a tappable name and a text field for each duty
 * item, followed by the same for each handover item. The rows are built in code inside the card's
 * LinearLayout. Each field's watcher writes its text into its own item through a TextSink.
 * getRegisters returns those same beans, holding the text typed so far. Tapping a name passes that
 * item's id to the RecordClickListener given to the constructor.
 */
package tw.pelrolio.android.adapter.duty;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;

/**
 * The register groups of this shift. Each item's text is typed into its bean; tapping an item's
 * name asks for its guide.
 */
public class RegisterRecordAdapter extends RecyclerView.Adapter<RegisterRecordAdapter.Holder> {
    private final LayoutInflater inflater;
    private final RecordClickListener listener;
    /**
     * setRegisters keeps the caller's list reference, so the typed text ends up in the caller's
     * beans.
     */
    private List<RegisterBean> registers = new ArrayList<>();

    public RegisterRecordAdapter(Context context, RecordClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setRegisters(List<RegisterBean> registers) {
        // A null list becomes an empty one, so getItemCount never sees null.
        this.registers = registers == null ? new ArrayList<RegisterBean>() : registers;
        notifyDataSetChanged();
    }

    /** The groups with the text typed so far. */
    public List<RegisterBean> getRegisters() {
        return registers;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_duty_register, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RegisterBean bean = registers.get(position);
        holder.title.setText(bean.getTitle());
        // The rows are rebuilt on every bind because holders are recycled. Without this, a reused
        // card would keep the previous group's fields, and their watchers, and would append new
        // ones after them.
        holder.items.removeAllViews();
        // A null duty or handover list is skipped. Duty items always come before handover items.
        if (bean.getDutyList() != null) {
            for (final OnDutyDetailBean.DutyBean item : bean.getDutyList()) {
                // The sink captures this item, so this field writes only to this item's content.
                addItem(holder.items, item.getIID(), item.getName(), item.getContent(), new TextSink() {
                    @Override
                    public void set(String text) {
                        item.setContent(text);
                    }
                });
            }
        }
        if (bean.getHandoverList() != null) {
            for (final OnDutyDetailBean.HandoverBean item : bean.getHandoverList()) {
                addItem(holder.items, item.getIID(), item.getName(), item.getContent(), new TextSink() {
                    @Override
                    public void set(String text) {
                        item.setContent(text);
                    }
                });
            }
        }
    }

    /**
     * Adds a name label and a text field to the container. The label reports iid when tapped, and
     * the field reports every change through sink.
     */
    private void addItem(LinearLayout items, final String iid, String name, String content, final TextSink sink) {
        TextView label = new TextView(items.getContext());
        label.setText(name);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecordClick(iid);
            }
        });
        EditText input = new EditText(items.getContext());
        // The initial text is set before the watcher is added, so showing the existing content
        // does not write it back through the sink.
        input.setText(content);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is written on each change, not just the changed part.
                sink.set(s.toString());
            }
        });
        items.addView(label);
        items.addView(input);
    }

    @Override
    public int getItemCount() {
        return registers.size();
    }

    /**
     * Lets addItem serve both DutyBean and HandoverBean, which each have their own setContent.
     */
    private interface TextSink {
        void set(String text);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout items;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_register_title);
            items = itemView.findViewById(R.id.ll_register_items);
        }
    }

    public interface RecordClickListener {
        /** An item's name was tapped: show the guide of the item with this id. */
        void onRecordClick(String iid);
    }
}
