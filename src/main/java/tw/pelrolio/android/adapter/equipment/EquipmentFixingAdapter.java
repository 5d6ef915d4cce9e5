/*
 * Shows a list of equipment-fixing records in a RecyclerView, one row per bean, all from a single
 * layout that holds the equipment name. setBeans replaces the list and addBeans appends to it, and
 * each is followed by a full refresh. Tapping a row hands that row's bean to the listener
 * registered through setListener.
 */
package tw.pelrolio.android.adapter.equipment;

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
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.databinding.EquipmentFixingItemBinding;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentFixingAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Starts as an empty list. After setBeans it is the caller's own list object, so addBeans also
     * grows that list.
     */
    private List<EquipmentFixingBean> beans;
    private LayoutInflater inflater;

    public EquipmentFixingAdapter(Context context) {
        this.context=context;
        beans=new ArrayList<>();
        inflater=LayoutInflater.from(context);
    }

    public void setBeans(final List<EquipmentFixingBean> beans) {
        this.beans = beans==null ? new ArrayList<EquipmentFixingBean>(): beans ;
        this.notifyDataSetChanged();
    }

    /**
     * A null argument appends nothing but still triggers a full refresh.
     */
    public void addBeans(final List<EquipmentFixingBean> fixs) {
        List<EquipmentFixingBean> beans1 = fixs==null ? new ArrayList<EquipmentFixingBean>(): fixs ;
        this.beans.addAll(beans1);
        this.notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final EquipmentFixingItemBinding binding= DataBindingUtil.inflate(inflater, R.layout.item_equipmentfixing,parent,false);
        BaseViewHolder holder=new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final EquipmentFixingItemBinding binding= (EquipmentFixingItemBinding) holder.getBinding();
        // The bean read here is captured by the click listener, so a tap reports the bean most
        // recently bound to this holder.
        final EquipmentFixingBean bean=beans.get(position);
        if(bean !=null){
            binding.tvEquipmentName.setText(bean.getEquipmentName());

            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentFixingAdapter.class);
                    listener.onFixingClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CommonUtils.isListEmpty reports the list empty, otherwise the list
        // size.
        return CommonUtils.isListEmpty(beans) ? 0 : beans.size();
    }

    /**
     * Set only through setListener; row taps call it directly, so it must be set before any row is
     * tapped.
     */
    private OnFixingClickListener listener;
    public interface OnFixingClickListener{
        void onFixingClick(EquipmentFixingBean bean);
    }

    public void setListener(OnFixingClickListener listener) {
        this.listener=listener;
    }
}
