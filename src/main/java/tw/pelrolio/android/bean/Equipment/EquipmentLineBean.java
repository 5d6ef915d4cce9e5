/*
 * Maps to the local EquipmentLineBean table through xUtils annotations; only the id column is
 * declared here.
 */
package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 设备巡检项（旧版设备巡检）的本地表
 */
@Table(name = "EquipmentLineBean")
public class EquipmentLineBean implements Serializable {

    /**
     * xUtils assigns the id on insert, so an unsaved instance reads 0.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
