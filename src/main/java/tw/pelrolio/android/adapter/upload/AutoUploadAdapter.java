/*
 * Lists queued upload items and starts each item's network upload as soon as its row is bound.
 * Each upload runs on the io scheduler and reports back on the main thread. Success removes the
 * item from the shared list with a single removal notice and calls onUploaded once the list is
 * empty. A server rejection or an error sets the row's status to the failure text. Tapping a
 * failed status rebinds that row, which starts its upload again. All subscriptions are held in one
 * CompositeDisposable so that stopUpload can cancel those still running.
 */
package tw.pelrolio.android.adapter.upload;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.databinding.AutoUploadItemBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.util.CommonUtils;

public class AutoUploadAdapter extends RecyclerView.Adapter {
    private List<AutoUploadBean> items;
    private Context context;
    private LayoutInflater inflater;
    private AutoUploadListener listener;
    /**
     * clear disposes every held subscription but leaves the container usable, so uploads started
     * by later binds are still tracked.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Disposes the uploads still in flight. The screen calls it when it is destroyed.
     */
    public void stopUpload() {
        disposables.clear();
    }

    public AutoUploadAdapter(Context context, AutoUploadListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int position) {
        AutoUploadItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_auto_upload_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Binding is what sends the request. Any rebind of a row with a known upload type, such as
     * notifyItemChanged from a retry tap or a full data-set change, sends that item again.
     */
    public void bindItem(final BaseViewHolder holder, final int position) {
        final AutoUploadItemBinding binding = (AutoUploadItemBinding) holder.getBinding();

        final AutoUploadBean bean = items.get(position);
        if (bean != null) {
            binding.tvTitle.setText(bean.title);
            // Every bind resets the status to in-progress, which also clears a previous failure
            // shown on a recycled holder.
            binding.tvStatus.setText("上传中");
            binding.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, AutoUploadAdapter.class);
                    // Taps are ignored unless the status shows the failure text that showFailed
                    // writes. This keeps an in-progress upload from being sent twice.
                    if (!"上传失败".equals(binding.tvStatus.getText().toString())) {
                        return;
                    }
                    // Uses the holder's current adapter position, not the captured position,
                    // because earlier removals may have shifted this row.
                    AutoUploadAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                }
            });
            // With a non-blank taskId, the item goes to the task-file endpoint as a one-element
            // array of bean.data. Otherwise bean.type selects one of four endpoints.
            if (!CommonUtils.isBlank(bean.taskId)) {
                Observable<BaseResponse<String>> observable = PropertyRequests.
                        uploadTaskFiles(bean.fileType, bean.taskId, new
                                String[] { bean.data });
                subscribe(observable, new RequestObserver<BaseResponse<String>>() {

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        onResult(baseResponse);
                    }

                    protected void onResult(BaseResponse<String> baseResponse) {
                        if (baseResponse.isResult()) {
                            // The bean is removed from items, which is the list given to setItems.
                            // Only the removal is notified, so later rows are not rebound and do not
                            // send their uploads again.
                            int index = items.indexOf(bean);
                            // The bean may be missing if setItems replaced the list while the
                            // request was running. In that case nothing is removed or notified.
                            if (index < 0) {
                                return;
                            }
                            items.remove(index);
                            notifyItemRemoved(index);
                            // onUploaded fires only when this success empties the list, not on
                            // every success.
                            if (items.size() == 0 && listener != null) {
                                listener.onUploaded();
                            }
                        } else {
                            // A response whose result flag is false is shown the same way as a
                            // transport failure.
                            showFailed(holder, bean, binding);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError, String errorMsg) {
                        showFailed(holder, bean, binding);
                    }

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
            } else {
                Observable<BaseResponse<String>> observable = null;
                // Calling equals on the constant means a null type just matches nothing. An
                // unrecognised type leaves observable null, so no request is made and the row
                // stays in-progress.
                if ("品质核查".equals(bean.type)) {
                    observable = PropertyRequests.uploadQualityCheck(bean.data);
                } else if ("品质整改".equals(bean.type)) {
                    observable = PropertyRequests.uploadQualityRectification(bean.data);
                } else if ("设备维保".equals(bean.type)) {
                    observable = PropertyRequests.uploadEquipmentMaintenance(bean.data);
                } else if ("设备巡检".equals(bean.type)) {
                    observable = PropertyRequests.uploadEquipmentInspection(bean.data);
                }
                if (observable != null) {
                    subscribe(observable, new RequestObserver<BaseResponse<String>>() {

                        @Override
                        protected void onSuccess(BaseResponse<String> baseResponse) {
                            onResult(baseResponse);
                        }

                        protected void onResult(BaseResponse<String> baseResponse) {
                            if (baseResponse.isResult()) {
                                int index = items.indexOf(bean);
                                if (index < 0) {
                                    return;
                                }
                                items.remove(index);
                                notifyItemRemoved(index);
                                if (items.size() == 0 && listener != null) {
                                    listener.onUploaded();
                                }
                            } else {
                                showFailed(holder, bean, binding);
                            }
                        }

                        @Override
                        protected void onFailure(Throwable error, boolean isNetWorkError, String errorMsg) {
                            showFailed(holder, bean, binding);
                        }

                        @Override
                        protected void onStart() {
                        }

                        @Override
                        protected void onFinish() {
                        }
                    });
                }
            }
        }
        binding.executePendingBindings();
    }

    /**
     * Keeps the caller's list by reference, so successful uploads remove entries from that same
     * list.
     */
    public void setItems(List<AutoUploadBean> list) {
        items = list;
        if (items == null) {
            items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    /**
     * Writes the failure text only if the bean is still at this holder's position. A holder
     * recycled for another row, or an item already removed, is left alone.
     */
    private void showFailed(BaseViewHolder holder, AutoUploadBean bean, AutoUploadItemBinding binding) {
        int index = items.indexOf(bean);
        if (index >= 0 && index == holder.getAdapterPosition()) {
            binding.tvStatus.setText("上传失败");
        }
    }

    /**
     * Adapts the four-callback subscribe to the RequestObserver's Observer methods, passing the
     * Disposable through onSubscribe. Work runs on the io scheduler and callbacks arrive on the
     * main thread, where they update views and the list.
     */
    private <T> void subscribe(Observable<T> observable,
            RequestObserver<T> observer) {
        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        new io.reactivex.functions.Consumer<T>() {
                            @Override
                            public void accept(T responseData) throws Exception {
                                observer.onNext(responseData);
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                observer.onError(throwable);
                            }
                        }, new io.reactivex.functions.Action() {
                            @Override
                            public void run() throws Exception {
                                observer.onComplete();
                            }
                        }, new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                            @Override
                            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                                observer.onSubscribe(disposable);
                            }
                        }));
    }

    /**
     * Called on the main thread when a successful upload removes the last remaining item.
     */
    public interface AutoUploadListener {
        void onUploaded();
    }
}
