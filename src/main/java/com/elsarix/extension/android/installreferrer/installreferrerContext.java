/*
 * Connects the install referrer extension to the AIR runtime. getFunctions maps the names version,
 * implementation and getInstallReferrer to function objects, and the runtime calls them with this
 * context. One controller is built with this context on first use and shared by every later call.
 * Its status events reach the runtime through dispatchEvent.
 */
package com.elsarix.extension.android.installreferrer;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.android.installreferrer.controller.InstallReferrerController;
import com.elsarix.extension.android.installreferrer.functions.GetInstallReferrerFunction;
import com.elsarix.extension.android.installreferrer.functions.ImplementationFunction;
import com.elsarix.extension.android.installreferrer.functions.VersionFunction;

public class installreferrerContext extends FREContext implements IExtensionContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// A new map with new function objects is built on every call.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put( "version", new VersionFunction() );
		functionMap.put( "implementation", new ImplementationFunction() );
		functionMap.put( "getInstallReferrer", new GetInstallReferrerFunction() );
		return functionMap;
	}


	/** Built on first use, once the runtime has handed the context its Activity */
	public InstallReferrerController controller()
	{
		if (_controller == null)
		{
			_controller = new InstallReferrerController( this );
		}
		return _controller;
	}


	@Override
	public void dispatchEvent( String code, String data )
	{
		dispatchStatusEventAsync( code, data );
	}


	@Override
	public void dispose()
	{
		// A context that never built a controller has nothing to release. The field is not
		// cleared, so a later controller() call returns this same disposed instance.
		if (_controller != null)
		{
			_controller.dispose();
		}
	}


	//
	//	Private properties
	//

	private InstallReferrerController _controller;
}
