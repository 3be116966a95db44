package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.Dll;
import com.obtenex.comjni.IBindCtx;
import com.obtenex.comjni.jcw.IBindCtxJCW;

/**
* COM API functions.
*/
public class Api {
	
/**
 * Creates a bind context.
 * @return the new bind context.
 * @throws ComJniException 
 */
public static IBindCtx createBindCtx() throws ComJniException {
	// Must run before the native call below, so no native code is reached before Dll.start has
	// run.
	Dll.start();
    return IBindCtxJCW.convertComPtrToIBindCtx(jniCreateBindCtx(),false);
}
	/**
	 * Creates a native bind context.
	 * @return the interface pointer of the bind context.
	 */
	private static native int jniCreateBindCtx();
}
