// Stand-in for the Google Play Store (a host program, not rebuilt): its install referrer service on the Robolectric device.
package com.android.vending;

import static org.robolectric.Shadows.shadowOf;

import java.util.HashMap;
import java.util.Map;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public class PlayStore extends IGetInstallReferrerService.Stub
{
	/** A refusing store declines every binding */
	public static PlayStore install( boolean refusing ) throws Exception
	{
		ComponentName service = new ComponentName( "com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService" );
		Application app = RuntimeEnvironment.getApplication();
		ShadowPackageManager packageManager = shadowOf( app.getPackageManager() );
		PackageInfo store = new PackageInfo();
		store.packageName = service.getPackageName();
		store.versionCode = 80837300;
		packageManager.installPackage( store );
		packageManager.addServiceIfNotPresent( service );
		packageManager.addIntentFilterForService( service, new IntentFilter( "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE" ) );

		PlayStore playStore = new PlayStore();
		if (refusing)
		{
			shadowOf( app ).declareComponentUnbindable( service );
		}
		else
		{
			shadowOf( app ).setComponentNameAndServiceForBindService( service, playStore );
		}
		return playStore;
	}


	/** Records the referrer of an installed package */
	public void record( String packageName, String referrer )
	{
		_referrers.put( packageName, referrer );
	}


	@Override
	public Bundle c( Bundle request )
	{
		// Only install_referrer is filled, null for unrecorded packages; the real store also
		// returns click and install-begin timestamps.
		Bundle response = new Bundle();
		response.putString( "install_referrer", _referrers.get( request.getString( "package_name" ) ) );
		return response;
	}


	//
	//	Private properties
	//

	private Map<String, String> _referrers = new HashMap<String, String>();
}
