/*
 * xUtils request callback that unwraps the server's JSON envelope: a true Result flag sends the
 * data or Data field to doSuccess, and anything else goes to doFailure. Subclasses override
 * doSuccess, doFailure and doFinish, which do nothing by default.
 */
package tw.pelrolio.android.net;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import tw.pelrolio.android.util.CommonUtils;

/**
 * 公共回调
 */
public class XCallback<ResultType> implements Callback.CommonCallback<ResultType> {


    @Override
    public  void onSuccess(ResultType result) {
                Log.e("data", result.toString());
        try {
            // The text must parse as a JSON object, and a Result key, if present, must be boolean;
            // otherwise the catch below reports a connection error.
            JSONObject json = new JSONObject(result.toString());
            //返回成功结果
            if(json.has("Result")&&json.getBoolean("Result")){
                if(json.has("data")){
                     doSuccess(json.getString("data"));
                }else if(json.has("Data")){
                     doSuccess(json.getString("Data"));
                }else {
                     // A success without data or Data still counts as a failure, with the whole
                     // JSON text as its message.
                     doFailure(json.toString());
                }
            }else{
                //返回错误原因
                if(json.has("data")){
                     // A missing or false Result lands here; for {"Result":false,"data":"no
                     // right"} doFailure receives "no right".
                     doFailure(json.getString("data"));
                }else if(json.has("Data")){
                     doFailure(json.getString("Data"));
                }else{
                     doFailure(json.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A non-JSON body carrying that server message becomes a prompt to choose the right
            // server.
            if(result.toString().contains("ConnectionString 属性尚未初始化")){
                 doFailure("请选择正确的服务器");
            }else{
                 doFailure("网络连接错误,请稍后重试..."+"("+e.getMessage()+")");
            }

        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if(ex!=null&&!CommonUtils.isBlank(ex.getMessage())) Log.e("netErr",ex.getLocalizedMessage()+"");
         // Every transport error gives the same fixed message; the exception is logged only when
         // its message is not blank.
         doFailure("网络连接错误,请稍后重试...");
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        // Cancellation only logs; neither doSuccess nor doFailure runs for it.
        Log.e("cancel","操作被取消...");
    }

    @Override
    public void onFinished() {
        doFinish();
    }

    /**
     * 调用成功的数据
     **/
    protected void doSuccess(String result){
    }
    /**
     * 进行错误的处理
     */
    protected void doFailure(String msg) {
    }
    /**
     * 最后加载的方法
     */
    protected void doFinish() {
    }
}
