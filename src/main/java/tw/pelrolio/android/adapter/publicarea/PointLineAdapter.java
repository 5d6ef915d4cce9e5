/*
 * Draws task points as a horizontal route of numbered stops. onCreateViewHolder and
 * onBindViewHolder only forward to the public createHolder and bindHolder. These inflate the
 * data-bound item, store the binding on the holder, read it back and fill the number, name and
 * line piece. setList keeps the given list reference and redraws every row.
 */
package tw.pelrolio.android.adapter.publicarea;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.databinding.ItemTaskLineBinding;

public class PointLineAdapter extends RecyclerView.Adapter {

    /**
     * Never null; setPoints turns null into an empty list.
     */
    private List<PublicPointBean> points;
    /**
     * Used to inflate every item; viewType is ignored because all rows share one layout.
     */
    private LayoutInflater inflater;

    public PointLineAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.points = new ArrayList<>();
    }

    public void setList(List<PublicPointBean> points) {
        this.points = null == points ? new ArrayList<PublicPointBean>() : points;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is kept on the holder so bindHolder can reach the views without looking them
        // up.
        ItemTaskLineBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_task_line, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, final int position) {
        // The cast holds as long as every holder comes from createHolder.
        final ItemTaskLineBinding binding = (ItemTaskLineBinding) holder.getBinding();
        PublicPointBean point = points.get(position);
        if (null != point) {
            // The displayed index is 1-based.
            binding.tvIndex.setText(String.valueOf(position+1));
            binding.tvPointName.setText(point.getPointName());
            // The mark is always hidden in this route.
            binding.viewMark.setVisibility(View.INVISIBLE);
            // With several points, the first gets the left-capped line, the last the right-capped
            // one and the rest the plain one. The last-position check runs after the first, so it
            // overrides it. A single point gets its own standalone line.
            if (points.size() > 1) {
                // With two points, position 0 gets blue_left, and position 1 first gets blue and
                // then blue_right, so no plain piece remains.
                if (position == 0) {
                    binding.viewLine.setBackgroundResource(R.drawable.blue_left);
                } else {
                    binding.viewLine.setBackgroundResource(R.drawable.blue);
                }
                if (points.size() - 1 == position) {
                    binding.viewLine.setBackgroundResource(R.drawable.blue_right);
                }
            } else {
                binding.viewLine.setBackgroundResource(R.drawable.blue_un);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return points.size();
    }
}
