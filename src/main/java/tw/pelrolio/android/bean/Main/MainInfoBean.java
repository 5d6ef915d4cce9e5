/*
 * The three-argument constructor leaves isLocation true. The four-argument one calls it first and
 * then sets the flag, so new MainInfoBean(3, tagIcon, name, false) ends with isLocation false.
 */
package tw.pelrolio.android.bean.Main;

import java.io.Serializable;

/**
 * 首页的一个功能：角标数、图标、功能名、是否要定位
 */
public class MainInfoBean implements Serializable {

    public long tagNumber;
    public int tagIcon;
    public String funName;
    public boolean isLocation = true;

    public MainInfoBean(long tagNumber, int tagIcon, String funName) {
        this.tagNumber = tagNumber;
        this.tagIcon = tagIcon;
        this.funName = funName;
    }

    public MainInfoBean(long tagNumber, int tagIcon, String funName, boolean isLocation) {
        this(tagNumber, tagIcon, funName);
        this.isLocation = isLocation;
    }

}
