/*
 * Wraps a list of profile detail models behind a getter; it has no Room annotations and is not one
 * of AppDatabase's entities, so no table is built from it.
 */
package com.qualadex.RoomDatabase;

import com.qualadex.Models.ProfileDetailsModal;

import java.util.List;

public class ProfileDetailListTable {
    private List<ProfileDetailsModal> profileDetailsModals;

    public ProfileDetailListTable(List<ProfileDetailsModal> profileDetailsModals) {
        this.profileDetailsModals = profileDetailsModals;
    }

    public List<ProfileDetailsModal> getProfileDetailsModals() {
        return profileDetailsModals;
    }
}
