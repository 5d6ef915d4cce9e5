/*
 * Gson reads every BaseResponse through Parser. Parser takes the Result flag and the data element
 * in either letter case and turns data into the declared T. A failed reply also keeps data's text
 * as message, which toString then returns. Errors while parsing data are swallowed only when
 * Result is false; on success they reach the caller.
 */
package tw.pelrolio.android.service.response;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 服务器返回格式：{"Result":true|false,"data":...}。
 * 成功时 data 按 T 解析；失败时 data 多为错误原因的文字，它不合 T 时 getData() 为 null，
 * 原因由 toString() 给出。
 */
@JsonAdapter(BaseResponse.Parser.class)
public class BaseResponse<T> {
    private boolean Result;
    private T data;
    /** 失败时服务器给出的原因（data 的原文） */
    private String message;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean result) {
        Result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        if (!Result && message != null) {
            return message;
        }
        return "BaseResponse{Result=" + Result + ", data=" + data + "}";
    }

    /** 按声明的 T 解析 data；失败答复的 data 不合 T 时保留其原文 */
    static class Parser implements JsonDeserializer<BaseResponse<?>> {
        @Override
        public BaseResponse<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            if (!json.isJsonObject()) {
                throw new JsonParseException("not a response object: " + json);
            }
            JsonObject object = json.getAsJsonObject();
            BaseResponse<Object> response = new BaseResponse<>();
            JsonElement result = object.has("Result") ? object.get("Result") : object.get("result");
            // A missing or JSON-null Result reads as false.
            response.Result = result != null && !result.isJsonNull() && result.getAsBoolean();
            JsonElement data = object.has("data") ? object.get("data") : object.get("Data");
            if (data == null || data.isJsonNull()) {
                return response;
            }
            // For BaseResponse<List<Foo>> the data type is List<Foo>; a raw type falls back to
            // Object.
            Type dataType = typeOfT instanceof ParameterizedType
                    ? ((ParameterizedType) typeOfT).getActualTypeArguments()[0] : Object.class;
            // A primitive gives its bare text ("bad id", not the quoted form), while an object or
            // array gives its JSON text.
            String text = data.isJsonPrimitive() ? data.getAsString() : data.toString();
            if (!response.Result) {
                response.message = text;
            }
            // A String T takes the text as is, so a number 5 becomes "5" and an object becomes its
            // JSON text, with no parsing tried.
            if (dataType == String.class) {
                response.data = text;
                return response;
            }
            try {
                JsonElement element = data;
                // 有的接口把 json 放在字符串里返回
                if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()
                        && (text.trim().startsWith("[") || text.trim().startsWith("{"))) {
                    // The string's content is parsed on its own, so a value "[1,2]" becomes a real
                    // array that is then read as T.
                    element = new Gson().fromJson(text, JsonElement.class);
                }
                response.data = context.deserialize(element, dataType);
            } catch (RuntimeException e) {
                // On success a data shape that doesn't fit T is a real error and is rethrown; on
                // failure data stays null and the reason survives in message.
                if (response.Result) {
                    throw e;
                }
            }
            return response;
        }
    }
}
