/*
 * Holds an immutable subscription: product id, state and an optional purchase time. A shared NONE
 * value stands for a not-subscribed user with no purchase time, reached through the companion's
 * getNONE.
 */
package com.sytevio.tarottime.core.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sytevio.tarottime.core.enums.SubscriptionState;

import org.threeten.bp.LocalDateTime;

public final class Subscription {

    private final String sku;
    private final SubscriptionState state;
    private final LocalDateTime purchaseTime;

    public Subscription(String sku,
                        SubscriptionState state,
                        LocalDateTime purchaseTime) {
        this.sku = sku;
        this.state = state;
        this.purchaseTime = purchaseTime;
    }

    public Subscription(String sku, SubscriptionState state,
                        LocalDateTime purchaseTime,
                        int flags, DefaultConstructorMarker marker) {
        // Default-argument constructor: bit 4 of flags sets purchaseTime to null.
        this(sku, state, (flags & 4) != 0 ? null : purchaseTime);
    }

    public final LocalDateTime getPurchaseTime() {
        return purchaseTime;
    }

    public final String getSku() {
        return sku;
    }

    public final SubscriptionState getState() {
        return state;
    }

    /**
     * Returns true for both ACTIVE and CANCELED, since it only rules out NOT_SUBSCRIBED.
     */
    public final boolean isSubscribed() {
        return state != SubscriptionState.NOT_SUBSCRIBED;
    }

    public static final Companion Companion = new Companion(null);

    public static final String PREMIUM_WEEKLY = "premium_weekly";

    /**
     * Built with flags 4, so purchaseTime is null; isSubscribed on it returns false.
     */
    private static final Subscription NONE = new Subscription(PREMIUM_WEEKLY, SubscriptionState.NOT_SUBSCRIBED, null, 4, null);

    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same shared instance on every call.
         */
        public final Subscription getNONE() {
            return NONE;
        }
    }
}
