/*
 * Writes exceptions to Android's error log under this class's simple name, with the stack trace.
 * The context overload ignores its context.
 */
package com.elsarix.extension.android.installreferrer.utils;

import android.util.Log;

import com.adobe.fre.FREContext;

public class Errors
{
	public static final String TAG = Errors.class.getSimpleName();


	public static void handleException( Exception e )
	{
		Log.e( TAG, e.toString(), e );
	}


	public static void handleException( FREContext context, Exception e )
	{
		handleException( e );
	}
}
