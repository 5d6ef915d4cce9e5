/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the host list of the statistics
 * upload; a host keeps its address as given.
 */
package io.dcloud.common.util.hostpicker;

public class HostPicker {

    public interface HostPickCallback {
        void onOneSelected(Host host);

        boolean doRequest(Host host);

        void onNoOnePicked();
    }

    public static class Host {

        public enum PriorityEnum {
            FIRST, NORMAL, BACKUP
        }

        private final String host;
        private final PriorityEnum priority;

        public Host(String host, PriorityEnum priority) {
            this.host = host;
            this.priority = priority;
        }

        public String getRealHost() {
            return host;
        }
    }
}
