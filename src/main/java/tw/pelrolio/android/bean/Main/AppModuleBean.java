/*
 * Forms a tree: each module may hold Children of the same type, nested to any depth. Count is a
 * primitive long, so it is 0 when absent, while an absent Children is null rather than empty.
 */
package tw.pelrolio.android.bean.Main;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器下发的应用模块（AppModules）：一组模块（Children）或一个模块；
 * Code 决定首页打开哪个功能，Url 为网页或小程序模块的地址，Count 为角标数
 */
public class AppModuleBean implements Serializable {

    private String Code;
    private String Name;
    private String Url;
    private long Count;
    private List<AppModuleBean> Children;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getUrl() {
        return Url;
    }

    public long getCount() {
        return Count;
    }

    public List<AppModuleBean> getChildren() {
        return Children;
    }
}
