/*
 * Declares the calls an in-place active object adds to IOleWindow, each able to throw
 * ComJniException; the host objects the tests use store the int flag arguments as passed, 2 and 3
 * included.
 */
package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.util.Guid;

/**
 * An object active in place.
 */
public interface IOleInPlaceActiveObject extends IOleWindow {
	Guid IID = new Guid(0x117, (short)0, (short)0, new char[] {0xC0, 0, 0, 0, 0, 0, 0, 0x46});

	void remoteTranslateAccelerator() throws ComJniException;

	void onFrameWindowActivate(int fActivate) throws ComJniException;

	void onDocWindowActivate(int fActivate) throws ComJniException;

	void remoteResizeBorder(tagRECT prcBorder, Guid[] riid, IOleInPlaceUIWindow pUIWindow, int fFrameWindow) throws ComJniException;

	void enableModeless(int fEnable) throws ComJniException;
}
