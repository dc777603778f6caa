/*
 * Generic server reply wrapper: a status code, a message and a typed data payload.
 */
package com.norretor.caika.api;

import java.io.Serializable;

public class BaseData<T>  implements Serializable {
    public int code;
    public String message;
    public T data;
}
