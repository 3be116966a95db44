/*
 * Base wrapper for the COM window interface that the two in-place wrappers extend. It supplies the
 * factories, the constructor chain down to IUnknownJCW, and the two calls at slots 12 and 16.
 * Arguments travel as Variant arrays through vtblCall with IOleWindow.IID, and every Variant is
 * released once the call returns.
 */
package com.obtenex.com.jcw;

import com.obtenex.com.IOleWindow;
import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.IUnknown;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.Variant;
import com.obtenex.comjni.jcw.IUnknownJCW;
import com.obtenex.util.Guid;

public class IOleWindowJCW extends IUnknownJCW implements IOleWindow, IUnknown {

			/**
			 * Returns null for a zero pointer; otherwise the pointer is wrapped and bAddRef is
			 * forwarded to IUnknownJCW.
			 */
			public static IOleWindow getIOleWindowFromComPtr
							(int ptr, boolean bAddRef) throws ComJniException {
						return (ptr == 0) ? null :
						new IOleWindowJCW(ptr, bAddRef);
			}

			public static IOleWindow getIOleWindowFromComPtr
							(int ptr) throws ComJniException {
						return (ptr == 0) ? null :
						new IOleWindowJCW(ptr);
			}

			public static IOleWindow getIOleWindowFromUnknown
							(IUnknown unk) throws ComJniException {
						return (unk == null) ? null :
						new IOleWindowJCW(unk);
			}

			public static IOleWindow convertComPtrToIOleWindow
							(int ptr, boolean releaseComPtr) throws ComJniException {
						return (ptr == 0) ? null :
						new IOleWindowJCW(ptr, true, releaseComPtr);
			}

			protected IOleWindowJCW(int ptr, boolean bAddRef) throws ComJniException {
							super(ptr, bAddRef);
							}

			protected IOleWindowJCW(int ptr) throws ComJniException  {
							super(ptr, IOleWindow.IID);
							}

			protected IOleWindowJCW(int ptr, Guid iid) throws ComJniException  {
							super(ptr, iid);
							}

			protected IOleWindowJCW(IUnknown unk) throws ComJniException  {
							super(unk, IOleWindow.IID);
							}

			protected IOleWindowJCW(IUnknown unk, Guid iid) throws ComJniException  {
							super(unk, iid);
							}

			protected IOleWindowJCW(int ptr, boolean useQI, boolean releaseComPtr) throws ComJniException {
							super(ptr, IOleWindow.IID, releaseComPtr);
							}

			protected IOleWindowJCW(int ptr, Guid iid, boolean releaseComPtr) throws ComJniException {
							super(ptr, iid, releaseComPtr);
							}

			public void getWindow(NativeMemory phwnd) throws ComJniException {
						Variant[] args = new Variant[1];
                        // phwnd doubles as the output holder. The pointer-to-pointer wrapper is
                        // built around it, and after the call getPPVoidReturnValue copies the
                        // result back into phwnd before the wrapper is released, so that step must
                        // stay ahead of the release loop.
                        args[0] = Variant.createPPVoidWrapper(phwnd);

						vtblCall(12, args, IOleWindow.IID);
						args[0].getPPVoidReturnValue(phwnd);
						for (int i = 0; i < args.length; i++) {
							args[i].release();
						}
						return;
			}

			public void contextSensitiveHelp(int fEnterMode) throws ComJniException {
						Variant[] args = new Variant[1];
                        // fEnterMode is sent as an int Variant with type code 3, like the int
                        // flags in the subclasses.
                        args[0] = new Variant(fEnterMode, (short) 3, false);

						vtblCall(16, args, IOleWindow.IID);
						for (int i = 0; i < args.length; i++) {
							args[i].release();
						}
						return;
			}

}
