/*
 * Defines the event codes dispatched by the install referrer controller and builds the JSON
 * payload for a successful lookup.
 */
package com.elsarix.extension.android.installreferrer.events;

import org.json.JSONObject;

/**
 * Event values for the install referrer extension
 */
public class InstallReferrerEvent
{

	public static final String COMPLETE = "installreferrer:complete";
	
	
	public static final String SERVICE_UNAVAILABLE = "installreferrer:service_unavailable";
	public static final String FEATURE_NOT_SUPPORTED = "installreferrer:feature_not_supported";
	
	
	
	
	/**
	 * Wraps the URL as {"referrerUrl": url}, e.g. "utm_source=x" gives
	 * {"referrerUrl":"utm_source=x"}; a null URL leaves no key, and any exception falls back to
	 * "{}".
	 */
	public static final String formatForEvent( String referrerUrl )
	{
		String result = "{}";
		
		try
		{
			JSONObject properties = new JSONObject();
		
			properties.put( "referrerUrl", referrerUrl );
		
			result = properties.toString();
		}
		catch ( Exception e ) { }
		
		return result;
	}
	
}
