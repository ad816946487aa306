/*
 * Holds one ad entry mapped from JSON through the JsonName key on each field: title, description
 * and button text, a banner and a target string, an action string and an on/off status. Every
 * member is a plain getter or setter with no checks, so unset strings stay null and status
 * defaults to false.
 */
package com.selvivan.app.mdl;

import json.JsonName;

public class Ads
{
	@JsonName("action")
	private String action;
	@JsonName("banner")
	private String banner;
	
	@JsonName("button")
	private String button;
	@JsonName("desc")
	private String desc;
	@JsonName("status")
	private boolean status;

	@JsonName("target")
	private String target;
	@JsonName("title")
	private String title;
	public String getAction()
	{
		return action;
	}
	public String getBanner()
	{
		return banner;
	}
	
	public String getButton()
	{
		return button;
	}
	public String getDesc()
	{
		return desc;
	}
	public String getTarget()
	{
		return target;
	}
	public String getTitle()
	{
		return title;
	}
	public boolean isStatus()
	{
		return status;
	}
	public void setAction(String action)
	{
		this.action = action;
	}
	public void setBanner(String banner)
	{
		this.banner = banner;
	}
	public void setButton(String button)
	{
		this.button = button;
	}
	public void setDesc(String desc)
	{
		this.desc = desc;
	}
	public void setStatus(boolean status)
	{
		this.status = status;
	}
	public void setTarget(String target)
	{
		this.target = target;
	}
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	
}
