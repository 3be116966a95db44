/*
 * Reads and writes the fields of a native structure through NativeMemory, at fixed byte offsets
 * from the address that UDT's getBuffer() returns. Every accessor throws NullPointerException when
 * that address is zero, so an instance must have memory behind it before any field is touched.
 * Seven 4-byte ints sit at offsets 0 to 24. Offset 28 holds the address of one or more
 * _COSERVERINFO blocks, which the pointer methods replace, fill or wrap.
 */
package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;

public class tagBIND_OPTS2 extends UDT {


	public static Guid CLSID = new Guid(0, (short)0, (short)0, new char[8]);


	
	/**
	 * Seven ints at offsets 0 through 24, plus the 4-byte address at 28, end at 32.
	 */
	public static final int BufferSize = 32;
	
	
	public tagBIND_OPTS2() {
		super(BufferSize);
	}
	
	/**
	 * Gives UDT an existing address together with the size, the same form getPServerInfo uses to
	 * wrap _COSERVERINFO blocks.
	 */
	public tagBIND_OPTS2(int buffer) {
		super(buffer, BufferSize);
	}
	

	
	
	
	
	public void setCbStruct(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		// Offset 0; the other int fields follow in 4-byte steps, so grfMode is at 8 and locale at
		// 24.
		int myLoc = buffer + 0;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getCbStruct() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 0;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setGrfFlags(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 4;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getGrfFlags() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 4;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setGrfMode(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 8;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getGrfMode() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 8;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setDwTickCountDeadline(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 12;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getDwTickCountDeadline() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 12;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setDwTrackFlags(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 16;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getDwTrackFlags() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 16;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setDwClassContext(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 20;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getDwClassContext() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 20;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setLocale(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 24;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getLocale() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 24;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setPServerInfo(_COSERVERINFO[] rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 28;
		// Copies each element's bytes into the memory already pointed to at offset 28, placing
		// element i at pointer + i * _COSERVERINFO.BufferSize. It never allocates or changes the
		// pointer, so that memory must already have room for rhs.length blocks.
		myLoc = NativeMemory.jniGetInt(myLoc);
		
		// Stops after rhs.length elements, or at once when the stored pointer is zero, in which
		// case nothing is written.
		for (int i=0; i < rhs.length && myLoc != 0; i++, myLoc += _COSERVERINFO.BufferSize) {
			NativeMemory.jniMemCopy(rhs[i].getBuffer(), myLoc, _COSERVERINFO.BufferSize);
		}
		
	}

	public void setPServerInfo(_COSERVERINFO rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 28;
		// Stores the address of rhs's own buffer rather than a copy of its bytes, so later changes
		// to rhs are seen through this field; null writes address zero.
		NativeMemory.jniSetInt(myLoc, rhs == null ? 0 : rhs.getBuffer());
	}

	/**
	 * Returns cnt wrappers over consecutive blocks starting at the stored pointer. If the pointer
	 * is zero, every entry stays null, and a negative cnt throws NegativeArraySizeException.
	 */
	public _COSERVERINFO[] getPServerInfo(int cnt) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 28;
		_COSERVERINFO[] rv = new _COSERVERINFO[cnt];
		myLoc = NativeMemory.jniGetInt(myLoc);
		
		for (int i=0; i < cnt && myLoc != 0; i++, myLoc += _COSERVERINFO.BufferSize) {
			rv[i] = new _COSERVERINFO(myLoc);
		}
		
		return rv;
	}

	public _COSERVERINFO getPServerInfo() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 28;
		myLoc = NativeMemory.jniGetInt(myLoc);
		
		// Zero at offset 28 means there is no block, so null is returned instead of a wrapper over
		// address zero.
		if (myLoc == 0) return null;
		
		return new _COSERVERINFO(myLoc);
	}
}
