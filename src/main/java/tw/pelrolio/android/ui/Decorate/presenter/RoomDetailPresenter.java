/*
 * Declares the contract for a room detail screen: read the launching intent, then report the
 * room's point task as complete.
 */
package tw.pelrolio.android.ui.Decorate.presenter;

import android.content.Intent;

public interface RoomDetailPresenter {
    /**
     * 读取意图
     *
     * @param intent 意图
     */
    void readIntent(Intent intent);

    /**
     * 返回完成到点任务
     */
    void completeRoom();
}
