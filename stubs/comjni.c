/*
 * Stand-in for the bridge's Windows native library, for the COM runtime behind it, and for the
 * OLE host objects that a container and an embedded object would provide. These machines have no
 * COM and 64-bit addresses, while the Java side uses 32-bit int addresses, so everything lives in
 * a simulated 32-bit address space: a fixed array in which an address is an offset and address 0
 * is null. Access outside it throws ComJniException. Not thread-safe.
 *
 * Task memory: each block has an 8-byte header (size, in use); a freed block is used again by a
 * later request that fits in it.
 *
 * COM objects: word 0 the vtable address, word 4 the reference count, then the fields. A vtable
 * holds the numbers of the methods in methods[] below, and the word before it their count.
 *
 * Field offsets of the host objects:
 *   in-place frame window (IUnknown, IOleWindow, IOleInPlaceUIWindow):
 *     8 window handle, 12 help mode, 16 border RECT, 32 border space granted (RECT of widths),
 *     48 active object, 52 active object's name (LPWSTR)
 *   in-place active object (IUnknown, IOleWindow, IOleInPlaceActiveObject):
 *     8 window handle, 12 help mode, 16 frame active, 20 document active, 24 modeless,
 *     28 last border RECT, 44 fFrameWindow, 48 UI window
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>

#if __BYTE_ORDER__ != __ORDER_LITTLE_ENDIAN__
#error "the simulated memory is little-endian, as the host's"
#endif

#define SPACE (1u << 22)
#define HEAP 16

#define S_OK 0
#define S_FALSE 1
#define E_NOTIMPL ((jint)0x80004001)
#define E_NOINTERFACE ((jint)0x80004002)
#define E_POINTER ((jint)0x80004003)
#define INPLACE_E_NOTOOLSPACE ((jint)0x800401A1)

static unsigned char space[SPACE];
static uint32_t heap_top = HEAP;
static JNIEnv *env;

static int fault(uint32_t a) {
    char msg[48];
    snprintf(msg, sizeof msg, "access violation at 0x%08X", a);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "com/obtenex/comjni/ComJniException"), msg);
    return 0;
}

/* 1 when n bytes at a lie in the address space; else throws (once) and gives 0. */
static int ok(uint32_t a, uint32_t n) {
    if ((*env)->ExceptionCheck(env)) return 0;
    return a != 0 && (uint64_t)a + n <= SPACE ? 1 : fault(a);
}

static uint64_t rd(uint32_t a, uint32_t n) {
    uint64_t v = 0;
    if (ok(a, n)) memcpy(&v, space + a, n);
    return v;
}

static void wr(uint32_t a, uint64_t v, uint32_t n) {
    if (ok(a, n)) memcpy(space + a, &v, n);
}

static void copy(uint32_t from, uint32_t to, uint32_t n) {
    if (ok(from, n) && ok(to, n)) memmove(space + to, space + from, n);
}

static uint32_t allocate(uint32_t n) {
    n = n ? (n + 7) & ~7u : 8;
    uint32_t b = HEAP;
    while (b < heap_top && (rd(b + 4, 4) || rd(b, 4) < n)) b += 8 + rd(b, 4);
    if (b == heap_top) {
        if ((uint64_t)heap_top + 8 + n > SPACE) {
            (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "comjni");
            return 0;
        }
        wr(b, n, 4);
        heap_top += 8 + n;
    }
    wr(b + 4, 1, 4);
    memset(space + b + 8, 0, rd(b, 4));
    return b + 8;
}

static void cofree(uint32_t a) {
    if (a) wr(a - 4, 0, 4);
}

static uint32_t wstrlen(uint32_t p) {
    uint32_t n = 0;
    while (rd(p + 2 * n, 2)) n++;
    return n;
}

static uint32_t copy_wstr(uint32_t src) {
    uint32_t n = wstrlen(src), p = allocate(2 * n + 2);
    if (p) copy(src, p, 2 * n);
    return p;
}

/* ---- COM objects ---- */

