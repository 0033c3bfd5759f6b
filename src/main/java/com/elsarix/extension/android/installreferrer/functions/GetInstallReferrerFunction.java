/*
 * Native function that starts a referrer lookup through the context's controller and returns null
 * at once; the referrer arrives later as an event.
 */
package com.elsarix.extension.android.installreferrer.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.android.installreferrer.installreferrerContext;
import com.elsarix.extension.android.installreferrer.utils.Errors;

public class GetInstallReferrerFunction implements FREFunction 
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		
		try
		{
			// A context of any other type throws here, and the error is passed to the handler
			// below.
			installreferrerContext ctx = (installreferrerContext) context;
			
			ctx.controller().getInstallReferrer();
		}
		catch (Exception e)
		{
			Errors.handleException(context, e);
		}
		
		return result;
	}

}
