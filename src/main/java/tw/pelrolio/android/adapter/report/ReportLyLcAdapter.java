/*
 * Lists material records grouped under titled sections. Each ReportLyLcBean is a group: its header
 * shows the title, its children are the MaterialTypeBean entries from getList, and a footer row
 * with no bound data follows. Each BaseGroupAdapter hook for counts and for group, child and
 * footer holders delegates to a local create or bind method. Each create method inflates a
 * data-bound layout and stores the binding on a BaseViewHolder. Edit and delete taps on a child
 * reach the ActionListener with the child's position inside its group.
 */
package tw.pelrolio.android.adapter.report;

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
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemReportlylcBinding;
import tw.pelrolio.android.databinding.ItemReportlylcFootBinding;
import tw.pelrolio.android.databinding.ItemReportlylcHeaderBinding;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;
import tw.pelrolio.android.util.CommonUtils;

public class ReportLyLcAdapter extends BaseGroupAdapter {

    private final Context context;

    /**
     * Groups in display order. Replaced whole by setData and never null.
     */
    private List<ReportLyLcBean> data;
    private final ActionListener listener;

    /**
     * Both callbacks get the child index within its group, not a flat adapter position, and no
     * group index. With two groups of three entries, the second row of either group reports 1.
     */
    public interface ActionListener {
        void onclick(MaterialTypeBean bean, int position);

        void delete(int position);
    }

    public ReportLyLcAdapter(Context context, ActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.data = new ArrayList<>();
    }

    /**
     * A null list becomes empty. notifyDataSetChanged makes the base adapter ask again for the
     * group and child counts.
     */
    public void setData(List<ReportLyLcBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        data = list;
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount() {
        return data.size();
    }

    @Override
    protected int getChildCount(int group) {
        // A group whose list is null contributes no child rows instead of throwing.
        return data.get(group).getList() == null ? 0 : data.get(group).getList().size();
    }

    @Override
    protected boolean isSticky(int group) {
        // Every group answers false, so the base adapter treats none as sticky.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    @Override
    protected void bindGroupViewHolder(RecyclerView.ViewHolder holder, int group) {
        bindHeaderViewHolder((BaseViewHolder) holder, group);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterGroupViewHolder(ViewGroup parent, int viewType) {
        return createFooterViewHolder(parent, viewType);
    }

    @Override
    protected void bindFooterGroupViewHolder(RecyclerView.ViewHolder holder, int group) {
        bindFooterViewHolder((BaseViewHolder) holder, group);
    }

    @Override
    protected RecyclerView.ViewHolder createChildGroupViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindChildViewHolder(RecyclerView.ViewHolder holder, int group, int child) {
        // The cast makes this call resolve to the protected overload taking BaseViewHolder rather
        // than to this method, so it does not recurse.
        bindChildViewHolder((BaseViewHolder) holder, group, child);
    }

    /**
     * All three create methods follow one pattern. Each inflates its layout through
     * DataBindingUtil without attaching it to parent, wraps the root in a BaseViewHolder, and
     * stores the binding so the matching bind method can cast it back.
     */
    protected BaseViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemReportlylcHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_reportlylc_header, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemReportlylcFootBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_reportlylc_foot, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemReportlylcBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_reportlylc, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }


    protected void bindHeaderViewHolder(BaseViewHolder holder, int group) {
        ItemReportlylcHeaderBinding binding = (ItemReportlylcHeaderBinding) holder.getBinding();
        ReportLyLcBean reportLyLc = data.get(group);
        // A null group entry leaves the header showing the title from its previous binding.
        if (reportLyLc != null) {
            binding.titleText.setText(reportLyLc.getTitle());
        }
    }

    /**
     * The footer layout takes no data, so nothing is bound.
     */
    protected void bindFooterViewHolder(BaseViewHolder holder, int group) {
    }

    @SuppressLint("SetTextI18n")
    protected void bindChildViewHolder(BaseViewHolder holder, final int group, final int child) {
        ItemReportlylcBinding binding = (ItemReportlylcBinding) holder.getBinding();
        // The entry comes from the same list getChildCount measured, so child is in range as long
        // as that list has not changed since the last notify.
        final MaterialTypeBean materialTypeBean = data.get(group).getList().get(child);
        if (materialTypeBean != null) {
            binding.nameText.setText("物资名称: " + materialTypeBean.getName());
            binding.quantityText.setText("出库数量: " + materialTypeBean.getNumBer());
            binding.numText.setText("物资编号: " + materialTypeBean.getNum());
            binding.propertyText.setText("属性: " + materialTypeBean.getProperty());
            // A blank specification shows the placeholder 无 instead of an empty value. The other
            // fields are concatenated as they are, so a null name shows the text null.
            binding.specificationText.setText("规格型号: " + (CommonUtils.isBlank(materialTypeBean.getSpecification()) ? "无" : materialTypeBean.getSpecification()));

            binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row body only records the click and triggers no callback.
                    CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcAdapter.class);
                }
            });
            binding.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcAdapter.class);
                    // materialTypeBean and child are captured from this binding, so the callback
                    // receives the entry and index the row was last bound with.
                    listener.onclick(materialTypeBean, child);
                }
            });
            binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ReportLyLcAdapter.class);
                    listener.delete(child);
                }
            });
        }
    }

}