struct type { uint32_t size, count, iids[2], vtable; };
static struct type bind_ctx = {8, 3, {0x0E, 0x0E}};
static struct type frame = {56, 9, {0x114, 0x115}};
static struct type active = {52, 10, {0x114, 0x117}};
static const unsigned char iid_tail[12] = {0, 0, 0, 0, 0xC0, 0, 0, 0, 0, 0, 0, 0x46};

static struct type *type_of(uint32_t obj) {
    uint32_t v = rd(obj, 4);
    if (v == bind_ctx.vtable) return &bind_ctx;
    if (v == frame.vtable) return &frame;
    if (v == active.vtable) return &active;
    return NULL;
}

static jint call(uint32_t obj, uint32_t offset, const uint32_t *arg);

static void release_ptr(uint32_t p) {
    if (p) call(p, 8, NULL);
}

/* Holds object p in the slot with a reference, releasing the one it held. */
static void hold(uint32_t slot, uint32_t p) {
    if (p) call(p, 4, NULL);
    release_ptr(rd(slot, 4));
    wr(slot, p, 4);
}

static jint QueryInterface(uint32_t self, const uint32_t *arg) {
    if (!arg[1]) return E_POINTER;
    struct type *t = type_of(self);
    uint32_t d1 = rd(arg[0], 4);
    int found = ok(arg[0], 16) && !memcmp(space + arg[0] + 4, iid_tail, 12)
            && (d1 == 0 || d1 == t->iids[0] || d1 == t->iids[1]);
    wr(arg[1], found ? self : 0, 4);
    if (!found) return E_NOINTERFACE;
    call(self, 4, NULL);
    return S_OK;
}

static jint AddRef(uint32_t self, const uint32_t *arg) {
    uint32_t n = rd(self + 4, 4) + 1;
    wr(self + 4, n, 4);
    return n;
}

static jint Release(uint32_t self, const uint32_t *arg) {
    uint32_t n = rd(self + 4, 4) - 1;
    wr(self + 4, n, 4);
    if (n == 0) {
        struct type *t = type_of(self);
        if (t != &bind_ctx) release_ptr(rd(self + 48, 4));
        if (t == &frame) cofree(rd(self + 52, 4));
        cofree(self);
    }
    return n;
}

static jint GetWindow(uint32_t self, const uint32_t *arg) {
    if (!arg[0]) return E_POINTER;
    wr(arg[0], rd(self + 8, 4), 4);
    return S_OK;
}

static jint ContextSensitiveHelp(uint32_t self, const uint32_t *arg) {
    wr(self + 12, arg[0], 4);
    return S_OK;
}

static jint GetBorder(uint32_t self, const uint32_t *arg) {
    copy(self + 16, arg[0], 16);
    return S_OK;
}

/* Whether the widths at w fit the frame's border rectangle. */
static int fits(uint32_t self, uint32_t w) {
    int32_t b[4], s[4];
    for (int i = 0; i < 4; i++) {
        b[i] = rd(self + 16 + 4 * i, 4);
        s[i] = rd(w + 4 * i, 4);
    }
    return s[0] + s[2] <= b[2] - b[0] && s[1] + s[3] <= b[3] - b[1];
}

static jint RequestBorderSpace(uint32_t self, const uint32_t *arg) {
    return fits(self, arg[0]) ? S_OK : INPLACE_E_NOTOOLSPACE;
}

static jint SetBorderSpace(uint32_t self, const uint32_t *arg) {
    if (arg[0] && !fits(self, arg[0])) return INPLACE_E_NOTOOLSPACE;
    for (int i = 0; i < 16; i += 4) wr(self + 32 + i, arg[0] ? rd(arg[0] + i, 4) : 0, 4);
    return S_OK;
}

static jint SetActiveObject(uint32_t self, const uint32_t *arg) {
    hold(self + 48, arg[0]);
    cofree(rd(self + 52, 4));
    wr(self + 52, arg[1] ? copy_wstr(arg[1]) : 0, 4);
    return S_OK;
}

static jint RemoteTranslateAccelerator(uint32_t self, const uint32_t *arg) {
    return S_FALSE;
}

static jint OnFrameWindowActivate(uint32_t self, const uint32_t *arg) {
    wr(self + 16, arg[0], 4);
    return S_OK;
}

