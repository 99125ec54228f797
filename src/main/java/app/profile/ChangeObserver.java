/*
 * LiveData observer that serves two streams of MessageThreadFragment, chosen by the type given at
 * construction. For type 0 it keeps only threads whose messageType is 2, hands that new list to
 * the fragment's thread adapter and redraws the whole list. For any other type it treats the value
 * as a URL. It loads the URL into the banner web view and shows it when the URL is non-blank and
 * valid, and hides the web view otherwise. Each path needs the fragment's adapter or binding to be
 * set first, or it throws UninitializedPropertyAccessException.
 */
package app.profile;

import android.view.View;
import android.webkit.URLUtil;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WebBannerBaseBinding;
import app.model.MessageThread;
import app.ui.list.MessageThreadListAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class ChangeObserver implements Observer
{

    public final int                   type;
    public final MessageThreadFragment owner;

    public ChangeObserver(MessageThreadFragment owner, int type)
    {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj)
    {
        // type 0 observes the thread list, any other type the banner URL
        switch (type) {
            case 0:
                MessageThreadFragment fragment = owner;
                List threads = (List) obj;
                MessageThreadFragment.Companion companion = MessageThreadFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                MessageThreadListAdapter adapter = fragment.messageThreadAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageThreadAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(threads, "it");
                // A fresh list is built rather than filtering in place, so the observed list stays
                // untouched; an empty input leaves the adapter empty.
                ArrayList filtered = new ArrayList();

                for (Object element : threads) {
                    MessageThread thread = (MessageThread) element;
                    // Only messageType 2 passes, so threads of types 1, 2 and 2 leave two rows.
                    if (thread.messageType == 2) {
                        filtered.add(element);
                    }
                }

                adapter.items = filtered;
                RecyclerView.Adapter adapter1 = fragment.messageThreadAdapter;
                if (adapter1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageThreadAdapter");
                    throw null;
                }
                // The direct field assignment above tells the RecyclerView nothing, so this call
                // is what makes every row rebind.
                adapter1.notifyDataSetChanged();
                return;
            default:
                fragment = owner;
                String url = (String) obj;
                companion = MessageThreadFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(url, "it");
                // Both checks must pass. A blank string, or one that URLUtil.isValidUrl rejects,
                // hides the banner instead of loading it.
                if (!StringUtils.isBlank(url) && URLUtil.isValidUrl(url)) {
                    WebBannerBaseBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.webView.loadUrl(url);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            binding.webView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    WebBannerBaseBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding1.webView.setVisibility(View.GONE);
                    }
                }
        }
    }

}
