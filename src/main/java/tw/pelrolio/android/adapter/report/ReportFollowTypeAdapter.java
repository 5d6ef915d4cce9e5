/*
 * A ListView adapter for report follow-type dictionary entries, with a substring filter on their
 * names. followTypes holds the rows shown and allFollowTypes holds the source for filter. Both
 * start as the same list object from the constructor or setFollowTypes. Rows are inflated from
 * item_follow_type_item, and xUtils injection fills the holder's text view. The holder is cached
 * in each row's tag.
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
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.util.CommonUtils;

public class ReportFollowTypeAdapter extends BaseAdapter {
    private Context context;

    private List<ReportFollowTypeBean> followTypes;

    /**
     * Shares the followTypes object until filter assigns a newly built match list to followTypes.
     */
    private List<ReportFollowTypeBean> allFollowTypes;

    public ReportFollowTypeAdapter(Context context) {
        // Starts empty; data arrives later through setFollowTypes.
        this(context, null);
    }

    public ReportFollowTypeAdapter(Context context, List<ReportFollowTypeBean> followTypes) {
        this.context = context;
        this.followTypes = (followTypes == null ? new ArrayList<ReportFollowTypeBean>() : followTypes);
        this.allFollowTypes = this.followTypes;
    }

    public void setFollowTypes(List<ReportFollowTypeBean> followTypes) {
        // Setting new data also resets the filter source, so a filter in effect before this call
        // is dropped.
        this.followTypes = (followTypes == null ? new ArrayList<ReportFollowTypeBean>() : followTypes);
        this.allFollowTypes = this.followTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(followTypes) ? 0 : followTypes.size();
    }

    public ReportFollowTypeBean getFollowType(int position) {
        // Returns null only for an empty list. A non-empty list is indexed directly.
        return CommonUtils.isListEmpty(followTypes) ? null : followTypes.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getFollowType(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * A blank query restores the full list. Otherwise the result keeps entries whose dictionary
     * name contains str, matching case exactly: "call" keeps "phone call" but not "Call back".
     */
    public void filter(String str) {
        List<ReportFollowTypeBean> ls;
        if (CommonUtils.isBlank(str)) {
            followTypes = allFollowTypes;
        } else {
            ls = new ArrayList<>();
            for (ReportFollowTypeBean item : allFollowTypes) {
                if (item.getDictionaryName().contains(str)) {
                    ls.add(item);
                }
            }
            followTypes = ls;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowTypeViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root view takes no layout params from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_type_item, null);
            holder = new FollowTypeViewHolder();
            // Looks up each @ViewInject id inside convertView and assigns the matching view to the
            // holder's field.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (FollowTypeViewHolder) convertView.getTag();
        }

        ReportFollowTypeBean bean = followTypes.get(position);
        // A null entry leaves the recycled row showing its previous text.
        if (bean != null) {
            holder.textView.setText(bean.getDictionaryName());
        }
        return convertView;
    }

    class FollowTypeViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView textView;
    }


}
