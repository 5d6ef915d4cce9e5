/*
 * Builds the section entries for the main menu: createBean makes a MainBean for a section title
 * and appends tag entries to its tagInfoList, in a fixed order. For two sections, the set of tags
 * depends on the VERSION_TYPE string resource. Callers get the one shared instance from
 * getInstance and then call findMainItems or getMainItems; each call returns a newly built list.
 * Static volatile counters supply the badge numbers on several work tags, and each build copies
 * their values as they stand at that moment.
 */
package tw.pelrolio.android.session;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.core.MainRepository;

public class MainMenuRepository implements MainRepository {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object, not one still being initialized.
     */
    private volatile static MainMenuRepository instance;
    /**
     * Used only around the creation step in getInstance, so callers that find the instance already
     * set never block.
     */
    private static final Object lock = new Object();
    /**
     * Filled once, when the constructor runs on the first getInstance call.
     */
    private volatile static String versionType;

    // Badge counts shown on the work tags
    private volatile static long spareCountD = 0L;
    private volatile static long spareCountE = 0L;
    private volatile static long spareCountF = 0L;
    private volatile static long spareCountG = 0L;
    private volatile static long maintenanceCount = 0L;
    private volatile static long spareCountI = 0L;
    private volatile static long equipmentInspectionCount = 0L;
    private volatile static long spareCountK = 0L;
    private volatile static long spareCountL = 0L;
    private volatile static long disposeCount = 0L;
    private volatile static long spareCountN = 0L;
    /**
     * Each counter starts at zero; createBean passes the primitive value into a new MainInfoBean,
     * so a later change appears only in lists built after it.
     */
    private volatile static long robSingleCount = 0L;
    private volatile static long closeCount = 0L;
    private volatile static long warningCount = 0L;
    private volatile static long rectificationCount = 0L;
    private volatile static long inspectionPlanCount = 0L;
    private volatile static long spareCountT = 0L;

