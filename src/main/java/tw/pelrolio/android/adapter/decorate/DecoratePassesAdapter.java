/*
 * Shows a list of pass records in a RecyclerView, with one data-bound item_decorate_passes row for
 * each record. Callers replace the list with setPasses or extend it with appendPasses, and each
 * call refreshes the whole list. onCreateViewHolder hands off to createHolder to inflate a row,
 * and onBindViewHolder hands off to bindHolder to fill it. The rows have no click handling.
 */
package tw.pelrolio.android.adapter.decorate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Decorate.DecoratePassesBean;
import tw.pelrolio.android.databinding.ItemDecoratePassesBinding;
import tw.pelrolio.android.util.CommonUtils;

public class DecoratePassesAdapter extends RecyclerView.Adapter {
    /**
     * Never null, because the constructor and setPasses both store a non-null list. setPasses
     * keeps the caller's list itself, so appendPasses adds into that same list.
     */
    private List<DecoratePassesBean> passes;
    private Context context;
    private LayoutInflater inflater;

    public DecoratePassesAdapter(Context context) {
        this.context = context;
        passes = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setPasses(List<DecoratePassesBean> passes) {
        this.passes = passes == null ? new ArrayList<DecoratePassesBean>() : passes;
        notifyDataSetChanged();
    }

    /**
     * A null batch adds nothing but still triggers a full refresh.
     */
    public void appendPasses(List<DecoratePassesBean> morePasses) {
        morePasses = morePasses == null ? new ArrayList<DecoratePassesBean>() : morePasses;
        passes.addAll(morePasses);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int pos) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_decorate_passes, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int pos) {
        // The cast holds because createHolder attaches an ItemDecoratePassesBinding to every
        // holder it makes.
        ItemDecoratePassesBinding binding = (ItemDecoratePassesBinding) holder.getBinding();
        final DecoratePassesBean pass = passes.get(pos);
        // A null entry skips all binding, so a recycled row keeps whatever text it last showed.
        if (pass != null) {
            binding.passManText.setText(CommonUtils.isBlank(pass.getPassMan()) ? "" : pass.getPassMan()); // 姓名
            binding.sexText.setText(CommonUtils.isBlank(pass.getSex()) ? "" : pass.getSex()); // 性别
            binding.paperSignText.setText(CommonUtils.isBlank(pass.getPaperSign()) ? "" : pass.getPaperSign()); // 证件号码
            binding.passSignText.setText(CommonUtils.isBlank(pass.getPassSign()) ? "" : pass.getPassSign());

            // Only the text before the first space is shown, so a value "A B" yields "A". Trimming
            // first stops a leading space from making that first piece empty. A blank value leaves
            // the text empty.
            String passDate = "";
            if (!CommonUtils.isBlank(pass.getPassDate())) {
                String passDateTemp = pass.getPassDate().trim();
                if (passDateTemp.contains(" ")) {
                    passDate = passDateTemp.split(" ")[0];
                } else {
                    passDate = passDateTemp;
                }
            }
            String passEndDate = "";
            if (!CommonUtils.isBlank(pass.getPassEndDate())) {
                String passEndDateTemp = pass.getPassEndDate().trim();
                if (passEndDateTemp.contains(" ")) {
                    passEndDate = passEndDateTemp.split(" ")[0];
                } else {
                    passEndDate = passEndDateTemp;
                }
            }
            // Either side may be empty, so a record with a start date "A" and no end date shows "A
            // 至 ".
            binding.passDateText.setText(passDate + " 至 " + passEndDate); // 有效期
            binding.statueText.setText(CommonUtils.isBlank(pass.getStatue()) ? "" : pass.getStatue()); // 状态
        }
    }

    @Override
    public int getItemCount() {
        return passes == null ? 0 : passes.size();
    }
}
