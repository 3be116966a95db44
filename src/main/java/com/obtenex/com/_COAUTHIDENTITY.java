package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;

/**
* Native layout of the COAUTHIDENTITY structure.
*/
public class _COAUTHIDENTITY extends UDT {
	public static Guid CLSID = new Guid(0, (short)0, (short)0, new char[8]);
	/**
	 * Seven 4-byte slots: User pointer at 0, UserLength 4, Domain pointer 8, DomainLength 12,
	 * Password pointer 16, PasswordLength 20, Flags 24. The pointer slots assume 4-byte addresses,
	 * matching the int addresses used throughout.
	 */
	public static final int BufferSize = 28;
	/**
	 * Gets a fresh buffer of BufferSize bytes; the other constructor instead views existing memory
	 * at the given address.
	 */
	public _COAUTHIDENTITY() { super(BufferSize); }
	public _COAUTHIDENTITY(int address) { super(address, BufferSize); }
	
	/**
	* Set the attribute User.
	* @param rhs the replace source.
	*/
	public void setUser(short[] rhs) throws ComJniException {
		// A zero buffer means no memory is attached, so every accessor throws here rather than
		// touch address 0. setUser leaves UserLength unchanged; set the length separately.
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		NativeMemory.jniSetShorts(buffer, rhs, true);
	}

	/**
	* Replace the attribute User.
	* @param rhs the replace source.
	*/
	public void replaceUser(short[] rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		NativeMemory.jniCoAllocShortsByRef(buffer, rhs,true);
	}

	/**
	* Allocate the attribute User.
	* @param rhs the replace source.
	*/
	public void allocUser(short[] rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		NativeMemory.jniCoAllocShortsByRef(buffer, rhs,false);
	}

	/**
	* Free User.
	*/
	public void freeUser() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		// Frees the one block whose pointer is held at offset 0.
		NativeMemory.jniCoMemFreePtrs(buffer, 1);
	}

	/**
	* Get the attribute User.
	* @return the return value.
	*/
	public short[] getUser(int cnt) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		// cnt is not read from UserLength; the caller must pass it, for example the value of
		// getUserLength().
		short[] rv  = new short[cnt];
		NativeMemory.jniGetShorts(buffer, rv, true);
		return rv;
	}

	/**
	* Set the attribute UserLength.
	* @param rhs the replace source.
	*/
	public void setUserLength(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		// Example: for a structure at address 1000, UserLength is at 1004 and Domain at 1008.
		buffer += 4;
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute UserLength.
	* @return the return value.
	*/
	public int getUserLength() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 4;
		return NativeMemory.jniGetInt(buffer);
	}

	/**
	* Set the attribute Domain.
	* @param rhs the replace source.
	*/
	public void setDomain(short[] rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 8;
		NativeMemory.jniSetShorts(buffer, rhs, true);
	}

	/**
	* Replace the attribute Domain.
	* @param rhs the replace source.
	*/
	public void replaceDomain(short[] rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 8;
		NativeMemory.jniCoAllocShortsByRef(buffer, rhs,true);
	}

	/**
	* Allocate the attribute Domain.
	* @param rhs the replace source.
	*/
	public void allocDomain(short[] rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 8;
		NativeMemory.jniCoAllocShortsByRef(buffer, rhs,false);
	}

	/**
	* Free Domain.
	*/
	public void freeDomain() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 8;
		NativeMemory.jniCoMemFreePtrs(buffer, 1);
	}

	/**
	* Get the attribute Domain.
	* @return the return value.
	*/
	public short[] getDomain(int cnt) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 8;
		short[] rv  = new short[cnt];
		NativeMemory.jniGetShorts(buffer, rv, true);
		return rv;
	}

	/**
	* Set the attribute DomainLength.
	* @param rhs the replace source.
	*/
	public void setDomainLength(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 12;
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute DomainLength.
	* @return the return value.
	*/
	public int getDomainLength() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 12;
		return NativeMemory.jniGetInt(buffer);
	}

	/**
	* Set the attribute Password.
	* @param rhs the replace source.
	*/
	public void setPassword(short[] rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		// Password at 16 follows the same pattern as User and Domain; getPassword likewise takes
		// its count from the caller.
		buffer += 16;
		NativeMemory.jniSetShorts(buffer, rhs, true);
	}

	/**
	* Replace the attribute Password.
	* @param rhs the replace source.
	*/
	public void replacePassword(short[] rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 16;
		NativeMemory.jniCoAllocShortsByRef(buffer, rhs,true);
	}

	/**
	* Allocate the attribute Password.
	* @param rhs the replace source.
	*/
	public void allocPassword(short[] rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 16;
		NativeMemory.jniCoAllocShortsByRef(buffer, rhs,false);
	}

	/**
	* Free Password.
	*/
	public void freePassword() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 16;
		NativeMemory.jniCoMemFreePtrs(buffer, 1);
	}

	/**
	* Get the attribute Password.
	* @return the return value.
	*/
	public short[] getPassword(int cnt) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 16;
		short[] rv  = new short[cnt];
		NativeMemory.jniGetShorts(buffer, rv, true);
		return rv;
	}

	/**
	* Set the attribute PasswordLength.
	* @param rhs the replace source.
	*/
	public void setPasswordLength(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 20;
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute PasswordLength.
	* @return the return value.
	*/
	public int getPasswordLength() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 20;
		return NativeMemory.jniGetInt(buffer);
	}

	/**
	* Set the attribute Flags.
	* @param rhs the replace source.
	*/
	public void setFlags(int rhs) throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		// Flags is the last slot; 24 + 4 bytes ends exactly at BufferSize 28.
		buffer += 24;
		NativeMemory.jniSetInt(buffer, rhs);
	}

	/**
	* Get the attribute Flags.
	* @return the return value.
	*/
	public int getFlags() throws ComJniException {
		int buffer = this.getBuffer();	if ( buffer == 0 ) throw new NullPointerException();
		buffer += 24;
		return NativeMemory.jniGetInt(buffer);
	}

}
