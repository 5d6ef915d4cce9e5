/*
 * Shows an int array as rows of plain numbers, reusing the building-select row layout with its
 * download label hidden. setNumbers swaps the array and redraws. getView recycles rows through a
 * BaseViewHolder tag that holds the binding.
 */
package tw.pelrolio.android.adapter.meter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemMeterBuildSelectBinding;

public class NumberAdapter extends BaseAdapter {

    private Context context;
    /**
     * Never null: the constructor and setNumbers both put an empty array in place of null.
     */
    private int [] numbers;

    public NumberAdapter(Context context){
        this.context = context;
        numbers = new int[0];//无
    }

    public void setNumbers(int[] numbers) {
        if(numbers == null){
            this.numbers = new int[0];
        }else{
            // Stored as passed, so later writes by the caller to the array appear at the next
            // redraw.
            this.numbers = numbers;
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return numbers.length;
    }

    public Integer getNumber(int position) {
        // Boxes the int. A position outside the array throws ArrayIndexOutOfBoundsException.
        return numbers[position];
    }

    @Override
    public Object getItem(int position) {
        return getNumber(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater.from(context).inflate(R.layout.item_meter_build_select, null);
        ItemMeterBuildSelectBinding binding;
        // Only views created in this branch carry the BaseViewHolder tag that the else branch
        // reads back.
        if(null == convertView){
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_meter_build_select, parent, false);
            BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
            baseViewHolder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(baseViewHolder);
        }else{
            BaseViewHolder holder = (BaseViewHolder)convertView.getTag();
            binding = (ItemMeterBuildSelectBinding) holder.getBinding();
        }

        int number = numbers[position];
        // Shown in decimal with no formatting, so 7 appears as 7 and -3 as -3.
        binding.tvName.setText(String.valueOf(number));
        binding.tvDownload.setVisibility(View.GONE);
        // Applies the changes at once, so a reused row shows the new number before it is returned.
        binding.executePendingBindings();
        return convertView;
    }
}
