/*
 * Shows rooms in a list with a select icon and lets the user pick several rooms, or exactly one
 * when single-select is set. A separate list holds the selection, and that list is independent of
 * filtering. The full list is kept apart from the visible one, so filterRooms can narrow the rows
 * and later restore them. The selection survives both filtering and redraws. getSelected returns
 * the selection to the caller.
 */
package tw.pelrolio.android.adapter.payment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.databinding.TextFrameBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

public class RoomSelectAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Rooms currently shown; it is the same list as allRooms until a non-blank filter replaces it.
     */
    private List<RoomBean> rooms;
    private List<RoomBean> selected;
    /**
     * Unfiltered source that filterRooms searches and restores from.
     */
    private List<RoomBean> allRooms;
    // when set, a click replaces the selection instead of toggling the item
    private boolean singleSelect;

    /**
     * Chains through the private constructors with null lists, which become empty lists.
     */
    public RoomSelectAdapter(Context context) {
        this(context, null);
    }

    private RoomSelectAdapter(Context context, List<RoomBean> rooms) {
        this(context, rooms, null);
    }

    private RoomSelectAdapter(Context context, List<RoomBean> rooms, List<RoomBean> selected) {
        this.context = context;
        if (rooms == null) rooms = new ArrayList<>();
        if (selected == null) selected = new ArrayList<>();
        this.selected = selected;
        this.rooms = rooms;
        allRooms = rooms;
    }

    public void setRooms(List<RoomBean> rooms) {
        updateRooms(rooms, null);
    }

    /**
     * Replaces the data and the selection together; any filter in force is dropped, because both
     * lists point at the new rooms.
     */
    public void updateRooms(List<RoomBean> rooms, List<RoomBean> selected) {
        if (rooms == null) rooms = new ArrayList<>();
        if (selected == null) selected = new ArrayList<>();
        this.selected = selected;
        this.rooms = rooms;
        allRooms = rooms;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 for an empty list, and also guards against rooms being null.
        return CommonUtils.isListEmpty(rooms) ? 0 : rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoom(position);
    }

    public RoomBean getRoom(int position) {
        return CommonUtils.isListEmpty(rooms) ? null : rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextFrameBinding binding;
        // Recycled views carry their TextFrameBinding in the tag, so only new views are inflated.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_room, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (TextFrameBinding) convertView.getTag();
        }
        final RoomBean room = rooms.get(position);
        if (room != null) {
            binding.text.setText(room.getRoomSign());
            // Multi-select toggles the tapped room: with A selected, tapping B gives A and B, and
            // tapping A again leaves only B.
            if (!singleSelect) {
                Drawable drawable = null;
                if (selected.contains(room)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                // The icon needs explicit bounds because setCompoundDrawables draws nothing
                // without them; each side is 26 dp converted to pixels.
                drawable.setBounds(0, 0, DensityUtil.dp2px(context, 26.0F), DensityUtil.dp2px(context, 26.0F));
                binding.text.setCompoundDrawables(null, null, drawable, null);
                binding.text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, RoomSelectAdapter.class);
                        // Membership uses the list's contains, so it relies on RoomBean equality.
                        if (selected.contains(room)) {
                            selected.remove(room);
                        } else {
                            selected.add(room);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                Drawable drawable = null;
                if (selected.contains(room)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                drawable.setBounds(0, 0, DensityUtil.dp2px(context, 26.0F), DensityUtil.dp2px(context, 26.0F));
                binding.text.setCompoundDrawables(null, null, drawable, null);
                binding.text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, RoomSelectAdapter.class);
                        // Single-select clears first, so tapping B after A leaves only B, and
                        // tapping a selected room keeps it selected.
                        selected.clear();
                        selected.add(room);
                        notifyDataSetChanged();
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Matching is a case-sensitive substring test on the room sign; with signs 101, 102 and 201,
     * the filter 10 shows 101 and 102. A blank filter restores the full list.
     */
    public void filterRooms(String room) {
        if (CommonUtils.isBlank(room)) {
            rooms = allRooms;
        } else {
            List<RoomBean> rooms = new ArrayList<>();
            for (RoomBean rb : allRooms) {
                if (rb.getRoomSign().contains(room)) {
                    rooms.add(rb);
                }
            }
            this.rooms = rooms;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live selection list, so changes made by the caller affect what getView marks as
     * selected.
     */
    public List<RoomBean> getSelected() {
        return selected;
    }

    /**
     * Takes effect only when rows are next drawn, since no refresh is triggered here.
     */
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }
}
