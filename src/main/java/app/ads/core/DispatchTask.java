/*
 * Runs one of many unrelated deferred jobs, chosen by an integer task type. The jobs are: loading
 * an asset or network resource into a byte callback, forwarding measurement calls to a connected
 * service, starting ad loads, adding tracking parameters, resolving a data query from cache or
 * over a connection, storing worker progress, and closing a menu. Each constructor places its
 * arguments into four untyped slots, and the orders differ between constructors. run casts the
 * slots back according to the task type and returns after the chosen case. Some cases queue more
 * work, such as case 2 building a type-6 task, or schedule timers and completion listeners instead
 * of finishing inline.
 */
package app.ads.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;

import ads.AdCallback;
import ads.AdKind;
import ads.AdLoadRequest;
import app.bridge.TaggedDelegate;
import app.core.AdsServices;
import app.core.EventBundle;
import app.core.EventRouter;
import app.core.EventRouterHolder;
import app.core.MeasurementService;
import app.core.Router;
import app.core.ServiceConfig;
import app.core.ServiceConnection;
import availability.ServiceAvailability;
import callbacks.CallableTask;
import callbacks.DeferredTask;
import common.Preconditions;
import content.ContentRepository;
import db.DataQuery;
import db.DataRef;
import db.Snapshot;
import futures.SettableResult;
import holder.ContextHolder;
import interstitial.InterstitialCallback;
import link.ConnectionLink;
import link.LinkState;
import link.PendingGet;
import link.ResponseHandler;
import loader.AssetFileLoader;
import menu.MenuBuilderItem;
import menu.MenuCallback;
import menu.MenuItemView;
import menu.MenuPresenter;
import network.NetworkLoader;
import node.DataNode;
import node.IndexedDataNode;
import progress.ProgressUpdater;
import query.QueryDescriptor;
import runloop.DefaultRunLoop;
import streams.StreamUtils;
import sync.RepoContext;
import sync.SyncRepo;
import sync.SyncState;
import tasks.PendingTask;
import tasks.TaskSource;
import tracking.ChannelLogger;
import tracking.EventSink;
import work.WorkData;
import work.WorkLogger;
import work.WorkState;
import workmodel.ProgressRecord;
import workmodel.ProgressStore;
import workmodel.WorkSpecRecord;
import workmodel.WorkSpecStore;

