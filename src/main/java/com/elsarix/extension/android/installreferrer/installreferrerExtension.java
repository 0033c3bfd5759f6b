package com.elsarix.extension.android.installreferrer;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class installreferrerExtension implements FREExtension
{
    /**
     * The unique identifier of this extension.
     */
    public static String ID = "com.android.installreferrer";

    /**
     * A reference to the context for external interface API calls
     */
    public static installreferrerContext context;

    @Override
    public void dispose()
    {
        context = null;
    }


    @Override
    public void initialize()
    {
    }

    @Override
    public FREContext createContext(String contextType)
    {
        // Each call replaces the shared static context, and dispose sets it back to null, so it
        // must be checked before use.
        context = new installreferrerContext();
        return context;
    }
}
