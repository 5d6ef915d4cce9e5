/*
 * Feeds a list of supply entries to an AdapterView, showing each entry's getValue text in one
 * TextView per row. getView reuses a recycled row when it is given one, finding its holder through
 * the view tag that xUtils injection filled. setList swaps the data and tells the view to redraw.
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
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.util.CommonUtils;

public class MaterialSuppliesAdapter extends BaseAdapter {
    private Context context;
    private List<MaterialSuppliesNumBean> list;

    public MaterialSuppliesAdapter(Context context){
        // Passing null lets the two-argument constructor supply an empty list.
        this(context,null);
    }

    //构造函数
    public MaterialSuppliesAdapter(Context context, List<MaterialSuppliesNumBean> list) {
        this.context=context;
        //list如果为空，则创建一个新的数组，不为空则直接赋值使用
        this.list = list == null ? new ArrayList<>() : list;
    }


    /**
     * 设置设置列表
     *
     * @param list 物资列表
     */
    public void setList(List<MaterialSuppliesNumBean> list) {
        // A null argument becomes an empty list so getCount and getView never see null. A non-null
        // list is stored itself, not copied.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    //获取列表的数量
    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(list) ? 0 : list.size();
    }


    //获取第position个item
    public MaterialSuppliesNumBean getEntry(int position) {
        // With an empty list this returns null instead of calling get. Any other out-of-range
        // position still reaches list.get and throws.
        return CommonUtils.isListEmpty(list) ? null : list.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    //获取id
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    //绑定view
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuppliesViewHolder viewHolder=null;
        // A new row is inflated and injected only once. Later the holder is read back from the
        // tag, which skips the annotation-driven lookup.
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_material_supplies_spell,null);
            viewHolder=new SuppliesViewHolder();
            x.view().inject(viewHolder,convertView);
            convertView.setTag(viewHolder);

        }else {
            viewHolder=(SuppliesViewHolder)convertView.getTag();
        }
        // A null entry leaves the text as it was and the row is still returned.
        MaterialSuppliesNumBean materialSuppliesNumBean=list.get(position);
        if (materialSuppliesNumBean!=null){
            viewHolder.text.setText(materialSuppliesNumBean.getValue());
        }
        return convertView;
    }

    /**
     * xUtils fills the text field from the R.id.tv_text view during inject.
     */
    class SuppliesViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView text;
    }
}
