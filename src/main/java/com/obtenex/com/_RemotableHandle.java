package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;

/**
* Native layout of the RemotableHandle structure.
*/
public class _RemotableHandle extends UDT {
	public static Guid CLSID = new Guid(0, (short)0, (short)0, new char[8]);
	/**
	 * fContext is at 0, followed by the 4-byte union U at 4.
	 */
	public static final int BufferSize = 8;
	public _RemotableHandle() { super(BufferSize); }
	public _RemotableHandle(int address) { super(address, BufferSize); }
	
	/**
	* Set the attribute fContext.
	* @param rhs the replace source.
	*/
	public void setFContext(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute fContext.
	* @return the return value.
	*/
	public int getFContext() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		return NativeMemory.jniGetInt(buffer);
	}

	/**
	* Set the attribute U by copying the given union.
	* @param rhs the replace source.
	*/
	public void setU(__MIDL_IWinTypes_0009 rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 4;
		// Copies 4 bytes from rhs into this structure; later changes to rhs do not reach it.
		NativeMemory.jniMemCopy(rhs.getBuffer(), buffer, __MIDL_IWinTypes_0009.BufferSize);
	}

	/**
	* Get a copy of the attribute U.
	* @return the return value.
	*/
	public __MIDL_IWinTypes_0009 getU() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 4;
		// The result owns its own buffer, so writes to it leave this structure unchanged; use
		// attachU to write through.
		__MIDL_IWinTypes_0009 rv = new __MIDL_IWinTypes_0009();
		NativeMemory.jniMemCopy(buffer, rv.getBuffer(), __MIDL_IWinTypes_0009.BufferSize);
		return rv;
	}

	/**
	* Get the attribute U as a view on this structure's memory.
	* @return the return value.
	*/
	public __MIDL_IWinTypes_0009 attachU() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 4;
		// The view shares this structure's memory and is valid only while that memory is.
		return new __MIDL_IWinTypes_0009(buffer);
	}

}
