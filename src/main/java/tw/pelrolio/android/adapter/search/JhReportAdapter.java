/*
 * Shows incident search results in a RecyclerView by binding each JhReportSearchBean into a
 * data-bound item_search_report row, and reports taps by incident ID. setItems replaces the list
 * and appendItems adds to it, so results can grow in batches; both redraw every row. A row fills
 * blank text with 无 and switches one label/value pair between room details and public-area
 * details, depending on the incident place. It also builds a closed-state label from the close
 * type. A tap goes first to the CrashTrail click tracker and then to the listener passed to the
 * constructor.
 */
package tw.pelrolio.android.adapter.search;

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
import tw.pelrolio.android.databinding.IncidentDetailBinding2;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.util.CommonUtils;

public class JhReportAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;
    /**
     * Stays null until setItems or appendItems is first called, because the constructor does not
     * create it.
     */
    private List<JhReportSearchBean> items;
    private final IncidentClickListener itemClickListener;

    /**
     * itemClickListener must be non-null, since row clicks call it directly.
     */
    public JhReportAdapter(Context context, IncidentClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<JhReportSearchBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list in place and creates the list on first use. A null argument adds
     * nothing but still triggers a redraw. For example, 10 rows plus an append of 10 gives
     * getItemCount 20. The list given to setItems must be modifiable, or the addAll here throws.
     */
    public void appendItems(List<JhReportSearchBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil gives a binding object, which is stored on the holder
        // and fetched back, cast, in onBindViewHolder.
        IncidentDetailBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                R.layout.item_search_report, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever stores an IncidentDetailBinding2 on
        // its holders.
        IncidentDetailBinding2 binding = (IncidentDetailBinding2) holder.getBinding();
        final JhReportSearchBean itemBean = this.items.get(position);
        if (itemBean != null) {
            binding.r.setText(CommonUtils.isBlank(itemBean.getCommName()) ? "无" : itemBean.getCommName());
            // A blank incident number shows "无".
            binding.i.setText(CommonUtils.isBlank(itemBean.getIncidentNum()) ? "无" : itemBean.getIncidentNum());
            // Only an isTousu value of exactly 1 shows 是; any other value, including 0, shows 否.
            binding.q.setText(itemBean.getIsTousu() == 1 ? "是" : "否");
            binding.m.setText(CommonUtils.isBlank(itemBean.getIncidentSource()) ? "无" : itemBean.getIncidentSource());
            binding.g.setText(CommonUtils.isBlank(itemBean.getDuty()) ? "无" : itemBean.getDuty());
            binding.l.setText(CommonUtils.isBlank(itemBean.getIncidentPlace()) ? "无" : itemBean.getIncidentPlace());
            binding.h.setText(CommonUtils.isBlank(itemBean.getIncidentContent()) ? "无" : itemBean.getIncidentContent());
            // The exact place text 户内 hides one view and shows room sign and room name under the
            // 房屋编号 label. Any other place, blank included, uses the regional place under 公区名称. The
            // else branch has to set visibility back to VISIBLE because a recycled holder may have
            // had the view hidden by an earlier 户内 row.
            if ("户内".equals(itemBean.getIncidentPlace())) {
                binding.b.setVisibility(View.GONE);
                binding.k.setText("房屋编号:");
                binding.t.setText(CommonUtils.isBlank(itemBean.getRoomSign()) ? "无" : itemBean.getRoomSign());
                binding.s.setText(CommonUtils.isBlank(itemBean.getRoomName()) ? "无" : itemBean.getRoomName());
            } else {
                binding.b.setVisibility(View.VISIBLE);
                binding.k.setText("公区名称:");
                binding.t.setText(CommonUtils.isBlank(itemBean.getRegionalPlace()) ? "无" : itemBean.getRegionalPlace());
            }
            binding.j.setText(CommonUtils.isBlank(itemBean.getPhone()) ? "无" : itemBean.getPhone());
            binding.p.setText(CommonUtils.isBlank(itemBean.getBigTypeName()) ? "无" : itemBean.getBigTypeName());
            binding.o.setText(CommonUtils.isBlank(itemBean.getReserveDate()) ? "无" : itemBean.getReserveDate());
            binding.f.setText(CommonUtils.isBlank(itemBean.getDealMan()) ? "无" : itemBean.getDealMan());
            String dealStateName;
            // Only the exact state 已关闭 gets a suffix. A closeType of "0" appends （正常关闭）, and any
            // other closeType, null included, appends (非正常关闭). For example, 已关闭 with closeType "2"
            // shows 已关闭(非正常关闭). Any other non-blank state is shown unchanged, and a blank one
            // shows 无.
            if (!CommonUtils.isBlank(itemBean.getIncidentDealStateName()) && itemBean.getIncidentDealStateName().equals("已关闭")) {
                dealStateName = itemBean.getIncidentDealStateName() +
                        ("0".equals(itemBean.getCloseType()) ? "（正常关闭）" : "(非正常关闭)");
            } else {
                dealStateName = CommonUtils.isBlank(itemBean.getIncidentDealStateName()) ? "无" : itemBean.getIncidentDealStateName();
            }
            binding.n.setText(dealStateName);
            // A fresh listener replaces the previous one on each bind, so a tap reports the bean
            // currently bound at this position. The numeric ID is handed over as text through
            // String.valueOf.
            binding.d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view,JhReportAdapter.class);
                    itemClickListener.onClick(String.valueOf(itemBean.getIncidentID()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(this.items) ? 0 : this.items.size();
    }

    /**
     * Receives the tapped row's incident ID as a string.
     */
    public interface IncidentClickListener {
        void onClick(String incidentID);
    }
}
