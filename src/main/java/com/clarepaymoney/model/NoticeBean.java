/*
 * Holds one notice's message and type; both fields are public, and only the message has a getter.
 */
package com.clarepaymoney.model;

/** A notice from the login reply. */
public class NoticeBean {
    public String message;
    public String type;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
