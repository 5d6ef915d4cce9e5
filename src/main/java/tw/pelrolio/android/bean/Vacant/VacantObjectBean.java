package tw.pelrolio.android.bean.Vacant;

import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;

/**
 * One check item of a vacant room. The server sends the same task-point standards
 * (GetPatrolTaskPointStandard) as for a renovation room, so the fields are those of
 * DecorateObjectBean.
 */
public class VacantObjectBean extends DecorateObjectBean {
}
