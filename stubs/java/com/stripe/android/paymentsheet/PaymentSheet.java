// Stand-in for Stripe's PaymentSheet: no payment can be made here, so every presentation answers
// Canceled (unpaid), unless a test has called answerNextPresentForTest.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

public final class PaymentSheet {
    private static PaymentSheetResult testAnswer;
    private final PaymentSheetResultCallback callback;

    /**
     * The activity is not used; Stripe's constructor registers an activity result launcher with it
     * and throws if the activity is already started, a case this stub accepts.
     */
    public PaymentSheet(ComponentActivity activity, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    // Test hook: the next presentation (only) answers this result instead of Canceled.
    public static synchronized void answerNextPresentForTest(PaymentSheetResult result) {
        testAnswer = result;
    }

    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        PaymentSheetResult result;
        synchronized (PaymentSheet.class) {
            result = testAnswer != null ? testAnswer : PaymentSheetResult.Canceled.INSTANCE;
            testAnswer = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentSheetResult(result));
    }

    public static final class CustomerConfiguration {
        public CustomerConfiguration(String id, String ephemeralKeySecret) {
        }
    }

    public static final class Configuration {
        private Configuration() {
        }

        public static final class Builder {
            public Builder(String merchantDisplayName) {
            }

            public Builder customer(CustomerConfiguration customer) {
                return this;
            }

            public Builder allowsDelayedPaymentMethods(boolean allowsDelayedPaymentMethods) {
                return this;
            }

            public Configuration build() {
                return new Configuration();
            }
        }
    }
}
