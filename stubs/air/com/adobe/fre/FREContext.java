// Stand-in for the Adobe AIR runtime's FREContext.
package com.adobe.fre;

import java.util.Map;
import java.util.function.BiConsumer;

import android.app.Activity;

public abstract class FREContext
{
	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return _activity;
	}

	public void dispatchStatusEventAsync( String code, String level )
	{
		// Calls the listener synchronously or drops the event, whereas AIR queues it
		// asynchronously.
		if (_statusListener != null)
		{
			_statusListener.accept( code, level );
		}
	}

	/** Runtime side */
	public void setRuntime( Activity activity, BiConsumer<String, String> statusListener )
	{
		_activity = activity;
		_statusListener = statusListener;
	}


	//
	//	Private properties
	//

	private Activity _activity;

	private BiConsumer<String, String> _statusListener;
}
