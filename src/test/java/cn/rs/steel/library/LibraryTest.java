/*
 * Exercises small library classes directly on the Robolectric application context, without driving
 * any screen. It covers lazy sequences, a stamped compare-and-set holder, a UTF-8 line reader and
 * a view container that parses layout attribute strings. It also covers a byte buffer and a JSON
 * colour parser, helper tasks around a pay flow, and a back-key listener and looping animator
 * listener. Each test builds its objects by hand and checks return values, public fields or
 * Robolectric shadows.
 */
package cn.rs.steel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.ConditionVariable;
import android.util.JsonReader;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.BackKeyListener;
import app.callback.ColorGetter;
import app.callback.EntryKeyGetter;
import app.callback.FirstStringMerger;
import app.pay.session.LogSession;
import app.pay.util.ColorJsonParser;
import app.pay.util.ConditionRunnable;
import app.pay.util.DrawableDecoder;
import app.pay.util.PayRequestBuilder;
import app.pay.util.PayResultCallback;
import app.pay.util.PayTask;
import app.pay.util.PayTimeoutTask;
import app.pay.util.StartActivityTask;
import app.util.binary.BinaryBuffer;
import app.util.binary.RandomUtil;
import calc.ui.LoopAnimatorListener;
import cn.rs.steel.AppTestCase;
import io.text.LineReader;
import random.source.ThreadLocalRandomSource;
import sequences.ConstrainedOnceSequence;
import sequences.FilteringSequence;
import sequences.GeneratorSequence;
import sequences.SequenceBuilder;
import sequences.SequenceOpsKt;
import sequences.SequencesKt;
import state.ConflatedState;
import symbol.Symbols;
import view.container.ViewContainer;
import view.container.ViewNode;

/** JOBS.md part 13: the library pieces no screen reaches do what their code says. */
public class LibraryTest extends AppTestCase {
    @Test
    public void sequencesFilterMapGenerateAndConstrain() {
        // Odd inputs map to "n" plus the number and even ones to null, so mapNotNull keeps only
        // odd inputs: 1 gives "n1", 2 is dropped.
        Function1<Integer, String> odd = i -> i % 2 == 1 ? "n" + i : null;
        // The seed is 1, and the next-function returns null once the value reaches 5, so the
        // sequence is 1,2,3,4,5; mapping through odd leaves n1, n3, n5.
        List<String> mapped = SequenceOpsKt.toList(SequenceOpsKt.mapNotNull(
                SequencesKt.generateSequence(1, i -> i < 5 ? i + 1 : null), odd));
        assertEquals(Arrays.asList("n1", "n3", "n5"), mapped);
        // Over 1,2 the mapped sequence holds only "n1", and the assertion expects it to come
        // through a FilteringSequence built with the predicate v == null.
        assertEquals("n1", SequenceOpsKt.first(new FilteringSequence(SequenceOpsKt.mapNotNull(
                SequencesKt.asSequence(Arrays.asList(1, 2).iterator()), odd), v -> v == null)));
        // A null seed gives an empty sequence.
        assertFalse(SequencesKt.generateSequence(null, i -> i).iterator().hasNext());
        sequences.Sequence<Integer> once = SequencesKt.asSequence(Arrays.asList(7).iterator());
        // asSequence over an iterator yields a ConstrainedOnceSequence, because an iterator can be
        // walked only once.
        assertTrue(once instanceof ConstrainedOnceSequence);
        // This first iterator() call uses up the single allowed pass, so the next call must throw
        // IllegalStateException with the exact message checked below.
        once.iterator();
        try {
            once.iterator();
            throw new AssertionError("second iteration allowed");
        } catch (IllegalStateException expected) {
            assertEquals("This sequence can be consumed only once.", expected.getMessage());
        }
        // the coroutine builder: the block yields through its receiver
        Function2<Object, Object, Object> block = (builder, cont) ->
                ((SequenceBuilder<Object>) builder).yieldValue("y", (Continuation) cont);
        // yieldValue hands out "y" through the builder, and the block then returns, so toList
        // collects exactly that one element.
        assertEquals(Arrays.asList("y"), SequenceOpsKt.toList(new GeneratorSequence(block)));
        // Only checks that Kotlin's suspension marker resolves when reached from Java.
        assertNotNull(IntrinsicsKt.getCOROUTINE_SUSPENDED());
    }

