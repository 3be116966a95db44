/*
 * Maps a 72-byte native record held through UDT, reading and writing each field by byte offset
 * with NativeMemory. Ints use jniSetInt and jniGetInt, the name at offset 0 goes through the
 * string calls, the GUID through 16-byte byte copies, and the embedded _ULARGE_INTEGER and
 * _FILETIME fields through jniMemCopy. Each embedded field has two forms: get methods copy its
 * bytes into a fresh object detached from this record, while attach methods wrap the address
 * inside this record, so writes through them change it. Every accessor throws NullPointerException
 * when getBuffer() returns zero.
 */
package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;

public class tagSTATSTG extends UDT {


	public static Guid CLSID = new Guid(0, (short)0, (short)0, new char[8]);


	
	/**
	 * The last field, an int at offset 68, ends at 72.
	 */
	public static final int BufferSize = 72;
	
	
	public tagSTATSTG() {
		super(BufferSize);
	}
	
	public tagSTATSTG(int buffer) {
		super(buffer, BufferSize);
	}
	

	
	
	
	
	public void setPwcsName(String rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 0;
		// Passes the slot's address at offset 0, not a value read from it, so the string call
		// works on the slot directly.
		NativeMemory.jniReplaceString(myLoc, rhs, (short)31);
	}

	public String getPwcsName() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 0;
		return NativeMemory.jniGetString(myLoc, true, (short)31);
	}

	
	
	
	public void setType(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 4;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getType() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 4;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setCbSize(_ULARGE_INTEGER rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 8;
		// Copies _ULARGE_INTEGER.BufferSize bytes from rhs into offset 8, and the next field
		// starts at 16, leaving 8 bytes here. A null rhs throws NullPointerException from
		// rhs.getBuffer().
		NativeMemory.jniMemCopy(rhs.getBuffer(), myLoc, _ULARGE_INTEGER.BufferSize);
	}

	public _ULARGE_INTEGER getCbSize() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 8;
		// A new standalone object receives the copy, so changing the result leaves this record
		// untouched.
		_ULARGE_INTEGER rv = new _ULARGE_INTEGER();
		NativeMemory.jniMemCopy(myLoc, rv.getBuffer(), _ULARGE_INTEGER.BufferSize);
		return rv;
	}

	public _ULARGE_INTEGER attachCbSize() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 8;
		// Wraps offset 8 in place, so writes through the result land in this record.
		return new _ULARGE_INTEGER(myLoc);
	}

	
	
	
	public void setMtime(_FILETIME rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 16;
		// The three _FILETIME fields sit 8 bytes apart, at 16, 24 and 32, each copied as
		// _FILETIME.BufferSize bytes.
		NativeMemory.jniMemCopy(rhs.getBuffer(), myLoc, _FILETIME.BufferSize);
	}

	public _FILETIME getMtime() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 16;
		_FILETIME rv = new _FILETIME();
		NativeMemory.jniMemCopy(myLoc, rv.getBuffer(), _FILETIME.BufferSize);
		return rv;
	}

	public _FILETIME attachMtime() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 16;
		// Same in-place wrapping as attachCbSize, at offset 16.
		return new _FILETIME(myLoc);
	}

	
	
	
	public void setCtime(_FILETIME rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 24;
		NativeMemory.jniMemCopy(rhs.getBuffer(), myLoc, _FILETIME.BufferSize);
	}

	public _FILETIME getCtime() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 24;
		_FILETIME rv = new _FILETIME();
		NativeMemory.jniMemCopy(myLoc, rv.getBuffer(), _FILETIME.BufferSize);
		return rv;
	}

	public _FILETIME attachCtime() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 24;
		return new _FILETIME(myLoc);
	}

	
	
	
	public void setAtime(_FILETIME rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 32;
		NativeMemory.jniMemCopy(rhs.getBuffer(), myLoc, _FILETIME.BufferSize);
	}

	public _FILETIME getAtime() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 32;
		_FILETIME rv = new _FILETIME();
		NativeMemory.jniMemCopy(myLoc, rv.getBuffer(), _FILETIME.BufferSize);
		return rv;
	}

	public _FILETIME attachAtime() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 32;
		return new _FILETIME(myLoc);
	}

	
	
	
	public void setGrfMode(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		// Shares its name with tagBIND_OPTS2.setGrfMode but sits at offset 40 here, not 8.
		int myLoc = buffer + 40;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getGrfMode() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 40;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setGrfLocksSupported(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 44;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getGrfLocksSupported() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 44;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setClsid(Guid rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 48;
		// Writes the GUID's bytes at offset 48; getClsid reads 16 bytes back from there, and the
		// next field starts at 64.
		NativeMemory.jniSetBytes(myLoc, rhs.getBytes(), false );
	}

	public Guid getClsid() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 48;
		// A GUID spans 16 bytes, from 48 up to grfStateBits at 64.
		byte[] b = new byte[16];
		NativeMemory.jniGetBytes(myLoc, b, false);
		return new Guid(b);
	}

	
	
	
	public void setGrfStateBits(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 64;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getGrfStateBits() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 64;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setReserved(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		// Offset 68 holds the final int, and 68 + 4 matches BufferSize.
		int myLoc = buffer + 68;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getReserved() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 68;
		return NativeMemory.jniGetInt(myLoc);
	}

}
