package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;

/**
* Native layout of the ULARGE_INTEGER structure.
*/
public class _ULARGE_INTEGER extends UDT {
	public static Guid CLSID = new Guid(0, (short)0, (short)0, new char[8]);
	public static final int BufferSize = 8;
	public _ULARGE_INTEGER() { super(BufferSize); }
	public _ULARGE_INTEGER(int address) { super(address, BufferSize); }
	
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
		// The native value is unsigned but a Java long is signed, so values above Long.MAX_VALUE
		// come back negative; use Long.toUnsignedString to display them.
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		return NativeMemory.jniGetLong(buffer);
	}

}
