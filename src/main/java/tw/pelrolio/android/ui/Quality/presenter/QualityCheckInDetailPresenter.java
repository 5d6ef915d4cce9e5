/*
 * Contract for the screen of one check-in record: read the record from an Intent, then delete it.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;

/** 登记记录详情；未完成任务的记录可删 */
public interface QualityCheckInDetailPresenter {
    void init(Intent intent);

    void delete();
}
