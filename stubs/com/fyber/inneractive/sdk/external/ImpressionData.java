/*
 * Each setter here only records its value in stubs.Calls and stores nothing, unlike the ad SDK's
 * class, whose getters return the values set.
 */
package com.fyber.inneractive.sdk.external;

import stubs.Calls;

/**
 * Stand-in for the ad SDK's impression data, not the vendor's code: the setters the response
 * header parser calls; each records its value in stubs.Calls.
 */
public class ImpressionData {
    public void setCpmValue(String cpmValue) {
        Calls.record("ImpressionData.setCpmValue", cpmValue);
    }

    public void setCurrency(String currency) {
        Calls.record("ImpressionData.setCurrency", currency);
    }

    public void setImpressionId(String impressionId) {
        Calls.record("ImpressionData.setImpressionId", impressionId);
    }

    public void setDemandSource(String demandSource) {
        Calls.record("ImpressionData.setDemandSource", demandSource);
    }

    public void setDemandId(Long demandId) {
        Calls.record("ImpressionData.setDemandId", demandId);
    }

    public void setCreativeId(String creativeId) {
        Calls.record("ImpressionData.setCreativeId", creativeId);
    }

    public void setAdvertiserDomain(String advertiserDomain) {
        Calls.record("ImpressionData.setAdvertiserDomain", advertiserDomain);
    }

    public void setCampaignId(String campaignId) {
        Calls.record("ImpressionData.setCampaignId", campaignId);
    }

    public void setCountry(String country) {
        Calls.record("ImpressionData.setCountry", country);
    }
}
