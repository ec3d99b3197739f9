/*
 * Runs one of many unrelated deferred actions, chosen by an integer type, so that a single
 * Runnable class can be posted to handlers, views or executors for each of them. The main
 * constructor pairs a type with a target object, and run() casts the target to the class that type
 * expects before acting on it; a mismatched pair fails with ClassCastException. Three further
 * constructors fix the type for upload triggers (16), service disconnects (17) and upload
 * controller startup (20). Type 15 reposts this same instance every animation frame, and type 8
 * blocks its thread until interrupted, so the thread these run on matters.
 */
package app.ui;

import actionbar.ActionBarController;
import actionbar.WindowCallback;

import api.ConnectionCallback;
import api.EditProfileViews;

import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;

import cache.OrderViews;

import client.ApiClient;

import common.ConnectionStatus;

import connection.SignOutTask;

import drawable.StateDrawable;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.measurement.internal.zzw;
import com.google.android.material.textfield.TextInputLayout;
import com.ramotion.cardslider.CardSliderLayoutManager;

import measurement.ActivityTracker;
import measurement.BackgroundTask;
import measurement.ConfigProvider;
import measurement.Flags;
import measurement.LongPreference;
import measurement.Logger;
import measurement.MeasurementConfig;
import measurement.MeasurementDatabase;
import measurement.MeasurementHub;
import measurement.MeasurementUtils;
import measurement.Preferences;
import measurement.ServiceCallTask;
import measurement.ServiceClient;
import measurement.ServiceClientTask;
import measurement.ServiceConnectionHandler;
import measurement.ServiceRequest;
import measurement.SessionTimer;
import measurement.TriggerManager;
import measurement.TriggerObserver;
import measurement.TriggerTask;
import measurement.UploadController;
import measurement.UploadHeartbeat;
import measurement.UploadHelper;
import measurement.UploadManager;
import measurement.UploadQueue;
import measurement.UploadState;
import measurement.UploadTrigger;
import measurement.Worker;

import in.srain.cube.views.ptr.PtrFrameLayout;

import menu.MenuImpl;

import resource.ResourceReference;

import rpc.Listener;
import rpc.ListenerHolder;
import rpc.PendingRequest;

import scroll.ScrollbarFader;

import startup.StartupSignal;

import tasks.ConnectionTask;

import util.Checks;

import view.ViewRegistry;

import views.StatefulView;

import wakelock.WakeLockHolder;

import widget.StateController;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Objects;
import java.util.WeakHashMap;

public final class DispatchRunnable implements Runnable {

    // Selects which action run() performs on the target.
    public final int type;

    /**
     * Cast in run() to the class that type requires; it is never checked up front, so a wrong
     * pairing only fails when run() executes.
     */
    public final Object target;

