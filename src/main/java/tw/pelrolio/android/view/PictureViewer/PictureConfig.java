/*
 * Carries the viewer's settings from the caller to ImagePagerActivity. A Builder collects them,
 * and build moves them into final fields. After the config has travelled as a serialised intent
 * extra, the activity, in the same package, reads those fields directly.
 */
package tw.pelrolio.android.view.PictureViewer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 看图的设置：图片（地址或路径）、从第几张开始、是否显示序号、能否下载及下载到的目录、占位图
 */
public class PictureConfig implements Serializable {

    final ArrayList<String> list;
    final int position;
    final boolean showNumber;
    final boolean needDownload;
    final String downloadPath;
    final int placeHolder;

    private PictureConfig(Builder builder) {
        // A null list becomes an empty one, so the activity can call size and isEmpty without null
        // checks; a non-null list is kept as the same object the caller passed in.
        list = builder.list == null ? new ArrayList<String>() : builder.list;
        position = builder.position;
        showNumber = builder.showNumber;
        needDownload = builder.needDownload;
        downloadPath = builder.downloadPath;
        placeHolder = builder.placeHolder;
    }

    public static class Builder {
        private ArrayList<String> list;
        private int position;
        private boolean showNumber;
        private boolean needDownload;
        /**
         * Unset builder values default to position 0, both flags off and no placeholder (0); only
         * the download directory name has a non-zero default.
         */
        private String downloadPath = "pictureviewer";
        private int placeHolder;

        public Builder setListData(ArrayList<String> list) {
            this.list = list;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setIsShowNumber(boolean showNumber) {
            this.showNumber = showNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
