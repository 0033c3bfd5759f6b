/*
 * Declares one abstract dispose() that each subclass implements to release what it holds.
 */
package com.elsarix.core;

public abstract class ActivityStateListener
{
	public abstract void dispose();
}
