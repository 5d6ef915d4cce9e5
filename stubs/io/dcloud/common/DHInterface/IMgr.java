/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the manager kinds that events are
 * dispatched to.
 */
package io.dcloud.common.DHInterface;

public interface IMgr {

    enum MgrType {
        WindowMgr
    }
}
