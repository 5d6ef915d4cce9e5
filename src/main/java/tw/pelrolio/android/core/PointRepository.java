package tw.pelrolio.android.core;

import org.xutils.db.table.DbModel;

import java.util.List;

/**
 * Points kept on the device for the screening list: one row a point, with the number of its tasks
 * in the column "Count".
 */
public interface PointRepository {

    List<DbModel> getPointList(int pointType, int dateType, boolean stateFlag);
}
