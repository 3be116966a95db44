/*
 * Checks the structure classes against raw native memory: tests write through setters and read the
 * words at the structure's address, or read back through getters, to pin down offsets, copies,
 * views, pointer chains, GUID order and address zero.
 */
package com.obtenex.com;

import static org.junit.jupiter.api.Assertions.*;

import com.obtenex.comjni.ComJniException;
import com.obtenex.comjni.NativeMemory;
import com.obtenex.comjni.UDT;
import com.obtenex.util.Guid;
import java.util.List;
import org.junit.jupiter.api.Test;

class StructuresTest {

	/** A block of native memory to hold an array of structures. */
	static class Block extends UDT {
		Block(int size) { super(size); }
	}

	/**
	 * Reads count 32-bit words from the structure's address, word i at offset 4 * i, so a layout
	 * shows as a list.
	 */
	static List<Integer> words(NativeMemory m, int count) throws ComJniException {
		Integer[] rv = new Integer[count];
		for (int i = 0; i < count; i++) rv[i] = NativeMemory.jniGetInt(m.getBuffer() + 4 * i);
		return List.of(rv);
	}

	static short[] utf16(String s) {
		short[] rv = new short[s.length()];
		for (int i = 0; i < rv.length; i++) rv[i] = (short)s.charAt(i);
		return rv;
	}

