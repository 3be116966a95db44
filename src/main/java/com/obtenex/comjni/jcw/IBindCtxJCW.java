package com.obtenex.comjni.jcw;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.IBindCtx;

/**
 * Wrapper of a bind context.
 */
public class IBindCtxJCW extends IUnknownJCW implements IBindCtx {

	/**
	 * Zero yields null. releaseComPtr is forwarded with IBindCtx.IID.
	 */
	public static IBindCtx convertComPtrToIBindCtx(int ptr, boolean releaseComPtr) throws ComJniException {
		return (ptr == 0) ? null : new IBindCtxJCW(ptr, true, releaseComPtr);
	}

	protected IBindCtxJCW(int ptr, boolean useQI, boolean releaseComPtr) throws ComJniException {
		super(ptr, IBindCtx.IID, releaseComPtr);
	}
}