    @Test
    public void conflatedStateComparesAndSets() {
        // The holder starts at "a"; compareAndSet fails when the expected value differs from the
        // current one and succeeds when it matches.
        ConflatedState<String> state = new ConflatedState<>("a");
        assertFalse(state.compareAndSet("b", "c"));
        assertTrue(state.compareAndSet("a", "c"));
        // One successful change from "a" to "c" leaves stamp at 2.
        assertEquals(2, state.stamp);
        // Replacing "c" with the same "c" still returns true, but stamp stays at 2, so a change to
        // an equal value does not advance it.
        assertTrue(state.compareAndSet("c", "c"));
        assertEquals(2, state.stamp);
        // After setValue(null), comparing against "c" fails, and the null is matched through
        // Symbols.NULL rather than Java null.
        state.setValue(null);
        assertFalse(state.compareAndSet("c", "d"));
        assertTrue(state.compareAndSet(Symbols.NULL, "d"));
    }

    @Test
    public void lineReaderReadsUtf8Lines() throws IOException {
        // The bytes mix a multi-byte UTF-8 line, a CRLF ending, an empty line and an LF ending,
        // covering both terminators and the empty case.
        byte[] bytes = "第一行\r\n\nsecond\n".getBytes(StandardCharsets.UTF_8);
        LineReader reader = new LineReader(new ByteArrayInputStream(bytes), StandardCharsets.UTF_8);
        assertEquals("第一行", reader.readLine());
        // The blank line between two terminators comes back as an empty string, not null.
        assertEquals("", reader.readLine());
        assertEquals("second", reader.readLine());
        // After close, readLine throws IOException with a fixed message rather than returning
        // null.
        reader.close();
        try {
            reader.readLine();
            throw new AssertionError("read after close");
        } catch (IOException expected) {
            assertEquals("LineReader is closed", expected.getMessage());
        }
    }

