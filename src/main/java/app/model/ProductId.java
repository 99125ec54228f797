/*
 * Pairs a product id string with a banner image URL as an immutable value. A null for either value
 * is rejected at construction. equals compares productId first and then bannerUrl, the same order
 * in which hashCode folds them.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProductId {
    public final String productId;
    public final String bannerUrl;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProductId(productId=");
        builder.append(this.productId);
        builder.append(", bannerUrl=");
        builder.append(this.bannerUrl);
        builder.append(')');
        return builder.toString();
    }

    public ProductId(String productId, String bannerUrl) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(bannerUrl, "bannerUrl");
        this.productId = productId;
        this.bannerUrl = bannerUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductId)) {
            return false;
        }
        ProductId other = (ProductId) obj;
        if (!Intrinsics.areEqual(this.productId, other.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerUrl, other.bannerUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: productId "a" (hash 97) and bannerUrl "b" (hash 98) give 97*31+98 = 3105.
        return this.bannerUrl.hashCode() + (this.productId.hashCode() * 31);
    }
}
