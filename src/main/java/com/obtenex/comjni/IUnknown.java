package com.obtenex.comjni;

import com.obtenex.util.Guid;

/**
 * The base COM interface.
 */
public interface IUnknown {
	Guid IID = new Guid(0, (short)0, (short)0, new char[] {0xC0, 0, 0, 0, 0, 0, 0, 0x46});

	/**
	 * @return the interface pointer.
	 */
	int getComPtr();
}
