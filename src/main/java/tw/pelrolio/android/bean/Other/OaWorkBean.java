/*
 * Holds one work entry as four read-only strings: a title, a date, a file URL and a file path.
 */
package tw.pelrolio.android.bean.Other;

/**
 * 工作情况的一项：标题、日期、文件的下载地址与服务器上的路径
 */
public class OaWorkBean {
    /**
     * With only getters, all four strings stay null unless the private fields are written
     * directly.
     */
    private String Title;
    private String Date;
    private String FileUrl;
    private String FilePath;

    public String getTitle() {
        return Title;
    }

    public String getDate() {
        return Date;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public String getFilePath() {
        return FilePath;
    }
}