    @Test
    public void viewContainerAttachesChildrenAndParsesLayoutAttributes() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The views are assigned by hand; the child is built with root as its parent and tagged
        // "title".
        ViewContainer<FrameLayout> root = new ViewContainer<>(context);
        root.view = new FrameLayout(context);
        ViewNode<TextView> child = new ViewNode<>(context, root);
        child.view = new TextView(context);
        child.nodeTag = "title";
        ViewContainer.LayoutParams lp = root.createLayoutParams();
        // Attributes arrive as strings and are resolved when applied: "match_parent" becomes
        // MATCH_PARENT and "12dp" is scaled by display density. The assertions expect leftMargin 4
        // from marginLeft and topMargin 3 from margin, so the specific attribute overrides the
        // general one on its side only.
        lp.applyAttribute(context, "width", "match_parent");
        lp.applyAttribute(context, "height", "12dp");
        lp.applyAttribute(context, "margin", "3px");
        lp.applyAttribute(context, "marginLeft", "4");
        root.addChild(child, lp.toLayoutParams());
        assertSame(child.view, ((FrameLayout) root.view).getChildAt(0));
        // Lookup by tag finds the child, while findChildByKey does not match on the tag and
        // returns null.
        assertSame(child, root.findChildByTag("title"));
        assertNull(root.findChildByKey("title"));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.view.getLayoutParams();
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals((int) (12 * density), params.height);
        assertEquals(4, params.leftMargin);
        assertEquals(3, params.topMargin);
    }

    @Test
    public void binaryBufferRandomAndColours() throws IOException {
        // The three bytes 1,2,3 encode to the four Base64 characters "AQID".
        assertEquals("AQID", new BinaryBuffer(new byte[]{1, 2, 3}).encodeBase64());
        BinaryBuffer buffer = new BinaryBuffer();
        // skip(2) moves the write position forward before put2, and the assertion expects the 5 at
        // index 3 of array2().
        buffer.putBytes(RandomUtil.toBytes((byte) 9));
        buffer.skip(2);
        buffer.put2((byte) 5);
        assertEquals(5, buffer.array2()[3]);
        // getInstance returns one shared instance.
        assertSame(RandomUtil.getInstance(), RandomUtil.getInstance());
        // The source returns the calling thread's ThreadLocalRandom, not a new generator.
        assertSame(ThreadLocalRandom.current(), new ThreadLocalRandomSource().random());
        // The array is read as red, green, blue, alpha fractions scaled by 255: 1 gives 255, 0.5
        // gives 127 (127.5 truncated), 0 gives 0, and the last 1 gives alpha 255.
        JsonReader json = new JsonReader(new StringReader("[1,0.5,0,1]"));
        assertEquals(Color.argb(255, 255, 127, 0), ColorJsonParser.INSTANCE.parse(json, 1f));
        // After the main looper is idled, the first isWithinThrottle call returns false and an
        // immediate second call returns true, so the first call opens a window that the second
        // falls inside.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(ColorJsonParser.isWithinThrottle());
        assertTrue(ColorJsonParser.isWithinThrottle());
        // ENTRY_VALUE returns an entry's value, ENTRY_KEY its key, and the merger keeps the first
        // of two strings.
        assertEquals("v", ColorGetter.ENTRY_VALUE.apply(new AbstractMap.SimpleEntry<>("k", "v")));
        assertEquals("k", EntryKeyGetter.ENTRY_KEY.apply(new AbstractMap.SimpleEntry<>("k", "v")));
        assertEquals("a", FirstStringMerger.INSTANCE.apply("a", "b"));
    }

    @Test
    public void payUtilitiesHandOnResults() throws Exception {
        // A real 3×3 PNG is Base64-encoded so that decodeDrawable is checked on genuine image
        // bytes; it must give back a BitmapDrawable with a bitmap.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(3, 3, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        String png = android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT);
        android.graphics.drawable.BitmapDrawable drawable = (android.graphics.drawable.BitmapDrawable)
                DrawableDecoder.decodeDrawable(png, RuntimeEnvironment.getApplication());
        assertNotNull(drawable.getBitmap());
        // createPayInfo's data field holds UTF-8 bytes whose text must begin with "NP|".
        String payload = new String((byte[]) PayRequestBuilder.createPayInfo().data, StandardCharsets.UTF_8);
        assertTrue(payload, payload.startsWith("NP|"));
        PayTask task = new PayTask();
        task.logSession = new LogSession();
        Object lock = new Object();
        PayResultCallback callback = new PayResultCallback(task, lock);
        // Run directly, the timeout task marks the task's log session as timed out and stores a
        // result containing "6001".
        new PayTimeoutTask(task, callback).run();
        assertTrue(task.logSession.timedOut);
        assertTrue(task.result, task.result.contains("6001"));
        // StartActivityTask starts the intent from task.activity, and the activity's shadow
        // records it as the next started activity.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        task.activity = activity;
        Intent intent = new Intent(activity, Activity.class);
        new StartActivityTask(task, intent, lock).run();
        assertEquals(intent, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        ConditionVariable done = new ConditionVariable();
        // ConditionRunnable opens the ConditionVariable, so block(10) returns true instead of
        // timing out.
        new ConditionRunnable(() -> { }, done).run();
        assertTrue(done.block(10));
    }

    @Test
    public void dialogKeysAndAnimatorLoop() {
        // The back key is consumed and Enter is not; null view and event are enough here, so the
        // decision rests on the key code.
        assertTrue(BackKeyListener.backKeyListener.onKey(null, KeyEvent.KEYCODE_BACK, null));
        assertFalse(BackKeyListener.backKeyListener.onKey(null, KeyEvent.KEYCODE_ENTER, null));
        AnimatorSet set = new AnimatorSet();
        set.play(ValueAnimator.ofFloat(0, 1).setDuration(10));
        // Calling onAnimationEnd by hand starts the set again, which is how the listener loops it;
        // cancel stops the set so nothing keeps running after the test.
        new LoopAnimatorListener(set).onAnimationEnd(set);
        assertTrue(set.isStarted());
        set.cancel();
    }
}
