/*
 * Shows a flat list of material genres, one data-bound item_deport row per genre with its name,
 * and hands the tapped row's genre to the GenreClickListener given at construction. setData swaps
 * in the list and redraws. RecyclerView then calls onCreateViewHolder and onBindViewHolder, which
 * forward to createItemViewHolder and bindViewHolder.
 */
package tw.pelrolio.android.adapter.report;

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
import tw.pelrolio.android.databinding.DeportItemBinding;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;

/**
 * 物资类别
 */

public class ReportGenreAdapter extends RecyclerView.Adapter {
    private List<ReportMaterielGenreBen> data;
    private Context context;
    private GenreClickListener listener;

    public interface GenreClickListener {
        void onClick(ReportMaterielGenreBen typeBen);
    }

    public ReportGenreAdapter(Context context, GenreClickListener genreClickListener) {
        super();
        this.context = context;
        listener = genreClickListener;
        data = new ArrayList<>();
    }

    /**
     * A null list becomes an empty one, so getItemCount and bindViewHolder never dereference null.
     * The given list is kept as is, not copied.
     */
    public void setData(List<ReportMaterielGenreBen> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        data = list;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        DeportItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_deport, parent, false);
        // The binding is stored on the holder so bindViewHolder can take it back and cast it to
        // DeportItemBinding without looking the views up again.
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        DeportItemBinding binding = (DeportItemBinding) holder.getBinding();
        final ReportMaterielGenreBen genre = data.get(position);
        // A null entry is skipped, so the row keeps the text and click listener from its previous
        // binding.
        if (genre != null) {
            binding.nameText.setText(genre.getName());
            binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is recorded with the CrashTrail agent first, then the genre
                    // captured at bind time is passed to the listener.
                    CrashTrail.getInstance().onClickEventEnter(v, ReportGenreAdapter.class);
                    listener.onClick(genre);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
