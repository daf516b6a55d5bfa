/*
 * Names three connection states, connecting, connected and disconnected, with no data attached.
 */
package com.sytevio.tarottime.billing.enums;

public enum ConnectionState {
    CONNECTING, CONNECTED, DISCONNECTED
}
