package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

/**
 * 服务器上的最新版本：版本名、版本号、安装包地址
 */
public class UpdateInfo implements Serializable {
    /** 版本名，如 "2.3.1" */
    public String Name;
    /** 版本号，与本机的 versionCode 比较 */
    public int Version;
    /** 安装包的下载地址 */
    public String Url;
}
