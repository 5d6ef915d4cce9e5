/*
 * Lists inspection objects and their standards in a RecyclerView, supports selecting in bulk and
 * marking a status in bulk, and sends the outcome to ObjectStandardPresenter. The presenter gets
 * the fragment arguments in onActivityCreated. It drives the view through initRecyclerView,
 * initListener, setInspectionObjects, clearSelection and showObjectDetail. Selection and status
 * state live in InspectionObjectAdapter: the buttons change that state there, and the confirm
 * button reads the standards back out of the adapter for the presenter. A tapped standard is
 * forwarded to the presenter, which may open the guide screen.
 */
package tw.pelrolio.android.ui.lineroominspection.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.lineroom.InspectionObjectAdapter;
import tw.pelrolio.android.databinding.FragmentInspectionObjectBinding;
import tw.pelrolio.android.bean.lineroominspection.InspectionObjectBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionGuideActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.RoomObjectContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.ObjectStandardPresenter;

public class InspectionObjectFragment extends BaseNewFragment implements InspectionObjectAdapter.ObjectActionListener,
        RoomObjectContract.RoomObjectView {

    private FragmentInspectionObjectBinding binding;

    private RoomObjectContract.RoomObjectPresenter presenter;

    private InspectionObjectAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_object, null, false);
        // The presenter is created with this fragment as its view before onActivityCreated hands
        // it the arguments.
        presenter = new ObjectStandardPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.handleArguments(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // A new adapter is built on each call, replacing any list and selection shown before.
        adapter = new InspectionObjectAdapter(getContext(), this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // The default animator animates item changes, such as rows redrawn after a bulk status
        // change.
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // addItemDecoration appends to the RecyclerView's decorations, so each call to
        // initRecyclerView on the same view adds one more divider.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(), R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showObjectDetail(RoomObjectStandardBean standard) {
        //打开项目条目导览
        Intent intent = new Intent();
        // SINGLE_TOP reuses the guide activity if it is already on top instead of stacking another
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull throws if the fragment has already been detached from its activity.
        intent.setClass(Objects.requireNonNull(getActivity()), LineRoomInspectionGuideActivity.class);
        // The bean travels as an intent extra, so whatever reads it must use this same key string.
        intent.putExtra("StandardBean", standard);
        startActivity(intent);
    }

    @Override
    public void setInspectionObjects(List<InspectionObjectBean> objects) {
        // Needs the adapter from initRecyclerView; before that it is null.
        adapter.setObjectBeans(objects);
    }

    @Override
    public void clearSelection() {
        // Depends on the adapter created in initRecyclerView.
        adapter.clearSelection();
    }

    @Override
    public void initListener() {
        // Each listener below first reports the click to CrashTrail and then does its own action.
        binding.selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectFragment.class);
                adapter.toggleAllSelection();
            }
        });
        binding.qualifiedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectFragment.class);
                // The three status buttons differ only in the code string they pass to
                // setQualifiedForSelected: "1" here, "0" for unqualified and "2" for other status.
                adapter.setQualifiedForSelected("1");
            }
        });
        binding.unqualifiedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectFragment.class);
                adapter.setQualifiedForSelected("0");
            }
        });
        binding.otherStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectFragment.class);
                adapter.setQualifiedForSelected("2");
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectFragment.class);
                // Confirm hands whatever getAllStandards returns to the presenter's
                // onRoomObjectsLoaded; no filtering is done in this class.
                presenter.onRoomObjectsLoaded(adapter.getAllStandards());
            }
        });
        binding.clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectFragment.class);
                // Only the search text field is emptied here; the list itself is not touched
                // directly.
                binding.searchEditText.setText("");
            }
        });
    }

    @Override
    public void onStandardClicked(RoomObjectStandardBean standard) {
        // The tap is passed to the presenter rather than opening showObjectDetail from here.
        presenter.selectRoomObject(standard);
    }
}