	@Test
	void scalarFieldsSitAtTheirOffsets() throws Exception {
		_FILETIME ft = new _FILETIME();
		ft.setDwHighDateTime(1);
		ft.setDwLowDateTime(0);
		// High 1 and low 0, read as one 64-bit value, give 4294967296, that is 1 << 32, so the low
		// word sits first.
		assertEquals(4294967296L, new _LARGE_INTEGER(ft.getBuffer()).getQuadPart());
		_ULARGE_INTEGER u = new _ULARGE_INTEGER(ft.getBuffer());
		u.setQuadPart(-2L);
		// Writing -2 as 64 bits leaves 0xFFFFFFFE, read as -2, in the low word and all ones, -1,
		// in the high word.
		assertEquals(List.of(-2, -1), List.of(ft.getDwLowDateTime(), ft.getDwHighDateTime()));

		tagRECT r = new tagRECT();
		r.setLeft(1); r.setTop(2); r.setRight(3); r.setBottom(4);
		assertEquals(List.of(1, 2, 3, 4), words(r, 4));
		assertEquals(List.of(1, 2, 3, 4), List.of(r.getLeft(), r.getTop(), r.getRight(), r.getBottom()));

		tagBIND_OPTS2 o = new tagBIND_OPTS2();
		o.setCbStruct(1); o.setGrfFlags(2); o.setGrfMode(3); o.setDwTickCountDeadline(4);
		o.setDwTrackFlags(5); o.setDwClassContext(6); o.setLocale(7);
		assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 0), words(o, 8));
		assertEquals(List.of(1, 2, 3, 4, 5, 6, 7), List.of(o.getCbStruct(), o.getGrfFlags(), o.getGrfMode(),
				o.getDwTickCountDeadline(), o.getDwTrackFlags(), o.getDwClassContext(), o.getLocale()));

		_COAUTHINFO ai = new _COAUTHINFO();
		ai.setDwAuthnSvc(1); ai.setDwAuthzSvc(2); ai.setDwAuthnLevel(4); ai.setDwImpersonationLevel(5); ai.setDwCapabilities(7);
		// Each value is its field's word position plus one, so the zeros at positions 2 and 5 mark
		// the fields left unset.
		assertEquals(List.of(1, 2, 0, 4, 5, 0, 7), words(ai, 7));
		assertEquals(List.of(1, 2, 4, 5, 7), List.of(ai.getDwAuthnSvc(), ai.getDwAuthzSvc(), ai.getDwAuthnLevel(),
				ai.getDwImpersonationLevel(), ai.getDwCapabilities()));

		_COSERVERINFO si = new _COSERVERINFO();
		si.setDwReserved1(1); si.setDwReserved2(4);
		assertEquals(List.of(1, 0, 0, 4), words(si, 4));
		assertEquals(List.of(1, 4), List.of(si.getDwReserved1(), si.getDwReserved2()));

		_COAUTHIDENTITY id = new _COAUTHIDENTITY();
		id.setUserLength(2); id.setDomainLength(4); id.setPasswordLength(6); id.setFlags(7);
		// Lengths sit at positions 1, 3 and 5 and flags at 6, while positions 0, 2 and 4 hold the
		// buffer pointers, still zero.
		assertEquals(List.of(0, 2, 0, 4, 0, 6, 7), words(id, 7));
		assertEquals(List.of(2, 4, 6, 7), List.of(id.getUserLength(), id.getDomainLength(), id.getPasswordLength(), id.getFlags()));

		tagSTATSTG st = new tagSTATSTG();
		st.setType(2); st.setGrfMode(11); st.setGrfLocksSupported(12); st.setGrfStateBits(17); st.setReserved(18);
		List<Integer> w = words(st, 18);
		assertEquals(List.of(2, 11, 12, 17, 18), List.of(w.get(1), w.get(10), w.get(11), w.get(16), w.get(17)));
		assertEquals(List.of(2, 11, 12, 17, 18), List.of(st.getType(), st.getGrfMode(), st.getGrfLocksSupported(),
				st.getGrfStateBits(), st.getReserved()));
	}

	@Test
	void stringFieldsAreReplacedAndReadBack() throws Exception {
		_COAUTHINFO ai = new _COAUTHINFO();
		assertNull(ai.getPwszServerPrincName());
		ai.setPwszServerPrincName("host/old");
		ai.setPwszServerPrincName("host/new");
		// Setting the field again replaces the first string, and only the last value reads back.
		assertEquals("host/new", ai.getPwszServerPrincName());
		_COSERVERINFO si = new _COSERVERINFO();
		si.setPwszName("server-\u00e9\u4e2d");
		assertEquals("server-\u00e9\u4e2d", si.getPwszName());
		tagSTATSTG st = new tagSTATSTG();
		st.setPwcsName("stream");
		st.setPwcsName(null);
		assertNull(st.getPwcsName());
		assertEquals(0, NativeMemory.jniGetInt(st.getBuffer()));
	}

	@Test
	void countedBuffersAreAllocatedReplacedAndFreed() throws Exception {
		_COAUTHIDENTITY id = new _COAUTHIDENTITY();
		id.allocUser(utf16("alice"));
		id.setUser(utf16("bo"));
		// setUser writes into the block allocUser made, so bo overwrites the first two characters
		// of alice, giving boice.
		assertArrayEquals(utf16("boice"), id.getUser(5));
		id.replaceUser(utf16("carol"));
		assertArrayEquals(utf16("carol"), id.getUser(5));
		id.allocDomain(utf16("corp"));
		id.setDomain(utf16("CO"));
		id.replacePassword(utf16("secret"));
		id.setPassword(utf16("S"));
		assertArrayEquals(utf16("COrp"), id.getDomain(4));
		assertArrayEquals(utf16("Secret"), id.getPassword(6));
		id.freeUser(); id.freeDomain(); id.freePassword();
		List<Integer> w = words(id, 5);
		assertEquals(List.of(0, 0, 0), List.of(w.get(0), w.get(2), w.get(4)));
		// Freeing zeroes the three pointer words, so reading the user then goes through address 0
		// and throws.
		assertThrows(ComJniException.class, () -> id.getUser(1));
	}

	@Test
	void embeddedStructuresAreCopiedOrAttached() throws Exception {
		tagSTATSTG st = new tagSTATSTG();
		_ULARGE_INTEGER size = new _ULARGE_INTEGER();
		size.setQuadPart(-1L);
		st.setCbSize(size);
		st.getCbSize().setQuadPart(5);
		// setCbSize and getCbSize copy, so 5 written to the returned copy never reaches st;
		// attachCbSize gives a view on st's own memory, so 7 does.
		assertEquals(-1L, st.getCbSize().getQuadPart());
		st.attachCbSize().setQuadPart(7);
		assertEquals(7, st.getCbSize().getQuadPart());

		_FILETIME t = new _FILETIME();
		t.setDwHighDateTime(1); st.setMtime(t);
		t.setDwHighDateTime(2); st.setCtime(t);
		t.setDwHighDateTime(3); st.setAtime(t);
		// Each set copied t, so later changes to t don't leak into earlier fields, and 9 written
		// to a copy is lost.
		st.getMtime().setDwHighDateTime(9);
		st.attachAtime().setDwLowDateTime(4);
		assertEquals(List.of(1, 2, 3, 4), List.of(st.getMtime().getDwHighDateTime(), st.attachCtime().getDwHighDateTime(),
				st.getAtime().getDwHighDateTime(), st.getAtime().getDwLowDateTime()));
		// Words 4 to 9 hold mtime, ctime and atime, each as low then high: (0, 1), (0, 2), (4, 3).
		assertEquals(List.of(0, 1, 0, 2, 4, 3), words(st, 10).subList(4, 10));

		_RemotableHandle h = new _RemotableHandle();
		__MIDL_IWinTypes_0009 u = new __MIDL_IWinTypes_0009();
		h.setFContext(1);
		u.setHInproc(9);
		h.setU(u);
		u.setHRemote(10);
		h.getU().setHRemote(11);
		// hInproc and hRemote share storage: 9 set as hInproc reads back as hRemote, while 10 set
		// on u after the copy and 11 set on a copy are lost.
		assertEquals(9, h.getU().getHRemote());
		h.attachU().setHRemote(12);
		assertEquals(List.of(1, 12), List.of(h.getFContext(), h.getU().getHInproc()));
	}

	@Test
	void pointersToStructuresFollowTheChain() throws Exception {
		tagBIND_OPTS2 o = new tagBIND_OPTS2();
		assertNull(o.getPServerInfo());
		assertArrayEquals(new _COSERVERINFO[2], o.getPServerInfo(2));
		_COSERVERINFO si = new _COSERVERINFO();
		_COAUTHINFO ai = new _COAUTHINFO();
		_COAUTHIDENTITY id = new _COAUTHIDENTITY();
		assertNull(si.getPAuthInfo());
		assertNull(ai.getPAuthIdentityData());
		id.setFlags(2);
		ai.setPAuthIdentityData(id);
		si.setPAuthInfo(ai);
		o.setPServerInfo(si);
		assertEquals(2, o.getPServerInfo().getPAuthInfo().getPAuthIdentityData().getFlags());
		o.setPServerInfo((_COSERVERINFO)null);
		assertNull(o.getPServerInfo());

		// Array forms copy into the block the pointer already holds, one record after another.
		_COAUTHIDENTITY id2 = new _COAUTHIDENTITY();
		id2.setFlags(3);
		// The single form points the field at a block with room for two records, which the array
		// form below fills in order.
		ai.setPAuthIdentityData(new _COAUTHIDENTITY(new Block(2 * _COAUTHIDENTITY.BufferSize).getBuffer()));
		ai.setPAuthIdentityData(new _COAUTHIDENTITY[] {id, id2});
		si.setPAuthInfo(new _COAUTHINFO(new Block(2 * _COAUTHINFO.BufferSize).getBuffer()));
		si.setPAuthInfo(new _COAUTHINFO[] {new _COAUTHINFO(), ai});
		o.setPServerInfo(new _COSERVERINFO(new Block(2 * _COSERVERINFO.BufferSize).getBuffer()));
		o.setPServerInfo(new _COSERVERINFO[] {new _COSERVERINFO(), si});
		_COAUTHIDENTITY[] ids = o.getPServerInfo(2)[1].getPAuthInfo(2)[1].getPAuthIdentityData(2);
		// Following record 1 at the server and auth levels reaches the identities copied from id
		// and id2, with flags 2 and 3.
		assertEquals(List.of(2, 3), List.of(ids[0].getFlags(), ids[1].getFlags()));
		assertNull(o.getPServerInfo(2)[0].getPAuthInfo(1)[0]);
	}

	@Test
	void clsidRoundTripsInComOrder() throws Exception {
		tagSTATSTG st = new tagSTATSTG();
		st.setGrfStateBits(-1);
		st.setClsid(new Guid(0x12345678, (short)0x9ABC, (short)0xDEF0, new char[] {1, 2, 3, 4, 5, 6, 7, 8}));
		assertEquals("{12345678-9ABC-DEF0-0102-030405060708}", st.getClsid().toString());
		// Words 12 to 15 hold Data1, then Data2 and Data3 packed little-endian as 0xDEF09ABC, then
		// Data4 as 0x04030201 and 0x08070605; the -1 in word 16 shows the GUID ends there.
		assertEquals(List.of(0x12345678, 0xDEF09ABC, 0x04030201, 0x08070605, -1), words(st, 17).subList(12, 17));
	}

	@Test
	void addressZeroIsRefused() {
		assertThrows(NullPointerException.class, () -> new tagRECT(0).getLeft());
		assertThrows(NullPointerException.class, () -> new _COAUTHINFO(0).setPwszServerPrincName("x"));
		ComJniException e = assertThrows(ComJniException.class, () -> NativeMemory.jniGetInt(0));
		// The structure accessors refuse address 0 with NullPointerException, while the raw native
		// read throws ComJniException with 0x00000000 in its message.
		assertTrue(e.getMessage().contains("0x00000000"), e.getMessage());
	}
}
