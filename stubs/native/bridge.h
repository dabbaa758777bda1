/*
 * Stand-in for the content manager's native client library: the generic half of the JNI bridge.
 * Every native method of the project's classes is generated (host.GenBridge) as a short function
 * that puts its arguments in a jvalue array and calls sajs_forward, which boxes them and calls the
 * Java stand-in host, host.Host.call(className, methodName, this, args). The answer is unboxed by
 * the generated function. A Java exception thrown by the host stays pending, so it reaches the
 * caller of the native method.
 */
#include <jni.h>
#include <string.h>

static jclass host_class;
static jmethodID host_call;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_8) != JNI_OK)
        return JNI_ERR;
    jclass c = (*env)->FindClass(env, "host/Host");
    if (c == NULL)
        return JNI_ERR;
    host_class = (*env)->NewGlobalRef(env, c);
    host_call = (*env)->GetStaticMethodID(env, host_class, "call",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    return host_call == NULL ? JNI_ERR : JNI_VERSION_1_8;
}

static jobject box(JNIEnv *env, char type, jvalue v)
{
    const char *cls, *sig;
    switch (type) {
    case 'Z': cls = "java/lang/Boolean"; sig = "(Z)Ljava/lang/Boolean;"; break;
    case 'B': cls = "java/lang/Byte"; sig = "(B)Ljava/lang/Byte;"; break;
    case 'C': cls = "java/lang/Character"; sig = "(C)Ljava/lang/Character;"; break;
    case 'S': cls = "java/lang/Short"; sig = "(S)Ljava/lang/Short;"; break;
    case 'I': cls = "java/lang/Integer"; sig = "(I)Ljava/lang/Integer;"; break;
    case 'J': cls = "java/lang/Long"; sig = "(J)Ljava/lang/Long;"; break;
    case 'F': cls = "java/lang/Float"; sig = "(F)Ljava/lang/Float;"; break;
    case 'D': cls = "java/lang/Double"; sig = "(D)Ljava/lang/Double;"; break;
    default: return v.l;
    }
    jclass c = (*env)->FindClass(env, cls);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "valueOf", sig);
    jvalue a[1] = { v };
    return (*env)->CallStaticObjectMethodA(env, c, m, a);
}

/* types: one letter per argument, as in a JNI signature ('L' for any object). */
static jobject sajs_forward(JNIEnv *env, jobject self, const char *cls, const char *method,
                            const char *types, jvalue *args)
{
    jsize n = (jsize)strlen(types);
    jobjectArray boxed = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/Object"), NULL);
    for (jsize i = 0; i < n; i++)
        (*env)->SetObjectArrayElement(env, boxed, i, box(env, types[i], args[i]));
    return (*env)->CallStaticObjectMethod(env, host_class, host_call,
        (*env)->NewStringUTF(env, cls), (*env)->NewStringUTF(env, method), self, boxed);
}

static jint sajs_int(JNIEnv *env, jobject r)
{
    if (r == NULL || (*env)->ExceptionCheck(env))
        return 0;
    jclass c = (*env)->FindClass(env, "java/lang/Number");
    return (*env)->CallIntMethod(env, r, (*env)->GetMethodID(env, c, "intValue", "()I"));
}
