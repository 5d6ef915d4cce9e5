/*
 * A RecyclerView adapter that shows fee-standard entries, each with a name and a picture loaded by
 * URL through Picasso. setFeeStandards swaps the list and refreshes. Binding happens in
 * bindViewHolder, reached from onBindViewHolder. Tapping a picture reports it to
 * FeeStandardImageListener as a one-image gallery.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.FeeStandardBean;
import tw.pelrolio.android.databinding.ItemFeeStandardBinding;
import tw.pelrolio.android.util.CommonUtils;

public class FeeStandardAdapter2 extends RecyclerView.Adapter {
    private Context context;
    /**
     * Built once from the context in the constructor and reused for every createHolder call.
     */
    private LayoutInflater inflater;
    private List<FeeStandardBean> feeStandards;
    private FeeStandardImageListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FeeStandardAdapter2(Context context, FeeStandardImageListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        feeStandards = new ArrayList<>();
    }

    public void setFeeStandards(List<FeeStandardBean> feeStandards) {
        // A null or empty list becomes a fresh empty list, so getItemCount never sees null.
        this.feeStandards = CommonUtils.isListEmpty(feeStandards)?new ArrayList<FeeStandardBean>():feeStandards;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createHolder( @NonNull ViewGroup parent, int viewType) {
        ItemFeeStandardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_fees_standard, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(@NonNull BaseViewHolder helper, int position) {
        ItemFeeStandardBinding  binding = (ItemFeeStandardBinding)helper.getBinding();
        final FeeStandardBean feeStandard = feeStandards.get(position);
        if(feeStandard != null){
            binding.tvName.setText(feeStandard.getName());
            // Picasso shows the sync_no_imgae placeholder until the image at getImageUrl finishes
            // loading into ivImage.
            com.squareup.picasso.Picasso.with(context).load(feeStandard.getImageUrl()).placeholder(R.mipmap.sync_no_imgae).into(binding.ivImage);
            binding.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, FeeStandardAdapter2.class);
                    // Each tap builds a one-element list, so the selected index is always 0. For a
                    // URL u the call is onImageClick(0, u, [u]).
                    List<String> imgs = new ArrayList<>();
                    imgs.add(feeStandard.getImageUrl());
                    listener.onImageClick(0, feeStandard.getImageUrl(), imgs);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return feeStandards.size();
    }

    /**
     * selectIndex is the position of selectUrl within allUrls.
     */
    public interface FeeStandardImageListener{
        void onImageClick(int selectIndex, String selectUrl, List<String> allUrls);
    }
}
