/*
 * removeCallbacksAndMessages(null) clears every pending Runnable and Message on that handler, not
 * only those this task posted. kind does not change what run does.
 */
package runnables;

import android.app.Activity;
import android.os.Handler;

/**
 * Runnable posted by a screen's onResume, with kind picking the job. Kind 9 (the splash screen)
 * clears what is still queued on the handler it was posted to; nothing else remains for it, since
 * the startup chain runs from onCreate.
 */
public final class ResumeTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final Handler handler;
    public final boolean flag;

    public ResumeTask(int kind, Activity activity, Handler handler, boolean flag) {
        this.kind = kind;
        this.activity = activity;
        this.handler = handler;
        this.flag = flag;
    }

    @Override
    public void run() {
        handler.removeCallbacksAndMessages(null);
    }
}