    /**
     * No range check on type: any value above 28, or a negative one, falls through to the default
     * StatefulView branch.
     */
    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only case 24 can set this to true, and case 24 returns without reaching case 18, so case
        // 18 always passes 0 to ServiceClientTask.
        boolean isMouse = false;
        switch (this.type) {
            case 0:
                ((CardSliderLayoutManager) this.target).Y0();
                return;
            case 1:
                // Rethrows the stored exception, wrapped, on whatever thread runs this, so the
                // target must be an Exception instance.
                throw new RuntimeException((Exception) this.target);
            case 2:
                ((MotionLayout) this.target).R.a();
                return;
            case 3:
                IOException timeout = new IOException("TIMEOUT");
                // Fails the pending request with a TIMEOUT IOException; a warning is logged only
                // when fail() reports that it took effect.
                if (((PendingRequest) this.target).fail(timeout)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 4:
                int statusValue = PtrFrameLayout.J;
                PtrFrameLayout ptrFrameLayout = (PtrFrameLayout) this.target;
                ptrFrameLayout.p = 4;
                // Short-circuit: a() is called only when A.r is set, and c() is skipped only when
                // both are true.
                if (ptrFrameLayout.A.r && ptrFrameLayout.a()) {
                    return;
                }
                ptrFrameLayout.c();
                return;
            case 5:
                ((EditProfileViews) this.target).refresh();
                return;
            case 6:
                ApiClient apiClient = ((EditProfileViews) ((SignOutTask) this.target).connection).client;
                // The disconnect reason is the client's runtime class name followed by "
                // disconnecting because it was signed out.".
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 7:
                ConnectionCallback fetchProfileCommand = (ConnectionCallback) this.target;
                // Completes the callback with a fixed ConnectionStatus and no extra data, without
                // making any call of its own.
                fetchProfileCommand.resultListener.onResult(new ConnectionStatus(4, null, null));
                return;
            case 8:
                OrderViews orderViews = (OrderViews) this.target;
                orderViews.getClass();
                // Drains cleared references until interrupted; the interrupt is restored and draining stops.
                while (true) {
                    try {
                        while (true) {
                            // ReferenceQueue.remove() blocks until a reference is enqueued, so
                            // this case never returns on its own and must run on a thread that can
                            // be held indefinitely.
                            orderViews.cleanUp((ResourceReference) ((ReferenceQueue) orderViews.queue).remove());
                        }
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 9:
                ScrollbarFader bound = (ScrollbarFader) this.target;
                int animationState = bound.animationState;
                ValueAnimator valueAnimator = bound.fadeAnimator;
                // State 1 means a fade is already running and is cancelled first; state 2 goes
                // straight to a new fade; any other state leaves the scrollbar untouched.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                bound.animationState = 3;
                // Fades from wherever the current animation stands down to 0 over 500 ms, so an
                // interrupted fade continues smoothly instead of jumping.
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 10:
                ((StaggeredGridLayoutManager) this.target).U0();
                return;
            case 11:
                View view = ((TextInputLayout) this.target).r.v;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 12:
                androidx.media.a_2 mediaTask = (androidx.media.a_2) this.target;
                // Drops this client's Messenger binder from the collection held by d, keyed by the
                // binder rather than by the Messenger object.
                mediaTask.d.q.remove(((Messenger) mediaTask.b.q_2).getBinder());
                return;
            case 13:
                ViewPager viewPager = (ViewPager) this.target;
                // Resets the scroll state to idle (0) before populate(), so page layout is
                // recomputed as if no drag were in progress.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 14:
                com.bumptech.glide.l_2 glideTarget = (com.bumptech.glide.l_2) this.target;
                glideTarget.r.g(glideTarget);
                return;
            case 15:
                AutoScroller autoScroller = (AutoScroller) this.target;
                // Runs once per animation frame while animating is true; clearing that flag ends
                // the loop because this instance is then not reposted.
                if (autoScroller.animating) {
                    boolean needsReset = autoScroller.needsReset;
                    ScrollRamp ramp = autoScroller.ramp;
                    // On the first frame after a reset, the ramp's start and last times move to
                    // now and stopTime goes to -1, meaning no stop requested yet.
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1L;
                        ramp.lastTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    // Stops once a requested stop has been followed by the full ramp-down
                    // duration, or as soon as shouldAnimate() returns false.
                    if ((ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration) || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL: sent once so the target drops any
                        // touch gesture it was tracking before scrolling starts.
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        autoScroller.target.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // lastTime is zero only if the ramp was never started; the reset branch above
                    // always sets it to a real timestamp.
                    if (ramp.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float rampValue = ramp.valueAt(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - ramp.lastTime;
                    ramp.lastTime = currentAnimationTimeMillis2;
                    // The scroll delta is 4r(1-r) times elapsed ms times scrollSpeed, which is 0
                    // at r=0 and r=1 and peaks at 1 when r=0.5. For example, r=0.5 over a 16 ms
                    // frame with speed 0.5 scrolls 8 px; r=0.25 gives factor 0.75 and 6 px.
                    autoScroller.listView.scrollListBy((int) (((((((-4.0f) * rampValue) * rampValue) + (4.0f * rampValue)) * ((float) elapsed)) * ramp.scrollSpeed)));
                    WeakHashMap registeredViews = ViewRegistry.views;
                    // Reposts this same runnable for the next frame, which is what keeps the
                    // auto-scroll loop running.
                    autoScroller.target.postOnAnimation(this);
                    return;
                }
                return;
            case 16:
                ((UploadTrigger) this.target).controller.processQueue();
                return;
            case 17:
                ServiceClient connectionClient = ((ServiceConnectionHandler) this.target).client;
                Context context = ((MeasurementHub) connectionClient.service).context;
                // Reports a disconnect for the measurement service component named by the hub's
                // context, reusing the normal disconnect callback path.
                connectionClient.onServiceDisconnected(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 18:
                ServiceClient taskClient = ((ServiceConnectionHandler) ((ConnectionTask) this.target).handler).client;
                Worker worker = ((MeasurementHub) taskClient.service).worker;
                MeasurementHub.ensureInitialized(worker);
                // Hands the reconnect work to the measurement worker thread instead of doing it on
                // the caller's thread.
                worker.post(new ServiceClientTask(taskClient, isMouse ? 1 : 0));
                return;
            case 19:
                // Handles the app moving to the background: it logs, persists the backgrounded
                // flag, stops session timing unless sessions are kept, sends a service request and
                // may schedule an upload.
                BackgroundTask backgroundTask = (BackgroundTask) this.target;
                ActivityTracker activityTracker = (ActivityTracker) backgroundTask.source.tracker;
                // The tracker, preferences and session timer are touched only on the worker
                // thread; this check enforces that precondition before any state is changed.
                activityTracker.checkOnWorkerThread();
                MeasurementHub measurementHub = (MeasurementHub) activityTracker.service;
                Logger infoLogger = measurementHub.logger;
                MeasurementHub.ensureInitialized(infoLogger);
                infoLogger.info.log("Application going to the background");
                Preferences preferences = measurementHub.prefs;
                MeasurementHub.ensureRegistered(preferences);
                // Persisted in preferences as well as in the in-memory inBackground flag below, so
                // the backgrounded state survives beyond this tracker instance.
                preferences.backgrounded.set(true);
                activityTracker.checkOnWorkerThread();
                activityTracker.inBackground = true;
                MeasurementConfig measurementConfig = measurementHub.config;
                // When sessions are not kept, the timer is updated with the elapsed time up to
                // backgrounding and its timeout is cancelled, so no session timeout fires while
                // backgrounded.
                if (!measurementConfig.isSessionKept()) {
                    long elapsedMillis = backgroundTask.elapsedMillis;
                    SessionTimer sessionTimer = activityTracker.sessionTimer;
                    sessionTimer.update(false, false, elapsedMillis);
                    sessionTimer.timeout.cancel();
                }
                Logger debugLogger = measurementHub.logger;
                MeasurementHub.ensureInitialized(debugLogger);
                Long timestampMillis = backgroundTask.timestampMillis;
                debugLogger.debug.logValue(timestampMillis, "Application backgrounded at: timestamp_millis");
                TriggerManager triggerManager = measurementHub.triggerManager;
                MeasurementHub.ensureActive(triggerManager);
                triggerManager.checkOnWorkerThread();
                triggerManager.checkInitialized();
                MeasurementHub triggerHub = (MeasurementHub) triggerManager.service;
                ServiceClient serviceClient = triggerHub.serviceClient();
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                // The request is skipped when a remote service is older than the needed version.
                sendRequest:
                {
                    if (serviceClient.isRemoteService()) {
                        MeasurementUtils clientUtils = ((MeasurementHub) serviceClient.service).utils;
                        MeasurementHub.ensureRegistered(clientUtils);
                        if (clientUtils.serviceVersion() < 242600) {
                            break sendRequest;
                        }
                    }
                    ServiceClient requestClient = triggerHub.serviceClient();
                    requestClient.checkOnWorkerThread();
                    requestClient.checkInitialized();
                    // The request is built and executed on the same client that passed the
                    // worker-thread and initialization checks just above.
                    ServiceRequest serviceRequest = requestClient.createRequest(true);
                    requestClient.execute(new ServiceCallTask(requestClient, serviceRequest, 2));
                }
                // Batch upload scheduling happens only when the SGTM_UPLOAD flag is enabled.
                if (measurementConfig.isEnabled(null, Flags.SGTM_UPLOAD)) {
                    MeasurementUtils measurementUtils = measurementHub.utils;
                    MeasurementHub.ensureRegistered(measurementUtils);
                    Context hubContext = measurementHub.context;
                    long minLatency;
                    // Packages allowed for the configured upload target get a fixed 1000 ms
                    // minimum latency; all others read the latency from the SGTM_MIN_LATENCY
                    // config value.
                    if (measurementUtils.isPackageAllowed(hubContext.getPackageName(), measurementConfig.uploadTarget)) {
                        minLatency = 1000L;
                    } else {
                        minLatency = measurementConfig.getLong(hubContext.getPackageName(), Flags.SGTM_MIN_LATENCY);
                    }
                    MeasurementHub.ensureInitialized(debugLogger);
                    debugLogger.verbose.logValue(Long.valueOf(minLatency), "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementHub.ensureReady(measurementHub.uploadJob);
                    measurementHub.uploadJob.scheduleIn(minLatency);
                }
                return;
            case 20:
                // Builds all upload components on the worker thread, in order: heartbeat,
                // database, config provider, state, queue, helper, manager and trigger. Each is
                // initialized before it is stored on the controller.
                UploadController uploadController = (UploadController) this.target;
                uploadController.worker().checkOnWorkerThread();
                uploadController.heartbeat = new UploadHeartbeat(uploadController);
                MeasurementDatabase newDatabase = new MeasurementDatabase(uploadController);
                newDatabase.initialize();
                uploadController.database = newDatabase;
                MeasurementConfig controllerConfig = uploadController.config();
                ConfigProvider configProvider = uploadController.provider;
                // A null provider fails here, before the config is given it and before any later
                // component exists.
                Checks.notNull(configProvider);
                controllerConfig.provider = configProvider;
                UploadState uploadState = new UploadState(uploadController);
                uploadState.initialize();
                uploadController.uploadState = uploadState;
                UploadQueue uploadQueue = new UploadQueue(uploadController);
                uploadQueue.initialize();
                uploadController.queue = uploadQueue;
                UploadHelper uploadHelper = new UploadHelper(uploadController, 1);
                uploadHelper.initialize();
                uploadController.helper = uploadHelper;
                UploadManager uploadManager = new UploadManager(uploadController);
                uploadManager.initialize();
                uploadController.manager = uploadManager;
                uploadController.trigger = new UploadTrigger(uploadController);
                // A count mismatch is only logged; initialization is still marked complete on the
                // next line.
                if (uploadController.initializedCount != uploadController.componentCount) {
                    uploadController.logger().error.logValues(uploadController.initializedCount, uploadController.componentCount, "Not all upload components initialized");
                }
                uploadController.initialized.set(true);
                uploadController.logger().verbose.log("UploadController is now fully initialized");
                uploadController.worker().checkOnWorkerThread();
                MeasurementDatabase prunedDatabase = uploadController.database;
                UploadController.checkComponent(prunedDatabase);
                prunedDatabase.prune();
                MeasurementDatabase triggerDatabase = uploadController.database;
                UploadController.checkComponent(triggerDatabase);
                triggerDatabase.checkOnWorkerThread();
                triggerDatabase.checkInitialized();
                // Stale trigger URI cleanup runs only when a database exists and
                // TRIGGER_URI_MAX_AGE is non-zero; zero turns the cleanup off.
                if (triggerDatabase.hasDatabase() && ((Long) Flags.TRIGGER_URI_MAX_AGE.get(null)).longValue() != 0) {
                    SQLiteDatabase sqLiteDatabase = triggerDatabase.getDatabase();
                    MeasurementHub databaseHub = (MeasurementHub) triggerDatabase.service;
                    databaseHub.clock.getClass();
                    // abs() removes rows too far from now in either direction, including future
                    // timestamps. For example, with now = 1,000,000 and a max age of 100,000, rows
                    // below 900,000 or above 1,100,000 are deleted.
                    int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(Flags.TRIGGER_URI_MAX_AGE.get(null))});
                    if (delete > 0) {
                        Logger deleteLogger = databaseHub.logger;
                        MeasurementHub.ensureInitialized(deleteLogger);
                        deleteLogger.verbose.logValue(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                    }
                }
                // A zero last-upload time means none was ever recorded, so it is set to now to
                // give later upload scheduling a starting point.
                if (uploadController.uploadState.lastUploadTime.get() == 0) {
                    LongPreference lastUploadTime = uploadController.uploadState.lastUploadTime;
                    uploadController.clock().getClass();
                    lastUploadTime.set(System.currentTimeMillis());
                }
                // The queue is processed only after every component exists and the database has
                // been pruned.
                uploadController.processQueue();
                return;
            case 21:
                MeasurementHub scheduledHub = ((zzw) this.target).a;
                MeasurementHub.ensureReady(scheduledHub.uploadJob);
                // Schedules the upload job after the delay read from the TRIGGER_UPLOAD_DELAY
                // flag.
                scheduledHub.uploadJob.scheduleIn(((Long) Flags.TRIGGER_UPLOAD_DELAY.get(null)).longValue());
                return;
            case 22:
                MeasurementHub registerHub = (MeasurementHub) this.target;
                MeasurementUtils eligibilityUtils = registerHub.utils;
                MeasurementHub.ensureRegistered(eligibilityUtils);
                eligibilityUtils.checkOnWorkerThread();
                // Only an eligibility result of 1 registers triggers; any other value only logs a
                // warning.
                if (eligibilityUtils.triggerEligibility() == 1) {
                    TriggerManager registerManager = registerHub.triggerManager;
                    MeasurementHub.ensureActive(registerManager);
                    registerManager.checkOnWorkerThread();
                    TriggerObserver triggerObserver = registerManager.observer;
                    if (triggerObserver != null) {
                        // Any existing observer is stopped before a new TriggerTask thread starts,
                        // so two observers never run at once from this path.
                        triggerObserver.stop();
                    }
                    MeasurementHub.ensureActive(registerManager);
                    Thread thread = new Thread(new TriggerTask(registerManager, 3));
                    thread.start();
                    return;
                }
                Logger warningLogger = registerHub.logger;
                MeasurementHub.ensureInitialized(warningLogger);
                warningLogger.warning.log("registerTrigger called but app not eligible");
                return;
            case 23:
                // Rebuilds the action bar's panel menu through the window callback.
                ActionBarController actionBarController = (ActionBarController) this.target;
                WindowCallback windowCallback = actionBarController.windowCallback;
                Menu menu = actionBarController.getMenu();
                MenuImpl menuImpl;
                if (menu instanceof MenuImpl) {
                    menuImpl = (MenuImpl) menu;
                } else {
                    menuImpl = null;
                }
                if (menuImpl != null) {
                    // Updates are suspended while the menu is cleared and refilled; the finally
                    // block resumes them even if a callback throws.
                    menuImpl.suspendUpdates();
                }
                try {
                    menu.clear();
                    // onPreparePanel is called only when onCreatePanelMenu returns true; if either
                    // returns false, the menu is cleared again and left empty.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuImpl != null) {
                        menuImpl.resumeUpdates();
                    }
                }
            case 24:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
                // Removes any other pending posts of this runnable, so only one replay of the
                // stored event is handled.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.G0;
                if (motionEvent != null) {
                    int toolType = motionEvent.getToolType(0);
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE.
                    if (toolType == 3) {
                        isMouse = true;
                    }
                    int actionMasked = motionEvent.getActionMasked();
                    // Touch events are skipped when the action is ACTION_UP (1); mouse events are
                    // skipped for ACTION_UP and for ACTION_HOVER_EXIT (10).
                    if (!isMouse ? actionMasked != 1 : actionMasked != 10 && actionMasked != 1) {
                        // Hover enter (9) and hover move (7) are passed on as action 7; every
                        // other action is passed on as ACTION_MOVE (2).
                        androidComposeView.H(motionEvent, (actionMasked == 7 || actionMasked == 9) ? 7 : 2, androidComposeView.H0, false);
                        return;
                    }
                    return;
                }
                return;
            case 25:
                StateDrawable stateDrawable = (StateDrawable) this.target;
                // The state is updated first, then the drawable is invalidated so that the next
                // draw uses it.
                stateDrawable.update(true);
                stateDrawable.invalidateSelf();
                return;
            case 26:
                ((StateController) this.target).setState(0);
                return;
            case 27:
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                // The lock makes the held check and both releases one step with respect to other
                // users of this holder.
                synchronized (wakeLockHolder.lock) {
                    if (wakeLockHolder.isHeld()) {
                        Log.e("WakeLock", wakeLockHolder.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                        wakeLockHolder.release();
                        // If one release leaves the lock still held, the count is forced to 1 and
                        // one final release is made. For example, with count 3, release() drops it
                        // and it stays held, so the count becomes 1 and releaseOnce() frees it.
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.count = 1;
                            wakeLockHolder.releaseOnce();
                        }
                    }
                }
                return;
            case 28:
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                synchronized (listenerHolder.lock) {
                    Listener listener = (Listener) listenerHolder.listener;
                    // A null listener is skipped, so completion after the listener is cleared does
                    // nothing.
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
                return;
            default:
                StatefulView statefulView = (StatefulView) this.target;
                // Clears the pending change before refreshing drawable state, so the refresh does
                // not see it as still pending.
                statefulView.pendingStateChange = null;
                statefulView.drawableStateChanged();
                return;
        }
    }

    /**
     * The boolean parameter does not affect the result: this always builds a type 16 runnable
     * around the trigger.
     */
    public DispatchRunnable(UploadTrigger uploadTrigger, boolean unusedFlag) {
        this.type = 16;
        this.target = uploadTrigger;
    }

    public DispatchRunnable(ServiceConnectionHandler connectionHandler) {
        this.type = 17;
        // Fails immediately on a null handler rather than later in run().
        Objects.requireNonNull(connectionHandler);
        this.target = connectionHandler;
    }

    public DispatchRunnable(UploadController uploadController, StartupSignal signal) {
        this.type = 20;
        // Fails immediately on a null controller; the signal argument is not kept.
        Objects.requireNonNull(uploadController);
        this.target = uploadController;
    }
}
