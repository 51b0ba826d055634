/*
 * Holds one member's profile as strings. Login reads only member_id and memberStatus from it and
 * saves them as CustomerId and CustomerStatus.
 */
package com.qualadex.Models;

public class ProfileDetailsModal {
    private String member_id, member_name, member_mobile, member_wallet_balance, memberStatus, member_transferstatus;

    public String getMember_id() { return member_id; }
    public String getMember_name() { return member_name; }
    public String getMember_mobile() { return member_mobile; }
    public String getMember_wallet_balance() { return member_wallet_balance; }
    public String getMemberStatus() { return memberStatus; }
    public String getMember_transferstatus() { return member_transferstatus; }
}
