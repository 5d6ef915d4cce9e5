/*
 * Holds one page of a list reply: Gson fills total from "Total" and this page's items from "List".
 */
package tw.pelrolio.android.service.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分页的答复：总数与本页的各项
 */
public class BaseBean<T> {
    @SerializedName("Total")
    private int total;
    @SerializedName("List")
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
