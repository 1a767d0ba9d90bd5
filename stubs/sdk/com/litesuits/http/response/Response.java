/*
 * Stand-in for lite-http's com.litesuits.http.response.Response (the litesuits HTTP library is not
 * served by any registry). The app's HTTP layer (com.brimero.brimero.http) makes one per request
 * from the body text; callers only pass it on to the base handler.
 */
package com.litesuits.http.response;

public class Response {
    private final String string;

    public Response(String string) {
        this.string = string;
    }

    /** The body as text. */
    public String getString() {
        return string;
    }
}
