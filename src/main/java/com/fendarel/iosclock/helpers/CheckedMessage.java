package com.fendarel.iosclock.helpers;

/**
 * Holds no fields, so every instance carries the same empty state.
 */
public final class CheckedMessage {
    // The arguments are not stored.
    public CheckedMessage(String message, int code) {
    }
}
