/*
 * Lists a customer's family members in item_family rows of a RecyclerView, one CustomerFamily per
 * row. Unlike the neighbouring adapters, the list starts as an empty ArrayList in the constructor
 * and setFamilies never stores null, so getItemCount reads size() directly. setFamilies replaces
 * the data and addFamilies appends to it, and both refresh every row. bindHolder then writes each
 * member's text fields through the binding kept on the BaseViewHolder. A FamilyClickListener is
 * taken at construction.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.CustomerFamily;
import tw.pelrolio.android.databinding.ItemFamilyBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @描述 业主的家庭信息Adapter
 */
public class CustomerFamilyAdapter extends RecyclerView.Adapter {
    //======================================Property===============================================
    private LayoutInflater inflater;
    /**
     * Never null: set in the constructor and only ever replaced with a non-null list.
     */
    private List<CustomerFamily> families;
    /**
     * Supplied by the caller at construction and stored as given.
     */
    private FamilyClickListener listener;

    //======================================Constructor============================================
    public CustomerFamilyAdapter(Context context, FamilyClickListener listener) {
        // The inflater is built once from the context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.families = new ArrayList<>();
    }

    //======================================Inherit Method=========================================
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // No null guard is needed because families is always non-null.
        return families.size();
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFamilyBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_family, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(@NonNull BaseViewHolder holder, final int position) {
        final ItemFamilyBinding binding = (ItemFamilyBinding) holder.getBinding();
        CustomerFamily family = families.get(position);
        // A null member is skipped and the row's views are not written.
        if (family != null) {
            // Blank string fields fall back to an empty string; otherwise the value is shown
            // as-is.
            binding.tvMemberName.setText(CommonUtils.isBlank(family.getMemberName()) ? "" : family.getMemberName());
            binding.tvRelationshipName.setText(CommonUtils.isBlank(family.getRelationshipName()) ? "" : family.getRelationshipName());
            binding.tvRoomSign.setText(CommonUtils.isBlank(family.getRoomSign()) ? "" : family.getRoomSign());
            binding.tvSex.setText(CommonUtils.isBlank(family.getSex()) ? "" : family.getSex());
            binding.tvNationality.setText(CommonUtils.isBlank(family.getNationality()) ? "" : family.getNationality());
            binding.tvPaperName.setText(CommonUtils.isBlank(family.getPaperName()) ? "" : family.getPaperName());
            binding.tvPaperCode.setText(CommonUtils.isBlank(family.getPaperCode()) ? "" : family.getPaperCode());
            binding.tvBirthday.setText(CommonUtils.isBlank(family.getBirthday()) ? "" : family.getBirthday());
            binding.tvWorkUnit.setText(CommonUtils.isBlank(family.getWorkUnit()) ? "" : family.getWorkUnit());
            binding.tvMobilePhone.setText(CommonUtils.isBlank(family.getMobilePhone()) ? "" : family.getMobilePhone());
            // Interests go through CommonUtils.joinWithComma instead of the blank check used for
            // the other fields.
            binding.tvInterests.setText(CommonUtils.joinWithComma(family.getInterests()));
            binding.tvMemo.setText(CommonUtils.isBlank(family.getMemo()) ? "" : family.getMemo());
        }
    }

    //======================================Inherit Interface======================================
    public interface FamilyClickListener {
        /**
         * Carries the tapped view and the record id as a string.
         */
        void onClick(View view, String recordId);
    }

    //======================================Getter/Setter==========================================
    public void setFamilies(List<CustomerFamily> list) {
        families = list == null ? new ArrayList<CustomerFamily>() : list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list, which may be the caller's own list from setFamilies. A null
     * argument adds nothing but still triggers a full refresh.
     */
    public void addFamilies(List<CustomerFamily> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (families == null) {
            families = new ArrayList<>();
        }
        families.addAll(list);
        notifyDataSetChanged();
    }
}
