/*
 * Holds one equipment archive record as thirty-eight text fields, each read through its own
 * getter. The class has no setters or constructor arguments, so a field stays null until filled
 * from outside. Dates, sizes, weights, values, periods and years are all strings, so nothing here
 * parses, range-checks or converts them. Callers that compute with them must parse first and
 * handle empty or malformed text.
 */
package tw.pelrolio.android.bean.Search;

/**
 * An equipment's archive (ledger) record.
 */
public class EquipmentArchiveBean {

    /**
     * The equipment number and asset number are two separate identifiers, and nothing here ties
     * one to the other or checks either.
     */
    private String EquipmentNO;
    private String EquipmentName;
    private String AssetsNO;
    private String CommName;
    private String SpaceName;
    private String SystemName;
    private String RankName;
    private String EBrand;
    private String EModel;
    /**
     * Size, weight and level come with no unit or scale in the field, so whatever unit is in the
     * text is taken as it is.
     */
    private String EquipmentSize;
    private String EquipmentWeight;
    private String EquipmentLevel;
    private String FigureNumber;
    private String DepName;
    private String ControlArea;
    private String InstallPosition;
    private String InstallCompany;
    /**
     * The manufacturer, its contact person, phone and mailbox are four independent strings; any of
     * them may be null while the others are set.
     */
    private String Manufacturers;
    private String ManufacturersPerson;
    private String ManufacturersTel;
    private String ManufacturersMailbox;
    /**
     * Manufacturing, completion and run dates are plain text with no order enforced between them.
     */
    private String ManufacturingDate;
    private String ManufacturingNumber;
    private String PlaceOfOrigin;
    /**
     * The completion phone and mailbox sit apart from the manufacturer's contact fields above.
     */
    private String CompletionDate;
    private String CompletionTel;
    private String CompletionMailbox;
    private String RunDate;
    /**
     * Service years and warranty period are text with no unit, so comparing them with dates needs
     * parsing by the caller.
     */
    private String ServiceYear;
    private String WarrantyPeriod;
    private String MaintenanceStatus;
    private String TransactionStatus;
    /**
     * Value, depreciation method and the next field are strings, so any depreciation arithmetic
     * must happen outside this class, after parsing.
     */
    private String ValueOfEquipment;
    private String DepreciationMethod;
    /**
     * The getter mirrors this field name letter for letter, so renaming either one alone breaks
     * the pair.
     */
    private String EpreciationAge;
    /**
     * The funds amount and its file number are kept as two separate text fields.
     */
    private String SettlementQualityAssuranceFunds;
    private String SettlementQualityAssuranceFundsFileNumber;
    private String Remark;

    public String getEquipmentNO() {
        return EquipmentNO;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public String getAssetsNO() {
        return AssetsNO;
    }

    public String getCommName() {
        return CommName;
    }

    public String getSpaceName() {
        return SpaceName;
    }

    public String getSystemName() {
        return SystemName;
    }

    public String getRankName() {
        return RankName;
    }

    public String getEBrand() {
        return EBrand;
    }

    public String getEModel() {
        return EModel;
    }

    public String getEquipmentSize() {
        return EquipmentSize;
    }

    public String getEquipmentWeight() {
        return EquipmentWeight;
    }

    public String getEquipmentLevel() {
        return EquipmentLevel;
    }

    public String getFigureNumber() {
        return FigureNumber;
    }

    public String getDepName() {
        return DepName;
    }

    public String getControlArea() {
        return ControlArea;
    }

    public String getInstallPosition() {
        return InstallPosition;
    }

    public String getInstallCompany() {
        return InstallCompany;
    }

    public String getManufacturers() {
        return Manufacturers;
    }

    public String getManufacturersPerson() {
        return ManufacturersPerson;
    }

    public String getManufacturersTel() {
        return ManufacturersTel;
    }

    public String getManufacturersMailbox() {
        return ManufacturersMailbox;
    }

    public String getManufacturingDate() {
        return ManufacturingDate;
    }

    public String getManufacturingNumber() {
        return ManufacturingNumber;
    }

    public String getPlaceOfOrigin() {
        return PlaceOfOrigin;
    }

    public String getCompletionDate() {
        return CompletionDate;
    }

    public String getCompletionTel() {
        return CompletionTel;
    }

    public String getCompletionMailbox() {
        return CompletionMailbox;
    }

    public String getRunDate() {
        return RunDate;
    }

    public String getServiceYear() {
        return ServiceYear;
    }

    public String getWarrantyPeriod() {
        return WarrantyPeriod;
    }

    public String getMaintenanceStatus() {
        return MaintenanceStatus;
    }

    public String getTransactionStatus() {
        return TransactionStatus;
    }

    public String getValueOfEquipment() {
        return ValueOfEquipment;
    }

    public String getDepreciationMethod() {
        return DepreciationMethod;
    }

    public String getEpreciationAge() {
        return EpreciationAge;
    }

    public String getSettlementQualityAssuranceFunds() {
        return SettlementQualityAssuranceFunds;
    }

    public String getSettlementQualityAssuranceFundsFileNumber() {
        return SettlementQualityAssuranceFundsFileNumber;
    }

    public String getRemark() {
        return Remark;
    }
}