static jint OnDocWindowActivate(uint32_t self, const uint32_t *arg) {
    wr(self + 20, arg[0], 4);
    return S_OK;
}

static jint EnableModeless(uint32_t self, const uint32_t *arg) {
    wr(self + 24, arg[0], 4);
    return S_OK;
}

static jint RemoteResizeBorder(uint32_t self, const uint32_t *arg) {
    copy(arg[0], self + 28, 16);
    wr(self + 44, arg[3], 4);
    hold(self + 48, arg[2]);
    return S_OK;
}

typedef jint (*method)(uint32_t self, const uint32_t *arg);
static const method methods[] = {
    QueryInterface, AddRef, Release, GetWindow, ContextSensitiveHelp,
    GetBorder, RequestBorderSpace, SetBorderSpace, SetActiveObject,
    RemoteTranslateAccelerator, OnFrameWindowActivate, OnDocWindowActivate, RemoteResizeBorder,
    EnableModeless,
};
/* The method numbers in each vtable, from offset 0. */
static const uint32_t frame_slots[] = {0, 1, 2, 3, 4, 5, 6, 7, 8};
static const uint32_t active_slots[] = {0, 1, 2, 3, 4, 9, 10, 11, 12, 13};

static jint call(uint32_t obj, uint32_t offset, const uint32_t *arg) {
    static const uint32_t none[8];
    struct type *t = type_of(obj);
    if (!t) return fault(obj);
    if (offset % 4 || offset / 4 >= t->count) return E_NOTIMPL;
    uint32_t m = rd(t->vtable + offset, 4);
    if (m >= sizeof methods / sizeof *methods) return fault(t->vtable + offset);
    return methods[m](obj, arg ? arg : none);
}

static uint32_t new_object(struct type *t, const uint32_t *slots) {
    if (!t->vtable) {
        uint32_t v = allocate(4 + 4 * t->count);
        if (!v) return 0;
        wr(v, t->count, 4);
        v += 4;
        for (uint32_t i = 0; i < t->count; i++) wr(v + 4 * i, slots[i], 4);
        t->vtable = v;
    }
    uint32_t o = allocate(t->size);
    wr(o, t->vtable, 4);
    wr(o + 4, 1, 4);
    return o;
}

/* ---- natives ---- */

#define NM(name) JNICALL Java_com_obtenex_comjni_NativeMemory_##name

JNIEXPORT void NM(jniSetInt)(JNIEnv *e, jclass c, jint a, jint v) { env = e; wr(a, v, 4); }
JNIEXPORT jint NM(jniGetInt)(JNIEnv *e, jclass c, jint a) { env = e; return rd(a, 4); }
JNIEXPORT void NM(jniSetLong)(JNIEnv *e, jclass c, jint a, jlong v) { env = e; wr(a, v, 8); }
JNIEXPORT jlong NM(jniGetLong)(JNIEnv *e, jclass c, jint a) { env = e; return rd(a, 8); }

JNIEXPORT void NM(jniSetShorts)(JNIEnv *e, jclass c, jint a, jshortArray v, jboolean byRef) {
    env = e;
    uint32_t p = byRef ? rd(a, 4) : a, n = (*e)->GetArrayLength(e, v);
    if (ok(p, 2 * n)) (*e)->GetShortArrayRegion(e, v, 0, n, (jshort *)(space + p));
}

JNIEXPORT void NM(jniGetShorts)(JNIEnv *e, jclass c, jint a, jshortArray v, jboolean byRef) {
    env = e;
    uint32_t p = byRef ? rd(a, 4) : a, n = (*e)->GetArrayLength(e, v);
    if (ok(p, 2 * n)) (*e)->SetShortArrayRegion(e, v, 0, n, (jshort *)(space + p));
}

JNIEXPORT void NM(jniSetBytes)(JNIEnv *e, jclass c, jint a, jbyteArray v, jboolean byRef) {
    env = e;
    uint32_t p = byRef ? rd(a, 4) : a, n = (*e)->GetArrayLength(e, v);
    if (ok(p, n)) (*e)->GetByteArrayRegion(e, v, 0, n, (jbyte *)(space + p));
}

