package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * View for file types. As a BaseHostDelegate it also carries the members that interface declares.
 */
public interface FileTypeView extends BaseHostDelegate {

    void loadFileTypes();

    void selectTab(int position);

    void setTabTextColor(int color);

    void setSearchText(String text);

    void setTabIconColor(int color);

    void setTabBackground(int resId);

    void setTitleText(String text);

    void setDateText(String text);

    void setFileName(String text);

    void setFileType(String text);

    void setFileSize(String text);

    void setFileDate(String text);

    void setFileOwner(String text);

    void setFileCode(String text);

    void setFileRemark(String text);

    void setFileStatus(String text);

    void setFileVersion(String text);

    void setFileAuthor(String text);

    void setFileDesc(String text);

    void setFilePath(String text);

    void setFileTag(String text);

    void setFileUnit(String text);

    void setFileCategory(String text);

    void setFileTypeTitle(String text);

    /**
     * setFileTypeList replaces the file type list and addFileTypeList appends to it.
     */
    void setFileTypeList(List<FileTypeBean> list);

    void addFileTypeList(List<FileTypeBean> list);
}
