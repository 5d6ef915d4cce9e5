package tw.pelrolio.android.adapter.decorate;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.Base.CheckItemGroupAdapter;
import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;

/**
 * A renovation room's check items grouped by decoration object (ObjName). While editable, a tap
 * on an item selects it (the selection lives in the items, isChecked) and the whole list is
 * reported; a tap on an item's text opens its standard guide; in scan mode a long press sends
 * that one item as failed.
 */
public class ObjectExpandableAdapter extends CheckItemGroupAdapter<DecorateObjectBean> {

    public interface ObjectAdapterListener {
        void onClick(List<DecorateObjectBean> data);

        void openGuide(String standardId);

        void updateObjects(List<DecorateObjectBean> data);

        void submitObject(DecorateObjectBean objectBean);
    }

    private final ObjectAdapterListener listener;

    public ObjectExpandableAdapter(Context context, ObjectAdapterListener listener) {
        super(context, true);
        this.listener = listener;
    }

    public void setData(List<DecorateObjectBean> list) {
        group(list);
        listener.updateObjects(getItems());
    }

    public List<DecorateObjectBean> getData() {
        return getItems();
    }

    public void setEditable(boolean editable) {
        setEditableState(editable);
    }

    public void setScanMode(boolean scanMode) {
        setScanState(scanMode);
    }

    @Override
    protected void onSelect(List<DecorateObjectBean> items) {
        listener.onClick(items);
    }

    @Override
    protected void openGuide(String standardId) {
        listener.openGuide(standardId);
    }

    @Override
    protected void submit(DecorateObjectBean item) {
        listener.submitObject(item);
    }
}
