/*
 * Carries the unread count and the notice list. The outer class has setters, while the nested
 * NotifiesBean has getters only.
 */
package tw.pelrolio.android.bean.Main;

import java.io.Serializable;
import java.util.List;

/**
 * 首页消息：未读数和公告
 */
public class ERPMessageBean implements Serializable {

    /**
     * Primitive int, so it is 0 until it is set.
     */
    private int UnreadMessageCount;
    /**
     * Null until setNotifies is called. The getter returns the stored list itself.
     */
    private List<NotifiesBean> Notifies;

    public int getUnreadMessageCount() {
        return UnreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        UnreadMessageCount = unreadMessageCount;
    }

    public List<NotifiesBean> getNotifies() {
        return Notifies;
    }

    public void setNotifies(List<NotifiesBean> notifies) {
        Notifies = notifies;
    }

    /**
     * 公告
     */
    public static class NotifiesBean implements Serializable {
        /**
         * Getter-only fields: nothing in this class sets IID, Title or Level, so a new instance
         * gives null, null and 0.
         */
        private String IID;
        private String Title;
        private int Level;

        public String getIID() {
            return IID;
        }

        public String getTitle() {
            return Title;
        }

        public int getLevel() {
            return Level;
        }
    }

}
