/*
 * Holds the Dt section of the configuration: five separate boolean flags plus an active flag. Each
 * getter and setter reads or writes one field with no logic, and any flag whose key is missing
 * stays false.
 */
package com.selvivan.app.mdl;

import json.JsonName;

public class Dt {

    @JsonName("ac_status")
    private boolean acStatus;
    @JsonName("bc_status")
    private boolean bcStatus;
    @JsonName("dc_status")
    private boolean dcStatus;
    @JsonName("banner_status")
    private boolean bannerStatus;
    @JsonName("rewarded_status")
    private boolean rewardedStatus;

    /**
     * Mapped from the is_active key, so the JSON key differs from both the field name and its
     * accessors.
     */
    @JsonName("is_active")
    private boolean status;

    public boolean getAcStatus() {
        return acStatus;
    }

    public void setAcStatus(boolean acStatus) {
        this.acStatus = acStatus;
    }

    public boolean getBcStatus() {
        return bcStatus;
    }

    public void setBcStatus(boolean bcStatus) {
        this.bcStatus = bcStatus;
    }

    public boolean getDcStatus() {
        return dcStatus;
    }

    public void setDcStatus(boolean dcStatus) {
        this.dcStatus = dcStatus;
    }

    public boolean getBannerStatus() {
        return bannerStatus;
    }

    public void setBannerStatus(boolean bannerStatus) {
        this.bannerStatus = bannerStatus;
    }

    public boolean getRewardedStatus() {
        return rewardedStatus;
    }

    public void setRewardedStatus(boolean rewardedStatus) {
        this.rewardedStatus = rewardedStatus;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