JNIEXPORT void NM(jniGetBytes)(JNIEnv *e, jclass c, jint a, jbyteArray v, jboolean byRef) {
    env = e;
    uint32_t p = byRef ? rd(a, 4) : a, n = (*e)->GetArrayLength(e, v);
    if (ok(p, n)) (*e)->SetByteArrayRegion(e, v, 0, n, (jbyte *)(space + p));
}

JNIEXPORT void NM(jniCoAllocShortsByRef)(JNIEnv *e, jclass c, jint slot, jshortArray v, jboolean replace) {
    env = e;
    if (!ok(slot, 4)) return;
    if (replace) cofree(rd(slot, 4));
    uint32_t n = (*e)->GetArrayLength(e, v), p = allocate(2 * n);
    if (!p) return;
    (*e)->GetShortArrayRegion(e, v, 0, n, (jshort *)(space + p));
    wr(slot, p, 4);
}

JNIEXPORT void NM(jniCoMemFreePtrs)(JNIEnv *e, jclass c, jint a, jint count) {
    env = e;
    for (jint i = 0; i < count; i++) {
        cofree(rd(a + 4 * i, 4));
        wr(a + 4 * i, 0, 4);
    }
}

JNIEXPORT void NM(jniReplaceString)(JNIEnv *e, jclass c, jint slot, jstring s, jshort vt) {
    env = e;
    if (!ok(slot, 4)) return;
    cofree(rd(slot, 4));
    uint32_t p = 0;
    if (s) {
        uint32_t n = (*e)->GetStringLength(e, s);
        if ((p = allocate(2 * n + 2))) (*e)->GetStringRegion(e, s, 0, n, (jchar *)(space + p));
    }
    wr(slot, p, 4);
}

JNIEXPORT jstring NM(jniGetString)(JNIEnv *e, jclass c, jint a, jboolean byRef, jshort vt) {
    env = e;
    uint32_t p = byRef ? rd(a, 4) : a;
    if (!p) return NULL;
    uint32_t n = wstrlen(p);
    return (*e)->ExceptionCheck(e) ? NULL : (*e)->NewString(e, (jchar *)(space + p), n);
}

JNIEXPORT void NM(jniMemCopy)(JNIEnv *e, jclass c, jint from, jint to, jint n) { env = e; copy(from, to, n); }
JNIEXPORT jint NM(jniAlloc)(JNIEnv *e, jclass c, jint n) { env = e; return allocate(n); }
JNIEXPORT void NM(jniFree)(JNIEnv *e, jclass c, jint a) { env = e; cofree(a); }

JNIEXPORT jint JNICALL Java_com_obtenex_comjni_jcw_IUnknownJCW_jniVtblCall(JNIEnv *e, jclass c, jint ptr, jint offset, jintArray args) {
    env = e;
    uint32_t arg[8] = {0};
    jsize n = (*e)->GetArrayLength(e, args);
    (*e)->GetIntArrayRegion(e, args, 0, n < 8 ? n : 8, (jint *)arg);
    return call(ptr, offset, arg);
}

JNIEXPORT jint JNICALL Java_com_obtenex_com_Api_jniCreateBindCtx(JNIEnv *e, jclass c) {
    static const uint32_t slots[] = {0, 1, 2};
    env = e;
    return new_object(&bind_ctx, slots);
}

/* The host's part: stubs/java/com/obtenex/host/OleHost.java. */

JNIEXPORT jint JNICALL Java_com_obtenex_host_OleHost_createFrame(JNIEnv *e, jclass c, jint hwnd,
        jint left, jint top, jint right, jint bottom) {
    env = e;
    uint32_t f = new_object(&frame, frame_slots);
    int32_t border[] = {hwnd, 0, left, top, right, bottom};
    for (int i = 0; i < 6; i++) wr(f + 8 + 4 * i, border[i], 4);
    return f;
}

JNIEXPORT jint JNICALL Java_com_obtenex_host_OleHost_createActiveObject(JNIEnv *e, jclass c, jint hwnd) {
    env = e;
    uint32_t a = new_object(&active, active_slots);
    wr(a + 8, hwnd, 4);
    return a;
}
