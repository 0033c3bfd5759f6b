/*
 * Gives extension code the host Activity and a way to send named events.
 */
package com.elsarix.core.utils;

import android.app.Activity;

public interface IExtensionContext
{
	Activity getActivity();

	/** The event name as code, the JSON data as level */
	void dispatchEvent( String code, String data );
}
