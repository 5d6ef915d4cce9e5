/*
 * Feeds a list of ParkNumBean entries to an AdapterView, showing each entry's getValue text. It
 * also exposes the current list through getList. Rows are inflated once and reused, and the
 * xUtils-injected holder lives in each view's tag. setList replaces the data and requests a
 * redraw.
 */
package tw.pelrolio.android.adapter.search;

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
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 车牌选择车位适配
 */

public class ParkNumAdapter extends BaseAdapter {
    private Context context;
    private List<ParkNumBean> list;

    public ParkNumAdapter(Context context){
        // Starts with an empty list, since null is replaced in the two-argument constructor.
        this(context,null);
    }

    public ParkNumAdapter(Context context, List<ParkNumBean> list) {
        this.context=context;
        this.list=list==null?new ArrayList<>():list;
    }

    public void setList(List<ParkNumBean> list) {
        // Null becomes an empty list, so getList never returns null.
        this.list = list==null?new ArrayList<>():list;
        notifyDataSetChanged();
    }

    public List<ParkNumBean>getList(){
        // Returns the live list, not a copy. Changes made through it show only after the next
        // notifyDataSetChanged.
        return list;
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(list)?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        return getEntry(i);
    }

    public ParkNumBean getEntry(int position) {
        // Returns null for an empty list. Otherwise an invalid position throws from list.get.
        return CommonUtils.isListEmpty(list)?null:list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are always 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParkNumViewHolder viewHolder=null;
        // Inflation and injection happen only for new rows. A recycled row gives back its holder
        // from the tag.
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_park_num_item,null);
            viewHolder=new ParkNumViewHolder();
            x.view().inject(viewHolder,convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ParkNumViewHolder)convertView.getTag();
        }
        ParkNumBean parkNumBean=list.get(position);
        // When the entry is null the text is not touched.
        if (parkNumBean!=null){
            viewHolder.text.setText(parkNumBean.getValue());
        }
        return convertView;
    }

    class ParkNumViewHolder{
        @ViewInject(R.id.tv_text)
        public TextView text;
    }
}
