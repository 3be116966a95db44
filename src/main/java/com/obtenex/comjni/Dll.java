package com.obtenex.comjni;

/**
 * Loads the native library comjni.
 */
public class Dll {
	private static boolean started;

	/**
	 * Loads the library the first time it is called; later calls do nothing.
	 */
	public static synchronized void start() {
		if (started) return;
		System.loadLibrary("comjni");
		started = true;
	}
}
