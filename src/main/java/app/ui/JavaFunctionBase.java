/*
 * Abstract base that declares java.util.function.Function without adding members, leaving apply to
 * subclasses.
 */
package app.ui;

import java.util.function.Function;

public abstract class JavaFunctionBase implements Function {}
