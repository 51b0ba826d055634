/*
 * Has no fields, so each referDetails entry maps to an empty object.
 */
package com.qualadex.Models;

public class ReferDetailModel {
}
