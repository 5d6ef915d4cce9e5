/*
 * List adapter of fee standards that shows each standard's name and can narrow the shown rows by a
 * name substring. all holds the full list and displayed the rows the adapter reports; setting
 * items points both at the same list, and filterByName rebuilds displayed from all.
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
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.util.CommonUtils;

public class FeeStandardAdapter extends BaseAdapter {

    private Context context;
    /**
     * Full list, and the list every filter starts from.
     */
    private List<ReportFeeStandardSettingBean> all;
    /**
     * Rows actually counted and drawn: either the same list as all or a filtered list built from
     * it.
     */
    private List<ReportFeeStandardSettingBean> displayed;

    public FeeStandardAdapter(Context context) {
        this(context, null);
    }

    public FeeStandardAdapter(Context context, List<ReportFeeStandardSettingBean> standards) {
        this(context, standards, null);
    }

    /**
     * Null standards become an empty list, and displayed and all start as the same list.
     */
    public FeeStandardAdapter(Context context, List<ReportFeeStandardSettingBean> standards, List<ReportFeeStandardSettingBean> cachedStandards) {
        if (standards == null) {
            standards = new ArrayList<>();
        }

        if (cachedStandards == null) {
            cachedStandards = new ArrayList<>();
        }

        this.context = context;
        this.displayed = standards;
        this.all = standards;
    }

    public void setItems(List<ReportFeeStandardSettingBean> standards) {
        setItems(standards, null);
    }

    /**
     * Replacing the items also drops any active filter, because displayed is reset to the new
     * list.
     */
    public void setItems(List<ReportFeeStandardSettingBean> standards, List<ReportFeeStandardSettingBean> cachedStandards) {
        if (standards == null) {
            standards = new ArrayList<>();
        }

        if (cachedStandards == null) {
            cachedStandards = new ArrayList<>();
        }

        this.displayed = standards;
        this.all = standards;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty shown list reports zero rows.
        return CommonUtils.isListEmpty(displayed) ? 0 : displayed.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getStandard(position);
    }

    public ReportFeeStandardSettingBean getStandard(int position) {
        // Returns null when nothing is shown; otherwise it indexes the shown rows, not the full
        // list.
        return CommonUtils.isListEmpty(displayed) ? null : displayed.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeeStandardViewHolder viewHolder = null;
        if (null == convertView) {
            // The holder's fields are filled by xUtils from their @ViewInject ids, and the holder
            // is kept in the tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_service_fee_standard_item, null);
            viewHolder = new FeeStandardViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FeeStandardViewHolder) convertView.getTag();
        }

        ReportFeeStandardSettingBean standard = displayed.get(position);
        if (standard != null) {
            viewHolder.nameText.setText(standard.getStanName());
        }

        return convertView;
    }

    /**
     * A blank name restores the full list. Otherwise it keeps, in original order, the entries
     * whose name contains the text, with String.contains matching case. Filtering "A" over "A1",
     * "B" and "CA" keeps "A1" and "CA".
     */
    public void filterByName(String name) {
        if (CommonUtils.isBlank(name)) {
            displayed = all;
        } else {
            List<ReportFeeStandardSettingBean> temp = new ArrayList<>();
            for (ReportFeeStandardSettingBean standard : all) {
                if (standard.getStanName().contains(name)) {
                    temp.add(standard);
                }
            }
            displayed = temp;
        }
        notifyDataSetChanged();
    }


    class FeeStandardViewHolder {

        @ViewInject(R.id.tv_text)
        public TextView nameText;

    }
}
