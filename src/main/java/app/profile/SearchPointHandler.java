package app.profile;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import p6.j_2;
import y6.p;
import z6.f_2;

public final class SearchPointHandler extends f_2 implements p {
    public final SearchThumbnailFragment owner;

    public SearchPointHandler(SearchThumbnailFragment searchThumbnailFragment) {
        super(2);
        this.owner = searchThumbnailFragment;
    }

    @Override // y6.p
    public final Object l(Object key, Object result) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A result without RESULT_SEARCH_POINT reads as 0 and is still pushed to the view model,
        // overwriting any earlier search point.
        int searchPoint = bundle.getInt("RESULT_SEARCH_POINT", 0);
        SearchThumbnailFragment searchThumbnailFragment = this.owner;
        String tag = SearchThumbnailFragment.TAG;
        searchThumbnailFragment.getThumbnailViewModel().setSearchPoint(searchPoint);
        return j_2.a;
    }
}
