package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;

/**
* Native layout of the COAUTHINFO structure.
*/
public class _COAUTHINFO extends UDT {
	public static Guid CLSID = new Guid(0, (short)0, (short)0, new char[8]);
	/**
	 * Layout: dwAuthnSvc 0, dwAuthzSvc 4, pwszServerPrincName pointer 8, dwAuthnLevel 12,
	 * dwImpersonationLevel 16, pAuthIdentityData pointer 20, dwCapabilities 24.
	 */
	public static final int BufferSize = 28;
	public _COAUTHINFO() { super(BufferSize); }
	public _COAUTHINFO(int address) { super(address, BufferSize); }
	
	/**
	* Set the attribute dwAuthnSvc.
	* @param rhs the replace source.
	*/
	public void setDwAuthnSvc(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute dwAuthnSvc.
	* @return the return value.
	*/
	public int getDwAuthnSvc() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		return NativeMemory.jniGetInt(buffer);
	}

	/**
	* Set the attribute dwAuthzSvc.
	* @param rhs the replace source.
	*/
	public void setDwAuthzSvc(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 4;
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute dwAuthzSvc.
	* @return the return value.
	*/
	public int getDwAuthzSvc() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 4;
		return NativeMemory.jniGetInt(buffer);
	}

	/**
	* Set the attribute pwszServerPrincName.
	* @param rhs the replace source.
	*/
	public void setPwszServerPrincName(String rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 8;
		// The setter and the getter both pass 31; change them together.
		NativeMemory.jniReplaceString(buffer,rhs, (short)31);
	}

	/**
	* Get the attribute pwszServerPrincName.
	* @return the return value.
	*/
	public String getPwszServerPrincName() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 8;
		return NativeMemory.jniGetString(buffer,true, (short)31);
	}

	/**
	* Set the attribute dwAuthnLevel.
	* @param rhs the replace source.
	*/
	public void setDwAuthnLevel(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 12;
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute dwAuthnLevel.
	* @return the return value.
	*/
	public int getDwAuthnLevel() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 12;
		return NativeMemory.jniGetInt(buffer);
	}

	/**
	* Set the attribute dwImpersonationLevel.
	* @param rhs the replace source.
	*/
	public void setDwImpersonationLevel(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 16;
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute dwImpersonationLevel.
	* @return the return value.
	*/
	public int getDwImpersonationLevel() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 16;
		return NativeMemory.jniGetInt(buffer);
	}

	/**
	* Copy the given structures into the memory pointed to by pAuthIdentityData.
	* @param rhs the replace source.
	*/
	public void setPAuthIdentityData(_COAUTHIDENTITY[] rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 20;
		// Follows the stored pointer without changing it; if the pointer is zero, nothing is
		// copied.
		buffer = NativeMemory.jniGetInt(buffer);
		// Element i goes to pointer + 28 * i, for example 2000, 2028, 2056. The target must hold
		// rhs.length elements, and a null element throws.
		for ( int i=0; i<rhs.length && buffer != 0; buffer += _COAUTHIDENTITY.BufferSize, ++i )
			NativeMemory.jniMemCopy(rhs[i].getBuffer(),buffer,_COAUTHIDENTITY.BufferSize);
	}

	/**
	* Set the attribute pAuthIdentityData.
	* @param rhs the replace source.
	*/
	public void setPAuthIdentityData(_COAUTHIDENTITY rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 20;
		// Stores only the address of rhs, not a copy, so the memory of rhs must outlive any use of
		// this field; null stores 0.
		NativeMemory.jniSetInt(buffer,(rhs == null)?0:rhs.getBuffer());
	}

	/**
	* Get the attribute pAuthIdentityData.
	* @param cnt the length of the array to return; i.e. the 1st any-dimension.
	* @return the return value.
	*/
	public _COAUTHIDENTITY[] getPAuthIdentityData(int cnt) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 20;
		_COAUTHIDENTITY[] rv  = new _COAUTHIDENTITY[cnt];
		// Returned entries are views on native memory, not copies. If the pointer is zero, every
		// entry stays null.
		buffer = NativeMemory.jniGetInt(buffer);
		for ( int i=0; i<cnt && buffer != 0; buffer += _COAUTHIDENTITY.BufferSize, ++i )
			rv[i] = new _COAUTHIDENTITY(buffer);
		return rv;
	}

	/**
	* Get the attribute pAuthIdentityData.
	* @return the return value.
	*/
	public _COAUTHIDENTITY getPAuthIdentityData() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 20;
		buffer = NativeMemory.jniGetInt(buffer);
		// A zero pointer gives null instead of a view on address 0.
		if ( buffer == 0 ) return null;
		return new _COAUTHIDENTITY(buffer);
	}

	/**
	* Set the attribute dwCapabilities.
	* @param rhs the replace source.
	*/
	public void setDwCapabilities(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 24;
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute dwCapabilities.
	* @return the return value.
	*/
	public int getDwCapabilities() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 24;
		return NativeMemory.jniGetInt(buffer);
	}

}
