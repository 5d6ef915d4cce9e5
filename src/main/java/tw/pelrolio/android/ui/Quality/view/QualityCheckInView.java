/*
 * Contract for a list of check-in records in which a chosen record opens its detail screen.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityCheckIn;

public interface QualityCheckInView
{
    void setCheckInList(List<QualityCheckIn> checkInList);

    void toCheckInDetail(QualityCheckIn checkIn);

    void initRecyclerView();
}
