/*
 * One wallet transaction, with its amount, remark and date all held as strings.
 */
package com.qualadex.Models;

public class TransectionHistoryModel {
    private String amount, remark, date;

    public String getAmount() { return amount; }
    public String getRemark() { return remark; }
    public String getDate() { return date; }
}
