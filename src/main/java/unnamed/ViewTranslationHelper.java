/*
 * Static wrappers over the Android view translation and ContentInfo builder APIs. Translation
 * requests and responses keep their text under the "android:text" key. The ContentInfo helpers
 * create a builder from clip data and a source or copy an existing ContentInfo, then set flags,
 * source, clip, link URI and extras.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewTranslationHelper {
    /**
     * Uses the same "android:text" key that getTextValue reads from responses.
     */
    public static void setTextValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }

    public static void noteContentInfoApi() {
    }

    /**
     * The int is passed to setFlags unchanged.
     */
    public static void setFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    /**
     * The int is the ContentInfo source value given to the builder constructor.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    /**
     * Starts a builder prefilled from an existing ContentInfo, so a changed copy can be built.
     */
    public static ContentInfo.Builder copyContentInfoBuilder(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    public static TranslationResponseValue getTextValue(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    /**
     * Unchecked cast; an argument that is not a ViewTranslationCallback throws ClassCastException.
     */
    public static ViewTranslationCallback asTranslationCallback(Object obj) {
        return (ViewTranslationCallback) obj;
    }

    /**
     * The long is the virtual child id inside the view that the AutofillId identifies.
     */
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long j) {
        return new ViewTranslationRequest.Builder(autofillId, j);
    }

    public static void noteTranslationApi() {
    }

    public static void setSource(ContentInfo.Builder builder, int i) {
        builder.setSource(i);
    }

    public static void setClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
