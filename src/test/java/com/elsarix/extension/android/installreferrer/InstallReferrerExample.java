/*
 * Acts as the AIR runtime under Robolectric. It prepares the Play Store as the system properties
 * ask, creates a context through the extension, calls each function and prints both the results
 * and the status events.
 */
package com.elsarix.extension.android.installreferrer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.android.vending.PlayStore;

/**
 * Plays the AIR runtime's part and prints what it receives
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerExample
{
	@Test
	public void run() throws Exception
	{
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		// "missing" installs no store, "refusing" installs one that declines binding, and any
		// other value installs a working store. For the last two, the "referrer" property (null if
		// unset) is recorded for this app's package.
		String store = System.getProperty( "store", "installed" );
		if (!store.equals( "missing" ))
		{
			PlayStore.install( store.equals( "refusing" ) ).record( activity.getPackageName(), System.getProperty( "referrer" ) );
		}

		installreferrerExtension extension = new installreferrerExtension();
		extension.initialize();
		FREContext context = extension.createContext( null );
		// This must come before the calls, because it gives the context its Activity and the
		// listener that prints status events.
		context.setRuntime( activity, (code, level) -> System.out.println( "status event: " + code + " " + level ) );
		for (String name : new String[] { "version", "implementation", "getInstallReferrer" })
		{
			FREObject result = context.getFunctions().get( name ).call( context, null );
			System.out.println( name + ": " + (result == null ? null : result.getAsString()) );
		}
		// Runs the work queued on the main looper, so status events produced there print only
		// after the three results.
		shadowOf( Looper.getMainLooper() ).idle();

		context.dispose();
		extension.dispose();
	}
}
