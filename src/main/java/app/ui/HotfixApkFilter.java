/*
 * Accepts exactly "hd.apk", "hd.apk.ready", or names that start with "hd-" and end with ".apk".
 * Matching is case-sensitive and the directory is ignored, so "hd-1.apk" passes but
 * "hd-1.apk.ready" does not.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class HotfixApkFilter implements FilenameFilter {

    @Override
    public final boolean accept(File directory, String name) {
        boolean matches;
        if (name.equals("hd.apk")) matches = true;
        else if (name.equals("hd.apk.ready")) matches = true;
        else if (name.startsWith("hd-")) matches = name.endsWith(".apk");
        else matches = false;
        return matches;
    }
}
