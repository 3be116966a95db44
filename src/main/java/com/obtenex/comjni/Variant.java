package com.obtenex.comjni;

import com.obtenex.util.Guid;

/**
 * One argument of a vtable call, passed as one 32-bit word. A string, GUID or out slot lives in a
 * temporary native block until release().
 */
public class Variant {
	private int word;
	private int temporary;

	private Variant() {}

	/**
	 * @param vt 3, VT_I4, the only type passed by value.
	 */
	public Variant(int value, short vt, boolean byRef) {
		word = value;
	}

	/**
	 * A temporary UTF-16 copy of value; null is passed as 0.
	 * @param vt 31, VT_LPWSTR.
	 */
	public Variant(String value, short vt, boolean byRef) throws ComJniException {
		int slot = NativeMemory.jniAlloc(4);
		try {
			NativeMemory.jniReplaceString(slot, value, vt);
			word = temporary = NativeMemory.jniGetInt(slot);
		} finally {
			NativeMemory.jniFree(slot);
		}
	}

	/**
	 * The interface pointer of value; null is passed as 0.
	 */
	public Variant(IUnknown value, boolean byRef) {
		word = (value == null) ? 0 : value.getComPtr();
	}

	/**
	 * A temporary 16-byte copy of value, passed by address.
	 */
	public Variant(Guid value, boolean byRef) throws ComJniException {
		word = temporary = NativeMemory.jniAlloc(16);
		NativeMemory.jniSetBytes(temporary, value.getBytes(), false);
	}

	public static Variant createByRefWrapper(int address) {
		Variant v = new Variant();
		v.word = address;
		return v;
	}

	/**
	 * A temporary 4-byte out slot, holding the address of mem until the call writes it.
	 */
	public static Variant createPPVoidWrapper(NativeMemory mem) throws ComJniException {
		Variant v = new Variant();
		v.word = v.temporary = NativeMemory.jniAlloc(4);
		NativeMemory.jniSetInt(v.temporary, mem.buffer);
		return v;
	}

	/**
	 * Stores the value of the out slot into mem.
	 */
	public void getPPVoidReturnValue(NativeMemory mem) throws ComJniException {
		mem.buffer = NativeMemory.jniGetInt(temporary);
	}

	/**
	 * @return the GUID as it stands in the temporary copy after the call.
	 */
	public Guid getGuid() throws ComJniException {
		byte[] b = new byte[16];
		NativeMemory.jniGetBytes(temporary, b, false);
		return new Guid(b);
	}

	public int getWord() {
		return word;
	}

	/**
	 * Frees the temporary block, if any.
	 */
	public void release() throws ComJniException {
		NativeMemory.jniFree(temporary);
		temporary = 0;
	}
}
