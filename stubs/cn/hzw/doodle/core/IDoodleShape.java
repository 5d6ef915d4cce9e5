/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): a shape kind.
 */
package cn.hzw.doodle.core;

public interface IDoodleShape {
}
