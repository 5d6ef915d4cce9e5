/*
 * Declares a commit screen's calls: getCommit takes task, material, state, remark and user
 * strings.
 */
package tw.pelrolio.android.ui.Equipment.contract2;

public interface EquipmentCommitView {

    void initActionBar();

    void getCommit(String taskId, String materialID, String states, String getmRemark, String userId);

    void showMsg(String msg);

    void initSetOncliclsner();
}
