/*
 * Backs a plain list of communities, one organ name per row; getCommunity lets the caller read the
 * tapped entry by position.
 */
package tw.pelrolio.android.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Community;

/**
 * 切换项目对话框的列表：每行一个项目（机构）名称
 */
public class CommunityListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null, because the constructor and setList both replace null with an empty list; a
     * non-null list is held as given.
     */
    private List<Community> list;

    public CommunityListAdapter(Context context, List<Community> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<Community>() : list;
    }

    public void setList(List<Community> list) {
        this.list = list == null ? new ArrayList<Community>() : list;
        notifyDataSetChanged();
    }

    public Community getCommunity(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return getCommunity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is passed in; the name view is still looked up on
        // every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getCommunity(position).getOrganName());
        return convertView;
    }
}
