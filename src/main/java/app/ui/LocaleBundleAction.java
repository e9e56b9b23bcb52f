/*
 * Loads the commons-compress harmony archive message bundle for the stored locale as a
 * PrivilegedAction, looking it up through the system class loader.
 */
package app.ui;

import java.security.PrivilegedAction;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.compress.harmony.archive.internal.nls.Messages;

public final class LocaleBundleAction implements PrivilegedAction {
    public final Locale locale;

    public LocaleBundleAction(Locale locale) {
        this.locale = locale;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        int i = Messages.a;
        ClassLoader classLoader = ClassLoader.getSystemClassLoader();
        // getBundle falls back through parent locales and throws MissingResourceException if no
        // bundle of this base name exists.
        return ResourceBundle.getBundle("org.apache.commons.compress.harmony.archive.internal.nls.messages", this.locale, classLoader);
    }
}
