/*
 * The names of the values AppConfig stores in its one "app_config" preferences file. Each
 * constant's text is its own name, and changing that text makes the value already stored under the
 * old name unreachable.
 */
package com.selvivan.app.cfg;

/**
 * The keys of the app's preferences (AppConfig's getters and setters), one per stored value.
 */
public class AppKeys {
    public static final String VpnPermission = "VpnPermission";
    /**
     * The stored server response that AppConfig.reloadDataNoRand rebuilds appModel from.
     */
    public static final String appCache = "appCache";
    public static final String configV2 = "configV2";
    public static final String connectedIp = "connectedIp";
    public static final String country = "country";
    public static final String flag = "flag";
    public static final String isFirstOpen = "isFirstOpen";
    public static final String isGoogleRated = "isGoogleRated";
    public static final String isLangChanged = "isLangChanged";
    /**
     * The string "1" here makes AppConfig.isLangChanged true.
     */
    public static final String isLangChangedNow = "isLangChangedNow";
    /**
     * Read with "en" as default; "fa" makes AppConfig.isRtl true.
     */
    public static final String lang = "lang";
    /**
     * Read through AppConfig.getBoolean; PrivacyDialog stores false here once the policy is
     * accepted.
     */
    public static final String needShowPrivacy = "needShowPrivacy";
    public static final String needShowTerms = "needShowTerms";
    public static final String prefsConnectedConfig = "prefsConnectedConfig";
    public static final String prefsConnectedCountryCode = "prefsConnectedCountryCode";
    public static final String prefsConnectedCountryIp = "prefsConnectedCountryIp";
    public static final String prefsConnectedCountryName = "prefsConnectedCountryName";
    public static final String prefsShowCity = "prefsShowCity";
    public static final String privateFlag = "privateFlag";
    public static final String privateIp = "privateIp";
    public static final String proto = "proto";
    public static final String rateCount = "rateCount";
    public static final String rateStatus = "rateStatus";
    /**
     * 0 or missing lets SDKUtils.initSDK start the ad SDK, which then stores 1.
     */
    public static final String sdkInitialized = "sdkInitialized";
    public static final String taskStatus = "taskStatus";
    public static final String timeStamp = "timeStamp";
    public static final String v2Status = "v2Status";
    public static final String vpnSplashState = "vpnSplashState";
    public static final String vpnState = "vpnState";
    public static final String vpnStatus = "vpnStatus";
    public static final String wholeState = "wholeState";
}
