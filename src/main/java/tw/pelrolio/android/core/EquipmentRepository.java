/*
 * Declares local storage of equipment maintenance and patrol records. Callers read them back by
 * upload flag, optionally narrowed by page, type and filter, and save them as lists. getInstance
 * returns whatever EquipmentDbRepository.getInstance() gives, so callers need to name only this
 * interface.
 */
package tw.pelrolio.android.core;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;

public interface EquipmentRepository {

    /** 本地数据库中的存储 */
    static EquipmentRepository getInstance() {
        return tw.pelrolio.android.session.EquipmentDbRepository.getInstance();
    }

    List<EquipmentMaintenance> findMaintenances(boolean isUploaded);

    List<EquipmentMaintenance> findMaintenancesByPage(boolean isUploaded, int page);

    List<EquipmentMaintenance> findMaintenancesByType(boolean isUploaded, int page, String type);

    /**
     * Only patrols take the isFilter flag; no maintenance finder has one.
     */
    List<EquipmentPatrol> findPatrols(boolean isUploaded, int page, String type, boolean isFilter);

    boolean clearCache();

    boolean savePatrols(List<EquipmentPatrol> patrols);

    List<EquipmentPatrol> findPatrols(boolean isUploaded);

    List<EquipmentPatrol> findPatrolsByPage(boolean isUploaded, int page);

    boolean saveMaintenances(List<EquipmentMaintenance> maintenances);
}
