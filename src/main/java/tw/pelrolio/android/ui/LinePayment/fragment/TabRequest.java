package tw.pelrolio.android.ui.LinePayment.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.function.Consumer;
import java.util.function.Function;

import io.reactivex.Observable;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.Base.BaseNewFragment;

/**
 * A request of a payment tab: on a true Result the data, parsed, goes to loaded (the presenter,
 * or the message of a submit); a false Result's data or a failure is shown. The progress shows
 * while it runs.
 */
final class TabRequest<T> extends RequestObserver<String> {
    private final BaseNewFragment tab;
    private final Function<String, T> parse;
    private final Consumer<T> loaded;

    private TabRequest(BaseNewFragment tab, Function<String, T> parse, Consumer<T> loaded) {
        this.tab = tab;
        this.parse = parse;
        this.loaded = loaded;
    }

    /** A list request: the data is parsed as the given type. */
    static <T> void load(BaseNewFragment tab, Observable<String> request, TypeToken<T> type, Consumer<T> loaded) {
        tab.addRequest(request, new TabRequest<>(tab, data -> new Gson().<T>fromJson(data, type.getType()), loaded));
    }

    /** A submit: the answer's message is shown, a refusal's too. */
    static void submit(BaseNewFragment tab, Observable<String> request) {
        tab.addRequest(request, new TabRequest<String>(tab, data -> data, tab::showMsg));
    }

    @Override
    protected void onSuccess(boolean result, String data) {
        if (result) {
            loaded.accept(parse.apply(data));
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
