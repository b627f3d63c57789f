/*
 * Stand-in for the game's native (C++) side, built into libcocos2dcpp.so: only the native method
 * that Java calls. It reports the reward in Android's log through JNI, never on stdout.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_evdaLor_AppActivity_onRewardVideoCompleted(JNIEnv *env, jclass appActivity)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, "onRewardVideoCompleted: reward granted"));
}
