/*
 * Stand-in for the native face library libFace (MTCNN detection and face recognition models, which
 * cannot be had here) behind com.elriren.face.cmp.VFace. FaceModelInit checks that the model folder
 * holds the detection models; FaceDetect finds one face as the box of the skin-coloured pixels of
 * the picture. Its result is {0} without a face, else {1, left, top, right, bottom}.
 * The pixels are read as B, G, R, A: the bytes of an ARGB_8888 bitmap in the memory of this host,
 * Robolectric's native graphics (an Android device keeps R, G, B, A).
 */
#include <jni.h>
#include <stdio.h>

static int ready;

JNIEXPORT jboolean JNICALL Java_com_elriren_face_cmp_VFace_FaceModelInit(JNIEnv *env, jobject self,
                                                                         jstring modelPath) {
    static const char *models[] = {"det1.param", "det1.bin", "det2.param", "det2.bin", "det3.param", "det3.bin"};
    const char *dir = (*env)->GetStringUTFChars(env, modelPath, NULL);
    char path[4096];
    ready = 1;
    for (int i = 0; i < 6; i++) {
        snprintf(path, sizeof path, "%s%s", dir, models[i]);
        FILE *model = fopen(path, "rb");
        if (model == NULL) {
            ready = 0;
        } else {
            fclose(model);
        }
    }
    (*env)->ReleaseStringUTFChars(env, modelPath, dir);
    return ready ? JNI_TRUE : JNI_FALSE;
}

static int is_skin(int r, int g, int b) {
    int max = r > g ? (r > b ? r : b) : (g > b ? g : b);
    int min = r < g ? (r < b ? r : b) : (g < b ? g : b);
    return r > 95 && g > 40 && b > 20 && max - min > 15 && r - g > 15 && r > b;
}

/* channels is the bytes per pixel of image (VFace passes 4). */
JNIEXPORT jintArray JNICALL Java_com_elriren_face_cmp_VFace_FaceDetect(JNIEnv *env, jobject self, jbyteArray image,
                                                                       jint width, jint height, jint channels) {
    jint face[5] = {0, width, height, -1, -1};
    long skin = 0;
    if (ready && channels >= 3 && (long) width * height * channels <= (*env)->GetArrayLength(env, image)) {
        jbyte *pixels = (*env)->GetByteArrayElements(env, image, NULL);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                const unsigned char *p = (const unsigned char *) pixels + ((long) y * width + x) * channels;
                if (is_skin(p[2], p[1], p[0])) {
                    skin++;
                    if (x < face[1]) face[1] = x;
                    if (y < face[2]) face[2] = y;
                    if (x > face[3]) face[3] = x;
                    if (y > face[4]) face[4] = y;
                }
            }
        }
        (*env)->ReleaseByteArrayElements(env, image, pixels, JNI_ABORT);
    }
    /* a face: skin covers a twentieth of the picture and half of its own box */
    long box = (long) (face[3] - face[1] + 1) * (face[4] - face[2] + 1);
    if (skin > 0 && skin * 20 >= (long) width * height && skin * 2 >= box) {
        face[0] = 1;
    }
    int length = face[0] ? 5 : 1;
    jintArray result = (*env)->NewIntArray(env, length);
    (*env)->SetIntArrayRegion(env, result, 0, length, face);
    return result;
}
