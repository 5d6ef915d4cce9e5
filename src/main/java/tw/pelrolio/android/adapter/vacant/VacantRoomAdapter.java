/*
 * Lays out the rooms of a vacant-room task as groups on top of BaseGroupAdapter: one header per
 * building unit, then that unit's rooms. BaseGroupAdapter asks for the group and child counts and
 * calls the bind methods for each position. setList and setTabIndex both store their value and
 * redraw the whole list. Headers and rooms use the same layout. A header hides its time line,
 * while a room shows its check time only when tabIndex is 1 and passes itself to the listener when
 * tapped.
 */
package tw.pelrolio.android.adapter.vacant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;

/**
 * Rooms of a vacant-room task grouped by building unit: a header row per unit, then one grid cell
 * per room. On the checked tab (index 1) each room also shows when it was checked. A tap on a room
 * goes to the listener.
 */
public class VacantRoomAdapter extends BaseGroupAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    public interface OnRoomClickListener {
        void onItemClick(VacantRoomBean.RoomsBean roomsBean);
    }

    private final LayoutInflater inflater;
    private final OnRoomClickListener listener;
    /**
     * Building units in display order. This is never null, because setList replaces null with an
     * empty list.
     */
    private List<VacantRoomBean> units = new ArrayList<>();
    /**
     * The selected tab. Only the value 1 makes room rows show their check time, and it starts at
     * 0.
     */
    private int tabIndex;

    public VacantRoomAdapter(Context context, OnRoomClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setList(List<VacantRoomBean> list) {
        units = list == null ? new ArrayList<VacantRoomBean>() : list;
        notifyDataSetChanged();
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        notifyDataSetChanged();
    }

    /**
     * Returns one unit's rooms, reading a null unit or a null room list as empty. This way
     * getChildCount and onBindChildView never see null for a unit that exists.
     */
    private List<VacantRoomBean.RoomsBean> rooms(int group) {
        VacantRoomBean unit = units.get(group);
        return unit == null || unit.getRooms() == null ? new ArrayList<VacantRoomBean.RoomsBean>() : unit.getRooms();
    }

    @Override
    protected int getGroupCount() {
        return units.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        return rooms(groupPosition).size();
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        // No group has a footer, so each group is just its header followed by its rooms.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_vacant_room, parent, false)) {
        };
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_vacant_room, parent, false)) {
        };
    }

    @Override
    protected void onBindGroupView(RecyclerView.ViewHolder holder, int groupPosition) {
        VacantRoomBean unit = units.get(groupPosition);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(unit == null ? "" : unit.getBuildName() + " " + unit.getUnitSNum() + "单元");
        // Headers never show a time, whatever the tab.
        holder.itemView.findViewById(R.id.tv_time).setVisibility(View.GONE);
    }

    @Override
    protected void onBindChildView(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        final VacantRoomBean.RoomsBean room = rooms(groupPosition).get(childPosition);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(room.getPointName());
        TextView time = holder.itemView.findViewById(R.id.tv_time);
        // Visibility is set on every bind, so a recycled room row does not keep the time line from
        // the tab it showed before.
        time.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        time.setText(room.getDidTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the room bean itself, not its position.
                listener.onItemClick(room);
            }
        });
    }
}
