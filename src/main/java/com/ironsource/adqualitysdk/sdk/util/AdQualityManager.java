/*
 * Coordinates the ad units the SDK runs. The first init loads either every available source or
 * only the default one, each source's script is looked up or queued through the report manager,
 * and each resulting AdUnit is built, set up and tracked until destroy tears them down. Most steps
 * are handed to TaskRunner as task objects that call back into the package-private methods here,
 * so the order of work is spread across tasks rather than one call stack. State shared across
 * threads is the live ad unit list, the per-name JSON map that getAdUnits serializes, the
 * connector proxy that receives status changes, and the destroyed flag. Once set, that flag makes
 * init, onAdUnitLoaded and event dispatch return early.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdQualityManager {

   static int counterA = 1;
   static int counterB;
   /**
    * Only the low 16 bits of this key reach xorDecode's output, because the XOR result there is
    * cast to char.
    */
   private static long cipherKey = 8023077989044355884L;
   /**
    * Source table that tableDecode slices by the offset and length in its params.
    */
   private static char[] charTable = {};
   /**
    * Set once by destroy and never cleared; init, onAdUnitLoaded and sendEventWithArgs check it
    * before doing any work.
    */
   final AtomicBoolean destroyed = new AtomicBoolean(false);
   private ISAdQualityInitListener initListener;
   /**
    * Guarded by init's lock; after the first call, later calls only post the caller's runnable
    * instead of loading again.
    */
   private boolean initDone = false;
   /**
    * Live list of set-up units; destroy's background task sets it to null, after which copyAdUnits
    * returns an empty list and getAdUnitList returns null.
    */
   private volatile List<AdUnit> adUnits = new ArrayList<>();
   private List<AdSourceBase> loadedSources = new ArrayList<>();
   /**
    * Per source name JSON: storeDescriptor puts a version object here, markRemoved adds a flag to
    * it, and getAdUnits serializes the whole map.
    */
   private Map<String, JSONObject> unitJsons = new HashMap<>();
   /**
    * String values that getConfigJson copies into its nested object.
    */
   private Map<String, String> unitStrings = new HashMap<>();
   private Storage storage = new Storage();
   private EvalContext evalContext = EvalContext.create();
   private ReportManager transport;
   private ListenerHub listenerHub;
   String appKey;
   /**
    * Keyed by source name; isDisabled consults an entry together with appKey.
    */
   Map<String, Connector> connectors = new HashMap<>();
   /**
    * Each method reads this into a local before use, because destroy can set it to null from
    * another thread between a check and the call.
    */
   volatile ConnectorProxy connector;

   /**
    * The listener hub is built on TaskRunner's shared instance and handed to ErrorLogger before
    * the response handler is set, so logging goes through this hub from construction on.
    */
   public AdQualityManager(ReportManager transport, ConfigSource configSource, String appKey, ConnectorProxy connector, ISAdQualityInitListener initListener) {
      this.transport = transport;
      this.listenerHub = new ListenerHub(TaskRunner.instance(), configSource);
      ErrorLogger.setListenerHub(this.listenerHub);
      // The handler answers a single request name, compared against a decoded string, with the
      // current ad units JSON, and returns null for every other request.
      this.listenerHub.setResponseHandler(new ResponseHandler() {
         private int innerCounterA;
         private int shift = 93;
         private int innerCounterB = 1;

         @Override
         public final JSONObject handle(String request, JSONObject body) {
            int i1 = innerCounterB + 77;
            innerCounterA = i1 % 128;
            boolean matches;
            if (i1 % 2 != 0) {
               matches = request.equals(shiftDecode(101 - (ViewConfiguration.getDoubleTapTimeout() - 73), true,
                       4960 << TextUtils.lastIndexOf("", 'x'), "",
                       5 % TextUtils.lastIndexOf("", 'r', 1, 1)).intern());
            } else {
               matches = request.equals(shiftDecode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 8, false,
                       201 - TextUtils.lastIndexOf("", '0'), "",
                       2 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
            }
            if (matches) {
               return AdQualityManager.this.getAdUnits();
            }
            int i2 = innerCounterA + 13;
            innerCounterB = i2 % 128;
            if (i2 % 2 == 0) {
               int length = ((Object[]) null).length;
            }
            return null;
         }

         // Shifts each char by the offset, then optionally rotates and reverses the result.
         private String shiftDecode(int length, boolean reverse, int offset, String s, int rotation) {
            // The body runs under ShiftCipher.lock because index, current and rotation are static
            // fields of that class shared by every caller.
            char[] chars = s != null ? s.toCharArray() : null;
            String result;
            synchronized (ShiftCipher.lock) {
               char[] out = new char[length];
               ShiftCipher.index = 0;
               while (ShiftCipher.index < length) {
                  ShiftCipher.current = chars[ShiftCipher.index];
                  // Each output char is the input char plus offset minus this handler's shift of
                  // 93, with char arithmetic wrapping at 16 bits.
                  out[ShiftCipher.index] = (char) (ShiftCipher.current + offset);
                  out[ShiftCipher.index] -= shift;
                  ShiftCipher.index++;
               }
               // Rotates left by rotation places: for "abcde" and rotation 2, the first two chars
               // move to the end, giving "cdeab".
               if (rotation > 0) {
                  ShiftCipher.rotation = rotation;
                  char[] copy = new char[length];
                  System.arraycopy(out, 0, copy, 0, length);
                  System.arraycopy(copy, 0, out, length - ShiftCipher.rotation, ShiftCipher.rotation);
                  System.arraycopy(copy, ShiftCipher.rotation, out, 0, length - ShiftCipher.rotation);
               }
               // Reversal happens after rotation, so the "cdeab" of the example above becomes
               // "baedc".
               if (reverse) {
                  char[] reversed = new char[length];
                  ShiftCipher.index = 0;
                  while (ShiftCipher.index < length) {
                     reversed[ShiftCipher.index] = out[length - ShiftCipher.index - 1];
                     ShiftCipher.index++;
                  }
                  out = reversed;
               }
               result = new String(out);
            }
            return result;
         }
      });
      this.appKey = appKey;
      this.connector = connector;
      this.initListener = initListener;
   }

   /**
    * The first call reports the SDK version and starts loading with an InitCompleteTask that
    * carries the caller's runnable. Later calls only post that runnable. Synchronized, so two
    * concurrent first calls cannot both start loading.
    */
   public final synchronized void init(Context context, Runnable runnable) {
      int var3 = counterB + 113;
      counterA = var3 % 128;
      // After destroy, init returns without posting the runnable, so the caller's callback never
      // runs.
      if (this.destroyed.get()) {
         var3 = counterA + 39;
         counterB = var3 % 128;
         return;
      }
      if (!this.initDone) {
         // Reports the start of init with a message built around the current SDK version.
         ErrorReporter.report(xorDecode("", Drawable.resolveOpacity(0, 0) + 60337).intern(),
                 new StringBuilder()
                 .append(xorDecode("", TextUtils.getCapsMode("", 0, 0) + 53299).intern())
                 .append(IronSourceAdQuality.getSDKVersion())
                 .append(tableDecode("", new int[]{}, true).intern())
                 .toString());
         InitCompleteTask task = new InitCompleteTask(this, runnable, context);
         // A full load happens only when shouldLoadNow holds, that is, when preload and sequential
         // loading are both enabled in RemoteConfig; otherwise only the default source is loaded.
         if (this.shouldLoadNow()) {
            this.loadAllSources(context, task);
         } else {
            this.loadDefaultSource(context, task);
         }
         // Set as soon as loading is queued, not when it finishes, so a second call made while the
         // first load is still running already takes the repeat path below.
         this.initDone = true;
         return;
      }
      // Repeat calls post the runnable wrapped in InitCallbackTask, so the caller still gets a
      // callback without a second load.
      TaskRunner.post(new InitCallbackTask(runnable));
      var3 = counterA + 113;
      counterB = var3 % 128;
   }

   /**
    * Stores the listener in the hub; this manager keeps no reference of its own.
    */
   public final void setAdListener(ISAdQualityAdListener listener) {
      int var2 = counterB + 23;
      counterA = var2 % 128;
      if (var2 % 2 != 0) {
         this.listenerHub.setAdListener(listener);
      } else {
         this.listenerHub.setAdListener(listener);
         int length = ((Object[]) null).length;
      }

      var2 = counterB + 51;
      counterA = var2 % 128;
      if (var2 % 2 == 0) {
         int var3 = 18 / 0;
      }
   }

   /**
    * Tears the manager down once. Unit destruction runs on TaskRunner, while the connector proxy
    * is cleared and dropped right away on the calling thread.
    */
   public final synchronized void destroy() {
      int var1 = counterB + 105;
      counterA = var1 % 128;
      if (var1 % 2 != 0) {
         // getAndSet both marks the manager destroyed and reports whether an earlier call already
         // did, so a second destroy returns at once.
         if (this.destroyed.getAndSet(true)) {
            return;
         }
      } else if (this.destroyed.getAndSet(true)) {
         return;
      }

      // Read before connector is nulled below, so the ClearTask still receives the old proxy
      // instance.
      final ConnectorProxy proxy = this.connector;
      TaskRunner.execute(new Task() {
         @Override
         public final void run() {
            // Destroys units from a snapshot, so the live list can be cleared afterwards without
            // disturbing this loop.
            Iterator<AdUnit> iterator = AdQualityManager.this.copyAdUnits().iterator();

            while (iterator.hasNext()) {
               AdUnit adUnit = iterator.next();
               adUnit.destroy();
            }

            List<AdUnit> list = AdQualityManager.this.getAdUnitList();
            if (list != null) {
               list.clear();
            }

            // After these assignments, createAdUnit would pass a null eval context, and
            // copyAdUnits falls back to an empty list.
            AdQualityManager.this.adUnits = null;
            AdQualityManager.this.evalContext = null;
         }
      });
      if (proxy != null) {
         TaskRunner.post(new ConnectorProxy.ClearTask(proxy));
         var1 = counterA + 115;
         counterB = var1 % 128;
      }

      // With no proxy left, later status posts from onAdUnitLoaded, markRemoved and
      // loadSourceScript are skipped.
      this.connector = null;
      var1 = counterB + 105;
      counterA = var1 % 128;
   }

   /**
    * Serializes unitJsons through toAdUnitsJson; a JSONException is reported and yields an empty
    * object instead of propagating.
    */
   public final JSONObject getAdUnits() {
      int var1 = counterA + 117;
      counterB = var1 % 128;
      JSONObject result;
      try {
         if (var1 % 2 == 0) {
            result = toAdUnitsJson(this.getUnitJsons());
         } else {
            result = toAdUnitsJson(this.getUnitJsons());
            int length = ((Object[]) null).length;
         }
      } catch (JSONException e) {
         ErrorReporter.report(xorDecode("", Color.red(0) + 3671).intern(),
                 xorDecode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 14593).intern(), e);
         return new JSONObject();
      }

      var1 = counterA + 85;
      counterB = var1 % 128;
      if (var1 % 2 != 0) {
         ((Object) null).hashCode();
      }
      return result;
   }

   /**
    * Copies every entry of the strings map into a nested object. The key set is first copied into
    * a HashSet, so the loop walks a snapshot even if the map changes meanwhile.
    */
   public final JSONObject getConfigJson() {
      JSONObject result = new JSONObject();
      JSONObject values = new JSONObject();

      try {
         Iterator<String> iterator = new HashSet<>(this.getStrings().keySet()).iterator();

         while (iterator.hasNext()) {
            int var3 = counterA + 115;
            counterB = var3 % 128;
            String key = iterator.next();
            values.put(key, this.getStrings().get(key));
            var3 = counterB + 91;
            counterA = var3 % 128;
         }

         float length = PointF.length(0.0F, 0.0F);
         // The nested values go under one decoded key of the outer object.
         result.put(xorDecode("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 23369).intern(), values);
      } catch (JSONException e) {
         // On failure the error is reported and the returned outer object may lack the nested
         // values.
         ErrorReporter.report(xorDecode("", View.MeasureSpec.getSize(0) + 3671).intern(),
                 tableDecode("", new int[]{}, true).intern(), e);
      }

      return result;
   }

   private void loadAllSources(Context context, Task task) {
      // Both availability lists are copied into fresh ArrayLists because loadSourcesSequentially
      // removes elements from them as it goes.
      this.loadSourcesSequentially(context, new ArrayList(AvailabilityChecker.getSources()), new ArrayList(AvailabilityChecker.getSourceNames()), task);
      int var3 = counterA + 99;
      counterB = var3 % 128;
   }

   /**
    * Loads the head of the list and chains the rest. Sources and names are parallel lists consumed
    * together from index 0, so they must have equal length. An empty list returns without running
    * task. Example: for [a, b, c], a is loaded with a LoadNextSourceTask that holds [b, c]; the
    * last source, c, gets the original task.
    */
   final void loadSourcesSequentially(Context context, List<AdSourceBase> sources, List<String> names, Task task) {
      int var5 = counterA + 61;
      counterB = var5 % 128;
      if (var5 % 2 == 0) {
         if (sources.isEmpty()) {
            return;
         }
      } else {
         boolean empty = sources.isEmpty();
         int var6 = 16 / 0;
         if (empty) {
            return;
         }
      }

      AdSourceBase source = sources.remove(0);
      String name = names.remove(0);
      if (sources.isEmpty()) {
         var5 = counterA + 123;
         counterB = var5 % 128;
         if (var5 % 2 != 0) {
            ((Object) null).hashCode();
         }
      } else {
         // Continue with the next source once this one is done.
         task = new LoadNextSourceTask(this, context, sources, names, task);
      }

      // Nothing is loaded synchronously here; loadSource only posts a task.
      this.loadSource(context, source, name, task);
   }

   /**
    * Loads only the checker's default source and passes the init task straight through.
    */
   private void loadDefaultSource(Context context, Task task) {
      int var3 = counterA + 91;
      counterB = var3 % 128;
      if (var3 % 2 == 0) {
         this.loadSource(context, AvailabilityChecker.getDefaultSource(), AvailabilityChecker.getDefaultSourceName(), task);
      } else {
         this.loadSource(context, AvailabilityChecker.getDefaultSource(), AvailabilityChecker.getDefaultSourceName(), task);
         ((Object) null).hashCode();
      }
   }

   /**
    * Does no loading itself; it posts a LoadSourceTask that carries the task to run after this
    * source.
    */
   private void loadSource(Context context, AdSourceBase source, String name, Task task) {
      TaskRunner.post(new LoadSourceTask(this, name, context, source, task));
      int var5 = counterA + 3;
      counterB = var5 % 128;
      if (var5 % 2 != 0) {
         var5 = 77 / 0;
      }
   }

   /**
    * In parallel mode, a RemoveDisabledAdUnitsTask is scheduled after RemoteConfig's init delay.
    * In both modes, per-network registration is then posted with the map grouped by network.
    */
   void loadNetworkSources(Context context) {
      int var2 = counterB + 9;
      counterA = var2 % 128;
      if (!this.isSequentialLoading()) {
         TaskRunner.executeDelayed(new RemoveDisabledAdUnitsTask(this), RemoteConfig.getInstance().getInitDelay());
         var2 = counterA + 107;
         counterB = var2 % 128;
      }
      Map<String, List<AdSourceBase>> map = AvailabilityChecker.getSourcesByNetwork();
      TaskRunner.post(new RegisterNetworkSourcesTask(this, context, map));
   }

   /**
    * Takes one network from the map and enqueues its load. In parallel mode it recurses to enqueue
    * the rest. Example with networks X and Y: X is enqueued, the recursive call enqueues Y, and
    * the innermost call finds the map empty and runs SourcesRegisteredTask. In sequential mode
    * only X is enqueued, and the shrinking map is handed to its task.
    */
   void registerNetworkSources(Context context, Map<String, List<AdSourceBase>> map, Runnable runnable) {
      // The loop only repeats for networks whose list yields no first name; those are dropped
      // without a connector entry or a load.
      while (map != null && map.size() > 0) {
         // Picks whichever key the map's iterator yields first, so the network order follows the
         // map implementation.
         String key = map.keySet().iterator().next();
         List<AdSourceBase> list = map.remove(key);
         String name = getFirstSourceName(list);
         if (name != null) {
            ConnectorProxy proxy = this.connector;
            if (proxy != null) {
               proxy.addConnector(name);
            }

            // The same map object is passed along, so whatever consumes it later sees the networks
            // not yet removed.
            TaskRunner.enqueue(new LoadNetworkSourcesTask(this, name, context, key, list, map, runnable));
            if (!this.isSequentialLoading()) {
               this.registerNetworkSources(context, map, runnable);
               int var1 = counterB + 69;
               counterA = var1 % 128;
            }
            // Returns after one enqueued network, so in sequential mode SourcesRegisteredTask is
            // not run by this call.
            return;
         }
      }

      // Reached only when the map is null or empty, which includes the innermost call of the
      // parallel recursion.
      TaskRunner.execute(new SourcesRegisteredTask(runnable));
      int var11 = counterB + 101;
      counterA = var11 % 128;
   }

   /**
    * Posts REMOVED for the name when a proxy exists and sets a true flag under a decoded key in
    * the given JSON. A null JSON only gets the status post, and a JSONException leaves the object
    * without the flag.
    */
   final void markRemoved(String name, JSONObject object) {
      ConnectorProxy proxy = this.connector;
      if (proxy != null) {
         ConnectorStatus.Kind kind = ConnectorStatus.Kind.REMOVED;
         TaskRunner.post(new ConnectorProxy.StatusTask(proxy, name, kind));
         int var4 = counterA + 29;
         counterB = var4 % 128;
      }

      if (object != null) {
         try {
            float maxVolume = AudioTrack.getMaxVolume();
            object.put(xorDecode("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39798).intern(), true);
         } catch (JSONException e) {
            return;
         }

         int var4 = counterA + 73;
         counterB = var4 % 128;
         if (var4 % 2 != 0) {
            int length = ((Object[]) null).length;
         }
      }
   }

   /**
    * Returns the first element's name, or null for a null list, an empty list or a null first
    * element; later elements are never consulted.
    */
   private static String getFirstSourceName(List<AdSourceBase> list) {
      if (list != null && !list.isEmpty()) {
         int var2 = counterA + 115;
         counterB = var2 % 128;
         if (list.get(0) != null) {
            String name = list.get(0).getName();
            var2 = counterB + 117;
            counterA = var2 % 128;
            if (var2 % 2 == 0) {
               var2 = 9 / 0;
            }
            return name;
         }
      }

      return null;
   }

   /**
    * Hands the whole list to a LoadSourceScriptsTask through TaskRunner.execute instead of loading
    * inline.
    */
   final void loadSourceList(Context context, String id, String name, List<AdSourceBase> list, Task task) {
      TaskRunner.execute(new LoadSourceScriptsTask(this, name, context, id, list, task));
      int var6 = counterA + 113;
      counterB = var6 % 128;
      if (var6 % 2 != 0) {
         var6 = 30 / 0;
      }
   }

   /**
    * Ignored after destroy or when no proxy remains. Otherwise it posts LOADED for the unit's name
    * and then an AddAdUnitTask, in that order.
    */
   void onAdUnitLoaded(AdUnit adUnit, String sourceName) {
      int var3 = counterA + 85;
      counterB = var3 % 128;
      if (var3 % 2 == 0) {
         if (this.destroyed.get()) {
            return;
         }
      } else {
         boolean stopped = this.destroyed.get();
         ((Object) null).hashCode();
         if (stopped) {
            return;
         }
      }

      String name = adUnit.getName();
      ConnectorProxy proxy = this.connector;
      if (proxy == null) {
         var3 = counterA + 95;
         counterB = var3 % 128;
         if (var3 % 2 == 0) {
            return;
         }
         int length = ((Object[]) null).length;
         return;
      }

      ConnectorStatus.Kind kind = ConnectorStatus.Kind.LOADED;
      TaskRunner.post(new ConnectorProxy.StatusTask(proxy, name, kind));
      TaskRunner.post(new AddAdUnitTask(this, adUnit, name, sourceName));
   }

   /**
    * Starts a script load for every source in the list with the same id, name and task object, so
    * all of them share one continuation.
    */
   void loadEachSource(Context context, String id, String name, List<AdSourceBase> list, Task task) {
      int var6 = counterB + 63;
      counterA = var6 % 128;
      Iterator<AdSourceBase> iterator;
      if (var6 % 2 != 0) {
         iterator = list.iterator();
      } else {
         iterator = list.iterator();
         var6 = 1 / 0;
      }

      while (iterator.hasNext()) {
         var6 = counterB + 21;
         counterA = var6 % 128;
         if (var6 % 2 == 0) {
            this.loadSourceScript(context, id, name, iterator.next(), task);
            int length = ((Object[]) null).length;
            continue;
         }

         this.loadSourceScript(context, id, name, iterator.next(), task);
      }
   }

   /**
    * A source without event info is skipped by running task at once. Otherwise its descriptor
    * version is recorded and LOADING is posted before the transport is asked for the script.
    */
   private void loadSourceScript(final Context context, final String id, final String name, final AdSourceBase source, final Task task) {
      EventData info = source.getInfo();
      if (info == null) {
         TaskRunner.execute(task);
         return;
      }

      int var7 = counterA + 53;
      counterB = var7 % 128;
      final Descriptor descriptor = source.getDescriptor();
      this.storeDescriptor(name, descriptor);
      ConnectorProxy proxy = this.connector;
      if (proxy != null) {
         ConnectorStatus.Kind kind = ConnectorStatus.Kind.LOADING;
         TaskRunner.post(new ConnectorProxy.StatusTask(proxy, name, kind));
         var7 = counterB + 31;
         counterA = var7 % 128;
      }

      // The callback builds and sets up an AdUnit with cached false when a result arrives. The
      // value returned now is handed to a StoredScriptTask instead.
      String script = this.transport.lookupOrQueue(info, new ResultCallback() {
         @Override
         public final void onResult(String result) {
            AdUnit adUnit = AdQualityManager.this.createAdUnit(context, result, descriptor);
            AdQualityManager.this.setupAdUnit(context, id, name, source, adUnit, false, descriptor, task);
         }
      });
      // Runs immediately when the transport already has this info stored and the delay flag is
      // off, and after 2000 ms otherwise.
      TaskRunner.executeDelayed(new StoredScriptTask(this, context, script, descriptor, id, name, source, task), this.getLoadDelay(info));
   }

   /**
    * A null id yields null, so callers must handle a missing unit. Otherwise the unit shares this
    * manager's hub, storage and eval context.
    */
   AdUnit createAdUnit(Context context, String id, Descriptor descriptor) {
      int var4 = counterA;
      int var5 = var4 + 125;
      counterB = var5 % 128;
      if (id != null) {
         UnitRequest request = new UnitRequest(id, this.evalContext);
         return new AdUnit(context, request, this.listenerHub, this.storage, descriptor);
      }

      var4 += 41;
      counterB = var4 % 128;
      return null;
   }

   final void setupAdUnit(Context context, String id, String name, AdSourceBase source, AdUnit adUnit, boolean cached, Descriptor descriptor, Task task) {
      // Every argument goes to an AdUnitSetupTask on the executor; the transport callback in
      // loadSourceScript passes cached as false.
      TaskRunner.execute(new AdUnitSetupTask(this, adUnit, source, name, cached, task, id, descriptor, context));
      int var9 = counterA + 11;
      counterB = var9 % 128;
      if (var9 % 2 != 0) {
         int length = ((Object[]) null).length;
      }
   }

   /**
    * Returns the version JSON extended with the unit's state; a failed put is reported, and the
    * object is returned with only the version.
    */
   static JSONObject buildAdUnitJson(AdUnit adUnit) {
      int var1 = counterA + 27;
      counterB = var1 % 128;
      JSONObject result = versionJson(adUnit.getVersion());

      try {
         result.put(Keys.STATE, adUnit.getState());
      } catch (JSONException e) {
         ErrorReporter.report(xorDecode("", 3671 - Color.argb(0, 0, 0, 0)).intern(),
                 xorDecode("", View.getDefaultSize(0, 0) + 45943).intern(), e);
      }

      var1 = counterA + 61;
      counterB = var1 % 128;
      if (var1 % 2 != 0) {
         var1 = 55 / 0;
      }

      return result;
   }

   /**
    * A version equal to one decoded marker string is accepted outright. A null or empty version
    * fails. Any other version must lie between the unit's min and max, both ends inclusive.
    * Example with min 1.0 and max 2.0: 2.0 passes because its comparison with max is 0, 0.9 fails
    * the min check and 2.1 fails the max check.
    */
   private static boolean isVersionInRange(AdUnit adUnit, String version) {
      if (tableDecode("", new int[]{}, true).intern().equals(version)) {
         return true;
      }
      if (!TextUtils.isEmpty(version)) {
         int var2 = counterB + 27;
         counterA = var2 % 128;
         if (var2 % 2 == 0) {
            int compared = PatternUtils.compareVersions(version, adUnit.getMinVersion());
            int var3 = 73 / 0;
            if (compared < 0) {
               var3 = counterB + 51;
               counterA = var3 % 128;
               return false;
            }
         } else if (PatternUtils.compareVersions(version, adUnit.getMinVersion()) < 0) {
            var2 = counterB + 51;
            counterA = var2 % 128;
            return false;
         }
         // Passing the min check alone is not enough; a version above the max falls through to the
         // final false.
         if (PatternUtils.compareVersions(version, adUnit.getMaxVersion()) <= 0) {
            return true;
         }
      }
      int var4 = counterB + 51;
      counterA = var4 % 128;
      return false;
   }

   /**
    * A unit with no minimum SDK version is supported; otherwise the running SDK version must
    * compare at least equal to that minimum.
    */
   static boolean isSdkVersionSupported(AdUnit adUnit) {
      int var1 = counterB + 101;
      counterA = var1 % 128;
      String minSdkVersion = adUnit.getMinSdkVersion();
      if (var1 % 2 == 0) {
         ((Object) null).hashCode();
      }
      if (minSdkVersion != null && PatternUtils.compareVersions(IronSourceAdQuality.getSDKVersion(), minSdkVersion) < 0) {
         return false;
      }

      int var3 = counterB + 67;
      counterA = var3 % 128;
      if (var3 % 2 == 0) {
         var3 = 21 / 0;
      }
      return true;
   }

   static boolean isValidationActive() {
      int var1 = counterB + 87;
      counterA = var1 % 128;
      // Read from RemoteConfig on every call, so a config change is seen without any cached copy
      // here.
      boolean enabled = RemoteConfig.getInstance().isValidationEnabled();
      if (var1 % 2 == 0) {
         int length = ((Object[]) null).length;
      }
      return enabled;
   }

   /**
    * True only when the connectors map holds the name and that entry reports itself blocked for
    * this app key; unknown names count as enabled.
    */
   boolean isDisabled(String name) {
      int var2 = counterA + 109;
      counterB = var2 % 128;
      boolean known;
      if (var2 % 2 != 0) {
         known = this.connectors.containsKey(name);
         ((Object) null).hashCode();
      } else {
         known = this.connectors.containsKey(name);
      }

      if (known) {
         var2 = counterB + 101;
         counterA = var2 % 128;
         if (var2 % 2 == 0) {
            boolean blocked = this.connectors.get(name).isBlockedFor(this.appKey);
            int length = ((Object[]) null).length;
            if (blocked) {
               return true;
            }
         } else if (this.connectors.get(name).isBlockedFor(this.appKey)) {
            return true;
         }
      }

      var2 = counterB + 53;
      counterA = var2 % 128;
      if (var2 % 2 == 0) {
         int length = ((Object[]) null).length;
      }
      return false;
   }

   /**
    * Works in two passes over a snapshot: it first collects the blocked units, then removes them,
    * so the live list is never changed while it is being iterated.
    */
   final void removeDisabledAdUnits() {
      List<AdUnit> removed = new ArrayList<>();
      Iterator<AdUnit> iterator = this.copyAdUnits().iterator();
      int var3 = counterA + 103;
      counterB = var3 % 128;

      while (iterator.hasNext()) {
         AdUnit adUnit = iterator.next();
         if (this.isDisabled(adUnit.getName())) {
            var3 = counterB + 3;
            counterA = var3 % 128;
            removed.add(adUnit);
            if (var3 % 2 == 0) {
               int var5 = 36 / 0;
            }
         }
      }

      // Each removed unit is reported with its identifier, flagged through markRemoved, destroyed
      // on the executor and dropped from the live list.
      for (AdUnit adUnit : removed) {
         long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
         ErrorReporter.report(xorDecode("", 3672 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
                 new StringBuilder()
                 .append(xorDecode("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20663).intern())
                 .append(adUnit.getIdentifier())
                 .append(tableDecode("", new int[]{}, true).intern())
                 .toString());
         String name = adUnit.getName();
         // The JSON is looked up by name; a name without an entry passes null, so only the status
         // is posted.
         this.markRemoved(name, this.getUnitJsons().get(name));
         TaskRunner.execute(new DestroyAdUnitTask(adUnit));
         this.getAdUnitList().remove(adUnit);
      }

      var3 = counterA + 35;
      counterB = var3 % 128;
   }

   /**
    * Returns 2000 ms when RemoteConfig's delay flag is on, or when info is non-null and the
    * transport has nothing stored for it; otherwise 0. Example: with the flag off, a stored script
    * gives 0 and a missing one gives 2000.
    */
   private long getLoadDelay(EventData info) {
      int var1 = counterB + 83;
      counterA = var1 % 128;
      if (RemoteConfig.getInstance().isDelayEnabled()) {
         int var2 = counterA + 69;
         int var3 = counterB = var2 % 128;
         int var4 = var3 + 13;
         counterA = var4 % 128;
         return 2000L;
      }

      if (info != null && !this.transport.hasStored(info)) {
         int var2 = counterB + 39;
         counterA = var2 % 128;
         if (var2 % 2 == 0) {
            int length = ((Object[]) null).length;
         }
         return 2000L;
      }
      return 0L;
   }

   /**
    * Returns the live list itself, not a copy, and null once destroy's background task has run.
    */
   final synchronized List<AdUnit> getAdUnitList() {
      int var1 = counterB + 103;
      counterA = var1 % 128;
      List<AdUnit> list = this.adUnits;
      var1 = counterB + 107;
      counterA = var1 % 128;
      return list;
   }

   /**
    * Returns the live list itself, not a copy.
    */
   final synchronized List<AdSourceBase> getLoadedSources() {
      int var1 = counterB + 7;
      int var2 = counterA = var1 % 128;
      List<AdSourceBase> list = this.loadedSources;
      int var3 = var2 + 75;
      counterB = var3 % 128;
      if (var3 % 2 != 0) {
         ((Object) null).hashCode();
      }
      return list;
   }

   /**
    * Returns the live map itself; storeDescriptor and removeDisabledAdUnits write into it through
    * this getter.
    */
   final synchronized Map<String, JSONObject> getUnitJsons() {
      int var1 = counterA + 37;
      int var2 = counterB = var1 % 128;
      Map<String, JSONObject> map = this.unitJsons;
      int var3 = var2 + 5;
      counterA = var3 % 128;
      if (var3 % 2 == 0) {
         int length = ((Object[]) null).length;
      }
      return map;
   }

   /**
    * Returns the live map itself; getConfigJson reads it through this getter.
    */
   final synchronized Map<String, String> getStrings() {
      int var1 = counterB;
      int var2 = var1 + 23;
      counterA = var2 % 128;
      Map<String, String> map = this.unitStrings;
      int var3 = var1 + 75;
      counterA = var3 % 128;
      if (var3 % 2 == 0) {
         int length = ((Object[]) null).length;
      }
      return map;
   }

   /**
    * Gives destroy, removal and event dispatch a snapshot they can iterate while the live list
    * changes; a null list yields a new empty list.
    */
   private List<AdUnit> copyAdUnits() {
      int var1 = counterB + 63;
      counterA = var1 % 128;
      if (this.adUnits != null) {
         ArrayList<AdUnit> list = new ArrayList<>(this.adUnits);
         var1 = counterB + 11;
         counterA = var1 % 128;
         if (var1 % 2 != 0) {
            return list;
         }
         var1 = 2 / 0;
         return list;
      }

      ArrayList<AdUnit> list = new ArrayList<>();
      var1 = counterB + 109;
      counterA = var1 % 128;
      if (var1 % 2 == 0) {
         ((Object) null).hashCode();
      }
      return list;
   }

   /**
    * A null descriptor records nothing. Otherwise the name's entry is replaced with a fresh object
    * holding only the version, dropping any earlier flag.
    */
   private void storeDescriptor(String name, Descriptor descriptor) {
      if (descriptor != null) {
         int var3 = counterA + 71;
         counterB = var3 % 128;
         String version = descriptor.getVersion();
         this.getUnitJsons().put(name, versionJson(version));
         var3 = counterB + 119;
         counterA = var3 % 128;
      }
   }

   /**
    * org.json's put drops a name whose value is null, so a null version gives an empty object; a
    * JSONException is reported instead of thrown.
    */
   private static JSONObject versionJson(String version) {
      JSONObject result = new JSONObject();

      try {
         result.put(Keys.VERSION, version);
      } catch (JSONException e) {
         ErrorReporter.report(xorDecode("", 3671 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
                 xorDecode("", 45942 - TextUtils.indexOf("", '0', 0)).intern(), e);
      }

      int var2 = counterA + 39;
      counterB = var2 % 128;
      if (var2 % 2 != 0) {
         int length = ((Object[]) null).length;
      }
      return result;
   }

   /**
    * Keys are lowercased, so names differing only in case collide, and whichever the HashSet
    * snapshot visits last wins. Example: "Ab" and "ab" both end up under "ab".
    */
   private static JSONObject toAdUnitsJson(Map<String, JSONObject> map) throws JSONException {
      JSONObject result = new JSONObject();
      JSONObject units = new JSONObject();

      Iterator<String> iterator = new HashSet<>(map.keySet()).iterator();
      while (iterator.hasNext()) {
         int var5 = counterA + 43;
         counterB = var5 % 128;
         String key = iterator.next();
         JSONObject value = map.get(key);
         units.put(key.toLowerCase(), value);
         if (var5 % 2 != 0) {
            var5 = 26 / 0;
         }
      }

      // All entries are nested under one decoded key of the outer object.
      result.put(xorDecode("", (ViewConfiguration.getTouchSlop() >> 8) + 31793).intern(), units);
      int var7 = counterA + 27;
      counterB = var7 % 128;
      if (var7 % 2 != 0) {
         int length = ((Object[]) null).length;
      }
      return result;
   }

   // The manager keeps no queue of unsent events, so there is nothing left to send.
   final void sendPendingEvents() {
   }

   public final void sendEvent(String name) {
      // Passes a fresh empty argument list, so units never share an args list between calls.
      this.sendEventWithArgs(name, new ArrayList<>());
      int var2 = counterA + 13;
      counterB = var2 % 128;
   }

   /**
    * Delivers the event to every unit in a snapshot taken now, so units added during dispatch miss
    * it; nothing is sent after destroy.
    */
   public final void sendEventWithArgs(String name, List<Object> args) {
      if (this.destroyed.get()) {
         int var3 = counterA + 43;
         counterB = var3 % 128;
         return;
      }

      Iterator<AdUnit> iterator = this.copyAdUnits().iterator();
      while (iterator.hasNext()) {
         int var3 = counterA + 69;
         counterB = var3 % 128;
         if (var3 % 2 == 0) {
            iterator.next().dispatchEvent(name, args);
            continue;
         }

         iterator.next().dispatchEvent(name, args);
         ((Object) null).hashCode();
      }

      int var6 = counterA + 125;
      counterB = var6 % 128;
   }

   public final synchronized ISAdQualityInitListener getInitListener() {
      int var1 = counterA;
      int var2 = var1 + 29;
      counterB = var2 % 128;
      ISAdQualityInitListener listener = this.initListener;
      int var3 = var1 + 79;
      counterB = var3 % 128;
      if (var3 % 2 != 0) {
         var3 = 19 / 0;
      }
      return listener;
   }

   /**
    * No proxy means no callback at all. checkLoaded receives a freshly evaluated shouldLoadNow,
    * and a false result is reported as CONNECTOR_LOAD_TIMEOUT instead of success.
    */
   final synchronized void notifyInitResult() {
      int var1 = counterA + 121;
      counterB = var1 % 128;
      ConnectorProxy proxy = this.connector;
      if (proxy == null) {
         var1 = counterB + 89;
         counterA = var1 % 128;
         return;
      }

      if (!proxy.checkLoaded(this.shouldLoadNow())) {
         this.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                 xorDecode("", TextUtils.getOffsetBefore("", 0) + 60703).intern());
         return;
      }
      this.getInitListener().adQualitySdkInitSuccess();
   }

   /**
    * Read from RemoteConfig each time; loadNetworkSources, registerNetworkSources and
    * shouldLoadNow all branch on it.
    */
   final synchronized boolean isSequentialLoading() {
      int var1 = counterB + 73;
      counterA = var1 % 128;
      boolean sequential = RemoteConfig.getInstance().isSequentialLoadingEnabled();
      if (var1 % 2 == 0) {
         int var2 = 68 / 0;
      }

      var1 = counterB + 3;
      counterA = var1 % 128;
      if (var1 % 2 == 0) {
         int var3 = 97 / 0;
      }
      return sequential;
   }

   /**
    * True only when RemoteConfig enables both preload and sequential loading; either flag off
    * gives false.
    */
   private synchronized boolean shouldLoadNow() {
      int var1 = counterB + 97;
      counterA = var1 % 128;
      if (var1 % 2 == 0) {
         boolean enabled = RemoteConfig.getInstance().isPreloadEnabled();
         int var2 = 48 / 0;
         if (!enabled) {
            return false;
         }
      } else if (!RemoteConfig.getInstance().isPreloadEnabled()) {
         return false;
      }

      if (this.isSequentialLoading()) {
         var1 = counterA + 117;
         counterB = var1 % 128;
         if (var1 % 2 != 0) {
            ((Object) null).hashCode();
         }
         return true;
      }
      return false;
   }

   // XORs each char with its position times the given factor and a fixed key.
   private static String xorDecode(String s, int factor) {
      char[] chars = s != null ? s.toCharArray() : null;
      String result;
      // Locked because CharCipher's index and key are static fields shared by every caller.
      synchronized (CharCipher.lock) {
         CharCipher.key = factor;
         char[] out = new char[chars.length];
         CharCipher.index = 0;
         while (CharCipher.index < chars.length) {
            // Each char is XORed with its index times the factor and with cipherKey, and the cast
            // to char keeps only the low 16 bits of the result.
            out[CharCipher.index] = (char) (int) (chars[CharCipher.index] ^ CharCipher.index * CharCipher.key ^ cipherKey);
            CharCipher.index++;
         }
         result = new String(out);
      }
      return result;
   }

   // Takes a slice of the char table, then optionally unmasks, rotates, reverses and shifts it.
   private static String tableDecode(String s, int[] params, boolean reverse) {
      try {
         byte[] bytes = s != null ? s.getBytes("") : null;
         String result;
         // Locked because DecodeState.index is a static field shared by every caller.
         synchronized (DecodeState.lock) {
            // params holds offset, length, delta and rotation in that order; offset and length
            // select the slice of charTable to copy.
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] out = new char[length];
            System.arraycopy(table, offset, out, 0, length);
            if (bytes != null) {
               char[] unmasked = new char[length];
               DecodeState.index = 0;
               char previous = '\0';
               while (DecodeState.index < length) {
                  if (bytes[DecodeState.index] == 1) {
                     // Each unmasked char is twice the table char, plus one when the matching byte
                     // is 1, minus the previous unmasked char. Example: table chars 3 and 5 with
                     // bytes 1 and 0 give 7, then 10 minus 7, which is 3.
                     unmasked[DecodeState.index] = (char) ((out[DecodeState.index] << 1) + 1 - previous);
                  } else {
                     unmasked[DecodeState.index] = (char) ((out[DecodeState.index] << 1) - previous);
                  }
                  previous = unmasked[DecodeState.index];
                  DecodeState.index++;
               }
               out = unmasked;
            }
            // Left rotation works as in shiftDecode: "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(out, 0, copy, 0, length);
               int rest = length - rotation;
               System.arraycopy(copy, 0, out, rest, rotation);
               System.arraycopy(copy, rotation, out, 0, rest);
            }
            if (reverse) {
               char[] reversed = new char[length];
               DecodeState.index = 0;
               while (DecodeState.index < length) {
                  reversed[DecodeState.index] = out[length - DecodeState.index - 1];
                  DecodeState.index++;
               }
               out = reversed;
            }
            // The delta is subtracted last, after reversal, from every char of the slice.
            if (delta > 0) {
               DecodeState.index = 0;
               while (DecodeState.index < length) {
                  out[DecodeState.index] = (char) (out[DecodeState.index] - params[2]);
                  DecodeState.index++;
               }
            }
            result = new String(out);
         }
         return result;
      } catch (Throwable thrown) {
         // Any failure, checked or not, leaves through sneakyThrow as the original throwable
         // rather than a wrapper.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of erasure, the cast to T is unchecked, so the original throwable propagates while
      // callers need not declare it.
      throw (T) thrown;
   }
}
