/*
 * Carries the admin settings list from the adminDetails answer. Gson fills it from JSON keys that
 * must match these field names exactly, such as upi_id or welcome_title, and a key missing from
 * the JSON leaves its field null. There are only getters, so the app can read the values but not
 * change them.
 */
package com.qualadex.Models;

public class AdminDetaisModel {
    private String name, mobile, whatsappNumber, upi_id, marchant_conde, app_url, app_content, welcome_title,
            welcome_description, pending_account_message, home_title_message1, home_title_message2;

    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getWhatsappNumber() { return whatsappNumber; }
    public String getUpi_id() { return upi_id; }
    public String getMarchant_conde() { return marchant_conde; }
    public String getApp_url() { return app_url; }
    public String getApp_content() { return app_content; }
    public String getWelcome_title() { return welcome_title; }
    public String getWelcome_description() { return welcome_description; }
    public String getPending_account_message() { return pending_account_message; }
    public String getHome_title_message1() { return home_title_message1; }
    public String getHome_title_message2() { return home_title_message2; }
}
