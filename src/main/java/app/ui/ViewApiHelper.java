/*
 * Thin static wrappers over platform view APIs. They read the top-left and top-right rounded
 * corners from window insets, build and fill a ContentInfo, and build a view translation request
 * and read its response. noOpHook has an empty body.
 */
package app.ui;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewApiHelper {
    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        // The platform may return null when the display reports no such corner.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    /**
     * The returned builder is the one setContentExtras, setContentFlags and setContentLinkUri
     * expect, and each of those setters changes it in place.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void noOpHook() {
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId id, long flags) {
        return new ViewTranslationRequest.Builder(id, flags);
    }

    /**
     * getTranslatedText looks up the translated text under the same "android:text" key that this
     * method fills in the request.
     */
    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        builder.setValue("android:text", value);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }
}
