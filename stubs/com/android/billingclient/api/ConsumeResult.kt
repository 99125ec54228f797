// Stand-in for the billing library's Kotlin extensions (billing-ktx), which are not served for
// this billing version: the result of consuming a purchase.
package com.android.billingclient.api

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)
