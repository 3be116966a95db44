package com.obtenex.comjni;

/**
 * A failed COM call or memory access; a failed call's message holds its HRESULT in hex.
 */
public class ComJniException extends Exception {
	public ComJniException(String message) {
		super(message);
	}
}
