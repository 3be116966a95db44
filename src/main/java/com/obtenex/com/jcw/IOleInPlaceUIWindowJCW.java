/*
 * Wraps a COM pointer to an in-place UI window, adding border-negotiation and active-object calls
 * to the window methods inherited from IOleWindowJCW. Each method builds a Variant array and calls
 * vtblCall with a slot number from 20 to 32 and IOleInPlaceUIWindow.IID. It then releases each
 * Variant. The factory methods map a zero pointer or a null IUnknown to null; otherwise they
 * delegate to constructors that only forward to the superclass.
 */
package com.obtenex.com.jcw;

import com.obtenex.com.IOleInPlaceActiveObject;
import com.obtenex.com.IOleInPlaceUIWindow;
import com.obtenex.com.tagRECT;
import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.IUnknown;
import com.obtenex.comjni.Variant;
import com.obtenex.util.Guid;

public class IOleInPlaceUIWindowJCW extends IOleWindowJCW implements IOleInPlaceUIWindow {

			public static IOleInPlaceUIWindow getIOleInPlaceUIWindowFromComPtr
							(int ptr, boolean bAddRef) throws ComJniException {
						return (ptr == 0) ? null :
						new IOleInPlaceUIWindowJCW(ptr, bAddRef);
			}

			public static IOleInPlaceUIWindow getIOleInPlaceUIWindowFromComPtr
							(int ptr) throws ComJniException {
						return (ptr == 0) ? null :
						new IOleInPlaceUIWindowJCW(ptr);
			}

			public static IOleInPlaceUIWindow getIOleInPlaceUIWindowFromUnknown
							(IUnknown unk) throws ComJniException {
						return (unk == null) ? null :
						new IOleInPlaceUIWindowJCW(unk);
			}

			/**
			 * releaseComPtr is passed through unchanged to IOleWindowJCW, with the interface fixed
			 * to IOleInPlaceUIWindow.IID.
			 */
			public static IOleInPlaceUIWindow convertComPtrToIOleInPlaceUIWindow
							(int ptr, boolean releaseComPtr) throws ComJniException {
						return (ptr == 0) ? null :
						new IOleInPlaceUIWindowJCW(ptr, true, releaseComPtr);
			}

			protected IOleInPlaceUIWindowJCW(int ptr, boolean bAddRef) throws ComJniException {
							super(ptr, bAddRef);
							}

			protected IOleInPlaceUIWindowJCW(int ptr) throws ComJniException  {
							super(ptr, IOleInPlaceUIWindow.IID);
							}

			protected IOleInPlaceUIWindowJCW(int ptr, Guid iid) throws ComJniException  {
							super(ptr, iid);
							}

			protected IOleInPlaceUIWindowJCW(IUnknown unk) throws ComJniException  {
							super(unk, IOleInPlaceUIWindow.IID);
							}

			protected IOleInPlaceUIWindowJCW(IUnknown unk, Guid iid) throws ComJniException  {
							super(unk, iid);
							}

			protected IOleInPlaceUIWindowJCW(int ptr, boolean useQI, boolean releaseComPtr) throws ComJniException {
							super(ptr, IOleInPlaceUIWindow.IID, releaseComPtr);
							}

			protected IOleInPlaceUIWindowJCW(int ptr, Guid iid, boolean releaseComPtr) throws ComJniException {
							super(ptr, iid, releaseComPtr);
							}

			public void getBorder(tagRECT lprectBorder) throws ComJniException {
						Variant[] args = new Variant[1];
                        // The rect's buffer is passed by reference and nothing is copied back
                        // afterwards, so any border the callee writes must land directly in
                        // lprectBorder's buffer. A null rect sends 0.
                        args[0] = Variant.createByRefWrapper(lprectBorder == null ? 0 : lprectBorder.getBuffer());

						vtblCall(20, args, IOleInPlaceUIWindow.IID);
						for (int i = 0; i < args.length; i++) {
							args[i].release();
						}
						return;
			}

			public void requestBorderSpace(tagRECT pborderwidths) throws ComJniException {
						Variant[] args = new Variant[1];
                        // Same by-ref packing as getBorder; requestBorderSpace and setBorderSpace
                        // differ only in their slot number, 24 versus 28.
                        args[0] = Variant.createByRefWrapper(pborderwidths == null ? 0 : pborderwidths.getBuffer());

						vtblCall(24, args, IOleInPlaceUIWindow.IID);
						for (int i = 0; i < args.length; i++) {
							args[i].release();
						}
						return;
			}

			public void setBorderSpace(tagRECT pborderwidths) throws ComJniException {
						Variant[] args = new Variant[1];
                        args[0] = Variant.createByRefWrapper(pborderwidths == null ? 0 : pborderwidths.getBuffer());

						vtblCall(28, args, IOleInPlaceUIWindow.IID);
						for (int i = 0; i < args.length; i++) {
							args[i].release();
						}
						return;
			}

			public void setActiveObject(IOleInPlaceActiveObject pActiveObject, String pszObjName) throws ComJniException {
						Variant[] args = new Variant[2];
                        // The active object is wrapped as an interface Variant and the name as a
                        // string Variant with type code 31; both are released after the call.
                        args[0] = new Variant(pActiveObject, false);
                        args[1] = new Variant(pszObjName, (short) 31, false);

						vtblCall(32, args, IOleInPlaceUIWindow.IID);
						for (int i = 0; i < args.length; i++) {
							args[i].release();
						}
						return;
			}

}
