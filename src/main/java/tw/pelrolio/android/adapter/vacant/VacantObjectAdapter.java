package tw.pelrolio.android.adapter.vacant;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.Base.CheckItemGroupAdapter;
import tw.pelrolio.android.bean.Vacant.VacantObjectBean;

/**
 * A vacant room's check items grouped by object (ObjName). While the room may be checked
 * (setCheckable), a tap on an item selects it (the selection lives in the items, isChecked) and the
 * whole list is reported; a tap on an item's text opens its standard guide; in score mode
 * (setScoreMode) a long press sends that one item on its own.
 */
public class VacantObjectAdapter extends CheckItemGroupAdapter<VacantObjectBean> {

    public interface VacantObjectClickListener {
        void onClick(List<VacantObjectBean> data);

        void openGuidePage(String standardId);

        void showList(List<VacantObjectBean> data);

        void onObjectClick(VacantObjectBean objectBean);
    }

    private final VacantObjectClickListener listener;

    public VacantObjectAdapter(Context context, VacantObjectClickListener listener) {
        super(context, true);
        this.listener = listener;
    }

    public void setList(List<VacantObjectBean> list) {
        group(list);
        listener.showList(getItems());
    }

    public List<VacantObjectBean> getItemList() {
        return getItems();
    }

    public void setCheckable(boolean checkable) {
        setEditableState(checkable);
    }

    public void setScoreMode(boolean scoreMode) {
        setScanState(scoreMode);
    }

    @Override
    protected void onSelect(List<VacantObjectBean> items) {
        listener.onClick(items);
    }

    @Override
    protected void openGuide(String standardId) {
        listener.openGuidePage(standardId);
    }

    @Override
    protected void submit(VacantObjectBean item) {
        listener.onObjectClick(item);
    }
}
