/*
 * Feeds a list widget from a list of strings, one row per string, shown in the tv_text view of the
 * item_project_item layout. setItems swaps the backing list and asks attached views to redraw, and
 * getView reuses recycled rows through a holder kept in each row's tag.
 */
package tw.pelrolio.android.adapter;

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

/**
 * 内容列表
 */
public class ProjectItemAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    public ProjectItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(List<String> items) {
        // A null list becomes an empty one, so getCount and getView never meet a null; the given
        // list is kept by reference, not copied.
        this.items = items == null ? new ArrayList<String>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getItemText(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProjectItemHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_project_item, null);
            holder = new ProjectItemHolder();

            // xUtils fills the holder's @ViewInject field from the newly inflated row; storing the
            // holder in the tag lets a recycled row skip both inflation and the view lookup.
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (ProjectItemHolder) view.getTag();
        }

       holder.textView.setText(items.get(i));

        return view;
    }

    class ProjectItemHolder {
        @ViewInject(R.id.tv_text)
        public TextView textView;
    }
}
