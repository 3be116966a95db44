package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;

/**
* Native layout of the handle union in _RemotableHandle; both members share offset 0.
*/
public class __MIDL_IWinTypes_0009 extends UDT {
	public static Guid CLSID = new Guid(0, (short)0, (short)0, new char[8]);
	/**
	 * hInproc and hRemote both live at offset 0, so writing one overwrites the other, and either
	 * getter returns the last value written.
	 */
	public static final int BufferSize = 4;
	public __MIDL_IWinTypes_0009() { super(BufferSize); }
	public __MIDL_IWinTypes_0009(int address) { super(address, BufferSize); }
	
	/**
	* Set the attribute hInproc.
	* @param rhs the replace source.
	*/
	public void setHInproc(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute hInproc.
	* @return the return value.
	*/
	public int getHInproc() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		return NativeMemory.jniGetInt(buffer);
	}

	/**
	* Set the attribute hRemote.
	* @param rhs the replace source.
	*/
	public void setHRemote(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		// Writes the same slot as setHInproc.
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute hRemote.
	* @return the return value.
	*/
	public int getHRemote() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		return NativeMemory.jniGetInt(buffer);
	}

}
