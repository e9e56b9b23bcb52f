/*
 * Checks the app's own signing certificate through PackageManager. Both public methods go through
 * signers, which gives null on any lookup failure or when signingInfo reports multiple signers, so
 * each passes only for exactly one certificate. getCertSha256Fingerprint returns the 32-byte
 * SHA-256 digest of that certificate's encoded bytes.
 */
package com.belvaro.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Reads the app's own signing certificate. verify passes only when the installed package carries
 * exactly one signing certificate; getCertSha256Fingerprint gives its SHA-256 digest, or null.
 */
public final class SignatureVerifier {
    private SignatureVerifier() {}

    public static boolean verify(Context context) {
        Signature[] signers = signers(context);
        return signers != null && signers.length == 1;
    }

    public static byte[] getCertSha256Fingerprint(Context context) {
        Signature[] signers = signers(context);
        if (signers == null || signers.length != 1) return null;
        try {
            return MessageDigest.getInstance("SHA-256").digest(signers[0].toByteArray());
        } catch (Exception e) {
            return null;
        }
    }

    private static Signature[] signers(Context context) {
        try {
            // Any exception, including a missing package or an API level without signingInfo,
            // yields null and so a failed check.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            if (info.signingInfo == null || info.signingInfo.hasMultipleSigners()) return null;
            return info.signingInfo.getApkContentsSigners();
        } catch (Exception e) {
            return null;
        }
    }
}
