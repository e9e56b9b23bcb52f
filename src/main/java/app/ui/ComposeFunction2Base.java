/*
 * Abstract Function2 base with no members, leaving invoke to subclasses.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public abstract class ComposeFunction2Base implements Function2 {}
