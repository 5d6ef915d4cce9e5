/*
 * Personnel dynamic page: returns its own title and data address to the inherited onCreate.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import tw.pelrolio.android.service.PropertyRequests;

/**
 * 人事动态：同收费动态的页面，换标题与取数地址
 */
public class PersonnelDynamicActivity extends ChargeDynamicActivity {
    @Override
    protected String pageTitle() {
        return "人事动态";
    }

    @Override
    protected String dynamicUrl() {
        return PropertyRequests.personelKpiUrl();
    }
}
