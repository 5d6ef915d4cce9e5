/*
 * Shows an array of phone-number strings in a RecyclerView, one dialog_phone row each, and hands a
 * tapped non-blank number to the PhoneClickListener given at construction. The framework's create
 * and bind callbacks delegate to the public inflateViewHolder and bindViewHolder. Those pass each
 * row's data binding through a BaseViewHolder.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.DialogPhoneBinding;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Description: 电话列表
 */
public class PhoneAdapter extends RecyclerView.Adapter {
    private Context context;
    private PhoneClickListener listener;
    private String[] phones;

    public PhoneAdapter(Context context, PhoneClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.phones = new String[]{};
    }

    public void setPhones(String[] phones) {
        // A null array becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.phones = phones == null ? new String[]{} : phones;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from inflateViewHolder, which always builds a
        // BaseViewHolder.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * 接口回调，用来监听点击事件
     */
    public interface PhoneClickListener {
        void onclick(String phone);
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        DialogPhoneBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.dialog_phone, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        DialogPhoneBinding binding = (DialogPhoneBinding) holder.getBinding();

        // Final so the click listener captures this row's number rather than reading the array
        // later.
        final String phone = phones[position];

        if (!CommonUtils.isBlank(phone)) {
            binding.phoneText.setText(phone);
            binding.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the tap with the CrashTrail agent before handing the number on.
                    CrashTrail.getInstance().onClickEventEnter(v, PhoneAdapter.class);
                    listener.onclick(phone);
                }
            });
        } else {
            // Clearing both the text and the listener matters for recycled rows, which would
            // otherwise keep showing and dialing the number bound before.
            binding.phoneText.setText("");
            binding.clickArea.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return phones.length;
    }
}
