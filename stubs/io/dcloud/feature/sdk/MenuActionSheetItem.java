/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): one item of the capsule menu, kept as given.
 */
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {

    public final String title;
    public final String id;

    public MenuActionSheetItem(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
