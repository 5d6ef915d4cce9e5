/*
 * Hosts a customer picker that swaps in a child page. onCreateView inflates the layout and builds
 * the presenter with this view, and onActivityCreated then starts the presenter, so the presenter
 * exists before it is used. A tap on the switch button asks the presenter for the list, which
 * comes back through showCustomerDialog as a three-column grid in an AlertDialog. Picking an item
 * closes that dialog and hands the item to the presenter, which can answer with replaceFragment to
 * show the matching page inside the layout's container.
 */
package tw.pelrolio.android.ui.Visit.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.CustomerPopAdapter;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.databinding.DialogSwitchBinding;
import tw.pelrolio.android.databinding.FragmentCustomerBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.contract.CustomerSelectContract;
import tw.pelrolio.android.ui.Visit.presenter.CustomerInfoPresenter;

/**
 * 客户选择：弹窗选择客户后切换子页面
 */
@SuppressLint("CheckResult")
public class CustomerSelectFragment extends BaseNewFragment implements CustomerPopAdapter.CustomerPopListener,
  CustomerSelectContract.CustomerSelectView {
  /**
   * Set in onCreateView; every later callback reaches the presenter through this field, so none of
   * them may run before the view has been created.
   */
  private CustomerSelectContract.CustomerSelectPresenter presenter;

  private FragmentCustomerBinding binding;
  /**
   * Built on the first showCustomerDialog call and reused after that.
   */
  private CustomerPopAdapter adapter;

  /**
   * Holds the dialog from the most recent showCustomerDialog call; onClick dismisses this one.
   */
  private AlertDialog dialog;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer, container, false);
    presenter = new CustomerInfoPresenter(this);

    return binding.getRoot();
  }

  @SuppressLint("CommitTransaction")
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    presenter.init();
  }

  @Override
  public void refresh() {

  }

  @Override
  public void bindClickListeners() {
    binding.btnSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.loadFunctionList();
      }
    });
  }

  @Override
  public void showCustomerDialog(List<CustomerPopWindowBean> customerList) {
    // Only the first list builds the adapter; each later call shows a new dialog over the same
    // adapter, which keeps the list it was built with.
    if (adapter == null)
      adapter = new CustomerPopAdapter(getContext(), this, customerList);

    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

    DialogSwitchBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_switch, null, false);
    // Three columns per row, although the variable is named as a linear manager.
    GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 3);
    dialogBinding.rvList.setLayoutManager(linearLayoutManager);
    dialogBinding.rvList.setHasFixedSize(true);
    dialogBinding.rvList.setItemAnimator(new DefaultItemAnimator());
    dialogBinding.rvList.setAdapter(adapter);

    builder.setView(dialogBinding.getRoot());
    dialog = builder.create();
    dialog.show();
  }

  @Override
  public void onClick(CustomerPopWindowBean item) {
    // The clicked item comes from the adapter shown in that dialog, so the field is set by the
    // time a click can arrive.
    dialog.dismiss();
    presenter.onFunctionSelected(item);
  }

  @Override
  public void replaceFragment(Fragment fragment) {
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // replace removes whatever fragment is in the ll_view container and adds the new one; commit
    // schedules the change rather than running it at once.
    transaction.replace(R.id.ll_view, fragment);
    transaction.commit();
  }
}
