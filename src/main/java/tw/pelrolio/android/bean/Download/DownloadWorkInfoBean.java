/*
 * Holds counts of downloadable tasks for five task kinds plus a config flag, with plain getters
 * and setters. Every field is an int, so a field not set reads 0. It implements Serializable, so
 * it can be put into an Intent or Bundle as a whole.
 */
package tw.pelrolio.android.bean.Download;

import java.io.Serializable;

/**
 * 可下载的任务条数：品质核查、品质整改、设备维保、设备巡检、巡查计划；ConfigState 1 表示品质已配置
 */
public class DownloadWorkInfoBean implements Serializable {

    /**
     * One count per task kind; a 0 here can mean either none available or never set.
     */
    private int TaskQualityCount;
    private int RectificationCount;
    private int MaintenanceTaskCount;
    private int PatrolTaskExec;
    private int CPCount;
    /**
     * Stays 0 until set; per the class comment, only 1 means configured.
     */
    private int ConfigState;

    public int getTaskQualityCount() {
        return TaskQualityCount;
    }

    public void setTaskQualityCount(int taskQualityCount) {
        TaskQualityCount = taskQualityCount;
    }

    public int getRectificationCount() {
        return RectificationCount;
    }

    public void setRectificationCount(int rectificationCount) {
        RectificationCount = rectificationCount;
    }

    public int getMaintenanceTaskCount() {
        return MaintenanceTaskCount;
    }

    public void setMaintenanceTaskCount(int maintenanceTaskCount) {
        MaintenanceTaskCount = maintenanceTaskCount;
    }

    public int getPatrolTaskExec() {
        return PatrolTaskExec;
    }

    public void setPatrolTaskExec(int patrolTaskExec) {
        PatrolTaskExec = patrolTaskExec;
    }

    public int getCPCount() {
        return CPCount;
    }

    public void setCPCount(int cPCount) {
        CPCount = cPCount;
    }

    public int getConfigState() {
        return ConfigState;
    }

    /**
     * Stores any int; values other than 0 and 1 are not rejected.
     */
    public void setConfigState(int configState) {
        ConfigState = configState;
    }

}
