/*
 * Holds four untyped slots that each constructor, or initByMode, fills for one role; the methods
 * read the slots back by casting, so a method needs an instance whose slots hold the types it
 * casts to. In the picker role, built from a Random, database and insertAdapter map candidate
 * names and ranks to expiry times. filterCandidates drops candidates still blocked there, and
 * pickWeighted draws by weight among the leading same-rank group and remembers each draw in pool.
 * In the channel role, sendToChannel queues elements on the channel in pool and launches a
 * consumer in the scope held by database when the pending counter in deleteAdapter moves from 0 to
 * 1. The remaining methods turn the slots into a typeface call, a ScaleHolder or a MemoryRegion.
 */
package app.video.query;

import android.os.CancellationSignal;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;

import downloader.tk.database.MyDataBase;
import downloader.tk.model.VideoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import adapters.InsertAdapter;

import app.callbacks.ActionFunction;
import app.callbacks.ActionTarget;
import app.callbacks.CallbackMode;
import app.callbacks.ConsumeTask;
import app.callbacks.Element;
import app.callbacks.SwitchCallback;

import app.holders.DivText;
import app.holders.FontWeight;

import app.viewstate.ViewState;

import billing.BillingState;

import bindings.ViewPairHolder;

import channels.Channel;
import channels.Closed;
import channels.ClosedChannelException;
import channels.Failed;

import collection.CompactMap;
import collection.LongKeyMap;

import comparators.CandidateComparator;

import concurrency.CoroutineScope;
import concurrency.Job;

import continuation.Continuation;

import counters.Counter;

import dbutil.CoroutineUtils;
import dbutil.ResourceSource;

import div.view.DivTextView;

import downloads.DownloadStateDefault;

import expressions.ExpressionResolver;
import expressions.ExpressionValue;

import frames.ContinuationFrame;

import kit.TypefaceProvider;

import launcher.Coroutines;

import lists.CandidateList;

import app.media.MediaHelper;

import memory.MemoryRegion;

import pools.Slot;
import pools.ValidationCache;

import room.RoomDatabase;
import room.RoomSqlQuery;

import runtime.Checks;

import scaling.ScaleHolder;

import selection.Candidate;

import sources.RandomSource;

import stacktrace.StackTraceEncoder;

import states.InitialState;

import values.ValueHolder;

// Library roles that R8 merged into VideoDao (channel actor, DivKit typeface, weighted picker,
// memory region, stack-trace encoder...): moved here whole from VideoDao; nothing in the app's
// downloads code calls them. Stays out of the build.
public final class VideoDaoRoles {
   // The four slots each role keeps its own state in, as in VideoDao.
   public Object database;
   public Object insertAdapter;
   public Object pool;
   public Object deleteAdapter;

   /**
    * The mode picks the slot contents in initByMode; a mode other than 2, 4, 6, 7 or 11 leaves all
    * four slots null.
    */
   public VideoDaoRoles(int mode) {
      initByMode(mode);
   }

   /**
    * Channel role: database holds the scope the consumer is launched in, insertAdapter the action,
    * pool the channel, and deleteAdapter the count of elements sent since the consumer last
    * started.
    */
   public VideoDaoRoles(CoroutineScope scope, ActionTarget onComplete, ActionFunction action) {
      CallbackMode mode = CallbackMode.INSTANCE;
      this.database = scope;
      this.insertAdapter = action;
      this.pool = Checks.createChannel(Integer.MAX_VALUE, null, 6);
      this.deleteAdapter = new AtomicInteger(0);
      // When the scope's context has no Job under MediaHelper.UNSUPPORTED, no cancellation
      // callback is registered and onComplete is only reachable through the SwitchCallback path,
      // which then never exists.
      Job job = (Job) ((CoroutineScope) this.database).getCoroutineContext().get(MediaHelper.UNSUPPORTED);
      if (job != null) {
         job.invokeOnCancellation(new SwitchCallback(0, onComplete, this, mode));
      }
   }

   /**
    * Typeface role: applyTypeface needs insertAdapter to be this TypefaceProvider.
    */
   public VideoDaoRoles(ViewPairHolder base, TypefaceProvider divView, ViewState viewState, RandomSource randomSource) {
      this.database = base;
      this.insertAdapter = divView;
      this.pool = viewState;
      this.deleteAdapter = randomSource;
   }

