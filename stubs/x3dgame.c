/*
 * Stand-in for the game engine's native library, libx3dgame: the script function that
 * PlatformHelper.callScriptFunc calls is only logged, through android.util.Log under the tag
 * "x3dgame", as "callScriptFunc <handle> <param>".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT void JNICALL
Java_com_obvifen_x3dgame_lib_PlatformHelper_nativeCallScriptFunc(JNIEnv *env, jclass cls,
        jint funcHandle, jstring param)
{
    const char *text = param ? (*env)->GetStringUTFChars(env, param, NULL) : "null";
    if (text == NULL) {
        return;
    }
    size_t size = strlen(text) + 32;
    char *line = malloc(size);
    if (line != NULL) {
        snprintf(line, size, "callScriptFunc %d %s", (int) funcHandle, text);
        jclass log = (*env)->FindClass(env, "android/util/Log");
        jmethodID info = log ? (*env)->GetStaticMethodID(env, log, "i",
                "(Ljava/lang/String;Ljava/lang/String;)I") : NULL;
        if (info != NULL) {
            (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "x3dgame"),
                    (*env)->NewStringUTF(env, line));
        }
        free(line);
    }
    if (param) {
        (*env)->ReleaseStringUTFChars(env, param, text);
    }
}
