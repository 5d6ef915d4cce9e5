/*
 * Fragment tied by @ContentView to the fragment_equipment_maintenance_record layout. initArguments
 * and showEquipment both have empty bodies, so the bundle and any equipment bean passed in are
 * ignored and nothing on screen is filled.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Base.BaseFragment;

@ContentView(R.layout.fragment_equipment_maintenance_record)
public class EquipmentMaintenanceRecordFragment extends BaseFragment {
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle bundle) {

    }

    public void showEquipment(EquipmentSearchBean equipment) {

    }
}
