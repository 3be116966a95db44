package com.obtenex.comjni.jcw;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.Dll;
import com.obtenex.comjni.IUnknown;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.Variant;
import com.obtenex.util.Guid;

/**
 * Holds an interface pointer and calls its methods through the vtable: QueryInterface at offset
 * 0, AddRef at 4, Release at 8.
 */
public class IUnknownJCW implements IUnknown {
	static { Dll.start(); }

	private int comPtr;

	/**
	 * Keeps ptr, with an AddRef if asked.
	 */
	protected IUnknownJCW(int ptr, boolean bAddRef) throws ComJniException {
		comPtr = ptr;
		if (bAddRef) jniVtblCall(ptr, 4, new int[0]);
	}

	/**
	 * Keeps the pointer that QueryInterface on ptr gives for iid.
	 */
	protected IUnknownJCW(int ptr, Guid iid) throws ComJniException {
		comPtr = ptr;
		NativeMemory ppv = new NativeMemory();
		Variant[] args = {new Variant(iid, true), Variant.createPPVoidWrapper(ppv)};
		try {
			vtblCall(0, args, iid);
			args[1].getPPVoidReturnValue(ppv);
		} finally {
			args[0].release();
			args[1].release();
		}
		comPtr = ppv.getBuffer();
	}

	protected IUnknownJCW(IUnknown unk, Guid iid) throws ComJniException {
		this(unk.getComPtr(), iid);
	}

	/**
	 * As IUnknownJCW(ptr, iid), then Release of ptr if releaseComPtr.
	 */
	protected IUnknownJCW(int ptr, Guid iid, boolean releaseComPtr) throws ComJniException {
		this(ptr, iid);
		if (releaseComPtr) jniVtblCall(ptr, 8, new int[0]);
	}

	public int getComPtr() {
		return comPtr;
	}

	/**
	 * Calls the method at offset in the vtable with the args' words.
	 * @return the method's result.
	 * @throws ComJniException when the result is a failed HRESULT.
	 */
	protected int vtblCall(int offset, Variant[] args, Guid iid) throws ComJniException {
		int[] words = new int[args.length];
		for (int i = 0; i < args.length; i++) words[i] = args[i].getWord();
		int hr = jniVtblCall(comPtr, offset, words);
		if (hr < 0) throw new ComJniException(String.format("%s at vtable offset %d failed: HRESULT 0x%08X", iid, offset, hr));
		return hr;
	}

	private static native int jniVtblCall(int ptr, int offset, int[] args) throws ComJniException;
}
