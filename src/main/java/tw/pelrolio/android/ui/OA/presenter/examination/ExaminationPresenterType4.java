/*
 * Loads the state-4 list from PropertyRequests.getListWithState in pages of ten and hands each
 * page to an ExaminationCompleteView. The three public methods share requestPage, which queues the
 * request through view.addRequest. The anonymous RequestObserver then shows progress, parses the
 * reply, updates the view and adjusts the page counter, and stops the refresh indicator in
 * onFinish. init must run first so the view's lazy load is started before page 1 is requested.
 */
package tw.pelrolio.android.ui.OA.presenter.examination;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.OA.presenter.ExaminationCompletePresenter;
import tw.pelrolio.android.ui.OA.view.ExaminationCompleteView;

public class ExaminationPresenterType4
                  implements ExaminationCompletePresenter {
    private ExaminationCompleteView view;
    /**
     * Page to request next, starting at 1; after replies with 10, 10 and 0 rows it goes to 2, then
     * 3, then back to 1.
     */
    private int page = 1;


    public ExaminationPresenterType4(
                      ExaminationCompleteView view){
        this.view = view;
    }

    @Override
    public void init() {
        view.tryLazyLoad();
        loadNextPage();
    }

    //刷新
    @Override
    public void refresh() {
        page = 1;
        // On a non-empty reply, isRefresh=true reaches updateList and marks the rows as a fresh
        // first page.
        requestPage(
                true,
                page);
    }
    //加载下一页
    @Override
    public void loadNextPage() {
        requestPage(
                false,
                page);
    }

    /**
     * page here is the argument, which shadows the field; the observer changes the field only
     * through ExaminationPresenterType4.this.page.
     */
    private  void requestPage(boolean isRefresh,int page ){
        view.addRequest(
                PropertyRequests.getListWithState(
                4,
                10,
                page),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        handleResponse((String) response);
                    }

                    protected void handleResponse(String response) {
                        BaseResponseBean bean=new Gson().fromJson
                                             (response,
                                             new TypeToken<BaseResponseBean>() {
                                             }.getType());
                        if(bean.isResult()){
                            // The envelope's data is turned back into text and parsed a second
                            // time with a TypeToken, giving typed ExaminationBean items.
                            List<ExaminationBean> list = new Gson().fromJson
                                    (bean.getData().toString(),
                                            new TypeToken<List<ExaminationBean>>() {
                                            }.getType());
                            if(list.size()>0){
                                // The counter moves only once a reply is in, so calls made before
                                // that reuse the same page number.
                                ExaminationPresenterType4.this.page++;
                                view.setLoadMore(true);
                                view.updateList(
                                        isRefresh,
                            list);
                            }else{
                                view.setLoadMore(false);
                                // Only an empty page ends paging. The counter goes back to 1, and
                                // a refresh clears the items already shown.
                                ExaminationPresenterType4.this.page=1;
                                if(isRefresh){
                                    // isRefresh is always true in this branch, so this is the same
                                    // call as updateList(true, list) with an empty list.
                                    view.updateList(
                                            isRefresh,
                                            list);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError, String msg) {
                        view.showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        view.setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        view.finishRefresh();
                        view.setProgressVisible(false);
                    }
                });
    }
}
