package com.bellador.app;

/**
 * The root checks of the native library "native-lib" (RootCheck loads it and sets libraryLoaded).
 * Each method is answered by that library; without it no method may be called.
 */
public final class MeatGrinder {
    public static boolean libraryLoaded;

    public native boolean isDetectedTestKeys();

    public native boolean isDetectedDevKeys();

    public native boolean isNotFoundReleaseKeys();

    public native boolean isFoundDangerousPropsDebuggable();

    public native boolean isFoundDangerousPropsSecure();

    public native boolean isFoundDangerousPropsOsInitd();

    public native boolean isFoundDangerousPropsAdbRoot();

    public native boolean isPermissiveSelinux();

    public native boolean isSuExists();

    public native boolean isAccessedSuperuserApk();

    public native boolean isFoundSuBinary();

    public native boolean isFoundBusyboxBinary();

    public native boolean isFoundXposed();

    public native boolean isFoundResetprop();

    public native boolean isFoundWrongPathPermission();

    public native boolean isFoundHooks();
}
