/*
 * Adds no methods to IUnknown; only the interface ID is declared.
 */
package com.obtenex.comjni;

import com.obtenex.util.Guid;

/**
 * A bind context.
 */
public interface IBindCtx extends IUnknown {
	Guid IID = new Guid(0x0E, (short)0, (short)0, new char[] {0xC0, 0, 0, 0, 0, 0, 0, 0x46});
}
