/*
 * Lists users found for a temporary task with a checkbox per row, and keeps the chosen users in a
 * selection list the host reads through getSelectedList. Each tap moves one user into or out of
 * that list and redraws the row. Loading new data with setList clears the selection.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;

/**
 * Users found for a temporary task; a tap selects or unselects a user.
 */
public class LiableUserAdapter extends RecyclerView.Adapter<LiableUserAdapter.Holder> {
    private final Context context;
    private final List<LiableUserBean> list = new ArrayList<>();
    /**
     * Membership is tested with contains and remove, so it depends on LiableUserBean's equals.
     * getSelectedList returns this same object, so a list the host holds sees later taps.
     */
    private final ArrayList<LiableUserBean> selected = new ArrayList<>();

    public LiableUserAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<LiableUserBean> data) {
        list.clear();
        // Clearing here keeps users from an earlier result out of the new selection.
        selected.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    public List<LiableUserBean> getSelectedList() {
        return selected;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final LiableUserBean bean = list.get(position);
        holder.title.setText(bean.getUserName());
        holder.info.setText(bean.getUserCode());
        // The checkbox follows the selection list rather than holding the state itself, so a
        // recycled row shows the right tick.
        holder.check.setChecked(selected.contains(bean));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the user wasn't selected, and then the user is added:
                // a first tap selects and a second tap unselects.
                if (!selected.remove(bean)) selected.add(bean);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_inspection_row, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView title, info;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.cb_row);
            title = view.findViewById(R.id.tv_row_title);
            info = view.findViewById(R.id.tv_row_info);
        }
    }
}
