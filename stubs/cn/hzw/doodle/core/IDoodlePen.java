/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): a pen kind.
 */
package cn.hzw.doodle.core;

public interface IDoodlePen {
}
