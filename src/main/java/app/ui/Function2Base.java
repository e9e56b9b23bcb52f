/*
 * Abstract base that declares Function2 and adds no members or state.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public abstract class Function2Base implements Function2 { }
