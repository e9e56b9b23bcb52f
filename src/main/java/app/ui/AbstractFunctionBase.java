/*
 * Abstract base that declares Function1 but leaves invoke to subclasses.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public abstract class AbstractFunctionBase implements Function1 {
}
