/*
 * A model class with no fields or methods.
 */
package com.qualadex.Models;

public class TabGameList {
}
