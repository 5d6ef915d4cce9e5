/*
 * Shows the rooms of a visit task under building headers, using BaseGroupAdapter. Every header and
 * room is a VisitRowHolder row with its action buttons hidden. setData and setState store their
 * value and redraw all rows. A header shows only the building name. A room shows its name and
 * customer, and it gets a click handler only while state is 0; in any other state a tap on a room
 * does nothing.
 */
package tw.pelrolio.android.adapter.visit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.bean.Visit.UnVisitBean;

/**
 * The rooms of a visit task, grouped by building: a header row per building, then its rooms, two
 * to a row. In state 0 (rooms still to visit) a tap on a room selects it; in state 1 (visited) the
 * rooms are shown only.
 */
public class UnVisitAdapter extends BaseGroupAdapter<VisitRowHolder, VisitRowHolder, VisitRowHolder> {
    private final LayoutInflater inflater;
    private final RoomClickListener listener;
    /**
     * Holds the caller's list as given, with null replaced by an empty list, so getGroupCount
     * never sees null.
     */
    private List<UnVisitBean> data = new ArrayList<>();
    /**
     * A value of 0 makes rooms tappable; any other value leaves them without a click handler. It
     * starts at 0.
     */
    private int state;

    public UnVisitAdapter(Context context, RoomClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setData(List<UnVisitBean> data) {
        this.data = data == null ? new ArrayList<UnVisitBean>() : data;
        notifyDataSetChanged();
    }

    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount() {
        return data.size();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        List<UnVisitBean.RoomsBean> rooms = data.get(groupPosition).getRooms();
        // A building with a null room list counts as having no rooms.
        return rooms == null ? 0 : rooms.size();
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    protected VisitRowHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return row(parent);
    }

    @Override
    protected VisitRowHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return row(parent);
    }

    private VisitRowHolder row(ViewGroup parent) {
        VisitRowHolder holder = new VisitRowHolder(inflater.inflate(R.layout.item_visit_row, parent, false));
        // Both header and room rows come from here, so no row ever shows the edit and cancel
        // buttons.
        holder.actions.setVisibility(View.GONE);
        return holder;
    }

    @Override
    protected void onBindHeaderViewHolder(VisitRowHolder holder, int groupPosition) {
        holder.line1.setText(data.get(groupPosition).getBuildName());
        holder.line2.setVisibility(View.GONE);
        holder.line3.setVisibility(View.GONE);
    }

    @Override
    protected void onBindChildViewHolder(VisitRowHolder holder, int groupPosition, int childPosition) {
        final UnVisitBean.RoomsBean room = data.get(groupPosition).getRooms().get(childPosition);
        holder.line1.setText(room.getRoomName());
        holder.line2.setText(room.getCustName());
        holder.line3.setVisibility(View.GONE);
        // Passing null clears any handler a recycled row kept from an earlier bind in state 0.
        holder.itemView.setOnClickListener(state == 0 ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRoomSelected(room);
            }
        } : null);
    }

    public interface RoomClickListener {
        void onRoomSelected(UnVisitBean.RoomsBean room);
    }
}
