/*
 * Stand-in for lite-http's com.litesuits.http.exception.HttpException (the litesuits HTTP library
 * is not served by any registry): why a request failed, i.e. no connection, a non-2xx status or a
 * body that could not be decoded.
 */
package com.litesuits.http.exception;

public class HttpException extends Exception {

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
