package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.IUnknown;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.util.Guid;

/**
 * A window taking part in in-place activation.
 */
public interface IOleWindow extends IUnknown {
	Guid IID = new Guid(0x114, (short)0, (short)0, new char[] {0xC0, 0, 0, 0, 0, 0, 0, 0x46});

	/**
	 * Leaves the window handle in phwnd.getBuffer().
	 */
	void getWindow(NativeMemory phwnd) throws ComJniException;

	void contextSensitiveHelp(int fEnterMode) throws ComJniException;
}
