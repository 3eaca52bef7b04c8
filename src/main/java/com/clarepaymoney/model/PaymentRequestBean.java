package com.clarepaymoney.model;

/** One payment request as the server lists it. */
public class PaymentRequestBean {
    public String id;
    public String amount;
    public String status;
    public String date;
}
