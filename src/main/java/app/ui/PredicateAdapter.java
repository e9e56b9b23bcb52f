/*
 * Predicate built around one stored string, where kind chooses how a candidate is compared against
 * it.
 */
package app.ui;

import java.util.function.Predicate;

import org.apache.commons.compress.archivers.zip.ZipEncoding;
import org.apache.commons.compress.archivers.zip.ZipEncodingHelper;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;

public final class PredicateAdapter implements Predicate {

    public final int kind;
    public final String text;

    public PredicateAdapter(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0:
                // Kind 0 expects IOCase candidates and any other kind expects Strings; a
                // mismatched element throws ClassCastException.
                return IOCase.a(text, (IOCase) o);
            case 1: {
                String filename = (String) o;
                String[] separators = FilenameUtils.a;
                return FilenameUtils.c(text, filename, IOCase.SENSITIVE);
            }
            default: {
                String name = (String) o;
                ZipEncoding encoding = ZipEncodingHelper.a;
                // Case-insensitive equality, so "Data.ZIP" matches "data.zip". A null candidate
                // throws NullPointerException, while a null text simply yields false.
                return name.equalsIgnoreCase(text);
            }
        }
    }
}
