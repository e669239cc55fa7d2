/*
 * Stand-in for libgame, the native game engine and renderer, which is not rebuilt here. It only
 * loads, so that GameApp's System.loadLibrary("game") succeeds; it defines none of the engine's
 * native methods.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	return JNI_VERSION_1_6;
}
