package com.selvivan.app.mdl;

import json.JsonName;

/**
 * Status flags bound from the "Dt" JSON object; each defaults to false when its key is missing.
 */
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
     * Bound from "is_active" but exposed as getStatus/setStatus.
     */
    @JsonName("is_active")
    private boolean status;

    public boolean getAcStatus() {
        return acStatus;
    }

    public void setAcStatus(boolean ac_status) {
        this.acStatus = ac_status;
    }

    public boolean getBcStatus() {
        return bcStatus;
    }

    public void setBcStatus(boolean bc_status) {
        this.bcStatus = bc_status;
    }

    public boolean getDcStatus() {
        return dcStatus;
    }

    public void setDcStatus(boolean dc_status) {
        this.dcStatus = dc_status;
    }

    public boolean getBannerStatus() {
        return bannerStatus;
    }

    public void setBannerStatus(boolean banner_status) {
        this.bannerStatus = banner_status;
    }

    public boolean getRewardedStatus() {
        return rewardedStatus;
    }

    public void setRewardedStatus(boolean rewarded_status) {
        this.rewardedStatus = rewarded_status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
