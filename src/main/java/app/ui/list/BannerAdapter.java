/*
 * Binds a list of products to banner rows. submitList swaps in a new list and redraws every row,
 * onCreateViewHolder inflates the banner layout, and onBindViewHolder loads each product's
 * bannerUrl into the row's image with Glide, centre-cropped. Each image gets a ViewClickListener
 * built with this adapter, the row position and kind 1, and onItemClick passes a product on to
 * onBannerClick.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.mivalix.R;

import app.binding.ImageBaseBinding;
import app.model.ProductId;
import com.bumptech.glide.Glide;

/** View Adapterを基底クラスとするbanner adapter. */
public class BannerAdapter extends RecyclerView.Adapter {
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageBaseBinding binding;

        public BannerViewHolder(ImageBaseBinding imageBaseBinding) {
            super(imageBaseBinding.getRoot());
            binding = imageBaseBinding;
        }
    }

    /**
     * Starts empty, so getItemCount returns 0 until the first submitList.
     */
    public List<ProductId> items = kotlin.collections.CollectionsKt.emptyList();

    /** Shows these products' banners. */
    public void submitList(List<ProductId> list) {
        items = list;
        // Rebinds every visible row; without this call the old banners stay on screen after the
        // list is swapped.
        notifyDataSetChanged();
    }

    /** A tap on a banner, as the click listener reports it. */
    public final void onItemClick(ProductId productId) {
        onBannerClick(productId);
    }

    public void onBannerClick(ProductId productId) {

        throw null;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final ImageBaseBinding binding = ((BannerViewHolder) viewHolder).binding;
        // Glide's into replaces any earlier request on the same image view, so a recycled row
        // shows this product's banner rather than the one it held before.
        Glide
                .with(binding.image.getContext())
                .load(items.get(i).bannerUrl)
                .centerCrop()
                .into(binding.image);

        //クリック時の処理
        binding.image.setOnClickListener(new ViewClickListener(this, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final ImageBaseBinding binding = (ImageBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_prduct_banner_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new BannerViewHolder(binding);
    }
}
