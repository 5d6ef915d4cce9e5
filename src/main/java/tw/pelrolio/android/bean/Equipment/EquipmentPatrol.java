package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 设备巡检任务的本地表
 */
@Table(name = "EquipmentPatrol")
public class EquipmentPatrol implements Serializable {

    /**
     * With autoGen the library assigns the key on insert, so an unsaved object reads 0.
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
