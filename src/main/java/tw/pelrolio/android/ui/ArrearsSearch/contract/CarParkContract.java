/*
 * Declares the interfaces for picking a parking space at two levels: lists of CarPortBean and
 * lists of the nested CarPortBean.ParkBean. Loading can go by all car parks, by a long customer id
 * or by keyword. Outer lists pass through onCarPortsLoaded and onCarListChanged, and ParkBean
 * lists pass through onParksLoaded.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface CarParkContract {
    interface CarParkPresenter {
        void loadCarParks();

        void onCarListChanged(List<CarPortBean> carPortBeen);

        void onCarPortsLoaded(List<CarPortBean> carPortBeen);

        void loadParkingByCust(long custId);

        void searchParking(String keyword);

        void onParksLoaded(List<CarPortBean.ParkBean> carPortBeen);
    }

    interface CarParkView extends BaseHostDelegate {
        void initActionBar();

        void initRecycleView();

        void initListenre();

        void getCarParkList(long custId);

        void getSearchParking(String keyword);

        void getCarparkList();

        void setCarList(List<CarPortBean> mCarPortList);

        void setCarPortList(List<CarPortBean.ParkBean> carPortBeanList);
    }
}
