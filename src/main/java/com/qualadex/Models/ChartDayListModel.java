/*
 * One chart day, with its date and result as display strings.
 */
package com.qualadex.Models;

public class ChartDayListModel {
    private String date, result;

    public String getDate() { return date; }
    public String getResult() { return result; }
}
