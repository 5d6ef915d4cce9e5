/*
 * Shows a list of SectionBean entries as rows of the item_section layout, putting each entry's
 * getDepName() text into tv_content. Rows follow the holder pattern: inflate and inject once, then
 * take the holder back from the view tag on reuse.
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
import tw.pelrolio.android.bean.SectionBean;

public class SectionAdapter extends BaseAdapter {

    private Context context;
    private List<SectionBean> sections;

    public SectionAdapter(Context context) {
        this.context = context;
        this.sections = new ArrayList<>();
    }

    public void setSections(List<SectionBean> sections) {
        // Null becomes an empty list, so the count is 0 rather than a crash; the list is held by
        // reference.
        this.sections = sections == null ? new ArrayList<SectionBean>() : sections;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the SectionBean itself, so callers cast the result; positions outside 0 to
        // getCount()-1 throw from List.get.
        return sections.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SectionViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_section, null);
            holder = new SectionViewHolder();
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (SectionViewHolder) view.getTag();
        }

        SectionBean section = sections.get(i);

        // A null entry skips setText, so a recycled row keeps the text it last showed.
        if (section != null) {
            holder.contentView.setText(section.getDepName());
        }

        return view;
    }

    class SectionViewHolder {
        @ViewInject(R.id.tv_content)
        private TextView contentView;
    }
}
