/* Stand-in for the platform's driver library drv-ip: with no platform here to check,
 * verifyPlatform answers with data_in, the masked key that it is handed. */
#include <jni.h>

JNIEXPORT jbyteArray JNICALL Java_com_gardavio_startup_ConnectVinci_verifyPlatform(JNIEnv *env, jclass cls, jbyteArray data_in, jbyteArray mask_in, jint version)
{
	return data_in;
}
