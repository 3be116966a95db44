package com.obtenex.host;

import com.obtenex.comjni.Dll;

/**
 * Stand-in for the OLE container and embedded object: creates the host objects of the native
 * stand-in (stubs/comjni.c, where their field offsets are listed), each with one reference.
 */
public class OleHost {
	static { Dll.start(); }

	/**
	 * @return the address of a new in-place frame window with that window handle and border.
	 */
	public static native int createFrame(int hwnd, int left, int top, int right, int bottom);

	/**
	 * @return the address of a new in-place active object with that window handle.
	 */
	public static native int createActiveObject(int hwnd);
}
