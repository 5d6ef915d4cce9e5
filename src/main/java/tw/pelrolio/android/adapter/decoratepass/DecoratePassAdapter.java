/*
 * Shows pass entries in item_decorate_clean rows and reports taps to a DecoratePassListener.
 * Tapping the row calls oncLick, and tapping the phone text calls callPhone, both with that row's
 * entry. setPasses replaces the list and appendPasses extends it, each followed by a full refresh.
 * createHolder inflates the data-bound row and bindHolder fills it, behind the RecyclerView
 * callbacks.
 */
package tw.pelrolio.android.adapter.decoratepass;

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
import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.databinding.ItemDecorateCleanBinding;
import tw.pelrolio.android.util.CommonUtils;

public class DecoratePassAdapter extends RecyclerView.Adapter {
    /**
     * Never null, since the constructor and setPasses both store a list.
     */
    private List<DecoratePassBean> passes;
    private LayoutInflater inflater;
    private DecoratePassListener listener;

    public DecoratePassAdapter(Context context, DecoratePassListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        passes = new ArrayList<>();
    }

    public void setPasses(List<DecoratePassBean> passes) {
        // A null or empty list is replaced by a fresh list. A non-empty list is stored as given,
        // so later appends go into the caller's list.
        this.passes = CommonUtils.isListEmpty(passes) ? new ArrayList<DecoratePassBean>() : passes;
        notifyDataSetChanged();
    }

    public void appendPasses(List<DecoratePassBean> morePasses) {
        // A null or empty batch adds nothing but still triggers a full refresh.
        morePasses = CommonUtils.isListEmpty(morePasses) ? new ArrayList<DecoratePassBean>() : morePasses;
        passes.addAll(morePasses);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int i) {
        ItemDecorateCleanBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_decorate_clean, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int i) {
        // The cast holds because createHolder attaches an ItemDecorateCleanBinding to every
        // holder.
        ItemDecorateCleanBinding binding = (ItemDecorateCleanBinding) holder.getBinding();
        final DecoratePassBean pass = passes.get(i);
        if (pass != null) {
            // Values are set exactly as returned, with no blank substitution.
            binding.custNameText.setText(pass.getCustName());
            binding.roomNameText.setText(pass.getRoomName());
            binding.contactPhoneText.setText(pass.getContactPhone());
            // String.valueOf is needed because setText with a bare int is read as a string
            // resource id, not as a number to show.
            binding.enterPersonCountText.setText(String.valueOf(pass.getEnterPersonCount()));


            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecoratePassAdapter.class);
                    listener.oncLick(pass);
                }
            });


            binding.contactPhoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecoratePassAdapter.class);
                    // The listener receives the whole entry, not the displayed phone text.
                    listener.callPhone(pass);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // No null check is needed because passes is never null.
        return passes.size();
    }

    public interface DecoratePassListener {
        void oncLick(DecoratePassBean passBean);
        void callPhone(DecoratePassBean passBean);
    }
}
