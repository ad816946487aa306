/*
 * Describes one server entry from the Configs_app8 list: country code, name and IP, the
 * configuration content as a string, a type string and whether the entry is OpenVPN. Every member
 * is a plain accessor with no validation, so missing strings stay null and the flag defaults to
 * false.
 */
package com.selvivan.app.mdl;

import json.JsonName;

public class ConfigAppItems
{
	@JsonName("country_code")
	private String countryCode;
	/**
	 * Holds the whole configuration text as a single string, which nothing here parses.
	 */
	@JsonName("config_content")
	private String configContent;
	@JsonName("country_ip")
	private String countryIp;
	@JsonName("is_openvpn")
	private boolean isOpenvpn;
	@JsonName("type")
	private String type;
	@JsonName("country_name")
	private String countryName;
	
	
	public String getConfigContent()
	{
		return configContent;
	}
	public String getCountryCode()
	{
		return countryCode;
	}
	public String getCountryIp()
	{
		return countryIp;
	}
	public String getCountryName()
	{
		return countryName;
	}
	public String getType()
	{
		return type;
	}
	public boolean isIsOpenvpn()
	{
		return isOpenvpn;
	}
	public void setConfigContent(String configContent)
	{
		this.configContent = configContent;
	}
	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}
	public void setCountryIp(String countryIp)
	{
		this.countryIp = countryIp;
	}
	public void setCountryName(String countryName)
	{
		this.countryName = countryName;
	}
	public void setIsOpenvpn(boolean isOpenvpn)
	{
		this.isOpenvpn = isOpenvpn;
	}
	public void setType(String type)
	{
		this.type = type;
	}
	
	
	
}
