/*
 * An empty abstract class with no fields or methods, used only as a base type.
 */
package app.ui;

public abstract class Base {}
