/*
 * Shows the full archive record of one piece of equipment as a read-only form of text fields.
 * initArguments reads "EQUIPMENT_ID" from the fragment's own arguments, not from the activity
 * intent, and hands it to the presenter's init. loadArchive fetches the record with a typed
 * response. When the response reports success, the presenter receives the data and showArchive
 * writes every field to its view; otherwise a message is shown.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.EquipmentArchivesBinding;
import tw.pelrolio.android.bean.Search.EquipmentArchiveBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.EquipmentArchivePresenterImpl;
import tw.pelrolio.android.ui.Search.view.EquipmentArchiveView;

public class EquipmentArchivesFragment extends BaseFragment implements EquipmentArchiveView {
    /**
     * Generated binding for fragment_equipment_archives; each tv field below is a text view in
     * that layout.
     */
    private EquipmentArchivesBinding binding;

    private tw.pelrolio.android.ui.Search.presenter2.EquipmentArchiveView presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_archives, container, false);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {
        // The presenter is built here instead of in createView, so it exists only after the
        // arguments arrive.
        presenter = new EquipmentArchivePresenterImpl(this);
        // bundle must not be null here, since getString is called on it directly.
        String id = bundle.getString("EQUIPMENT_ID");
        presenter.init(id);
    }

    @Override
    public void loadArchive(String id) {
        // The observer is typed to BaseResponse<EquipmentArchiveBean>, so parsing happens before
        // onSuccess and no Gson step appears here.
        addRequest(PropertyRequests.getEquipmentArchive(id), new RequestObserver<BaseResponse<EquipmentArchiveBean>>() {
            @Override
            protected void onSuccess(BaseResponse<EquipmentArchiveBean> o) {
                BaseResponse<EquipmentArchiveBean> baseResponse = o;
                if (baseResponse.isResult()) {
                    presenter.showArchiveDetail(baseResponse.getData());
                } else {
                    // An unsuccessful result shows the response object's string form, not a field
                    // taken from it.
                    showMsg(baseResponse.toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                // Only the failure message is shown; the fields keep whatever they last held.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible2(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible2(false);
            }
        });
    }

    @Override
    public void showArchive(EquipmentArchiveBean archiveBean) {
        // archiveBean itself must be non-null, because the first getter call would throw on null.
        // Each field maps a null value to "" before setText, and every view is overwritten on each
        // call, so a second record leaves nothing of the first.
        binding.tvEquipmentName.setText(archiveBean.getEquipmentName() == null ? "" : archiveBean.getEquipmentName());
        binding.tvCommName.setText(archiveBean.getCommName() == null ? "" : archiveBean.getCommName());
        binding.tvBrand.setText(archiveBean.getEBrand() == null ? "" : archiveBean.getEBrand());
        binding.tvRunDate.setText(archiveBean.getRunDate() == null ? "" : archiveBean.getRunDate());

        // Same null-to-empty rule, here for the system, level, number and rank fields.
        binding.tvSystemName.setText(archiveBean.getSystemName() == null ? "" : archiveBean.getSystemName());
        binding.tvEquipmentLevel.setText(archiveBean.getEquipmentLevel() == null ? "" : archiveBean.getEquipmentLevel());
        binding.tvEquipmentNo.setText(archiveBean.getEquipmentNO() == null ? "" : archiveBean.getEquipmentNO());
        binding.tvRankName.setText(archiveBean.getRankName() == null ? "" : archiveBean.getRankName());

        // Location and model fields follow the same pattern.
        binding.tvSpaceName.setText(archiveBean.getSpaceName() == null ? "" : archiveBean.getSpaceName());
        binding.tvFigureNumber.setText(archiveBean.getFigureNumber() == null ? "" : archiveBean.getFigureNumber());
        binding.tvControlArea.setText(archiveBean.getControlArea() == null ? "" : archiveBean.getControlArea());
        binding.tvModel.setText(archiveBean.getEModel() == null ? "" : archiveBean.getEModel());

        // Size, service-year, weight and value fields are passed as the strings the bean returns,
        // with no number formatting.
        binding.tvEquipmentSize.setText(archiveBean.getEquipmentSize() == null ? "" : archiveBean.getEquipmentSize());
        binding.tvServiceYear.setText(archiveBean.getServiceYear() == null ? "" : archiveBean.getServiceYear());
        binding.tvEquipmentWeight.setText(archiveBean.getEquipmentWeight() == null ? "" : archiveBean.getEquipmentWeight());
        binding.tvValueOfEquipment.setText(archiveBean.getValueOfEquipment() == null ? "" : archiveBean.getValueOfEquipment());

        // The getter getEpreciationAge is used as it stands to fill tvDepreciationAge.
        binding.tvDepreciationAge.setText(archiveBean.getEpreciationAge() == null ? "" : archiveBean.getEpreciationAge());
        binding.tvDepreciationMethod.setText(archiveBean.getDepreciationMethod() == null ? "" : archiveBean.getDepreciationMethod());
        binding.tvDepName.setText(archiveBean.getDepName() == null ? "" : archiveBean.getDepName());
        binding.tvMaintenanceStatus.setText(archiveBean.getMaintenanceStatus() == null ? "" : archiveBean.getMaintenanceStatus());

        // Transaction status and remark are shown as received, apart from the null-to-empty rule.
        binding.tvTransactionStatus.setText(archiveBean.getTransactionStatus() == null ? "" : archiveBean.getTransactionStatus());
        binding.tvRemark.setText(archiveBean.getRemark() == null ? "" : archiveBean.getRemark());

        // Asset and manufacturer details, including contact fields, are copied straight from the
        // bean.
        binding.tvAssetsNo.setText(archiveBean.getAssetsNO() == null ? "" : archiveBean.getAssetsNO());
        binding.tvManufacturers.setText(archiveBean.getManufacturers() == null ? "" : archiveBean.getManufacturers());
        binding.tvManufacturingNumber.setText(archiveBean.getManufacturingNumber() == null ? "" : archiveBean.getManufacturingNumber());
        binding.tvPlaceOfOrigin.setText(archiveBean.getPlaceOfOrigin() == null ? "" : archiveBean.getPlaceOfOrigin());
        binding.tvWarrantyPeriod.setText(archiveBean.getWarrantyPeriod() == null ? "" : archiveBean.getWarrantyPeriod());
        binding.tvManufacturersPerson.setText(archiveBean.getManufacturersPerson() == null ? "" : archiveBean.getManufacturersPerson());
        binding.tvManufacturersTel.setText(archiveBean.getManufacturersTel() == null ? "" : archiveBean.getManufacturersTel());
        binding.tvManufacturersMailbox.setText(archiveBean.getManufacturersMailbox() == null ? "" : archiveBean.getManufacturersMailbox());
        binding.tvManufacturingDate.setText(archiveBean.getManufacturingDate() == null ? "" : archiveBean.getManufacturingDate());

        // Installation and completion fields, ending with the settlement and completion date
        // fields.
        binding.tvInstallCompany.setText(archiveBean.getInstallCompany() == null ? "" : archiveBean.getInstallCompany());
        binding.tvInstallPosition.setText(archiveBean.getInstallPosition() == null ? "" : archiveBean.getInstallPosition());
        binding.tvInstallSite.setText(archiveBean.getInstallPosition() == null ? "" : archiveBean.getInstallPosition());
        binding.tvCompletionTel.setText(archiveBean.getCompletionTel() == null ? "" : archiveBean.getCompletionTel());
        binding.tvCompletionMailbox.setText(archiveBean.getCompletionMailbox() == null ? "" : archiveBean.getCompletionMailbox());
        binding.tvSettlementQualityAssuranceFunds.setText(archiveBean.getSettlementQualityAssuranceFunds() == null ? "" : archiveBean.getSettlementQualityAssuranceFunds());
        binding.tvSettlementQualityAssuranceFundsFileNumber.setText(archiveBean.getSettlementQualityAssuranceFundsFileNumber() == null ? "" : archiveBean.getSettlementQualityAssuranceFundsFileNumber());
        binding.tvCompletionDate.setText(archiveBean.getCompletionDate() == null ? "" : archiveBean.getCompletionDate());
    }


}
