// Stand-in for Instabug's invocation events (com.instabug.library:instabug), which no registry here serves.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent { NONE, SHAKE, FLOATING_BUTTON, SCREENSHOT, TWO_FINGER_SWIPE_LEFT }
