/*
 * Shows contact entries in a RecyclerView. Each row is inflated through data binding and shows
 * department, role, name and phone text, and taps on the phone text are passed to an
 * OnPhoneClickListener. onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindHolder, which share the binding object stored on each holder. setList replaces the single
 * list field and addList appends to it, and both then refresh every row with notifyDataSetChanged.
 */
package tw.pelrolio.android.adapter.search;

import android.annotation.SuppressLint;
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
import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.databinding.CommunicationInfoBinding;
import tw.pelrolio.android.util.CommonUtils;

public class CommunicationInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommunicationInfoBean> list;
    private OnPhoneClickListener listener;

    /**
     * The list starts empty, so no rows show until setList or addList supplies data. The phone
     * click handler calls the listener without a null check, so a non-null listener must be passed
     * here.
     */
    public CommunicationInfoAdapter(Context context,OnPhoneClickListener phoneClickListener){
        this.context=context;
        this.listener=phoneClickListener;
        this.list=new ArrayList<>();
    }

    /**
     * 设置设置列表
     *
     * @param list 词条列表
     */
    public void setList(List<CommunicationInfoBean> list) {
        // A null argument becomes an empty list, so the field is never null. A non-null argument
        // is kept as the same object, not copied.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加设置列表
     *
     * @param list 词条列表
     */
    public void addList(List<CommunicationInfoBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        if (this.list==null){
            this.list=new ArrayList<>();
        }

        // Appending changes the stored list object itself. If that object came from an earlier
        // setList call, the caller's list grows too.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so bindHolder can get it back and reach the row's
        // text views by field instead of by lookup.
        CommunicationInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_communication_info, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder Holder, int position) {
        // The cast holds because createHolder is the only place holders are made, and it always
        // attaches a CommunicationInfoBinding.
        CommunicationInfoBinding binding = (CommunicationInfoBinding) Holder.getBinding();
        CommunicationInfoBean communicationInfoBean=list.get(position);
        // For a null entry nothing is set: neither the four texts nor the phone click handler.
        if (communicationInfoBean!=null) {
            binding.tvDepName.setText("部门:" + (CommonUtils.isBlank(communicationInfoBean.getDepName()) ? "无" : communicationInfoBean.getDepName()));
            binding.tvRoleName.setText("角色:" + (CommonUtils.isBlank(communicationInfoBean.getRoleName()) ? "无" : communicationInfoBean.getRoleName()));
            binding.tvUserName.setText("姓名:" + (CommonUtils.isBlank(communicationInfoBean.getUserName()) ? "无" : communicationInfoBean.getUserName()));
            // Blank values become the placeholder 无, and for the phone the click also passes that
            // placeholder on. For example, a blank mobile number shows 电话:无 and a tap calls
            // onPhoneClick with 无.
            final String phoneNumber = CommonUtils.isBlank(communicationInfoBean.getMobileTel()) ? "无" : communicationInfoBean.getMobileTel();
            binding.tvMobileTel.setText("电话:" + phoneNumber);
            binding.tvMobileTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CrashTrail records the click first, then the listener receives the number
                    // captured when this row was bound.
                    CrashTrail.getInstance().onClickEventEnter(view, CommunicationInfoAdapter.class);
                    listener.onPhoneClick(phoneNumber);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // This also covers a null list, though setList and addList never store null.
        return CommonUtils.isListEmpty(list) ? 0 : list.size();
    }

    public interface OnPhoneClickListener{
        void onPhoneClick(String phone);
    }
}
