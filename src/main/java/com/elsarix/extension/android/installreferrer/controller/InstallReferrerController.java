/*
 * Fetches the app's install referrer URL from the Play install referrer service and reports it to
 * the extension context as events, never as a return value. The constructor builds the client from
 * the context's activity. getInstallReferrer reads the referrer at once when the client is ready.
 * Otherwise it starts a connection whose setup callback either calls getInstallReferrer again or
 * dispatches a failure event. dispose ends that connection.
 */
package com.elsarix.extension.android.installreferrer.controller;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.android.installreferrer.events.InstallReferrerEvent;
import com.elsarix.extension.android.installreferrer.utils.Errors;

public class InstallReferrerController extends ActivityStateListener
{
	public static final String TAG = InstallReferrerController.class.getSimpleName();


	public InstallReferrerController(IExtensionContext extensionContext)
	{
		_extContext = extensionContext;
		
		_referrerClient = InstallReferrerClient.newBuilder( _extContext.getActivity() ).build();
	}


	@Override
	public void dispose()
	{
		_referrerClient.endConnection();
	}




	/**
	 * Retrieves the install referrer, connecting to the referrer service first
	 * if required, and dispatches the result as an event
	 */
	public void getInstallReferrer()
	{
		try
		{
			// A ready client is queried directly; otherwise the lookup waits for the asynchronous
			// connection setup below.
			if (_referrerClient.isReady())
			{
				ReferrerDetails response = _referrerClient.getInstallReferrer();
				String referrerUrl = response.getInstallReferrer();
				
				_extContext.dispatchEvent( InstallReferrerEvent.COMPLETE, InstallReferrerEvent.formatForEvent(referrerUrl) );
			}
			else
			{	
				_referrerClient.startConnection(new InstallReferrerStateListener()
				{
				    @Override
				    public void onInstallReferrerSetupFinished(int responseCode)
				    {
				    	// Response codes not listed here are reported as the service being unavailable.
				    	switch (responseCode) 
				    	{
				        	case InstallReferrerClient.InstallReferrerResponse.OK:
				            	// Connection established.
				            	getInstallReferrer();
				            	break;
				        	case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
						    	// The payload is an empty JSON object rather than an empty string,
						    	// so listeners can parse every event's data the same way.
						    	_extContext.dispatchEvent( InstallReferrerEvent.FEATURE_NOT_SUPPORTED, "{}" );
				            	break;
				        	case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
				        	default:
						    	_extContext.dispatchEvent( InstallReferrerEvent.SERVICE_UNAVAILABLE, "{}" );
				            	break;
				    	}
				    }
	    
				    // Nothing is dispatched on disconnect, so a lookup in progress simply produces
				    // no event.
				    @Override
				    public void onInstallReferrerServiceDisconnected() {}
				});	    
			}	
		}
		catch (Exception e)
		{
			// Failures from the client, such as a failed referrer query, go to the shared error
			// handler instead of being dispatched as events.
			Errors.handleException(e);
		}
	}
	
	
	
	
	
	//
	//	Private properties
	//
	
	/** Extension context */
	private IExtensionContext 	_extContext;	

	/** Client used to connect to the Google Play service to retrieve referral information */
	private InstallReferrerClient _referrerClient;
}
