/*
 * Holds the data section of the remote configuration: ad settings, update settings, a list of
 * server entries, bandwidth and waiting amounts, and nested Ads and Dt sections. Fields are filled
 * by matching their JsonName keys, which differ in case from the field names, so the annotations
 * must match the server's keys. Every accessor is plain except getConfigsApp, which calls
 * Avg3.check on the list before returning it.
 */
package com.selvivan.app.mdl;

import json.JsonName;

import app.dispatch.Avg3;

import java.util.List;

public class AppData
{
	@JsonName("Admob")
	private boolean admob;
	@JsonName("AdmobId")
	private String admobId;

	/**
	 * Read by the update dialog to block dismissal and to hide its cancel button.
	 */
	@JsonName("isForce")
	private boolean isForce;

	@JsonName("Priority")
	private String priority;
	
	
	@JsonName("DtID")
	private String dtId;
	@JsonName("Configs_app8")
	private List<ConfigAppItems> configsApp;
	
	@JsonName("Update")
	private int update;
	/**
	 * Selects the update dialog layout: 1, 2 or 3, while any other value leaves the layout's own
	 * defaults.
	 */
	@JsonName("UpdateButton")
	private int updateButton;
	@JsonName("UpdateDirectUrl")
	private String updateDirectUrl;
	@JsonName("UpdateMarketUrl")
	private String updateMarketUrl;
	
	/**
	 * This int and the four below default to 0 when their keys are absent. Their names give MB or
	 * millisecond units, which nothing here checks.
	 */
	@JsonName("DailyBandMB")
	private int DailyBandMB;
	
	@JsonName("SimpleAdBandMB")
	private int SimpleAdBandMB;
	
	@JsonName("AdWatingMillis")
	private int AdWatingMillis;
	
	@JsonName("RewardAdBandMB")
	private int RewardAdBandMB;
	
	@JsonName("RewardWatingMillis")
	private int RewardWatingMillis;
	
	@JsonName("Ads")
	private Ads ads;
	
	@JsonName("Dt")
	private Dt dt;
	
	public int getAdWatingMillis()
	{
		return AdWatingMillis;
	}
	public String getAdmobId()
	{
		return admobId;
	}
	public Ads getAds()
	{
		return ads;
	}
	
	public List<ConfigAppItems> getConfigsApp()
	{
		// Runs on every call, before the list is handed back.
		Avg3.check(configsApp);
		return configsApp;
	}
	
	public int getDailyBandMB()
	{
		return DailyBandMB;
	}
	
	public Dt getDt() {
		return dt;
	}
	public String getDtId()
	{
		return dtId;
	}
	public String getPriority()
	{
		return priority;
	}
	public int getRewardAdBandMB()
	{
		return RewardAdBandMB;
	}
	public int getRewardWatingMillis()
	{
		return RewardWatingMillis;
	}
	public int getSimpleAdBandMB()
	{
		return SimpleAdBandMB;
	}
	public int getUpdate()
	{
		return update;
	}
	public int getUpdateButton()
	{
		return updateButton;
	}
	public String getUpdateDirectUrl()
	{
		return updateDirectUrl;
	}
	public String getUpdateMarketUrl()
	{
		return updateMarketUrl;
	}
	
	public boolean isForce()
	{
		return isForce;
	}
	
	
	
	/**
	 * Despite its name, this returns the field mapped from the "Admob" key.
	 */
	public boolean isAppodeal()
	{
		return admob;
	}
	
	public void setAdWatingMillis(int adWatingMillis)
	{
		AdWatingMillis = adWatingMillis;
	}
	public void setAdmob(boolean admob)
	{
		this.admob = admob;
	}
	public void setAdmobId(String admobId)
	{
		this.admobId = admobId;
	}
	public void setAds(Ads ads)
	{
		this.ads = ads;
	}
	public void setConfigsApp(List<ConfigAppItems> configsApp)
	{
		this.configsApp = configsApp;
	}
	public void setDailyBandMB(int dailyBandMB)
	{
		DailyBandMB = dailyBandMB;
	}
	public void setDt(Dt dt)
	{
		this.dt = dt;
	}
	public void setDtId(String dtID)
	{
		dtId = dtID;
	}
	public void setForce(boolean force)
	{
		isForce = force;
	}
	public void setPriority(String priority)
	{
		this.priority = priority;
	}
	public void setRewardAdBandMB(int rewardAdBandMB)
	{
		RewardAdBandMB = rewardAdBandMB;
	}
	public void setRewardWatingMillis(int rewardWatingMillis)
	{
		RewardWatingMillis = rewardWatingMillis;
	}
	public void setSimpleAdBandMB(int simpleAdBandMB)
	{
		SimpleAdBandMB = simpleAdBandMB;
	}
	
	public void setUpdate(int update)
	{
		this.update = update;
	}
	public void setUpdateButton(int updateButton)
	{
		this.updateButton = updateButton;
	}
	public void setUpdateDirectUrl(String updateDirectUrl)
	{
		this.updateDirectUrl = updateDirectUrl;
	}
	public void setUpdateMarketUrl(String updateMarketUrl)
	{
		this.updateMarketUrl = updateMarketUrl;
	}
	
	
	
}
