package com.clarepaymoney.model;

/** Whether KYC is mandatory for the money-transfer service, and whether it is approved. */
public class KycBean {
    public final boolean ipaydmrkycmandatory;
    public final boolean isipaykycapproved;

    public KycBean(boolean ipaydmrkycmandatory, boolean isipaykycapproved) {
        this.ipaydmrkycmandatory = ipaydmrkycmandatory;
        this.isipaykycapproved = isipaykycapproved;
    }

    public boolean isIpaydmrkycmandatory() {
        return ipaydmrkycmandatory;
    }

    public boolean isIsipaykycapproved() {
        return isipaykycapproved;
    }
}
