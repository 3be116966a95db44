/*
 * Maps a 16-byte native rectangle as four 4-byte ints at offsets 0, 4, 8 and 12, each read or
 * written by NativeMemory at the address held by UDT. Every accessor throws NullPointerException
 * when getBuffer() returns zero, so the instance must have memory behind it before use.
 */
package com.obtenex.com;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;

public class tagRECT extends UDT {


	public static Guid CLSID = new Guid(0, (short)0, (short)0, new char[8]);


	
	/**
	 * Four ints of 4 bytes each give 16.
	 */
	public static final int BufferSize = 16;
	
	
	public tagRECT() {
		super(BufferSize);
	}
	
	/**
	 * Takes an existing native address plus the size, instead of only the size as the no-argument
	 * constructor does.
	 */
	public tagRECT(int buffer) {
		super(buffer, BufferSize);
	}
	

	
	
	
	
	public void setLeft(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 0;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getLeft() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 0;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setTop(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 4;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getTop() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 4;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	public void setRight(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 8;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getRight() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 8;
		return NativeMemory.jniGetInt(myLoc);
	}

	
	
	
	/**
	 * Bottom is the last field; 12 + 4 ends exactly at BufferSize.
	 */
	public void setBottom(int rhs) throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 12;
		NativeMemory.jniSetInt(myLoc, rhs);
	}

	public int getBottom() throws ComJniException {
		int buffer = getBuffer();
		if (buffer == 0) throw new NullPointerException();
		
		int myLoc = buffer + 12;
		return NativeMemory.jniGetInt(myLoc);
	}

}
