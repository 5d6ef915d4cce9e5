/*
 * Shows the event list of a searched piece of equipment in a RecyclerView, using the layout named
 * in @ContentView. initArguments builds an EquipmentEventPresenterImpl that receives this fragment
 * as its EquipmentEventView, which gives it initRecyclerView and setEventList, and then calls init
 * on it. The host activity passes an EquipmentSearchBean to showEquipment. That method forwards
 * the bean to the presenter's showSearchDetail, so the presenter decides what reaches
 * setEventList.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.EquipmentEventAdapter;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.EquipmentSearchActivity;
import tw.pelrolio.android.ui.Search.presenter.impl.EquipmentEventPresenterImpl;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentSearchItemView;
import tw.pelrolio.android.ui.Search.view.EquipmentEventView;

@ContentView(R.layout.fragment_equipment_deeds)
public class EquipmentDeedsFragment extends BaseFragment implements EquipmentEventView {

    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    private EquipmentSearchActivity activity11;
    private EquipmentSearchItemView presenter;
    private EquipmentEventAdapter adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void initArguments(Bundle bundle) {
        // The cast means this fragment must be hosted by an EquipmentSearchActivity; any other
        // host throws ClassCastException here.
        activity11 = (EquipmentSearchActivity) getActivity();
        // Each initArguments call replaces the presenter with a new one and runs init again.
        presenter = new EquipmentEventPresenterImpl(this);
        presenter.init();
    }

    public void showEquipment(EquipmentSearchBean equipment) {
        // presenter is set only in initArguments, so calling showEquipment before that throws
        // NullPointerException.
        presenter.showSearchDetail(equipment);
    }

    @Override
    public void initRecyclerView() {
        // The adapter exists only after initRecyclerView runs, so setEventList called earlier finds
        // a null adapter.
        adapter = new EquipmentEventAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize(true) tells RecyclerView that list changes never resize the view itself,
        // so it can skip a full layout pass on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider);
        // addItemDecoration adds to the decorations already set, so each extra initRecyclerView
        // call stacks another divider.
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setEventList(List<EquipmentSearchBean.EquipmentSearchEventBean> list) {
        adapter.setList(list);
    }

}
