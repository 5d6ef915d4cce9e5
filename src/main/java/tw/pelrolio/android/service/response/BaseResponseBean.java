/*
 * Holds the Result flag and data payload of a JSON response; a non-string payload is turned back
 * into JSON text, and null data becomes the text "null".
 */
package tw.pelrolio.android.service.response;

import com.google.gson.Gson;

/**
 * 数据返回格式，data为String时原样返回，否则转为json
 */
public class BaseResponseBean {
    private boolean Result;
    private Object data;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public Object getData() {
        // A payload Gson read as a list or map is re-serialized here, so callers can parse
        // getData().toString() again into a typed list.
        return data instanceof String ? data : new Gson().toJson(data);
    }

    public void setData(Object data) {
        this.data = data;
    }
}
