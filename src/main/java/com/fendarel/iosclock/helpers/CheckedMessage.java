package com.fendarel.iosclock.helpers;

/**
 * A bus message: a text such as "on_bot" or "off_bot", and a code.
 */
public final class CheckedMessage {
    public final String message;
    public final int code;

    public CheckedMessage(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
