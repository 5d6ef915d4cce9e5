/*
 * Lists meter-reading rooms as text rows showing the meter name, and narrows them by meter sign.
 * rooms holds what is shown and allRooms the last full list. The constructors, setRooms and
 * resetRooms set both to the same list, which clears any filter. filter builds its result from
 * allRooms into a new list, so the full list is never altered.
 */
package tw.pelrolio.android.adapter.meter;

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
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.util.CommonUtils;

public class MeterRoomListAdapter extends BaseAdapter {
    private Context context;
    private List<MeterReaderRoomBean> rooms;
    private List<MeterReaderRoomBean> allRooms;

    public MeterRoomListAdapter(Context context) {
        // Delegates with null, which the other constructor turns into an empty list.
        this(context, null);
    }

    /**
     * Sets both lists to the same reference without calling notifyDataSetChanged.
     */
    public MeterRoomListAdapter(Context context, List<MeterReaderRoomBean> rooms) {
        this.context = context;
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        this.rooms = rooms;
        this.allRooms = rooms;
    }

    public void setRooms(List<MeterReaderRoomBean> rooms) {
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        this.allRooms = rooms;
        this.rooms = rooms;
        notifyDataSetChanged();
    }

    /**
     * Does exactly what setRooms does.
     */
    public void resetRooms(List<MeterReaderRoomBean> rooms) {
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        this.allRooms = rooms;
        this.rooms = rooms;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 when CommonUtils.isListEmpty reports the list empty, otherwise the size of the
        // shown list.
        return CommonUtils.isListEmpty(rooms) ? 0 : rooms.size();
    }

    public MeterReaderRoomBean getRoom(int position) {
        // Returns null for an empty list instead of indexing it. For a non-empty list, an
        // out-of-range position still throws.
        return CommonUtils.isListEmpty(rooms) ? null : rooms.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRoom(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomListHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root view's layout parameters are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_room_item, null);
            holder = new RoomListHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RoomListHolder) convertView.getTag();
        }

        // Indexes the shown list, so positions follow the current filter.
        MeterReaderRoomBean bean = rooms.get(position);
        if (bean != null) {
            // Only the meter name is shown, while filter matches on the meter sign, so a matching
            // row may not contain the typed text.
            holder.label.setText(bean.getMeterName());
        }
        return convertView;
    }

    /**
     * xUtils fills label from the view with id tv_text when getView injects a new holder.
     */
    class RoomListHolder {
        @ViewInject(R.id.tv_text)
        public TextView label;
    }

    /**
     * Blank input restores the full list. Otherwise a room stays if the input is a case-sensitive
     * substring of its meter sign. The scan runs over all rooms, so each call starts from the
     * full list.
     */
    public void filter(String input) {
        List<MeterReaderRoomBean> filterMeterReaderRoomBeans = new ArrayList<>();
        if (CommonUtils.isBlank(input)) {
            rooms = allRooms;
        } else {
            for (MeterReaderRoomBean bean : allRooms) {
                // For example, with signs B12 and b12, the input B1 keeps only the first.
                if (bean.getMeterSign().contains(input)) {
                    filterMeterReaderRoomBeans.add(bean);
                }
            }
            rooms = filterMeterReaderRoomBeans;
        }
        notifyDataSetChanged();
    }
}
