/*
 * Holds one material record in fifteen mutable fields (thirteen strings and two doubles) and makes
 * it Parcelable, so Android can flatten it into a Parcel and rebuild it in another component.
 * writeToParcel writes the fields in declaration order, and the protected Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order. Getters and
 * setters only read and replace fields with no checks, so a string stays null and a double stays
 * 0.0 until something sets it.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel, so Java adds no public no-arg constructor; code
 * outside this package or its subclasses gets instances through CREATOR.
 */
public class MaterialTypeBean implements Parcelable{
    private String MaterialId;//描述: 物料Id
    private String Name;//描述: 名称
    private String Num;//描述: 物料编号
    private String Spell;//描述: 助记词
    private String Property;//描述: 物料属性
    private String Brand;//描述: 品牌
    private String Specification;//描述: 基本规格
    private String WareHouseName;//描述: 所属库
    private String MaterialTypeName;//描述: 类别名称
    private String CostCode;//描述: 代码号
    private String ColorName;//描述: 颜色
    private String UnitName;//描述: 基本单位
    /**
     * Quantity and NumBer are primitive doubles, so they can never be null and default to 0.0;
     * they travel through the parcel with writeDouble and readDouble, not as strings.
     */
    private double Quantity;//描述: 实盘数量
    private double NumBer;//描述: 调整数
    /**
     * Imgs is stored and parcelled as a single plain string, with no splitting or parsing here,
     * and it is the last value in the parcel layout.
     */
    private String Imgs;

    public String getMaterialId() {
        return MaterialId;
    }

    public void setMaterialId(String materialId) {
        MaterialId = materialId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getSpell() {
        return Spell;
    }

    public void setSpell(String spell) {
        Spell = spell;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String property) {
        Property = property;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getMaterialTypeName() {
        return MaterialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        MaterialTypeName = materialTypeName;
    }

    public String getCostCode() {
        return CostCode;
    }

    public void setCostCode(String costCode) {
        CostCode = costCode;
    }

    public String getColorName() {
        return ColorName;
    }

    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public double getQuantity() {
        return Quantity;
    }

    public void setQuantity(double quantity) {
        Quantity = quantity;
    }

    public double getNumBer() {
        return NumBer;
    }

    public void setNumBer(double numBer) {
        NumBer = numBer;
    }

    public String getImgs() {
        return Imgs;
    }

    public void setImgs(String imgs) {
        Imgs = imgs;
    }

    /**
     * Returns the same static CREATOR instance as the field below; the field itself must stay
     * public, static, final and named CREATOR for Android's parcel reader to find it.
     */
    public static Creator<MaterialTypeBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads in exactly the order writeToParcel writes: twelve strings, two doubles, then Imgs. If
     * the two lists drift apart, for example by moving Brand before Property on only one side,
     * each later read takes the wrong slot, and a readDouble that lands on string data yields
     * garbage.
     */
    protected MaterialTypeBean(Parcel in) {
        MaterialId = in.readString();
        Name = in.readString();
        Num = in.readString();
        Spell = in.readString();
        Property = in.readString();
        Brand = in.readString();
        Specification = in.readString();
        WareHouseName = in.readString();
        MaterialTypeName = in.readString();
        CostCode = in.readString();
        ColorName = in.readString();
        UnitName = in.readString();
        Quantity = in.readDouble();
        NumBer = in.readDouble();
        Imgs = in.readString();
    }
    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates a typed array
     * of nulls of the requested size.
     */
    public static final Creator<MaterialTypeBean> CREATOR = new Creator<MaterialTypeBean>() {
        @Override
        public MaterialTypeBean createFromParcel(Parcel in) {
            return new MaterialTypeBean(in);
        }

        @Override
        public MaterialTypeBean[] newArray(int size) {
            return new MaterialTypeBean[size];
        }
    };

    /**
     * Zero tells Android the parcel holds no file descriptors, which is true because only strings
     * and doubles are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order here is the parcel layout; any field added to the class must be appended at
        // the same position here and in the Parcel constructor.
        parcel.writeString(MaterialId);
        parcel.writeString(Name);
        parcel.writeString(Num);
        parcel.writeString(Spell);
        parcel.writeString(Property);
        parcel.writeString(Brand);
        parcel.writeString(Specification);
        parcel.writeString(WareHouseName);
        parcel.writeString(MaterialTypeName);
        parcel.writeString(CostCode);
        parcel.writeString(ColorName);
        parcel.writeString(UnitName);
        parcel.writeDouble(Quantity);
        parcel.writeDouble(NumBer);
        parcel.writeString(Imgs);
    }
}
