package tw.pelrolio.android.adapter.file;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * The grouped file grid of FileTypeAdapter with a capped add tile: while editable, the groups end
 * in an add tile as long as fewer than maxCount files are shown; a tap on it asks the host for a
 * picture (addPicture with the files shown and the cap). Image and delete taps go to the host as
 * in FileTypeAdapter.
 */
public class FileListAdapter extends FileTypeAdapter {

    public interface OnFileActionListener {
        void onListClick(int position, String path, List<String> paths);

        void onDelClick(String path);

        void addPicture(List<String> mTotalData, int maxCount);
    }

    /** Hands FileTypeAdapter's taps on; only images are listed here, so a plain tap is the add tile. */
    private static final class Bridge implements FileTypeAdapterListener {
        private final OnFileActionListener listener;
        private final List<String> shown = new ArrayList<>();
        private int maxCount = Integer.MAX_VALUE;

        Bridge(OnFileActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(String path) {
            listener.addPicture(new ArrayList<>(shown), maxCount);
        }

        @Override
        public void onDelClick(String path) {
            listener.onDelClick(path);
        }

        @Override
        public void onListClick(int position, String path, List<String> paths) {
            listener.onListClick(position, path, paths);
        }
    }

    private final Bridge bridge;
    private boolean editable;

    public FileListAdapter(Context context, OnFileActionListener listener) {
        this(context, new Bridge(listener));
    }

    private FileListAdapter(Context context, Bridge bridge) {
        super(context, bridge);
        this.bridge = bridge;
    }

    public void setMaxCount(int maxCount) {
        bridge.maxCount = maxCount;
        setAddable(editable && bridge.shown.size() < bridge.maxCount);
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        super.setEditable(editable);
        setAddable(editable && bridge.shown.size() < bridge.maxCount);
    }

    @Override
    public void setData(List<FileTypeBean> list) {
        bridge.shown.clear();
        if (list != null) {
            for (FileTypeBean bean : list) {
                if (bean != null && bean.files != null) bridge.shown.addAll(bean.files);
            }
        }
        setAddable(editable && bridge.shown.size() < bridge.maxCount);
        super.setData(list);
    }
}