    /**
     * Private, so the only instance comes from getInstance; x.app() must already return the
     * application on that first call, because the resource is read here.
     */
    private MainMenuRepository() {
        versionType = x.app().getString(R.string.VERSION_TYPE);
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static MainMenuRepository getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new MainMenuRepository();
            }
        }
        return instance;
    }

    /**
     * Passes allow through to buildMainItems and returns its list unchanged.
     */
    @Override
    public List<MainBean> findMainItems(boolean allow) {
        return buildMainItems(allow);
    }

    /**
     * Returns the result of buildDefaultItems, which has the same one-entry shape as
     * buildMainItems.
     */
    @Override
    public List<MainBean> getMainItems() {
        return buildDefaultItems();
    }

    /**
     * The ArrayList is new on each call and belongs to the caller, so adding to or reordering it
     * does not affect later calls.
     */
    private List<MainBean> buildMainItems(boolean allow) {
        List<MainBean> mainItems = new ArrayList<>();
        mainItems.add(createBean(""));
        return mainItems;
    }

    private List<MainBean> buildDefaultItems() {
        List<MainBean> mainItems = new ArrayList<>();
        mainItems.add(createBean(""));
        return mainItems;
    }

    /**
     * Supplies false as the second argument of the two-argument form.
     */
    private MainBean createBean(String title) {
        return createBean(title, false);
    }

    /**
     * Switching on a String throws NullPointerException for a null title, so title must be
     * non-null. A title that matches no case reaches default, which adds no tags. The first and
     * third cases read VERSION_TYPE from resources again on every call.
     */
    private MainBean createBean(String title, boolean allow) {
        MainBean main = new MainBean(title);
        switch (title) {
            case "\u6211\u7684\u5de5\u4f5c":
                // The three listed version values share one branch and get 13 tags. Any other
                // value gets 12: it omits decorate_query and uses the four-argument form with
                // false for the warning and inspection-plan tags.
                switch (x.app().getString(R.string.VERSION_TYPE)) {
                    case "baoli_tw":
                    case "baoli_test":
                    case "baoli":
                        // Eight tags in this branch carry a live counter: rob single, dispose,
                        // close, warning, equipment inspection, maintenance, inspection plan and
                        // rectification. The other tags pass 0.
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.report_dispatch_single));
                        main.tagInfoList.add(createInfo(robSingleCount, "", R.mipmap.report_rob_single));
                        main.tagInfoList.add(createInfo(disposeCount, "", R.mipmap.report_dispose));
                        main.tagInfoList.add(createInfo(closeCount, "", R.mipmap.report_close));
                        main.tagInfoList.add(createInfo(warningCount, "", R.mipmap.warning));
                        main.tagInfoList.add(createInfo(equipmentInspectionCount, "", R.mipmap.equipment_inspection, false));
                        main.tagInfoList.add(createInfo(maintenanceCount, "", R.mipmap.equipment_maintenace, false));
                        main.tagInfoList.add(createInfo(inspectionPlanCount, "", R.mipmap.inspection_plan));
                        main.tagInfoList.add(createInfo(rectificationCount, "", R.mipmap.inspection_rectification, false));
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.report_query));
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.complaints_query));//投诉查询
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.equipment_query, false));
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.decorate_query));
                        break;
                    default:
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.report_dispatch_single));
                        main.tagInfoList.add(createInfo(robSingleCount, "", R.mipmap.report_rob_single));
                        main.tagInfoList.add(createInfo(disposeCount, "", R.mipmap.report_dispose));
                        main.tagInfoList.add(createInfo(closeCount, "", R.mipmap.report_close));
                        main.tagInfoList.add(createInfo(warningCount, "", R.mipmap.warning, false));
                        main.tagInfoList.add(createInfo(equipmentInspectionCount, "", R.mipmap.equipment_inspection, false));
                        main.tagInfoList.add(createInfo(maintenanceCount, "", R.mipmap.equipment_maintenace, false));
                        main.tagInfoList.add(createInfo(inspectionPlanCount, "", R.mipmap.inspection_plan, false));
                        main.tagInfoList.add(createInfo(rectificationCount, "", R.mipmap.inspection_rectification, false));
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.report_query));
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.complaints_query));//投诉查询
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.equipment_query, false));
                }
                break;
            // The same six tags are added for every version type, and none of them has a counter.
            case "\u51b3\u7b56\u652f\u6491":
                main.tagInfoList.add(createInfo(0, "", R.mipmap.resource_dynamic));
                main.tagInfoList.add(createInfo(0, "", R.mipmap.charge_dynamic));
                main.tagInfoList.add(createInfo(0, "", R.mipmap.service_dynamic));
                main.tagInfoList.add(createInfo(0, "", R.mipmap.persionnel_dynamic));
                main.tagInfoList.add(createInfo(0, "", R.mipmap.quality_dynamic));
                main.tagInfoList.add(createInfo(0, "", R.mipmap.equipment_dynamic));
                break;
            case "\u66f4\u591a\u5e94\u7528":
                // The listed version values get four tags, including qr_code. Other values get
                // three, and the decision-support tag goes through the four-argument form with
                // false.
                switch (x.app().getString(R.string.VERSION_TYPE)) {
                    case "baoli_tw":
                    case "baoli_test":
                    case "baoli":
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.icon_daily_work));
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.decision_support));
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.qr_code));
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.usersearch));
                        break;
                    default:
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.icon_daily_work));
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.decision_support, false));
                        main.tagInfoList.add(createInfo(0, "", R.mipmap.usersearch));
                }
                break;
            // These six tags do not depend on version type; the last two pass false for
            // isLocation.
            case "\u7269\u4e1a\u670d\u52a1":
                main.tagInfoList.add(createInfo(0, "", R.mipmap.customer_query));
                main.tagInfoList.add(createInfo(0, "", R.mipmap.parking_query));
                main.tagInfoList.add(createInfo(0, "", R.mipmap.meter_read_indoor));

                main.tagInfoList.add(createInfo(0, "", R.mipmap.meter_read_public));

                main.tagInfoList.add(createInfo(0, "", R.mipmap.position_query, false));
                main.tagInfoList.add(createInfo(0, "", R.mipmap.material_query, false));
                break;
            default:
                break;
        }
        return main;
    }

    /**
     * MainInfoBean takes the icon before the text, so this method swaps those two arguments when
     * forwarding them.
     */
    private MainInfoBean createInfo(long tagNumber, String tagText, int tagIcon) {
        return new MainInfoBean(tagNumber, tagIcon, tagText);
    }

    /**
     * Works like the three-argument form and also passes isLocation to MainInfoBean's
     * four-argument constructor.
     */
    private MainInfoBean createInfo(long tagNumber, String tagName, int tagIcon, boolean isLocation) {
        return new MainInfoBean(tagNumber, tagIcon, tagName, isLocation);
    }
}
