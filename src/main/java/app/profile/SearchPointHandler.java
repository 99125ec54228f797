/*
 * Fragment result listener for SearchThumbnailFragment that reads a search point from the result
 * bundle and stores it in the owner's thumbnail view model.
 */
package app.profile;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SearchPointHandler extends kotlin.jvm.internal.Lambda implements Function2 {
    public final SearchThumbnailFragment owner;

    public SearchPointHandler(SearchThumbnailFragment searchThumbnailFragment) {
        super(2);
        this.owner = searchThumbnailFragment;
    }

    @Override // Function2
    public final Object invoke(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // An absent RESULT_SEARCH_POINT entry yields 0, so a result without it sets the search
        // point to 0.
        int searchPoint = bundle.getInt("RESULT_SEARCH_POINT", 0);
        SearchThumbnailFragment searchThumbnailFragment = this.owner;
        String tag = SearchThumbnailFragment.TAG;
        searchThumbnailFragment.getThumbnailViewModel().setSearchPoint(searchPoint);
        return Unit.INSTANCE;
    }
}
