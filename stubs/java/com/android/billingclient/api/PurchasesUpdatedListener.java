// Part of the stand-in for the Play Billing client in Billing.kt beside it: in Java so that the app's overrides may
// type the purchases as List or MutableList.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
