/*
 * Adapts commons-io filename filters to a java.util.function.Predicate. The variant picks which
 * filter class's static e method is called, with the stored filter, the stored name and the tested
 * object cast to String. The method's boolean is the predicate's answer.
 */
package app.ui;

import java.util.function.Predicate;

import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.NameFileFilter;
import org.apache.commons.io.filefilter.PrefixFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.filefilter.WildcardFileFilter;

public final class FileFilterPredicate
implements Predicate {
    public final int variant;
    public final AbstractFileFilter filter;
    public final String name;

    public FileFilterPredicate(AbstractFileFilter abstractFileFilter, String string, int variant) {
        this.variant = variant;
        this.filter = abstractFileFilter;
        this.name = string;
    }

    @Override
    public final boolean test(Object obj) {
        int result;
        int variant = this.variant;
        String string = this.name;
        AbstractFileFilter abstractFileFilter = this.filter;
        // Variant 0 uses the name filter, 1 the prefix filter and 2 the suffix filter. Any other
        // value uses the wildcard filter, even though the default label is written first. Case 2
        // has no body, so it leaves the switch and reaches the suffix call.
        switch (variant) {
            default: {
                // The stored filter must be of the class matching the variant, and the tested
                // object must be a String, or the casts throw ClassCastException.
                result = WildcardFileFilter.e((WildcardFileFilter)abstractFileFilter, string, (String)obj) ? 1 : 0;
                return result != 0;
            }
            case 1: {
                result = PrefixFileFilter.e((PrefixFileFilter)abstractFileFilter, string, (String)obj) ? 1 : 0;
                return result != 0;
            }
            case 0: {
                result = NameFileFilter.e((NameFileFilter)abstractFileFilter, string, (String)obj) ? 1 : 0;
                return result != 0;
            }
            case 2: 
        }
        result = SuffixFileFilter.e((SuffixFileFilter)abstractFileFilter, string, (String)obj) ? 1 : 0;
        return result != 0;
    }
}