import com.google.android.gms.internal.ads.Hj;
import com.google.android.gms.internal.ads.Nj;
import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.n8;
import com.google.android.gms.internal.ads.ob;
import com.google.android.gms.internal.ads.pa;
import com.google.android.gms.internal.ads.sa;
import com.google.android.gms.internal.ads.t4_2;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.ub;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.Y1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several deferred tasks, selected by {@code taskType}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run. Values 0 through 18 have their own cases, and every other value,
     * including negatives, falls to the menu branch.
     */
    public final int taskType;
    /**
     * The four slots hold arguments whose types depend on taskType. run casts them back, so a slot
     * filled with the wrong type fails with ClassCastException only when the task executes, not
     * when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The parameter order is unusual: the object right after taskType goes into fourth, and the
     * next three go into first, second and third. For case 0 that means the AssetFileLoader is
     * passed second and the callback last.
     */
    public DispatchTask(int taskType, Object fourth, Object first, Object second, Object third) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Every case ends with return, so no case falls through into the next.
        switch (taskType) {
            case 0:
                {
                    AssetFileLoader loader = (AssetFileLoader) fourth;
                    String resourceName = (String) first;
                    String fileName = (String) second;
                    DrawerHeaderComposables callback = (DrawerHeaderComposables) third;
                    AdsLog.debug("Starting to load a default asset file from Disk.");
                    // A null file name fails at once without touching assets. Failures on this
                    // disk path report 2 as the second code, while the network path in case 1
                    // reports 0 there.
                    if (fileName == null) {
                        AdsLog.debug("Default asset file is not specified. Not proceeding with the loading");
                        callback.onFailure(0, 2);
                    } else {
                        try {
                            InputStream stream = ((ContextHolder) loader.contextHolder).context.getAssets().open(fileName);
                            // A null stream from the asset manager is treated like a missing file
                            // and reports (0, 2).
                            if (stream != null) {
                                callback.onSuccess(AssetFileLoader.readBytes(stream));
                            } else {
                                callback.onFailure(0, 2);
                            }
                        } catch (IOException e) {
                            // An IOException from open, including a missing asset, is logged with
                            // both the resource name and the file name, then reported as (0, 2).
                            AdsLog.error("Default asset file not found. " + resourceName + ". Filename: " + fileName);
                            callback.onFailure(0, 2);
                        }
                    }
                    return;
                }
            case 1:
                {
                    DrawerHeaderComposables callback = (DrawerHeaderComposables) third;
                    Context context = (Context) first;
                    // checkPermission returns 0, PackageManager.PERMISSION_GRANTED, only when the
                    // permission is held. INTERNET is checked first, then ACCESS_NETWORK_STATE,
                    // and only then is the connectivity service queried.
                    if (context.getPackageManager().checkPermission("android.permission.INTERNET", context.getPackageName()) == 0) {
                        if (context.getPackageManager()
                                .checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) == 0) {
                            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                                    .getActiveNetworkInfo();
                            // A null NetworkInfo, meaning no active network, or a network that is
                            // not connected, logs "Offline" and falls through to the shared (0, 0)
                            // failure below.
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                AdsLog.debug("Starting to load resource from Network.");
                                Y1_2 connection = new Y1_2(5, false);
                                InputStream stream = null;
                                connection.i = null;
                                try {
                                    // The URL is derived from the repository's request by
                                    // NetworkLoader.buildUrl and logged before the load starts.
                                    ResourceRequest request = (ResourceRequest) ((ContentRepository) second).request;
                                    String url = NetworkLoader.buildUrl(request);
                                    AdsLog.debug("Loading resource from " + url);
                                    try {
                                        stream = connection.z(url);
                                    } catch (FileNotFoundException e) {
                                        AdsLog.error("NetworkLoader: No data was retrieved from the given url: " + url);
                                        callback.onFailure(2, 0);
                                        return;
                                    } catch (LoadException e) {
                                        AdsLog.error("NetworkLoader: Error when loading resource for url: " + url);
                                        callback.onFailure(3, 0);
                                        return;
                                    } catch (IOException e) {
                                        AdsLog.logException("NetworkLoader: Error when loading resource from url: " + url + " "
                                                + e.getMessage(), e);
                                        callback.onFailure(1, 0);
                                        return;
                                    }
                                    try {
                                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                                        // The whole response is buffered in memory before
                                        // onSuccess is called. A read failure after a successful
                                        // open reports (2, 0), the same code as an empty response.
                                        StreamUtils.copy(stream, output, false);
                                        callback.onSuccess(output.toByteArray());
                                    } catch (IOException e) {
                                        AdsLog.logException("NetworkLoader: Error when parsing downloaded resources from url: " + url
                                                + " " + e.getMessage(), e);
                                        callback.onFailure(2, 0);
                                    }
                                } finally {
                                    // Runs on every exit from the outer try, including the early
                                    // returns in the catch blocks above.
                                    connection.c();
                                }
                                return;
                            }
                            AdsLog.info("No network connectivity - Offline");
                        } else {
                            AdsLog.error("Missing android.permission.ACCESS_NETWORK_STATE. Please add the following declaration to your AndroidManifest.xml: <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" />");
                        }
                    } else {
                        AdsLog.error("Missing android.permission.INTERNET. Please add the following declaration to your AndroidManifest.xml: <uses-permission android:name=\"android.permission.INTERNET\" />");
                    }
                    // Shared failure for a missing permission or no connectivity. All of these
                    // report (0, 0) after their own log line.
                    callback.onFailure(0, 0);
                    return;
                }
            case 2:
                {
                    MeasurementService service = ((AppMeasurementDynamiteService) fourth).c.measurementService();
                    W_2 receiver = (W_2) second;
                    EventBundle event = (EventBundle) third;
                    String appId = (String) first;
                    // Both guards run before resultSender or the connection is used. Cases 3 and 4
                    // follow the same order.
                    service.ensureWorkerThread();
                    service.ensureInitialized();
                    ResultSender sender = service.resultSender();
                    // A nonzero availability result stops the bundling. The receiver still gets an
                    // answer, an empty byte array, so the caller is not left without a reply.
                    if (ServiceAvailability.getInstance().checkAvailability(((AdsServices) sender.services).context, 12451000) != 0) {
                        service.logger().warn.log("Not bundling data. Service unavailable or out of date");
                        service.resultSender().sendBytes(receiver, new byte[0]);
                    } else {
                        // Otherwise queues a type-6 task through the four-argument constructor
                        // below. That task asks the connected service to bundle the event and
                        // answers the same receiver.
                        service.runOnService(new DispatchTask(service, event, appId, receiver));
                    }
                    return;
                }
            case 3:
                {
                    MeasurementService service = ((AdsServices) ((Router) fourth).services).measurementService();
                    AtomicReference result = (AtomicReference) third;
                    String appId = (String) first;
                    String name = (String) second;
                    service.ensureWorkerThread();
                    service.ensureInitialized();
                    // The config is read with false after the guards and handed to ServiceCallTask
                    // together with the AtomicReference, which ServiceCallTask fills.
                    ServiceConfig config = service.serviceConfig(false);
                    service.runOnService(new ServiceCallTask(service, result, appId, name, config));
                    return;
                }
            case 4:
                {
                    MeasurementService service = ((AppMeasurementDynamiteService) fourth).c.measurementService();
                    W_2 receiver = (W_2) third;
                    String appId = (String) first;
                    String name = (String) second;
                    service.ensureWorkerThread();
                    service.ensureInitialized();
                    ServiceConfig config = service.serviceConfig(false);
                    // Same flow as case 3, but the result goes to the receiver from third instead
                    // of an AtomicReference.
                    service.runOnService(new ServiceCallTask(service, appId, name, config, receiver, 2));
                    return;
                }
            case 5:
                {
                    AtomicReference triggerUris = (AtomicReference) first;
                    // Holds the reference's monitor for the whole call, and the finally block
                    // issues notify inside it. A thread waiting on this same AtomicReference is
                    // therefore woken whether the call succeeded, found no connection, or threw
                    // RemoteException.
                    synchronized (triggerUris) {
                        try {
                            MeasurementService service = (MeasurementService) fourth;
                            ServiceConnection connection = service.connection;
                            // With no connection, the reference keeps its previous value and only
                            // an error is logged.
                            if (connection != null) {
                                ServiceConfig config = (ServiceConfig) second;
                                ((AtomicReference) first).set(connection.getTriggerUris(config, (Bundle) third));
                                ((MeasurementService) fourth).afterServiceCall();
                            } else {
                                service.logger().error.log("Failed to get trigger URIs; not connected to service");
                            }
                        } catch (RemoteException e) {
                            ((MeasurementService) fourth).logger().error.logWithCause(e, "Failed to get trigger URIs; remote exception");
                        } finally {
                            ((AtomicReference) first).notify();
                        }
                    }
                    return;
                }
            case 6:
                {
                    W_2 receiver = (W_2) third;
                    MeasurementService service = (MeasurementService) fourth;
                    // bundled stays null if there is no connection or the remote call throws. The
                    // finally block still sends it, so the receiver gets null instead of no reply.
                    byte[] bundled = null;
                    try {
                        ServiceConnection connection = service.connection;
                        if (connection != null) {
                            bundled = connection.bundleEvent((EventBundle) second, (String) first);
                            // afterServiceCall runs only after the remote call returns without an
                            // exception.
                            service.afterServiceCall();
                        } else {
                            service.logger().error.log("Discarding data. Failed to send event to service to bundle");
                        }
                    } catch (RemoteException e) {
                        service.logger().error.logWithCause(e, "Failed to send event to the service to bundle");
                    } finally {
                        service.resultSender().sendBytes(receiver, bundled);
                    }
                    return;
                }
            case 7:
                {
                    EventRouter router = ((EventRouterHolder) fourth).router;
                    // Builds the event with origin "auto" and the router clock's current time in
                    // milliseconds, then routes it with the string from first once it is known not
                    // to be null.
                    EventBundle event = router.eventFactory().createEvent((String) second, (Bundle) third, "auto", router.clock().currentTimeMillis(), false);
                    Preconditions.checkNotNull(event);
                    router.route(event, (String) first);
                    return;
                }
            case 8:
                {
                    Context context = (Context) second;
                    String adUnitId = (String) first;
                    AdLoadRequest request = (AdLoadRequest) third;
                    tk callback = (tk) fourth;
                    // request.requestData is read without a null check, so this case needs a
                    // non-null request, unlike case 14.
                    try {
                        new t4_2(context, adUnitId, request.requestData, callback).b();
                    } catch (IllegalStateException e) {
                        // An IllegalStateException from the load is caught and passed to
                        // sa.i(context).c with the label "AppOpenAd.load", so it does not escape
                        // run. Other exceptions are not caught.
                        sa.i(context).c("AppOpenAd.load", e);
                    }
                    return;
                }
            case 9:
                {
                    Context context = (Context) second;
                    String adUnitId = (String) first;
                    AdLoadRequest request = (AdLoadRequest) third;
                    InterstitialCallback callback = (InterstitialCallback) fourth;
                    try {
                        new n8(context, adUnitId).c(request.requestData, callback);
                    } catch (IllegalStateException e) {
                        // Same handling as case 8, labelled "InterstitialAd.load". The callback
                        // here is an InterstitialCallback, not a tk.
                        sa.i(context).c("InterstitialAd.load", e);
                    }
                    return;
                }
            case 10:
                // The animator is started only after this call on the view returns.
                androidx.core.view.C0_2.d((View) first, (androidx.core.view.H0_2) second, (androidx.core.view.y0_2) third);
                ((ValueAnimator) fourth).start();
                return;
            case 11:
                {
                    ChannelLogger logger = (ChannelLogger) first;
                    Hj params = (Hj) second;
                    ArrayDeque toQueue = (ArrayDeque) third;
                    ArrayDeque ofQueue = (ArrayDeque) fourth;
                    // The "to" queue is appended before the "of" queue, and both use the same
                    // params.
                    logger.appendQueue(params, toQueue, "to");
                    logger.appendQueue(params, ofQueue, "of");
                    return;
                }
            case 12:
                {
                    Nj tracker = (Nj) second;
                    Hj params = (Hj) third;
                    String action = (String) first;
                    Pair[] pairs = (Pair[]) fourth;
                    Map map;
                    // With no params, the tracker's map is copied into a new ConcurrentHashMap
                    // before it is changed. With params, params.a_3 is filled in place.
                    if (params == null) {
                        map = new ConcurrentHashMap<>(tracker.a);
                    } else {
                        map = params.a_3;
                    }
                    if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                        map.put("action", action);
                    }
                    // TextUtils.isEmpty is true for null as well as "", so pairs with a missing
                    // key or value are skipped. Later pairs overwrite earlier ones, including
                    // "action". For example, action "open" with pairs [("action","x"), ("id","")]
                    // leaves action=x and adds no id.
                    for (Pair pair : pairs) {
                        String key = (String) pair.first;
                        String value = (String) pair.second;
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            map.put(key, value);
                        }
                    }
                    tracker.a(map, false);
                    return;
                }
            case 13:
                {
                    EventSink sink = (EventSink) third;
                    String name = (String) first;
                    String value = (String) second;
                    Hj params = (Hj) fourth;
                    // Passes name, value and params to the sink's reporter unchanged.
                    sink.reporter.report(name, value, params);
                    return;
                }
            case 14:
                {
                    Context context = (Context) first;
                    AdKind kind = (AdKind) second;
                    AdLoadRequest request = (AdLoadRequest) third;
                    em callback = (em) fourth;
                    // A null request is allowed here and becomes null request data. Unlike the
                    // other ad loads, no IllegalStateException is caught.
                    new pa(context, kind, request == null ? null : request.requestData, 0).z(callback);
                    return;
                }
            case 15:
                {
                    Context context = (Context) second;
                    String adUnitId = (String) first;
                    AdLoadRequest request = (AdLoadRequest) third;
                    tk callback = (tk) fourth;
                    try {
                        new ob(context, adUnitId).b(request.requestData, callback);
                    } catch (IllegalStateException e) {
                        // Same handling as case 8, labelled "RewardedAd.load".
                        sa.i(context).c("RewardedAd.load", e);
                    }
                    return;
                }
            case 16:
                {
                    TaskSource resultSource = (TaskSource) second;
                    SyncRepo repo = (SyncRepo) fourth;
                    SyncState syncState = repo.syncState;
                    RepoContext repoContext = repo.repoContext;
                    DataQuery query = (DataQuery) first;
                    QueryDescriptor spec = query.getSpec();
                    // Looks up a persisted value for the query's spec inside a persistence
                    // transaction. A non-null node completes resultSource at once, with no network
                    // request.
                    DataNode cachedNode = (DataNode) syncState.persistence.runInTransaction(new CallableTask(syncState, spec, 5));
                    if (cachedNode != null) {
                        DataRef ref = query.getRef();
                        IndexedDataNode indexedNode = IndexedDataNode.from(cachedNode);
                        resultSource.setResult(new Snapshot(ref, indexedNode));
                    } else {
                        // Otherwise the query is marked active, and the server cache for its spec
                        // is wrapped in a snapshot that can serve as a fallback.
                        repo.syncState.setQueryActive(query.getSpec());
                        SyncState state = repo.syncState;
                        DataRef ref = query.getRef();
                        IndexedDataNode indexedNode = state.persistence.serverCache(query.getSpec()).getIndexedNode();
                        Snapshot snapshot = new Snapshot(ref, indexedNode);
                        // Serve the cached value if the server does not answer within three seconds.
                        if (!indexedNode.getNode().isEmpty()) {
                            // When the cached node is empty, no fallback is scheduled, and only
                            // the server response below can complete the result.
                            DeferredTask fallback = new DeferredTask(resultSource, snapshot, 27);
                            ((DefaultRunLoop) repoContext.getRunLoop()).scheduler.schedule(fallback, 3000L, TimeUnit.MILLISECONDS);
                        }
                        ConnectionLink connection = repo.connection;
                        ArrayList path = query.getPath().toList();
                        Map<String, Object> wireProtocolParams = query.getSpec().getParams().getWireProtocolParams();
                        TaskSource getSource = new TaskSource();
                        // Request ids come from a counter on the connection. For example, if
                        // nextRequestId is 7, this get uses id 7 and the next one gets 8.
                        long requestId = connection.nextRequestId;
                        connection.nextRequestId = 1L + requestId;
                        HashMap map = new HashMap<>();
                        // The payload stores the converted path under "p" and the spec's wire
                        // protocol parameters under "q".
                        map.put("p", com.bumptech.glide.c_2.q(path));
                        map.put("q", wireProtocolParams);
                        PendingGet pendingGet = new PendingGet(map, new ResponseHandler(getSource, 0));
                        // The pending get is stored under its id before any send, and sendGet
                        // receives only that id. When the link is not Connected, the entry stays
                        // in pendingGets unsent.
                        connection.pendingGets.put(requestId, pendingGet);
                        if (connection.state == LinkState.Connected) {
                            connection.sendGet(requestId);
                        }
                        // checkIdle is called whether or not the get was sent.
                        connection.checkIdle();
                        PendingTask task = getSource.getTask();
                        ScheduledExecutorService executorService = ((DefaultRunLoop) repoContext.getRunLoop()).getExecutorService();
                        SyncRepo targetRepo = (SyncRepo) third;
                        // When the get's task completes, a listener runs on the run loop's
                        // executor. It receives this task, resultSource, the fallback snapshot,
                        // the query, and the repo from third.
                        task.addCompletionListener(executorService, new com.google.firebase.remoteconfig.internal.b_2(this, resultSource, snapshot, query, targetRepo));
                    }
                    return;
                }
            case 17:
                {
                    Context context = (Context) second;
                    String adUnitId = (String) first;
                    AdLoadRequest request = (AdLoadRequest) third;
                    tk callback = (tk) fourth;
                    try {
                        new ub(context, adUnitId).b(request.requestData, callback);
                    } catch (IllegalStateException e) {
                        sa.i(context).c("RewardedInterstitialAd.load", e);
                    }
                    return;
                }
            case 18:
                {
                    SettableResult future = (SettableResult) third;
                    UUID id = (UUID) first;
                    // The spec is looked up by the UUID's string form, and the same string appears
                    // in the warning below.
                    String workSpecId = id.toString();
                    WorkLogger logger = WorkLogger.get();
                    String tag = ProgressUpdater.TAG;
                    String idText = String.valueOf(id);
                    WorkData data = (WorkData) second;
                    logger.debug(tag, "Updating progress for " + idText + " (" + data + ")");
                    WorkDatabase database = ((ProgressUpdater) fourth).workDatabase;
                    // The outer work-database transaction covers both the spec lookup and the
                    // progress write. It commits only if setTransactionSuccessful is reached.
                    database.beginTransaction();
                    try {
                        WorkSpecRecord workSpec = ((WorkSpecStore) database.h()).getWorkSpec(workSpecId);
                        // A missing spec throws here. The Throwable handler then fails the future,
                        // and the transaction ends without being marked successful.
                        if (workSpec == null) {
                            throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // Progress is stored only for a spec in RUNNING state. Any other state
                        // logs a warning, but the future still completes with null and the
                        // transaction is committed.
                        if (workSpec.state == WorkState.RUNNING) {
                            ProgressRecord progress = new ProgressRecord(workSpecId, data);
                            ProgressStore progressStore = database.g();
                            RoomDatabase roomDatabase = progressStore.database;
                            // The progress store opens its own nested transaction after asserting
                            // it is not inside a suspending transaction. Its insert is committed
                            // only when setTransactionSuccessful runs, and endTransaction in
                            // finally closes it either way.
                            roomDatabase.assertNotSuspendingTransaction();
                            roomDatabase.beginTransaction();
                            try {
                                progressStore.insertAdapter.insert(progress);
                                roomDatabase.setTransactionSuccessful();
                            } finally {
                                roomDatabase.endTransaction();
                            }
                        } else {
                            WorkLogger.get()
                                    .warning(tag,
                                    "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                        }
                        // The future is completed before the outer transaction is marked
                        // successful.
                        future.set(null);
                        database.setTransactionSuccessful();
                    } catch (Throwable e) {
                        WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", e);
                        future.setException(e);
                    } finally {
                        database.endTransaction();
                    }
                    return;
                }
            default:
                {
                    // Reached by any taskType outside 0 to 18.
                    MenuPresenter presenter = (MenuPresenter) ((TaggedDelegate) fourth).target;
                    MenuItemView item = (MenuItemView) second;
                    MenuBuilderItem parent = (MenuBuilderItem) first;
                    // When a parent is present, closeSuppressed is true only while the parent's
                    // menu closes with false, and it is cleared right after. A null parent skips
                    // the close but still reaches the item check.
                    if (parent != null) {
                        presenter.closeSuppressed = true;
                        parent.menu.close(false);
                        presenter.closeSuppressed = false;
                    }
                    // The action runs only when the item is enabled and has a submenu.
                    if (item.isEnabled() && item.hasSubMenu()) {
                        ((MenuCallback) third).performItemAction(item, null, 4);
                    }
                    return;
                }
        }
    }

    /**
     * Stores the four objects in parameter order. The boolean is not read and only selects this
     * overload.
     */
    public DispatchTask(int taskType, Object first, Object second, Object third, Object fourth, boolean argumentsInOrder) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The context goes into second and the ad unit id into first, matching cases 8, 9, 15 and 17.
     * The callback is stored as an AdCallback and cast to the type each case expects.
     */
    public DispatchTask(Context context, String adUnitId, AdLoadRequest request, AdCallback callback, int taskType) {
        this.taskType = taskType;
        this.second = context;
        this.first = adUnitId;
        this.third = request;
        this.fourth = callback;
    }

    /**
     * Fixes taskType to 12, placing the action in first, the tracker in second, the params in
     * third and the pairs in fourth.
     */
    public DispatchTask(Nj tracker, Hj params, String action, Pair[] pairs) {
        this.taskType = 12;
        this.second = tracker;
        this.third = params;
        this.first = action;
        this.fourth = pairs;
    }

    /**
     * Fixes taskType to 13, placing the name in first, the value in second, the sink in third and
     * the params in fourth.
     */
    public DispatchTask(EventSink eventSink, String name, String value, Hj params) {
        this.taskType = 13;
        this.third = eventSink;
        this.first = name;
        this.second = value;
        this.fourth = params;
    }

    /**
     * The order is (fourth, third, first, second, taskType). This fits case 3, where first and
     * second are strings, third is the AtomicReference and fourth is the Router.
     */
    public DispatchTask(Object fourth, Object third, String first, String second, int taskType) {
        this.taskType = taskType;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Used by case 2 to build the type-6 bundling task that sends its result to the receiver.
     */
    public DispatchTask(MeasurementService service, EventBundle event, String appId, W_2 receiver) {
        this.taskType = 6;
        this.second = event;
        this.first = appId;
        this.third = receiver;
        this.fourth = service;
    }

    /**
     * A null context is rejected here, when the task is built, rather than when it runs. The
     * repository goes into second, and its request supplies the URL in case 1.
     */
    public DispatchTask(Context context, ContentRepository repository, DrawerHeaderComposables callback) {
        this.taskType = 1;
        NetworkLoader networkLoader = new NetworkLoader(23);
        Preconditions.checkNotNull(context);
        this.first = context;
        this.third = callback;
        this.second = repository;
        this.fourth = networkLoader;
    }

    /**
     * Fixes taskType to 2. The availability check and the hand-off to the type-6 task happen only
     * when run executes.
     */
    public DispatchTask(AppMeasurementDynamiteService service, W_2 receiver, EventBundle event, String appId) {
        this.taskType = 2;
        this.second = receiver;
        this.third = event;
        this.first = appId;
        this.fourth = service;
    }
}
