/*
 * Feeds the parking picker, which shows car parks and the parking spaces of one car park.
 * loadCarParks sets up the view and requests all car parks; once they arrive they are shown and
 * the first car park's spaces are requested. A name search goes to the view, and its result is
 * kept in carParks so later lookups by id can show spaces without another request. A blank search
 * drops that cache and reloads the full list.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.CarParkContract;
import tw.pelrolio.android.util.CommonUtils;

public class CarParkPresenter implements CarParkContract.CarParkPresenter {

    private final CarParkContract.CarParkView view;
    /**
     * Filled only from search results; the initial full list does not populate it.
     */
    private List<CarPortBean> carParks;

    public CarParkPresenter(CarParkContract.CarParkView view) {
        this.view = view;
    }

    @Override
    public void loadCarParks() {
        view.initActionBar();
        view.initRecycleView();
        view.initListenre();
        requestCarparkList();
    }

    private void requestCarparkList() {
        view.getCarparkList();
    }

    @Override
    public void onCarPortsLoaded(List<CarPortBean> result) {
        if (CommonUtils.isListEmpty(result)) {
            result = new ArrayList<>();
        }
        view.setCarList(result);
        if (result.size() > 0) {
            view.getCarParkList(result.get(0).getCarparkID());
        }
    }

    @Override
    public void loadParkingByCust(long custId) {
        CarPortBean cp = findCarPark(custId);
        // The id is matched against the cached car park IDs; on a miss, including when nothing is
        // cached, it is passed to getCarParkList.
        if (cp == null) {
            view.getCarParkList(custId);
        } else {
            view.setCarPortList(cp.getParkings());
        }
    }


    @Override
    public void onParksLoaded(List<CarPortBean.ParkBean> parks) {
        if (CommonUtils.isListEmpty(parks)) {
            parks = new ArrayList<>();
        }
        view.setCarPortList(parks);
    }

    @Override
    public void searchParking(String carportName) {
        if (CommonUtils.isBlank(carportName)) {
            carParks = null;
            requestCarparkList();
        } else {
            carportName = CommonUtils.isBlank(carportName) ? "" : carportName;
            view.getSearchParking(carportName);
        }
    }

    @Override
    public void onCarListChanged(List<CarPortBean> carParks) {
        if (CommonUtils.isListEmpty(carParks)) {
            carParks = new ArrayList<>();
        }
        this.carParks = carParks;
        // An empty search result leaves both shown lists unchanged, though the cache is still
        // replaced by the empty list.
        if (carParks.size() > 0) {
            view.setCarList(carParks);
            view.setCarPortList(carParks.get(0).getParkings());
        }
    }

    private CarPortBean findCarPark(long id) {
        if (!CommonUtils.isListEmpty(carParks)) {
            if (carParks.size() != 0) {
                for (CarPortBean car : carParks) {
                    if (car.getCarparkID() == id) {
                        return car;
                    }
                }
            }
        }
        return null;
    }
}
