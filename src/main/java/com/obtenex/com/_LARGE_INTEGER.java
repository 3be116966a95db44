package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;

/**
* Native layout of the LARGE_INTEGER structure.
*/
public class _LARGE_INTEGER extends UDT {
	public static Guid CLSID = new Guid(0, (short)0, (short)0, new char[8]);
	/**
	 * QuadPart fills the whole 8-byte structure, so both accessors work at offset 0 and there is
	 * no other field.
	 */
	public static final int BufferSize = 8;
	public _LARGE_INTEGER() { super(BufferSize); }
	public _LARGE_INTEGER(int address) { super(address, BufferSize); }
	
	/**
	* Set the attribute QuadPart.
	* @param rhs the replace source.
	*/
	public void setQuadPart(long rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		NativeMemory.jniSetLong(buffer, rhs);
	}

	/**
	* Get the attribute QuadPart.
	* @return the return value.
	*/
	public long getQuadPart() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		return NativeMemory.jniGetLong(buffer);
	}

}
