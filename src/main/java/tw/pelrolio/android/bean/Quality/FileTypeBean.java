package tw.pelrolio.android.bean.Quality;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;

/**
 * 一类附件（图片文件、视频文件 ...）：类名、图标、文件路径或地址
 */
public class FileTypeBean implements java.io.Serializable {
    /** 类名，如 "图片文件" */
    public String typeName;
    /** 类的图标（mipmap） */
    public int color;
    /** 文件的本地路径或网址 */
    public List<String> files = new ArrayList<>();
    /** 与 files 对应的点位附件记录 */
    public List<PointFile> pointFiles = new ArrayList<>();
}
