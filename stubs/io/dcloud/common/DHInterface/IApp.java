/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the running mini-program, as a type.
 */
package io.dcloud.common.DHInterface;

public interface IApp {
}
