/*
 * Adapts a FastDateParser call to java.util.function.Function. apply ignores its argument and
 * calls the static FastDateParser.a with the captured parser, width and Calendar.
 */
package app.ui;

import java.util.Calendar;
import java.util.function.Function;

import org.apache.commons.lang3.time.FastDateParser;

public final class DateParserFunction implements Function {
    public final FastDateParser widthField;
    public final int width;
    public final Calendar calendar;

    public DateParserFunction(FastDateParser fastDateParser, int i, Calendar calendar) {
        this.widthField = fastDateParser;
        this.width = i;
        this.calendar = calendar;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return FastDateParser.a(this.widthField, this.width, this.calendar);
    }
}
