/*
 * Holds a member's saved payout details, the wallet numbers and the bank account fields, as
 * strings that Gson fills by field name; missing keys stay null.
 */
package com.qualadex.Models;

public class PaymentDetailsModel {
    private String paytmNum, googlePayNum, phonePayNum, accountHolderName, accountNum, ifscCode, bankName, branchName;

    public String getPaytmNum() { return paytmNum; }
    public String getGooglePayNum() { return googlePayNum; }
    public String getPhonePayNum() { return phonePayNum; }
    public String getAccountHolderName() { return accountHolderName; }
    public String getAccountNum() { return accountNum; }
    public String getIfscCode() { return ifscCode; }
    public String getBankName() { return bankName; }
    public String getBranchName() { return branchName; }
}
