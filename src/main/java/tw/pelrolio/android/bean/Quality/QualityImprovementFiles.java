/*
 * Maps one xUtils table row whose only column is an integer key that the database generates on
 * insert, because isId and autoGen are both set.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 整改单上传的附件
 */
@Table(name = "QualityImprovementFiles")
public class QualityImprovementFiles implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
