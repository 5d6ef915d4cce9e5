/*
 * Maps an xUtils table row that holds a database-generated integer key and an AddTime column.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 当天扫码的点位
 */
@Table(name = "ToDayScanPoint")
public class ToDayScanPoint implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    /**
     * Stored as text, not as a date type, so any ordering or range query on this column compares
     * strings.
     */
    @Column(name = "AddTime")
    private String AddTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

}
