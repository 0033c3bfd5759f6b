// Stand-in for the Adobe AIR runtime's FREFunction.
package com.adobe.fre;

public interface FREFunction
{
	FREObject call( FREContext context, FREObject[] args );
}
