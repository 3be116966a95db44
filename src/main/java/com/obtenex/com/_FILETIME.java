package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;

/**
* Native layout of the FILETIME structure.
*/
public class _FILETIME extends UDT {
	public static Guid CLSID = new Guid(0, (short)0, (short)0, new char[8]);
	/**
	 * Low word at 0, high word at 4. The 64-bit value is (high << 32) | (low & 0xFFFFFFFFL); the
	 * mask matters because low is a signed int. Example: high 1 and low 0 give 4294967296.
	 */
	public static final int BufferSize = 8;
	public _FILETIME() { super(BufferSize); }
	public _FILETIME(int address) { super(address, BufferSize); }
	
	/**
	* Set the attribute dwLowDateTime.
	* @param rhs the replace source.
	*/
	public void setDwLowDateTime(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute dwLowDateTime.
	* @return the return value.
	*/
	public int getDwLowDateTime() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		return NativeMemory.jniGetInt(buffer);
	}

	/**
	* Set the attribute dwHighDateTime.
	* @param rhs the replace source.
	*/
	public void setDwHighDateTime(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 4;
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute dwHighDateTime.
	* @return the return value.
	*/
	public int getDwHighDateTime() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 4;
		return NativeMemory.jniGetInt(buffer);
	}

}
