/*
 * Holds one static flag shared by every screen in the process.
 */
package com.qualadex.Activity;

public class PreConstants {
    /**
     * Set once the admin details have arrived and the welcome offer has been shown.
     */
    public static boolean isfirstopened;
}
