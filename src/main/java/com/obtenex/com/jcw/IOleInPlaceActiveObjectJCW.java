/*
 * Wraps a COM pointer so Java callers can invoke the in-place active object's methods. Each method
 * packs its arguments into Variant objects and hands them to the inherited vtblCall with a slot
 * number and IOleInPlaceActiveObject.IID. It then releases every Variant it made. The static
 * factories turn a zero pointer or a null IUnknown into null; otherwise they pass through to
 * constructors that only forward to IOleWindowJCW. Slot numbers here start at 20 and rise in steps
 * of 4, after the 12 and 16 used by the inherited getWindow and contextSensitiveHelp.
 */
package com.obtenex.com.jcw;

import com.obtenex.com.IOleInPlaceActiveObject;
import com.obtenex.com.IOleInPlaceUIWindow;
import com.obtenex.com.tagRECT;
import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.IUnknown;
import com.obtenex.comjni.Variant;
import com.obtenex.util.Guid;

public class IOleInPlaceActiveObjectJCW extends IOleWindowJCW implements IOleInPlaceActiveObject {

			/**
			 * Returns null for a zero pointer instead of wrapping it; bAddRef is passed to the
			 * superclass as given.
			 */
			public static IOleInPlaceActiveObject getIOleInPlaceActiveObjectFromComPtr
							(int ptr, boolean bAddRef) throws ComJniException {
						return (ptr == 0) ? null :
						new IOleInPlaceActiveObjectJCW(ptr, bAddRef);
			}

			public static IOleInPlaceActiveObject getIOleInPlaceActiveObjectFromComPtr
							(int ptr) throws ComJniException {
						return (ptr == 0) ? null :
						new IOleInPlaceActiveObjectJCW(ptr);
			}

			public static IOleInPlaceActiveObject getIOleInPlaceActiveObjectFromUnknown
							(IUnknown unk) throws ComJniException {
						return (unk == null) ? null :
						new IOleInPlaceActiveObjectJCW(unk);
			}

			/**
			 * Wraps the pointer with the IOleInPlaceActiveObject IID and hands releaseComPtr on to
			 * the superclass unchanged.
			 */
			public static IOleInPlaceActiveObject convertComPtrToIOleInPlaceActiveObject
							(int ptr, boolean releaseComPtr) throws ComJniException {
						return (ptr == 0) ? null :
						new IOleInPlaceActiveObjectJCW(ptr, true, releaseComPtr);
			}

			protected IOleInPlaceActiveObjectJCW(int ptr, boolean bAddRef) throws ComJniException {
							super(ptr, bAddRef);
							}

			protected IOleInPlaceActiveObjectJCW(int ptr) throws ComJniException  {
							super(ptr, IOleInPlaceActiveObject.IID);
							}

			protected IOleInPlaceActiveObjectJCW(int ptr, Guid iid) throws ComJniException  {
							super(ptr, iid);
							}

			protected IOleInPlaceActiveObjectJCW(IUnknown unk) throws ComJniException  {
							super(unk, IOleInPlaceActiveObject.IID);
							}

			protected IOleInPlaceActiveObjectJCW(IUnknown unk, Guid iid) throws ComJniException  {
							super(unk, iid);
							}

			protected IOleInPlaceActiveObjectJCW(int ptr, boolean useQI, boolean releaseComPtr) throws ComJniException {
							super(ptr, IOleInPlaceActiveObject.IID, releaseComPtr);
							}

			protected IOleInPlaceActiveObjectJCW(int ptr, Guid iid, boolean releaseComPtr) throws ComJniException {
							super(ptr, iid, releaseComPtr);
							}

			public void remoteTranslateAccelerator() throws ComJniException {
						// With no arguments the release loop below does nothing; the empty array
						// is simply what vtblCall receives.
						Variant[] args = new Variant[0];

						vtblCall(20, args, IOleInPlaceActiveObject.IID);
						for (int i = 0; i < args.length; i++) {
							args[i].release();
						}
						return;
			}

			public void onFrameWindowActivate(int fActivate) throws ComJniException {
						Variant[] args = new Variant[1];
                        // fActivate goes in as an int Variant with type code 3, the same packing
                        // used for every int flag in these wrappers.
                        args[0] = new Variant(fActivate, (short) 3, false);

						vtblCall(24, args, IOleInPlaceActiveObject.IID);
						for (int i = 0; i < args.length; i++) {
							args[i].release();
						}
						return;
			}

			public void onDocWindowActivate(int fActivate) throws ComJniException {
						Variant[] args = new Variant[1];
                        args[0] = new Variant(fActivate, (short) 3, false);

						vtblCall(28, args, IOleInPlaceActiveObject.IID);
						for (int i = 0; i < args.length; i++) {
							args[i].release();
						}
						return;
			}

			public void remoteResizeBorder(tagRECT prcBorder, Guid[] riid, IOleInPlaceUIWindow pUIWindow, int fFrameWindow) throws ComJniException {
						Variant[] args = new Variant[4];
                        // A null rectangle becomes a by-ref wrapper around 0 rather than raising
                        // an exception.
                        args[0] = Variant.createByRefWrapper(prcBorder == null ? 0 : prcBorder.getBuffer());
                        // riid must be a non-null array with at least one element. Its first entry
                        // is sent in, and after the call it is overwritten with the Guid read back
                        // from args[1] before the Variants are released.
                        args[1] = new Variant(riid[0], true);
                        args[2] = new Variant(pUIWindow, false);
                        args[3] = new Variant(fFrameWindow, (short) 3, false);

						vtblCall(32, args, IOleInPlaceActiveObject.IID);
						riid[0] = args[1].getGuid();
						for (int i = 0; i < args.length; i++) {
							args[i].release();
						}
						return;
			}

			public void enableModeless(int fEnable) throws ComJniException {
						Variant[] args = new Variant[1];
                        args[0] = new Variant(fEnable, (short) 3, false);

						vtblCall(36, args, IOleInPlaceActiveObject.IID);
						for (int i = 0; i < args.length; i++) {
							args[i].release();
						}
						return;
			}

}
