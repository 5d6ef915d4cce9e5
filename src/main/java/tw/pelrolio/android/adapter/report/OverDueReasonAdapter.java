/*
 * A ListView adapter for over-due reason dictionary entries, with a substring filter. The
 * constructor and setReasons point both the shown list and the full list at the same object.
 * filter replaces only the shown list, either with matches from the full list or with the full
 * list itself when the query is blank. Rows are inflated from item_over_due_reason_item, and
 * xUtils injection fills the holder's text view.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.util.CommonUtils;

public class OverDueReasonAdapter extends BaseAdapter {
    private Context context;

    private List<ReportOverDueReasonBean> reasons;

    /**
     * Stays the same object as reasons until filter assigns a new list of matches to reasons.
     */
    private List<ReportOverDueReasonBean> allReasons;

    public OverDueReasonAdapter(Context context) {
        // Starts with an empty list; setReasons supplies data later.
        this(context, null);
    }

    public OverDueReasonAdapter(Context context, List<ReportOverDueReasonBean> reasons) {
        this.context = context;
        this.reasons = (reasons == null ? new ArrayList<ReportOverDueReasonBean>() : reasons);
        this.allReasons = this.reasons;
    }

    public void setReasons(List<ReportOverDueReasonBean> reasons) {
        this.reasons = (reasons == null ? new ArrayList<ReportOverDueReasonBean>() : reasons);
        this.allReasons = this.reasons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(reasons) ? 0 : reasons.size();
    }

    /**
     * Returns null only when the list is empty. Otherwise get is called directly, so the position
     * must be within range.
     */
    public ReportOverDueReasonBean getReason(int position) {
        return CommonUtils.isListEmpty(reasons) ? null : reasons.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getReason(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Matching uses contains and is case-sensitive: "delay" matches "weather delay" but not
     * "Delay". A blank query restores allReasons.
     */
    public void filter(String str) {
        List<ReportOverDueReasonBean> ls;
        if (CommonUtils.isBlank(str)) {
            reasons = allReasons;
        } else {
            ls = new ArrayList<>();
            for (ReportOverDueReasonBean item : allReasons) {
                if (item.getDictionaryName().contains(str)) {
                    ls.add(item);
                }
            }
            reasons = ls;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OverDueReasonViewHolder holder;
        if (convertView == null) {
            // Inflates without a parent, so the root view does not take layout params from the
            // ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_over_due_reason_item, null);
            holder = new OverDueReasonViewHolder();
            // Fills the holder's @ViewInject fields by looking up their ids inside convertView.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (OverDueReasonViewHolder) convertView.getTag();
        }

        ReportOverDueReasonBean bean = reasons.get(position);
        if (bean != null) {
            holder.textView.setText(bean.getDictionaryName());
        }
        return convertView;
    }

    /**
     * The holder is stored in the row's tag so recycled rows skip both inflation and injection.
     */
    class OverDueReasonViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView textView;
    }

}
