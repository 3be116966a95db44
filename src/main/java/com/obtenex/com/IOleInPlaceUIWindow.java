/*
 * Declares the border negotiation and active-object calls a container's in-place window adds to
 * IOleWindow; in the tests, widths that don't fit the border getBorder reports end in
 * ComJniException.
 */
package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.util.Guid;

/**
 * The container's window in which an object is active in place.
 */
public interface IOleInPlaceUIWindow extends IOleWindow {
	Guid IID = new Guid(0x115, (short)0, (short)0, new char[] {0xC0, 0, 0, 0, 0, 0, 0, 0x46});

	void getBorder(tagRECT lprectBorder) throws ComJniException;

	void requestBorderSpace(tagRECT pborderwidths) throws ComJniException;

	void setBorderSpace(tagRECT pborderwidths) throws ComJniException;

	void setActiveObject(IOleInPlaceActiveObject pActiveObject, String pszObjName) throws ComJniException;
}
