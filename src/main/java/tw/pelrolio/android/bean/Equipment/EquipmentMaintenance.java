/*
 * Maps to the local EquipmentMaintenance table through xUtils annotations; only the id column is
 * declared here.
 */
package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 设备维保任务的本地表
 */
@Table(name = "EquipmentMaintenance")
public class EquipmentMaintenance implements Serializable {

    /**
     * The id is generated by xUtils on insert; before saving, an instance reads 0.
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