   /**
    * Each cause becomes a nested instance in deleteAdapter, so the chain is as deep as the cause
    * chain and ends with null at the deepest cause.
    */
   public VideoDaoRoles(Throwable stack, StackTraceEncoder encoder) {
      this.database = stack.getLocalizedMessage();
      this.insertAdapter = stack.getClass().getName();
      this.pool = encoder.encode(stack.getStackTrace());
      Throwable cause = stack.getCause();
      this.deleteAdapter = (cause != null) ? new VideoDaoRoles(cause, encoder) : null;
   }


   /**
    * Picker role: database and insertAdapter are the name and rank expiry maps, pool the memo of
    * past draws, and deleteAdapter the random source pickWeighted draws from.
    */
   public VideoDaoRoles(Random random) {
      initRandom(random);
   }

   public VideoDaoRoles(ResourceSource source) {
      this.insertAdapter = new ArrayList<>();
      this.pool = new ArrayList<>();
      this.deleteAdapter = InitialState.DEFAULT;
      this.database = source;
   }

   public VideoDaoRoles(ValueHolder videoInfo, ValueHolder formatId, ValueHolder playlistUUID, ValueHolder playlistIndex) {
      this.database = videoInfo;
      this.insertAdapter = formatId;
      this.pool = playlistUUID;
      this.deleteAdapter = playlistIndex;
   }

   // Stores the later of the given and the already stored expiry time.
   public static void updateExpiry(Object key, long expiry, Map map) {
      if (map.containsKey(key)) {
         Long stored = (Long) map.get(key);
         expiry = Math.max(expiry, stored.longValue());
      }
      map.put(key, expiry);
   }

