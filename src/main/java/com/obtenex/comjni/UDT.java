package com.obtenex.comjni;

/**
 * Base of the structure classes: a block of native memory of one structure's size.
 */
public class UDT extends NativeMemory {
	/**
	 * Allocates a zeroed block of size bytes.
	 */
	protected UDT(int size) {
		super(jniAlloc(size));
	}

	/**
	 * Views the memory at address.
	 */
	protected UDT(int address, int size) {
		super(address);
	}
}
