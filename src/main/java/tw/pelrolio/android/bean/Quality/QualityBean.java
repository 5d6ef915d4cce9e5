/*
 * Carries one quality check task between screens as a Parcelable. writeToParcel writes the ten
 * fields in a fixed order, and CREATOR rebuilds the object through the Parcel constructor, which
 * reads them back in that same order. No setters exist, so apart from unparcelling, the fields are
 * filled only reflectively or stay null and 0.
 */
package tw.pelrolio.android.bean.Quality;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 品质核查（综合巡视）任务：编号、计划、状态（0 下发、1 进行中、2 关闭）、时间、执行人，能否转交、关闭。
 * 转交、关闭页由 Intent 以 Parcelable 收到它
 */
public class QualityBean implements Parcelable {
    private String TaskId;
    private String TaskNO;
    private String PlanName;
    private int TaskStatue;
    private String TaskBeginTime;
    private String TaskEndTime;
    private String TaskRoleName;
    private String TaskUserName;
    private int CanHandover;
    private int CanClose;

    public QualityBean() {
    }

    /**
     * Reads are positional, so this order must match writeToParcel line for line; a swap would,
     * for example, put the end time into TaskBeginTime.
     */
    protected QualityBean(Parcel in) {
        TaskId = in.readString();
        TaskNO = in.readString();
        PlanName = in.readString();
        TaskStatue = in.readInt();
        TaskBeginTime = in.readString();
        TaskEndTime = in.readString();
        TaskRoleName = in.readString();
        TaskUserName = in.readString();
        CanHandover = in.readInt();
        CanClose = in.readInt();
    }

    /**
     * flags is not used; a new field has to be written here and read in the Parcel constructor at
     * the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TaskId);
        dest.writeString(TaskNO);
        dest.writeString(PlanName);
        dest.writeInt(TaskStatue);
        dest.writeString(TaskBeginTime);
        dest.writeString(TaskEndTime);
        dest.writeString(TaskRoleName);
        dest.writeString(TaskUserName);
        dest.writeInt(CanHandover);
        dest.writeInt(CanClose);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling.
     */
    public static final Creator<QualityBean> CREATOR = new Creator<QualityBean>() {
        @Override
        public QualityBean createFromParcel(Parcel in) {
            return new QualityBean(in);
        }

        @Override
        public QualityBean[] newArray(int size) {
            return new QualityBean[size];
        }
    };

    public String getTaskId() {
        return TaskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public String getPlanName() {
        return PlanName;
    }

    public int getTaskStatue() {
        return TaskStatue;
    }

    public String getTaskBeginTime() {
        return TaskBeginTime;
    }

    public String getTaskEndTime() {
        return TaskEndTime;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public int getCanHandover() {
        return CanHandover;
    }

    public int getCanClose() {
        return CanClose;
    }
}
