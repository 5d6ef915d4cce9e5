/*
 * Shows risk levels to choose from, one name per row, and reports the tapped RiskLevel to
 * RiskLevelListener. setRiskLevels keeps the given list and redraws. The adapter stores no
 * selection of its own, so what a pick does is up to the listener.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.model.RiskLevel;

/**
 * 风险等级选择列表：每行一个等级名称，点一行回调 onClick(等级)。
 */
public class RiskLevelAdapter extends RecyclerView.Adapter<RiskLevelAdapter.Holder> {
    private final LayoutInflater inflater;
    private final RiskLevelListener listener;
    /**
     * Starts empty so the list can be shown before any levels are set.
     */
    private List<RiskLevel> riskLevels = new ArrayList<>();

    public RiskLevelAdapter(Context context, RiskLevelListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setRiskLevels(List<RiskLevel> levels) {
        // Null becomes an empty list; otherwise the given list object is kept, not copied.
        riskLevels = null == levels ? new ArrayList<RiskLevel>() : levels;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_risk_level, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final RiskLevel level = riskLevels.get(position);
        // The row label is the level's getLevel text.
        holder.name.setText(level.getLevel());
        // Each bind replaces the listener, so a recycled row reports the level it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(level);
            }
        });
    }

    @Override
    public int getItemCount() {
        return riskLevels.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_risk_level_name);
        }
    }

    public interface RiskLevelListener {
        void onClick(RiskLevel riskLevel);
    }
}
