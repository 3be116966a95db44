package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;

/**
* Native layout of the COSERVERINFO structure.
*/
public class _COSERVERINFO extends UDT {
	public static Guid CLSID = new Guid(0, (short)0, (short)0, new char[8]);
	/**
	 * Layout: dwReserved1 0, pwszName pointer 4, pAuthInfo pointer 8, dwReserved2 12.
	 */
	public static final int BufferSize = 16;
	public _COSERVERINFO() { super(BufferSize); }
	public _COSERVERINFO(int address) { super(address, BufferSize); }
	
	/**
	* Set the attribute dwReserved1.
	* @param rhs the replace source.
	*/
	public void setDwReserved1(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute dwReserved1.
	* @return the return value.
	*/
	public int getDwReserved1() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		return NativeMemory.jniGetInt(buffer);
	}

	/**
	* Set the attribute pwszName.
	* @param rhs the replace source.
	*/
	public void setPwszName(String rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 4;
		// Uses the same value 31 as the getter; keep the two in step.
		NativeMemory.jniReplaceString(buffer,rhs, (short)31);
	}

	/**
	* Get the attribute pwszName.
	* @return the return value.
	*/
	public String getPwszName() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 4;
		return NativeMemory.jniGetString(buffer,true, (short)31);
	}

	/**
	* Copy the given structures into the memory pointed to by pAuthInfo.
	* @param rhs the replace source.
	*/
	public void setPAuthInfo(_COAUTHINFO[] rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 8;
		buffer = NativeMemory.jniGetInt(buffer);
		// Writes into the memory the stored pointer already addresses, stepping 28 bytes per
		// _COAUTHINFO, for example 3000, 3028. A zero pointer copies nothing, and the pointer
		// itself is not changed.
		for ( int i=0; i<rhs.length && buffer != 0; buffer += _COAUTHINFO.BufferSize, ++i )
			NativeMemory.jniMemCopy(rhs[i].getBuffer(),buffer,_COAUTHINFO.BufferSize);
	}

	/**
	* Set the attribute pAuthInfo.
	* @param rhs the replace source.
	*/
	public void setPAuthInfo(_COAUTHINFO rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 8;
		// Only the address of rhs is stored; null stores 0.
		NativeMemory.jniSetInt(buffer,(rhs == null)?0:rhs.getBuffer());
	}

	/**
	* Get the attribute pAuthInfo.
	* @param cnt the length of the array to return; i.e. the 1st any-dimension.
	* @return the return value.
	*/
	public _COAUTHINFO[] getPAuthInfo(int cnt) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 8;
		_COAUTHINFO[] rv  = new _COAUTHINFO[cnt];
		buffer = NativeMemory.jniGetInt(buffer);
		// Entries are views at pointer + 28 * i; all of them stay null if the pointer is zero.
		for ( int i=0; i<cnt && buffer != 0; buffer += _COAUTHINFO.BufferSize, ++i )
			rv[i] = new _COAUTHINFO(buffer);
		return rv;
	}

	/**
	* Get the attribute pAuthInfo.
	* @return the return value.
	*/
	public _COAUTHINFO getPAuthInfo() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 8;
		buffer = NativeMemory.jniGetInt(buffer);
		if ( buffer == 0 ) return null;
		return new _COAUTHINFO(buffer);
	}

	/**
	* Set the attribute dwReserved2.
	* @param rhs the replace source.
	*/
	public void setDwReserved2(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 12;
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute dwReserved2.
	* @return the return value.
	*/
	public int getDwReserved2() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 12;
		return NativeMemory.jniGetInt(buffer);
	}

}
