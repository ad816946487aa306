/*
 * Top-level wrapper of the configuration response, holding an int status, an untyped message and
 * the AppData payload. The class-level Gson JsonAdapter hands this type's conversion to
 * JsonName.Binding.
 */
package com.selvivan.app.mdl;

import json.JsonName;

@com.google.gson.annotations.JsonAdapter(JsonName.Binding.class)
public class AppModel
{
	@JsonName("data")
	private AppData data;
	@JsonName("message")
	private Object message;
	
	@JsonName("status")
	private int status;
	
	public AppData getData()
	{
		return data;
	}
	
	public Object getMessage()
	{
		return message;
	}
	
	public int getStatus()
	{
		return status;
	}
	
	public void setData(AppData data)
	{
		this.data = data;
	}
	public void setMessage(Object message)
	{
		this.message = message;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	
}
