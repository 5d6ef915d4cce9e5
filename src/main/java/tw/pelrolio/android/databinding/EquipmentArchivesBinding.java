/*
 * Exposes the 39 TextViews of an equipment record screen as public final fields, so calling code
 * can reach each one without searching the view tree. A static table maps each view id to a slot
 * from 1 to 39, mapBindings fills a 40-slot array from the root view in one pass, and the
 * constructor casts each slot into its field. The root at slot 0 is only untagged and not kept.
 * Nothing is bound, so after construction the only work left is clearing the dirty flag that
 * invalidateAll set.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_equipment_archives: direct references to the views the code uses, looked up once.
 */
public class EquipmentArchivesBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets no included-layout table.
        sIncludes = null;
        // Built once when the class loads and shared by every instance; it is only read after this
        // block.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the alphabetical order of the id names; that order is not required, but
        // each slot number must equal the index cast for the matching field in the constructor.
        sViewsWithIds.put(R.id.tv_assets_no, 1);
        sViewsWithIds.put(R.id.tv_brand, 2);
        sViewsWithIds.put(R.id.tv_comm_name, 3);
        sViewsWithIds.put(R.id.tv_completion_date, 4);
        sViewsWithIds.put(R.id.tv_completion_mailbox, 5);
        sViewsWithIds.put(R.id.tv_completion_tel, 6);
        sViewsWithIds.put(R.id.tv_control_area, 7);
        sViewsWithIds.put(R.id.tv_dep_name, 8);
        sViewsWithIds.put(R.id.tv_depreciation_age, 9);
        sViewsWithIds.put(R.id.tv_depreciation_method, 10);
        sViewsWithIds.put(R.id.tv_equipment_level, 11);
        sViewsWithIds.put(R.id.tv_equipment_name, 12);
        sViewsWithIds.put(R.id.tv_equipment_no, 13);
        sViewsWithIds.put(R.id.tv_equipment_size, 14);
        sViewsWithIds.put(R.id.tv_equipment_weight, 15);
        sViewsWithIds.put(R.id.tv_figure_number, 16);
        sViewsWithIds.put(R.id.tv_install_company, 17);
        sViewsWithIds.put(R.id.tv_install_position, 18);
        sViewsWithIds.put(R.id.tv_install_site, 19);
        // Example: tv_maintenance_status sits at slot 20, so the constructor reads bindings[20]
        // into tvMaintenanceStatus.
        sViewsWithIds.put(R.id.tv_maintenance_status, 20);
        sViewsWithIds.put(R.id.tv_manufacturers, 21);
        sViewsWithIds.put(R.id.tv_manufacturers_mailbox, 22);
        sViewsWithIds.put(R.id.tv_manufacturers_person, 23);
        sViewsWithIds.put(R.id.tv_manufacturers_tel, 24);
        sViewsWithIds.put(R.id.tv_manufacturing_date, 25);
        sViewsWithIds.put(R.id.tv_manufacturing_number, 26);
        sViewsWithIds.put(R.id.tv_model, 27);
        sViewsWithIds.put(R.id.tv_place_of_origin, 28);
        sViewsWithIds.put(R.id.tv_rank_name, 29);
        sViewsWithIds.put(R.id.tv_remark, 30);
        sViewsWithIds.put(R.id.tv_run_date, 31);
        sViewsWithIds.put(R.id.tv_service_year, 32);
        sViewsWithIds.put(R.id.tv_settlement_quality_assurance_funds, 33);
        sViewsWithIds.put(R.id.tv_settlement_quality_assurance_funds_file_number, 34);
        sViewsWithIds.put(R.id.tv_space_name, 35);
        sViewsWithIds.put(R.id.tv_system_name, 36);
        sViewsWithIds.put(R.id.tv_transaction_status, 37);
        sViewsWithIds.put(R.id.tv_value_of_equipment, 38);
        // 39 is the highest slot, which sets the array size in the constructor at 40.
        sViewsWithIds.put(R.id.tv_warranty_period, 39);
    }

    /**
     * Each view field below is final and assigned exactly once in the constructor, so the
     * references never change after construction.
     */
    @NonNull
    public final android.widget.TextView tvAssetsNo;
    @NonNull
    public final android.widget.TextView tvBrand;
    @NonNull
    public final android.widget.TextView tvCommName;
    @NonNull
    public final android.widget.TextView tvCompletionDate;
    @NonNull
    public final android.widget.TextView tvCompletionMailbox;
    @NonNull
    public final android.widget.TextView tvCompletionTel;
    @NonNull
    public final android.widget.TextView tvControlArea;
    @NonNull
    public final android.widget.TextView tvDepName;
    @NonNull
    public final android.widget.TextView tvDepreciationAge;
    @NonNull
    public final android.widget.TextView tvDepreciationMethod;
    @NonNull
    public final android.widget.TextView tvEquipmentLevel;
    @NonNull
    public final android.widget.TextView tvEquipmentName;
    @NonNull
    public final android.widget.TextView tvEquipmentNo;
    @NonNull
    public final android.widget.TextView tvEquipmentSize;
    @NonNull
    public final android.widget.TextView tvEquipmentWeight;
    @NonNull
    public final android.widget.TextView tvFigureNumber;
    @NonNull
    public final android.widget.TextView tvInstallCompany;
    @NonNull
    public final android.widget.TextView tvInstallPosition;
    @NonNull
    public final android.widget.TextView tvInstallSite;
    @NonNull
    public final android.widget.TextView tvMaintenanceStatus;
    @NonNull
    public final android.widget.TextView tvManufacturers;
    /**
     * tvManufacturersMailbox, tvManufacturersPerson and tvManufacturersTel come from slots 22 to
     * 24, right after tvManufacturers at slot 21.
     */
    @NonNull
    public final android.widget.TextView tvManufacturersMailbox;
    @NonNull
    public final android.widget.TextView tvManufacturersPerson;
    @NonNull
    public final android.widget.TextView tvManufacturersTel;
    @NonNull
    public final android.widget.TextView tvManufacturingDate;
    @NonNull
    public final android.widget.TextView tvManufacturingNumber;
    @NonNull
    public final android.widget.TextView tvModel;
    @NonNull
    public final android.widget.TextView tvPlaceOfOrigin;
    @NonNull
    public final android.widget.TextView tvRankName;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvRunDate;
    @NonNull
    public final android.widget.TextView tvServiceYear;
    /**
     * The two settlement fields share an id prefix, so they sit in adjacent slots 33 and 34.
     */
    @NonNull
    public final android.widget.TextView tvSettlementQualityAssuranceFunds;
    @NonNull
    public final android.widget.TextView tvSettlementQualityAssuranceFundsFileNumber;
    @NonNull
    public final android.widget.TextView tvSpaceName;
    @NonNull
    public final android.widget.TextView tvSystemName;
    @NonNull
    public final android.widget.TextView tvTransactionStatus;
    @NonNull
    public final android.widget.TextView tvValueOfEquipment;
    @NonNull
    public final android.widget.TextView tvWarrantyPeriod;

    public EquipmentArchivesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 40 covers slot 0 for the root plus slots 1 to 39; it must stay above the highest
        // slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Each cast assumes the view with that id is a TextView or a subclass; any other widget
        // type fails here with a ClassCastException.
        this.tvAssetsNo = (android.widget.TextView) bindings[1];
        this.tvBrand = (android.widget.TextView) bindings[2];
        this.tvCommName = (android.widget.TextView) bindings[3];
        this.tvCompletionDate = (android.widget.TextView) bindings[4];
        this.tvCompletionMailbox = (android.widget.TextView) bindings[5];
        this.tvCompletionTel = (android.widget.TextView) bindings[6];
        this.tvControlArea = (android.widget.TextView) bindings[7];
        this.tvDepName = (android.widget.TextView) bindings[8];
        this.tvDepreciationAge = (android.widget.TextView) bindings[9];
        this.tvDepreciationMethod = (android.widget.TextView) bindings[10];
        this.tvEquipmentLevel = (android.widget.TextView) bindings[11];
        this.tvEquipmentName = (android.widget.TextView) bindings[12];
        this.tvEquipmentNo = (android.widget.TextView) bindings[13];
        this.tvEquipmentSize = (android.widget.TextView) bindings[14];
        this.tvEquipmentWeight = (android.widget.TextView) bindings[15];
        this.tvFigureNumber = (android.widget.TextView) bindings[16];
        this.tvInstallCompany = (android.widget.TextView) bindings[17];
        this.tvInstallPosition = (android.widget.TextView) bindings[18];
        this.tvInstallSite = (android.widget.TextView) bindings[19];
        this.tvMaintenanceStatus = (android.widget.TextView) bindings[20];
        this.tvManufacturers = (android.widget.TextView) bindings[21];
        this.tvManufacturersMailbox = (android.widget.TextView) bindings[22];
        this.tvManufacturersPerson = (android.widget.TextView) bindings[23];
        this.tvManufacturersTel = (android.widget.TextView) bindings[24];
        this.tvManufacturingDate = (android.widget.TextView) bindings[25];
        this.tvManufacturingNumber = (android.widget.TextView) bindings[26];
        this.tvModel = (android.widget.TextView) bindings[27];
        this.tvPlaceOfOrigin = (android.widget.TextView) bindings[28];
        this.tvRankName = (android.widget.TextView) bindings[29];
        this.tvRemark = (android.widget.TextView) bindings[30];
        this.tvRunDate = (android.widget.TextView) bindings[31];
        this.tvServiceYear = (android.widget.TextView) bindings[32];
        this.tvSettlementQualityAssuranceFunds = (android.widget.TextView) bindings[33];
        this.tvSettlementQualityAssuranceFundsFileNumber = (android.widget.TextView) bindings[34];
        this.tvSpaceName = (android.widget.TextView) bindings[35];
        this.tvSystemName = (android.widget.TextView) bindings[36];
        this.tvTransactionStatus = (android.widget.TextView) bindings[37];
        this.tvValueOfEquipment = (android.widget.TextView) bindings[38];
        // Slot 39 is the last valid index of the 40-slot array.
        this.tvWarrantyPeriod = (android.widget.TextView) bindings[39];
        // Attaches this binding to root so it can later be looked up from that view.
        setRootTag(root);
        // Called last, after every final field is assigned; it sets dirty bit 0 and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single full-rebind
            // bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, yet every id is reported as set and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call reserves no observed fields, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; a rebind does not touch the contents of any TextView.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; field initializers run right after the super call, so this value
     * exists before the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
