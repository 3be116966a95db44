/*
 * Drives the wrappers against host objects from OleHost: each test calls through a wrapper, then
 * reads the object's memory at fixed offsets to see what the call stored and how the reference
 * count at offset 4 moved.
 */
package com.obtenex.com.jcw;

import static org.junit.jupiter.api.Assertions.*;

import com.obtenex.com.Api;
import com.obtenex.com.IOleInPlaceActiveObject;
import com.obtenex.com.IOleInPlaceUIWindow;
import com.obtenex.com.IOleWindow;
import com.obtenex.com.tagRECT;
import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.IBindCtx;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.host.OleHost;
import com.obtenex.util.Guid;
import java.util.List;
import org.junit.jupiter.api.Test;

class WrappersTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh frame with window 0x1234
	 * and border (0, 0, 800, 600) and a fresh active object with window 0x5678, each holding one
	 * reference.
	 */
	final int frame = OleHost.createFrame(0x1234, 0, 0, 800, 600);
	final int active = OleHost.createActiveObject(0x5678);

	static int word(int address) throws ComJniException {
		return NativeMemory.jniGetInt(address);
	}

	static tagRECT rect(int left, int top, int right, int bottom) throws ComJniException {
		tagRECT r = new tagRECT();
		r.setLeft(left); r.setTop(top); r.setRight(right); r.setBottom(bottom);
		return r;
	}

	@Test
	void bindContextIsCreated() throws Exception {
		IBindCtx ctx = Api.createBindCtx();
		assertNotEquals(0, ctx.getComPtr());
		ComJniException e = assertThrows(ComJniException.class, () -> IOleWindowJCW.getIOleWindowFromComPtr(ctx.getComPtr()));
		// QueryInterface for IOleWindow on the bind context fails, and the failure's HRESULT shows
		// in the message.
		assertTrue(e.getMessage().contains("0x80004002"), e.getMessage());
		// Without QueryInterface the call reaches past the bind context's vtable.
		IOleWindow w = IOleWindowJCW.getIOleWindowFromComPtr(ctx.getComPtr(), false);
		e = assertThrows(ComJniException.class, () -> w.contextSensitiveHelp(1));
		// The message names the interface ID beside the HRESULT.
		assertTrue(e.getMessage().contains("0x80004001") && e.getMessage().contains(IOleWindow.IID.toString()), e.getMessage());
	}

	@Test
	void everyFactoryFormWraps() throws Exception {
		List<IOleWindow> wrappers = List.of(
				IOleWindowJCW.getIOleWindowFromComPtr(frame, true),
				IOleWindowJCW.getIOleWindowFromComPtr(frame),
				IOleInPlaceUIWindowJCW.getIOleInPlaceUIWindowFromComPtr(frame, false),
				IOleInPlaceUIWindowJCW.getIOleInPlaceUIWindowFromUnknown(IOleWindowJCW.getIOleWindowFromComPtr(frame, false)),
				IOleInPlaceUIWindowJCW.convertComPtrToIOleInPlaceUIWindow(frame, true),
				IOleWindowJCW.getIOleWindowFromUnknown(IOleWindowJCW.getIOleWindowFromComPtr(active, false)),
				IOleWindowJCW.convertComPtrToIOleWindow(active, false),
				IOleInPlaceActiveObjectJCW.getIOleInPlaceActiveObjectFromComPtr(active, true),
				IOleInPlaceActiveObjectJCW.getIOleInPlaceActiveObjectFromComPtr(active),
				IOleInPlaceActiveObjectJCW.getIOleInPlaceActiveObjectFromUnknown(IOleWindowJCW.getIOleWindowFromComPtr(active, false)),
				IOleInPlaceActiveObjectJCW.convertComPtrToIOleInPlaceActiveObject(active, false));
		NativeMemory hwnd = new NativeMemory();
		for (IOleWindow w : wrappers) {
			w.getWindow(hwnd);
			// Comparing getComPtr with frame relies on the wrappers keeping the host's own
			// address, also after QueryInterface; the one hwnd out parameter is overwritten on
			// every call.
			assertEquals(w.getComPtr() == frame ? 0x1234 : 0x5678, hwnd.getBuffer());
		}
		// One reference from the host, then one from each AddRef or QueryInterface that is kept.
		assertEquals(List.of(4, 7), List.of(word(frame + 4), word(active + 4)));
		assertNull(IOleWindowJCW.getIOleWindowFromComPtr(0, true));
		assertNull(IOleInPlaceUIWindowJCW.getIOleInPlaceUIWindowFromUnknown(null));
		assertNull(IOleInPlaceActiveObjectJCW.convertComPtrToIOleInPlaceActiveObject(0, true));
		ComJniException e = assertThrows(ComJniException.class,
				() -> IOleInPlaceActiveObjectJCW.getIOleInPlaceActiveObjectFromComPtr(frame));
		// The frame does not give out the active-object interface, so QueryInterface fails with
		// this HRESULT.
		assertTrue(e.getMessage().contains("0x80004002"), e.getMessage());
	}

	@Test
	void oleWindowCallsReachTheObject() throws Exception {
		IOleWindow w = IOleWindowJCW.getIOleWindowFromComPtr(active);
		NativeMemory hwnd = new NativeMemory();
		w.getWindow(hwnd);
		w.contextSensitiveHelp(1);
		// contextSensitiveHelp leaves its argument at offset 12 of the object.
		assertEquals(List.of(0x5678, 1), List.of(hwnd.getBuffer(), word(active + 12)));
	}

	@Test
	void uiWindowGrantsBorderSpaceAndHoldsTheActiveObject() throws Exception {
		IOleInPlaceUIWindow ui = IOleInPlaceUIWindowJCW.getIOleInPlaceUIWindowFromComPtr(frame);
		tagRECT border = new tagRECT();
		ui.getBorder(border);
		assertEquals(List.of(0, 0, 800, 600), List.of(border.getLeft(), border.getTop(), border.getRight(), border.getBottom()));
		// 400 + 400 and 300 + 300 equal the border's 800 by 600 exactly, and an exact fit is
		// granted.
		ui.requestBorderSpace(rect(400, 300, 400, 300));
		// Top plus bottom is 601, one over the height of 600, so this request is refused.
		ComJniException e = assertThrows(ComJniException.class, () -> ui.requestBorderSpace(rect(0, 300, 0, 301)));
		assertTrue(e.getMessage().contains("0x800401A1"), e.getMessage());
		ui.setBorderSpace(rect(10, 20, 30, 40));
		assertThrows(ComJniException.class, () -> ui.setBorderSpace(rect(801, 0, 0, 0)));
		tagRECT granted = new tagRECT(frame + 32);
		// granted views the frame's memory at offset 32, and the refused set with left 801 left
		// the earlier widths in place.
		assertEquals(List.of(10, 20, 30, 40), List.of(granted.getLeft(), granted.getTop(), granted.getRight(), granted.getBottom()));
		ui.setBorderSpace(null);
		// Null clears the held widths to zero.
		assertEquals(0, granted.getRight());

		ui.setActiveObject(IOleInPlaceActiveObjectJCW.getIOleInPlaceActiveObjectFromComPtr(active, false), "Sheet1");
		// The frame keeps the object at offset 48, and the object's count rises to 2.
		assertEquals(List.of(active, 2), List.of(word(frame + 48), word(active + 4)));
		assertEquals("Sheet1", NativeMemory.jniGetString(frame + 52, true, (short)31));
		ui.setActiveObject(null, null);
		// Clearing with nulls zeroes the object and name slots and brings the object's count back
		// to 1.
		assertEquals(List.of(0, 1, 0), List.of(word(frame + 48), word(active + 4), word(frame + 52)));
	}

	@Test
	void activeObjectKeepsItsFlagsAndBorder() throws Exception {
		IOleInPlaceActiveObject ao = IOleInPlaceActiveObjectJCW.getIOleInPlaceActiveObjectFromComPtr(active);
		IOleInPlaceUIWindow ui = IOleInPlaceUIWindowJCW.getIOleInPlaceUIWindowFromComPtr(frame, false);
		ao.remoteTranslateAccelerator();
		ao.onFrameWindowActivate(1);
		ao.onDocWindowActivate(2);
		ao.enableModeless(3);
		// The flags are stored as passed, not reduced to 0 or 1.
		assertEquals(List.of(1, 2, 3), List.of(word(active + 16), word(active + 20), word(active + 24)));
		Guid[] riid = {IOleInPlaceUIWindow.IID};
		ao.remoteResizeBorder(rect(1, 2, 3, 4), riid, ui, 1);
		tagRECT border = new tagRECT(active + 28);
		assertEquals(List.of(1, 2, 3, 4), List.of(border.getLeft(), border.getTop(), border.getRight(), border.getBottom()));
		// The object keeps the rectangle at offsets 28 to 43, the frame flag at 44 and the UI
		// window at 48, and the frame's count is now 2.
		assertEquals(List.of(1, frame, 2), List.of(word(active + 44), word(active + 48), word(frame + 4)));
		assertEquals(IOleInPlaceUIWindow.IID.toString(), riid[0].toString());
	}
}
