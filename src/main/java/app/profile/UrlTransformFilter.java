/*
 * Linkify transform that makes the link URL the whole regex match, ignoring the passed-in string;
 * one shared INSTANCE serves all callers.
 */
package app.profile;

import android.text.util.Linkify;

import java.util.regex.Matcher;

public final class UrlTransformFilter implements Linkify.TransformFilter {
    public static final UrlTransformFilter INSTANCE = new UrlTransformFilter();

    @Override // android.text.util.Linkify.TransformFilter
    public final String transformUrl(Matcher matcher, String str) {
        return matcher.group();
    }
}
