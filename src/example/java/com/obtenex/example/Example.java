/*
 * Runs the library end to end: it builds bind options that point to server info, auth info and an
 * identity in native memory, then reads that chain back through the getters. It then drives
 * in-place activation between a frame and an active object that OleHost creates. After the calls
 * it reads the frame's and the object's memory at fixed offsets to show what each call stored.
 */
package com.obtenex.example;

import com.obtenex.com.Api;
import com.obtenex.com.IOleInPlaceActiveObject;
import com.obtenex.com.IOleInPlaceUIWindow;
import com.obtenex.com._COAUTHIDENTITY;
import com.obtenex.com._COAUTHINFO;
import com.obtenex.com._COSERVERINFO;
import com.obtenex.com.jcw.IOleInPlaceActiveObjectJCW;
import com.obtenex.com.jcw.IOleInPlaceUIWindowJCW;
import com.obtenex.com.tagBIND_OPTS2;
import com.obtenex.com.tagRECT;
import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.IBindCtx;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.host.OleHost;
import com.obtenex.util.Guid;

/**
 * Uses the library end to end: a bind context, bind options with a server, and in-place
 * activation between a frame window and an active object that the host stand-in provides.
 * The first argument names the server.
 */
public class Example {

	public static void main(String[] args) throws ComJniException {
		// Without an argument the server is localhost, and the same name feeds both the server
		// info and the principal, giving host/localhost.
		String server = args.length > 0 ? args[0] : "localhost";

		IBindCtx ctx = Api.createBindCtx();
		System.out.printf("bind context at 0x%08X%n", ctx.getComPtr());

		_COAUTHIDENTITY identity = new _COAUTHIDENTITY();
		short[] user = utf16("guest");
		identity.allocUser(user);
		// The length counts the UTF-16 units in the buffer, 5 for guest, and it is what getUser
		// needs to read the buffer back.
		identity.setUserLength(user.length);
		identity.setFlags(2);
		_COAUTHINFO auth = new _COAUTHINFO();
		auth.setDwAuthnSvc(10);
		auth.setPwszServerPrincName("host/" + server);
		auth.setPAuthIdentityData(identity);
		_COSERVERINFO info = new _COSERVERINFO();
		info.setPwszName(server);
		info.setPAuthInfo(auth);
		tagBIND_OPTS2 options = new tagBIND_OPTS2();
		options.setCbStruct(tagBIND_OPTS2.BufferSize);
		options.setPServerInfo(info);

		_COSERVERINFO s = options.getPServerInfo();
		_COAUTHINFO a = s.getPAuthInfo();
		_COAUTHIDENTITY id = a.getPAuthIdentityData();
		// Each getter follows the pointer its parent stores, and the user comes back through the
		// stored length, giving the 5 characters of guest.
		System.out.printf("bind options: cbStruct %d, server %s, authn service %d, principal %s, user %s%n",
				options.getCbStruct(), s.getPwszName(), a.getDwAuthnSvc(), a.getPwszServerPrincName(),
				text(id.getUser(id.getUserLength())));

		// The frame's border is (0, 0, 640, 480), which getBorder below reports and which limits
		// the border space.
		int frame = OleHost.createFrame(0x100, 0, 0, 640, 480);
		int active = OleHost.createActiveObject(0x200);
		IOleInPlaceUIWindow ui = IOleInPlaceUIWindowJCW.getIOleInPlaceUIWindowFromComPtr(frame);
		IOleInPlaceActiveObject object = IOleInPlaceActiveObjectJCW.getIOleInPlaceActiveObjectFromComPtr(active);

		NativeMemory hwnd = new NativeMemory();
		ui.getWindow(hwnd);
		tagRECT border = new tagRECT();
		ui.getBorder(border);
		System.out.printf("frame window 0x%X, border %s%n", hwnd.getBuffer(), text(border));

		tagRECT widths = rect(0, 30, 0, 20);
		ui.requestBorderSpace(widths);
		System.out.println("border space " + text(widths) + " granted");
		try {
			// Left plus right is 800, over the frame's width of 640, so the request fails and the
			// ComJniException's message carries the HRESULT; the earlier (0, 30, 0, 20) fits.
			ui.requestBorderSpace(rect(400, 0, 400, 0));
		} catch (ComJniException e) {
			System.out.println("border space refused: " + e.getMessage());
		}
		ui.setBorderSpace(widths);
		// A tagRECT built on an address views the frame's memory at offset 32, where
		// setBorderSpace left the widths.
		System.out.println("frame holds border space " + text(new tagRECT(frame + 32)));

		ui.setActiveObject(object, "Sheet1");
		// The frame keeps the object's pointer at offset 48 and a pointer to the name at 52, hence
		// byRef true.
		System.out.printf("frame's active object 0x%08X named %s%n", NativeMemory.jniGetInt(frame + 48),
				NativeMemory.jniGetString(frame + 52, true, (short)31));

		object.getWindow(hwnd);
		object.onFrameWindowActivate(1);
		object.onDocWindowActivate(1);
		object.enableModeless(1);
		Guid[] riid = {IOleInPlaceUIWindow.IID};
		object.remoteResizeBorder(border, riid, ui, 1);
		object.remoteTranslateAccelerator();
		System.out.printf("active object window 0x%X: frame active %d, document active %d, modeless %d%n",
				hwnd.getBuffer(), NativeMemory.jniGetInt(active + 16), NativeMemory.jniGetInt(active + 20),
				NativeMemory.jniGetInt(active + 24));
		System.out.printf("active object resized to %s in UI window 0x%08X (%s)%n",
				text(new tagRECT(active + 28)), NativeMemory.jniGetInt(active + 48), riid[0]);
	}

	/**
	 * Casts each char to a short and adds no terminator, so the array length is the string length.
	 */
	static short[] utf16(String s) {
		short[] rv = new short[s.length()];
		for (int i = 0; i < rv.length; i++) rv[i] = (short)s.charAt(i);
		return rv;
	}

	static String text(short[] chars) {
		StringBuilder sb = new StringBuilder();
		for (short c : chars) sb.append((char)c);
		return sb.toString();
	}

	static tagRECT rect(int left, int top, int right, int bottom) throws ComJniException {
		tagRECT r = new tagRECT();
		r.setLeft(left); r.setTop(top); r.setRight(right); r.setBottom(bottom);
		return r;
	}

	static String text(tagRECT r) throws ComJniException {
		return String.format("(%d, %d, %d, %d)", r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
	}
}
