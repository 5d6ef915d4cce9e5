/*
 * Shows either car ports or parking spaces in one list, switching between them with a mode flag.
 * setPorts and setParks each store their list, set the mode to match and redraw. getItemCount and
 * bindItemHolder read the list for the current mode, so the last setter called decides what is
 * shown. Each row holds both a port label and a park label, and binding shows the one for the mode
 * and routes its tap to the matching CarPortClickListener method.
 */
package tw.pelrolio.android.adapter.arrears;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.databinding.CarPortItemBinding;
import tw.pelrolio.android.util.CommonUtils;

public class CarPortAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final LayoutInflater inflater;

    private List<CarPortBean> ports;
    private List<CarPortBean.ParkBean> parks;

    private final CarPortClickListener listener;
    /**
     * Mode 0 shows ports and mode 1 shows parks. mode starts at ports, so before any setter the
     * list shows the empty ports list.
     */
    private int MODE_PORT = 0;
    private int MODE_PARK = 1;

    private int mode = MODE_PORT;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public CarPortAdapter(Context context, CarPortClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        //创建容器
        this.listener = listener;
        this.ports = new ArrayList<>();
        this.parks = new ArrayList<>();
    }


    public void setPorts(List<CarPortBean> ports) {
        // Only the ports list is replaced here; parks keeps its old contents but is not shown
        // while mode is ports.
        this.ports = CommonUtils.isListEmpty(ports) ? new ArrayList<>() : ports;
        this.mode = MODE_PORT;
        notifyDataSetChanged();
    }

    public void setParks(List<CarPortBean.ParkBean> parks) {
        this.parks = CommonUtils.isListEmpty(parks) ? new ArrayList<>() : parks;
        this.mode = MODE_PARK;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        CarPortItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_car_port, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);

        return viewHolder;
    }


    public void bindItemHolder(@NonNull BaseViewHolder holder, int position) {
        CarPortItemBinding binding = (CarPortItemBinding) holder.getBinding();
        // Both labels are reset on every bind because holders are reused across modes, so a row
        // bound as a port must hide its park label.
        binding.portName.setVisibility(mode == MODE_PORT ? View.VISIBLE : View.GONE);
        binding.parkName.setVisibility(mode == MODE_PARK ? View.VISIBLE : View.GONE);
        if (mode == MODE_PORT) {
            // position indexes the list for the current mode, which matches because getItemCount
            // uses the same mode.
            final CarPortBean port = ports.get(position);
            if (port != null) {
                binding.portName.setText(port.getCarparkName());
                binding.portName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, CarPortAdapter.class);
                        // Port taps report only the car park ID, while park taps below hand over
                        // the whole park record.
                        listener.onCarPortClick(port.getCarparkID());
                    }
                });
            }
        } else {
            final CarPortBean.ParkBean park = parks.get(position);
            if (park != null) {
                binding.parkName.setText(park.getParkName());
                binding.parkName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, CarPortAdapter.class);
                        listener.onCarParkClick(park);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows mode: three ports and five parks give 3 after setPorts and 5 after
        // setParks.
        return mode == MODE_PORT ? ports.size() : parks.size();
    }

    public interface CarPortClickListener {
        void onCarPortClick(long carPortID);

        void onCarParkClick(CarPortBean.ParkBean park);
    }
}
