package com.brimero.brimero.http.resultmodel;

import java.io.Serializable;

/**
 * The envelope of every shop answer: callers compare code with 200 and show message otherwise.
 */
public class ApiResult implements Serializable {
    public int code;
    public String message;
}
