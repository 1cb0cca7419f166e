// Stand-in for Stripe's PaymentConfiguration: nothing is contacted, so the key is not needed.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {
    public static void init(Context context, String publishableKey) {
    }
}
