package tw.pelrolio.android.ui.LinePayment.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.function.Consumer;

import io.reactivex.Observable;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.Base.BaseNewFragment;

/**
 * A list request of a payment tab: on a true Result the data, parsed as the given type, goes to
 * loaded (the presenter); a false Result's data or a failure is shown. The progress shows while it
 * runs.
 */
final class TabRequest<T> extends RequestObserver<String> {
    private final BaseNewFragment tab;
    private final TypeToken<T> type;
    private final Consumer<T> loaded;

    private TabRequest(BaseNewFragment tab, TypeToken<T> type, Consumer<T> loaded) {
        this.tab = tab;
        this.type = type;
        this.loaded = loaded;
    }

    static <T> void load(BaseNewFragment tab, Observable<String> request, TypeToken<T> type, Consumer<T> loaded) {
        tab.addRequest(request, new TabRequest<>(tab, type, loaded));
    }

    @Override
    protected void onSuccess(boolean result, String data) {
        if (result) {
            loaded.accept(new Gson().<T>fromJson(data, type.getType()));
        } else {
            tab.showMsg(data);
        }
    }

    @Override
    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
        tab.showMsg(msg);
    }

    @Override
    protected void onStart() {
        tab.setProgressVisible3(true);
    }

    @Override
    protected void onFinish() {
        tab.setProgressVisible3(false);
    }
}
