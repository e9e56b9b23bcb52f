/*
 * Declares an empty abstract type that subclasses can share as a supertype.
 */
package app.ui;

public abstract class OverlayBase {
}
