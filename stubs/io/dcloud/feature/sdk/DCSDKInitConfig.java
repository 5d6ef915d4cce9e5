/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the init settings, kept as given.
 */
package io.dcloud.feature.sdk;

import java.util.List;

public class DCSDKInitConfig {

    boolean capsule;
    String menuDefFontSize;
    String menuDefFontColor;
    String menuDefFontWeight;
    List<MenuActionSheetItem> menuActionSheetItems;

    public static class Builder {

        private final DCSDKInitConfig config = new DCSDKInitConfig();

        public Builder setCapsule(boolean capsule) {
            config.capsule = capsule;
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            config.menuDefFontSize = size;
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            config.menuDefFontColor = color;
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            config.menuDefFontWeight = weight;
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            config.menuActionSheetItems = items;
            return this;
        }

        public DCSDKInitConfig build() {
            return config;
        }
    }
}
