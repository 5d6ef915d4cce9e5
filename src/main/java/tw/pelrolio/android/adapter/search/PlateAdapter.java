/*
 * Feeds a list of PlateBean entries to an AdapterView, showing each entry's getParkName text in
 * one row. getView creates a row and its xUtils-injected holder once, then reuses both through the
 * view tag. setList replaces the list and redraws.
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
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 车牌适配器
 */

public class PlateAdapter extends BaseAdapter {
    private Context context;
    //车位列表
    private List<PlateBean> list;

    public PlateAdapter(Context context){
        // Null is handed on and replaced by an empty list below.
        this(context,null);
    }

    public PlateAdapter(Context context,List<PlateBean> list){
        this.context=context;
        this.list=list==null?new ArrayList<PlateBean>():list;

    }

    public void setList(List<PlateBean> list) {
        // A null argument becomes an empty list. A non-null one is kept as the same object.
        this.list = list==null?new ArrayList<PlateBean>():list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(list)?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        return getEntry(i);
    }

    public PlateBean getEntry(int position) {
        // Guards only the empty list, which returns null. Other out-of-range positions throw.
        return CommonUtils.isListEmpty(list)?null:list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row gets id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlateViewHolder viewHolder=null;
        // A row inflated here has its holder attached as the tag, which is what the else branch
        // casts back.
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_plate_item,null);
            viewHolder=new PlateViewHolder();
            x.view().inject(viewHolder,convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(PlateViewHolder)convertView.getTag();
        }
        PlateBean plateBean=list.get(position);
        // The text shown is getParkName, not a value field like the other spinner adapters use.
        if (plateBean!=null){
            viewHolder.text.setText(plateBean.getParkName());
        }
        return convertView;
    }

    class PlateViewHolder{
        @ViewInject(R.id.tv_text)
        public TextView text;
    }

}
