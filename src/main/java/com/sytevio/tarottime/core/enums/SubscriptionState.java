/*
 * Three subscription states: active, not subscribed and canceled.
 */
package com.sytevio.tarottime.core.enums;

public enum SubscriptionState {
    ACTIVE,
    NOT_SUBSCRIBED,
    CANCELED
}
