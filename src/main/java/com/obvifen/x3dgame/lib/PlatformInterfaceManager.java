/*
 * Eagerly built singleton whose only job is passing a handle and parameter string unchanged to
 * PlatformHelper.callScriptFunc; BinderLayer's callback calls it.
 */
package com.obvifen.x3dgame.lib;

/**
 * Hands calls into script on to the engine through PlatformHelper.
 */
public class PlatformInterfaceManager
{
	private static final PlatformInterfaceManager mInstance = new PlatformInterfaceManager();

	public static PlatformInterfaceManager Instance()
	{
		return mInstance;
	}

	public void CallScriptFunc(int funcHandle, String param)
	{
		PlatformHelper.callScriptFunc(funcHandle, param);
	}
}
