/*
 * Drives the extension's functions through a context attached to a Robolectric Activity, recording
 * each status event as "code data". JUnit builds a new instance per test, so every test starts
 * with a fresh context and an empty event list. The call helper runs the main looper after each
 * call, so queued events are recorded before the assertions read them.
 */
package com.elsarix.extension.android.installreferrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.android.vending.PlayStore;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerExtensionTest
{
	@Before
	public void setUp()
	{
		// Until this runs, the context has no Activity and no status listener.
		_context.setRuntime( Robolectric.buildActivity( Activity.class ).setup().get(), (code, level) -> _events.add( code + " " + level ) );
	}


	@Test
	public void answersVersionAndImplementation()
	{
		assertEquals( "1.0", call( "version" ).getAsString() );
		assertEquals( "Android", call( "implementation" ).getAsString() );
	}


	@Test
	public void getInstallReferrerWithAnotherContextReturnsNull()
	{
		// A context other than the extension's own, for which getInstallReferrer answers null.
		FREContext other = new FREContext()
		{
			public Map<String, FREFunction> getFunctions() { return null; }
			public void dispose() {}
		};
		assertNull( _context.getFunctions().get( "getInstallReferrer" ).call( other, null ) );
	}


	@Test
	public void completesWithTheStoresReferrerAndAgainOnceConnected() throws Exception
	{
		// Both calls must each yield one complete event whose referrerUrl is the recorded
		// referrer.
		PlayStore.install( false ).record( _context.getActivity().getPackageName(), "utm_source=mail" );
		call( "getInstallReferrer" );
		call( "getInstallReferrer" );
		String complete = "installreferrer:complete {\"referrerUrl\":\"utm_source=mail\"}";
		assertEquals( List.of( complete, complete ), _events );
	}


	@Test
	public void reportsAMissingThenARefusingStore() throws Exception
	{
		// With no store installed the call reports feature_not_supported. After a refusing store
		// is installed it reports service_unavailable.
		call( "getInstallReferrer" );
		PlayStore.install( true );
		call( "getInstallReferrer" );
		assertEquals( List.of( "installreferrer:feature_not_supported {}", "installreferrer:service_unavailable {}" ), _events );
	}


	@Test
	public void disposeUnbindsTheStore() throws Exception
	{
		// No referrer is recorded, so the first call completes with an empty JSON object that has
		// no referrerUrl.
		PlayStore.install( false );
		call( "getInstallReferrer" );
		_context.dispose();
		// After dispose no service connection stays bound, and the later call reports
		// service_unavailable instead of completing.
		assertEquals( List.of(), shadowOf( RuntimeEnvironment.getApplication() ).getBoundServiceConnections() );
		call( "getInstallReferrer" );
		assertEquals( List.of( "installreferrer:complete {}", "installreferrer:service_unavailable {}" ), _events );
	}


	private FREObject call( String name )
	{
		// Always passes _context itself, the only context getInstallReferrer answers, and no
		// arguments.
		FREObject result = _context.getFunctions().get( name ).call( _context, null );
		shadowOf( Looper.getMainLooper() ).idle();
		return result;
	}


	//
	//	Private properties
	//

	private FREContext _context = new installreferrerExtension().createContext( null );

	/**
	 * Filled in arrival order by the status listener set in setUp.
	 */
	private List<String> _events = new ArrayList<String>();
}
