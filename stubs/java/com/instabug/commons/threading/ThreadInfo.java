// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: a thread's name and stack at one moment.
package com.instabug.commons.threading;

public class ThreadInfo {
    private final String name;
    private final StackTraceElement[] stack;

    public ThreadInfo(Thread thread) {
        this.name = thread.getName();
        this.stack = thread.getStackTrace();
    }

    public String getName() {
        return name;
    }

    public StackTraceElement[] getStack() {
        return stack;
    }
}