   /**
    * Keys are collected first and removed afterwards, because removing from the map while
    * iterating its entry set would throw ConcurrentModificationException. An entry whose time
    * equals now counts as expired: with now 100, expiries 100 and 99 go and 101 stays.
    */
   public static void removeExpired(long now, Map map) {
      ArrayList expired = new ArrayList<>();
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         if ((Long) entry.getValue() <= now) {
            expired.add(entry.getKey());
         }
      }
      for (int i = 0; i < expired.size(); i++) {
         map.remove(expired.get(i));
      }
   }


   /**
    * Expiries are compared with SystemClock.elapsedRealtime, so they must be stored on that clock.
    * A candidate is dropped when either its name or its rank still has an unexpired entry; the
    * survivors keep their input order.
    */
   public final ArrayList filterCandidates(CandidateList eligibleCandidates) {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      removeExpired(elapsedRealtime, (Map) this.database);
      removeExpired(elapsedRealtime, (Map) this.insertAdapter);
      ArrayList arrayList = new ArrayList<>();
      for (int i = 0; i < eligibleCandidates.size(); i++) {
         Candidate candidate = (Candidate) eligibleCandidates.get(i);
         if (!((Map) this.database).containsKey(candidate.name) && !((Map) this.insertAdapter).containsKey(candidate.rank)) {
            arrayList.add(candidate);
         }
      }
      return arrayList;
   }

   public final void applyTypeface(DivTextView label, DivText details, ExpressionResolver visual) {
      TypefaceProvider fontProvider = (TypefaceProvider) this.insertAdapter;
      ExpressionValue fontFamily = details.fontFamily;
      // A null fontFamily passes a null family to the provider, while fontWeight is evaluated
      // unconditionally and must be set.
      label.setTypeface(fontProvider.getTypeface(fontFamily != null ? (String) fontFamily.evaluate(visual) : null, (FontWeight) details.fontWeight.evaluate(visual)));
   }

   public final ScaleHolder toCounts() {
      // All four slots must hold Integers, as mode 11 or the four-holder constructor do not;
      // otherwise the cast throws.
      return new ScaleHolder((Integer) this.database, (Integer) this.insertAdapter, (Integer) this.pool, (Integer) this.deleteAdapter);
   }

   /**
    * baseAddress, size and name are required and deleteAdapter is optional. Example: database and
    * insertAdapter null with pool set give "Missing required properties: baseAddress size".
    */
   public final MemoryRegion buildRegion() {
      String missingProperties;
      if (this.database == null) {
         missingProperties = " baseAddress";
      } else {
         missingProperties = "";
      }
      if (this.insertAdapter == null) {
         missingProperties = missingProperties.concat(" size");
      }
      if (this.pool == null) {
         missingProperties = android.support.v4.media.a_2.A(missingProperties, " name");
      }
      if (!missingProperties.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missingProperties));
      }
      return new MemoryRegion((Long) this.database, (Long) this.insertAdapter, (String) this.pool, (String) this.deleteAdapter);
   }



   public final void sendToChannel(Element element) {
      try {
         // A Closed result rethrows its cause, or a ClosedChannelException when closed without
         // one; a Failed result becomes IllegalStateException.
         Object trySend = ((Channel) this.pool).trySend(element);
         if (trySend instanceof Closed) {
            Throwable closeCause = ((Closed) trySend).cause;
            throw closeCause == null ? new ClosedChannelException("Channel was closed normally") : closeCause;
         }
         if (trySend instanceof Failed) {
            throw new IllegalStateException("Check failed.".toString());
         }
         // Only the first pending element starts the consumer.
         if (((AtomicInteger) this.deleteAdapter).getAndIncrement() == 0) {
            Coroutines.launch((CoroutineScope) this.database, null, 0, new ConsumeTask(this, null), 3);
         }
      } catch (Throwable th) {
         // sneakyThrow rethrows the original throwable unchanged, so checked throwables leave this
         // method without being wrapped.
         throw sneakyThrow(th);
      }
   }

   /**
    * Needs the picker role. Fewer than two eligible candidates return the one left or null. The
    * loop collects the leading run of candidates sharing the first candidate's rank; if another
    * rank follows a run of one, that first candidate wins outright.
    */
   public final Candidate pickWeighted(CandidateList candidates) {
      ArrayList filtered = filterCandidates(candidates);
      if (filtered.size() < 2) {
         return (Candidate) BillingState.getOrNull(filtered, null);
      }
      Collections.sort(filtered, new CandidateComparator(2));
      ArrayList sameRank = new ArrayList<>();
      int index = 0;
      int rank = ((Candidate) filtered.get(0)).rank;
      int i2 = 0;
      while (i2 < filtered.size()) {
         Candidate current = (Candidate) filtered.get(i2);
         if (rank == current.rank) {
            sameRank.add(new Pair(current.name, current.weight));
            i2++;
            continue;
         }
         if (sameRank.size() == 1) {
            return (Candidate) filtered.get(0);
         }
         break;
      }
      // The memo key is the list of (name, weight) pairs, compared element by element, so the same
      // tied group with the same weights gets the same pick until pool is cleared.
      Candidate candidate = (Candidate) ((Map) this.pool).get(sameRank);
      if (candidate == null) {
         List subList = filtered.subList(0, sameRank.size());
         int totalWeight = 0;
         for (int i4 = 0; i4 < subList.size(); i4++) {
            totalWeight += ((Candidate) subList.get(i4)).weight;
         }
         // Weighted draw: weights 3 and 1 give total 4 and a draw of 0 to 3; draws 0, 1, 2 fall
         // under cumulative 3 and pick the first, draw 3 picks the second. A total of 0 makes
         // nextInt throw IllegalArgumentException.
         int nextInt = ((Random) this.deleteAdapter).nextInt(totalWeight);
         int cumulative = 0;
         while (true) {
            if (index >= subList.size()) {
               candidate = (Candidate) BillingState.lastOrNull(subList);
               break;
            }
            candidate = (Candidate) subList.get(index);
            cumulative += candidate.weight;
            if (nextInt < cumulative) {
               break;
            }
            index++;
         }
         ((Map) this.pool).put(sameRank, candidate);
         return candidate;
      }
      return candidate;
   }

   /**
    * Mode 7 sets up the picker role exactly as the Random constructor does, with a new Random.
    */
   private void initByMode(int mode) {
      switch (mode) {
         case 2:
            this.database = new ValidationCache(256, 0);
            this.insertAdapter = new ValidationCache(256, 0);
            this.pool = new ValidationCache(256, 0);
            this.deleteAdapter = new Slot[32];
            break;
         case 4:
            this.database = new CompactMap();
            this.insertAdapter = new SparseArray<>();
            this.pool = new LongKeyMap();
            this.deleteAdapter = new CompactMap();
            break;
         case 6:
            this.database = null;
            this.insertAdapter = new ArrayList<>();
            this.pool = null;
            this.deleteAdapter = "";
            break;
         case 7:
            initRandom(new Random());
            break;
         case 11:
            this.pool = new Counter(0);
            break;
         default:
            break;
      }
   }

   private void initRandom(Random random) {
      this.pool = new HashMap<>();
      this.deleteAdapter = random;
      this.database = new HashMap<>();
      this.insertAdapter = new HashMap<>();
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so nothing is checked at run time and the throwable propagates as
      // it is.
      throw (T) thrown;
   }
}
