package com.welsalia.frame.http;

import java.io.IOException;

/**
 * A reply the app cannot use: the server's error code and msg, or a body that is not the expected
 * JSON (code PARSE_ERROR).
 */
public class BaseException extends IOException {
    public static final int PARSE_ERROR = -1;

    private final int code;

    public BaseException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public BaseException(String msg) {
        this(PARSE_ERROR, msg);
    }

    public int getCode() {
        return code;
    }
}
