/*
 * Names a group and holds its MainInfoBean items. tagInfoList starts as an empty ArrayList, so
 * items can be added right after construction.
 */
package tw.pelrolio.android.bean.Main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页的一组功能
 */
public class MainBean implements Serializable {

    public String title;
    public List<MainInfoBean> tagInfoList = new ArrayList<>();

    public MainBean(String title) {
        this.title = title;
    }

}
