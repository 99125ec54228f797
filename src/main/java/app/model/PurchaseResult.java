/*
 * Bundles a Play Billing Purchase with the point figures that go with it: points added, the
 * resulting point and coin totals, and whether it was the first purchase. All fields are final and
 * set once in the constructor, which rejects a null purchase. Equality and hashing delegate to
 * Purchase for the first field and compare the three ints and the flag directly.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.Purchase;

public final class PurchaseResult {
    public final Purchase purchase;
    public final int addPoint;
    public final int resultPoint;
    public final int resultCoin;
    public final boolean isFirstPurchase;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PurchaseResult(purchase=");
        builder.append(this.purchase);
        builder.append(", addPoint=");
        builder.append(this.addPoint);
        builder.append(", resultPoint=");
        builder.append(this.resultPoint);
        builder.append(", resultCoin=");
        builder.append(this.resultCoin);
        builder.append(", isFirstPurchase=");
        return builder.append(this.isFirstPurchase).append(')').toString();
    }

    public PurchaseResult(Purchase purchase, int addPoint, int resultPoint, int resultCoin, boolean isFirstPurchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        this.purchase = purchase;
        this.addPoint = addPoint;
        this.resultPoint = resultPoint;
        this.resultCoin = resultCoin;
        this.isFirstPurchase = isFirstPurchase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseResult)) {
            return false;
        }
        PurchaseResult purchaseResult = (PurchaseResult) obj;
        if (!Intrinsics.areEqual(this.purchase, purchaseResult.purchase) || this.addPoint != purchaseResult.addPoint || this.resultPoint != purchaseResult.resultPoint || this.resultCoin != purchaseResult.resultCoin || this.isFirstPurchase != purchaseResult.isFirstPurchase) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold works out to P*31^4 + addPoint*31^3 + resultPoint*31^2 + resultCoin*31 plus 1
        // for a first purchase. For example, with purchase hash P, addPoint 10, resultPoint 110,
        // resultCoin 5 and a first purchase, the hash is 923521P+403776, wrapping on int overflow.
        int hash = ((((((this.purchase.hashCode() * 31) + this.addPoint) * 31) + this.resultPoint) * 31) + this.resultCoin) * 31;
        return hash + (this.isFirstPurchase ? 1 : 0);
    }
}
