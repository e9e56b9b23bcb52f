/*
 * Lets a Kotlin Function1 serve as a DoubleUnaryOperator. The double is boxed and passed to the
 * function, and the result is unboxed through Number.doubleValue, so a result that is not a Number
 * throws ClassCastException. Each kind follows this same path.
 */
package app.ui;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleOperatorAdapter implements DoubleUnaryOperator {

    public final int kind;
    public final Function1 function;

    public DoubleOperatorAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        Object result;
        switch (kind) {
            case 0:
                result = function.invoke(d);
                return ((Number) result).doubleValue();
            default:
                result = function.invoke(d);
                return ((Number) result).doubleValue();
        }
    }
}
