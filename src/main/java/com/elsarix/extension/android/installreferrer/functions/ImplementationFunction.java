/*
 * Native function returning the fixed platform string "Android"; if creating the object fails, the
 * error is handled and null is returned.
 */
package com.elsarix.extension.android.installreferrer.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.android.installreferrer.utils.Errors;

public class ImplementationFunction implements FREFunction 
{

	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		
		try
		{
			result = FREObject.newObject( "Android" );
		} 
		catch (Exception e)
		{
			Errors.handleException(context, e);
		}
		
		return result;
	}

}
