// Stand-in for the Adobe AIR runtime's FREObject, holding a string.
package com.adobe.fre;

public class FREObject
{
	public static FREObject newObject( String value )
	{
		FREObject object = new FREObject();
		object._value = value;
		return object;
	}

	public String getAsString()
	{
		return _value;
	}


	//
	//	Private properties
	//

	private String _value;
}
