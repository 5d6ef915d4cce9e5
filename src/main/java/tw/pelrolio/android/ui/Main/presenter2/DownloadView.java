/*
 * Contract the download presenter implements. initData starts the local cleanup, onWorkInfoLoaded
 * receives task counts and rebuilds the list, the save methods persist each downloaded list, and
 * onBackPressed decides whether leaving is allowed.
 */
package tw.pelrolio.android.ui.Main.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;

/**
 * The save methods belong after initData's background cleanup has finished, since that cleanup
 * deletes stored quality, equipment and plan data.
 */
public interface DownloadView {

    /**
     * 数据初始化
     */
    void initData(Intent intentData);

    /**
     * 下载保存巡查计划
     */
    void saveInspectionPlans(List<InspectionPlanBean> inspectionPlans);

    /**
     * 下载保存物业员工信息
     */
    void savePersons(List<Person> persons);

    /**
     * 下载保存巡检信息
     */
    void savePatrols(List<EquipmentPatrol> patrol);

    /**
     * 下载保存维保信息
     */
    void saveMaintenances(List<EquipmentMaintenance> maintenances);

    /**
     * 下载保存整改问题分类
     */
    void saveProblems(List<Problem> problems);

    /**
     * 下载保存整改信息
     */
    void saveQualityImprovements(List<QualityImprovement> qualityImprovements);

    /**
     * 下载保存质量检查信息
     */
    void saveQualityChecks(List<QualityCheck> qualityChecks);

    /**
     * 当用户点击返回键的时候
     */
    void onBackPressed();

    /**
     * 下载任务数量加载完成
     */
    void onWorkInfoLoaded(DownloadWorkInfoBean download);
}
