/*
 * Callback contract for the acceptance detail screen. Callers push text, visibility, enabled
 * state, background and hint into the form through these setters. They also ask the implementation
 * to open camera, recording, picture, picture editing or video screens. Visibility setters take an
 * int flag, while enable setters take a boolean. The acceptance remark field and the reduce remark
 * field each expose the same trio of enable, background and hint setters.
 */
package tw.pelrolio.android.ui.Quality.view;

import android.graphics.drawable.Drawable;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface AcceptanceDetailView {

    void clearConclusion();

    void setRgConclusionVisible(int visible);

    void setEtAcceptanceRemarkEnable(boolean enable);
    void setEtAcceptanceRemarkBg(Drawable background);
    void setEtAcceptanceRemarkHint(String text);

    void setEtReduceRemarkEnable(boolean enable);
    void setEtReduceRemarkBg(Drawable background);
    void setEtReduceRemarkHint(String text);

    void setRlAcceptanceResultVisible(int visible);

    void setTvProblemTypeText(String text);

    void setTvRectificationPeriodText(String text);

    void setTvRectificationNoteText(String text);

    void setTvRectificationTimeText(String text);

    void setTvCheckNoteText(String text);

    void setDelFileEnable(boolean enable);

    void setFileList(List<FileTypeBean> typeBeen);

    void setTvConclusionText(String text);

    void setTvReduceNameText(String text);

    void setTvReducePointText(String text);

    void setTvPointsText(String text);

    void setEtReduceCheckResultText(String text);

    void setEtReduceResultText(String text);

    void setTvAbarNameText(String text);

    void setTvCheckResult(String text);

    void setTvCheckRemark(String text);

    void setTvApprovedVisible(int visible);

    void setTvApprovedInfoText(String text);

    /**
     * Takes the candidate people and a separate initiator Person as distinct arguments.
     */
    void showPersonList(List<Person> personList, Person initiator);

    void setTvTaskNoText(String text);

    /**
     * Camera and recording navigation take an int string id, while the picture and video methods
     * take a server id or a local path.
     */
    void toCameraView(int stringId);

    void toRecordView(int stringId);

    void initRecyclerView();

    void showMsg(String msg);

    void toPictureView(String serverId);

    void toPictureEditerView(String path);

    void toVideoView(String serverId);

    /**
     * Returns the check result synchronously, so a caller can branch on it before navigating.
     */
    boolean checkPermission(String permission);

    void exit();

    void initActionBar();
}
