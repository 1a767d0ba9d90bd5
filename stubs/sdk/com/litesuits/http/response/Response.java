/*
 * Stand-in for lite-http's com.litesuits.http.response.Response (the litesuits HTTP library is not
 * served by any registry). The app's HTTP layer (com.brimero.brimero.http) makes one per request
 * from the HTTP status and the body text; callers only pass it on to the base handler.
 */
package com.litesuits.http.response;

public class Response {
    private final int httpStatus;
    private final String string;

    public Response(int httpStatus, String string) {
        this.httpStatus = httpStatus;
        this.string = string;
    }

    /** The HTTP status code. */
    public int getHttpStatus() {
        return httpStatus;
    }

    /** The body as text. */
    public String getString() {
        return string;
    }
}
