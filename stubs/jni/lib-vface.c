/*
 * Stand-in for the native 106-point face landmark model that com.elriren.vface.Vface loads as
 * "lib-vface" (built as liblib-vface.so). The model cannot be had here, so this finds no faces:
 * FaceDetect answers a face count of 0. FaceDetectionModelInit succeeds when the model folder
 * that Vface unpacked from model_net.zip is there.
 */
#include <jni.h>
#include <sys/stat.h>

static int model_ready;

JNIEXPORT jboolean JNICALL
Java_com_elriren_vface_Vface_FaceDetectionModelInit(JNIEnv *env, jobject self, jstring model_path)
{
    const char *path = (*env)->GetStringUTFChars(env, model_path, NULL);
    struct stat st;
    model_ready = path != NULL && stat(path, &st) == 0 && S_ISDIR(st.st_mode);
    if (path != NULL)
        (*env)->ReleaseStringUTFChars(env, model_path, path);
    return model_ready ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_elriren_vface_Vface_FaceDetectionModelUnInit(JNIEnv *env, jobject self)
{
    model_ready = 0;
    return JNI_TRUE;
}

JNIEXPORT jintArray JNICALL
Java_com_elriren_vface_Vface_FaceDetect(JNIEnv *env, jobject self, jbyteArray image, jint width,
                                        jint height, jint channel)
{
    jint none[1] = {0};
    jintArray result = (*env)->NewIntArray(env, 1);
    (*env)->SetIntArrayRegion(env, result, 0, 1, none);
    return result;
}
