/*
 * Lists the units of a building. Each row shows the unit number and a download label whose text
 * and colour depend on whether rooms for that unit are already stored. Every getView call looks
 * this up in the MeterReaderRoomRepository instance. Taps leave through UnitActionListener: the
 * number calls onUnitClick, and the download label calls onDownClick in both states.
 */
package tw.pelrolio.android.adapter.meter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.databinding.ItemMeterBuildSelectBinding;
import tw.pelrolio.android.session.MeterReaderRoomRepository;

public class UnitAdapter extends BaseAdapter {
    private Context context;
    private List<UnitBean> units;
    private UnitActionListener listener;
    /**
     * Fetched once in the constructor from getInstance and queried on every row bind.
     */
    private MeterReaderRoomRepository repository;

    public UnitAdapter(Context context, UnitActionListener listener) {
        this.context = context;
        units = new ArrayList<>();
        this.listener = listener;
        repository = tw.pelrolio.android.session.MeterReaderRoomRepository.getInstance();
    }

    /**
     * Callbacks for the two tap targets in a row; each one receives the unit shown at bind time.
     */
    public interface UnitActionListener {
        void onDownClick(UnitBean bean);
        void onUnitClick(UnitBean unitBean);
    }

    public void setUnits(List<UnitBean> units) {
        // A null argument becomes an empty list, so getCount and getUnit can use size and get
        // directly.
        this.units = units == null ? new ArrayList<UnitBean>() : units;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return units.size();
    }

    public UnitBean getUnit(int position) {
        return units.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getUnit(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater.from(context).inflate(R.layout.item_meter_build_select, null);
        ItemMeterBuildSelectBinding binding;
        // New rows keep their binding in a BaseViewHolder tag, and recycled rows read it back.
        if (null == convertView) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_meter_build_select, parent, false);
            BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
            baseViewHolder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(baseViewHolder);
        } else {
            BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
            binding = (ItemMeterBuildSelectBinding) holder.getBinding();
        }

        // Declared final so the handlers can capture it. Handlers are replaced on each bind, so a
        // recycled row reports its current unit.
        final UnitBean unit = units.get(position);
        if (unit != null) {
            // The unit number is shown as plain text, so unit 3 appears as 3.
            binding.tvName.setText(String.valueOf(unit.getUnitSNum()));
            binding.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, UnitAdapter.class);
                    listener.onUnitClick(unit);
                }
            });

            //根据楼栋编号和单元编号查询数据
            List<MeterReaderRoomBean> rooms = repository.findRoomsByUnit(unit.getBuildSNum(), unit.getUnitSNum());
            //已有房屋数据时显示重新下载，否则显示立即下载
            if (null != rooms && rooms.size() > 0) {
                // Stored rooms exist for this unit, so the label is green.
                binding.tvDownload.setText("重新下载");
                binding.tvDownload.setTextColor(context.getResources().getColor(R.color.material_green));
                binding.tvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, UnitAdapter.class);
                        // Both branches make the same onDownClick call and differ only in text and
                        // colour. A listener that needs to know whether data is already stored
                        // must query the repository itself.
                        listener.onDownClick(unit);
                    }
                });
            } else {
                // No stored rooms were found, or the lookup returned null, so the label is red.
                binding.tvDownload.setText("立即下载");
                binding.tvDownload.setTextColor(context.getResources().getColor(R.color.material_red));
                binding.tvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, UnitAdapter.class);
                        listener.onDownClick(unit);
                    }
                });
            }
        }
        // Applies the binding changes before the row is returned.
        binding.executePendingBindings();
        return convertView;
    }
}
