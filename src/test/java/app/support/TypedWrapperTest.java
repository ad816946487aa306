/*
 * Exercises TypedWrapper, whose constructor overloads each set it up for a different role: handing
 * out a handler thread, wrapping emoji input, creating a marker file, resolving class descriptors,
 * keeping pack versions and building an asset-pack component. Each test builds the wrapper through
 * one overload and checks that role's results under Robolectric, with a temporary folder for file
 * work.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.HandlerThread;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.R;
import androidx.emoji2.text.EmojiCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.play.core.oblanex.c_2;
import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import emoji.EmojiDelegate;
import holders.ClassHolder;
import javamodel.ElementKind;
import javamodel.JavaClassRef;
import names.FqName;
import oblanex.extraction.ContextModule;
import oblanex.extraction.ContextProvider;
import packs.AssetPackState;
import packs.PackEntry;
import packs.PackIndex;
import resolve.ResolverScope;
import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class TypedWrapperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void acquireHandlerThreadStartsOneThreadOrReusesAPooledOne() {
        // The shared DEFAULT instance starts a live thread named ssdk_io_handler and returns the
        // same holder on a second call. The thread is quit afterwards so it does not outlive the
        // test.
        HandlerHolder holder = SharedInstances.DEFAULT.acquireHandlerThread();
        assertEquals("ssdk_io_handler", holder.thread.getName());
        assertTrue(holder.thread.isAlive());
        assertSame(holder, SharedInstances.DEFAULT.acquireHandlerThread());
        holder.thread.quit();

        TypedWrapper wrapper = new TypedWrapper(0);
        // A holder placed straight into the primary pool's queue is taken instead of a new thread
        // being started. On reuse its thread is renamed, its reference is cleared and the queue is
        // left empty.
        HandlerHolder pooled = new HandlerHolder(new HandlerThread("old"), this);
        ((ObjectPool) wrapper.primary).queue.add(pooled);
        assertSame(pooled, wrapper.acquireHandlerThread());
        assertEquals("ssdk_io_handler", pooled.thread.getName());
        assertNull(pooled.ref.get());
        assertTrue(((ObjectPool) wrapper.primary).queue.isEmpty());
    }

    @Test
    public void emojiRoleWrapsListenersAndConnectionsAndReadsTheAttribute() {
        Context context = RuntimeEnvironment.getApplication();
        EditText editText = new EditText(context);
        TypedWrapper wrapper = new TypedWrapper(editText);

        KeyListener text = TextKeyListener.getInstance();
        // A TextKeyListener comes back wrapped, while a DigitsKeyListener is returned as the same
        // object.
        assertNotSame(text, wrapper.wrapKeyListener(text));
        KeyListener digits = DigitsKeyListener.getInstance("0123");
        assertSame(digits, wrapper.wrapKeyListener(digits));

        EditorInfo info = new EditorInfo();
        // A null connection stays null, and a real one comes back wrapped.
        assertNull(wrapper.wrapInputConnection(null, info));
        BaseInputConnection connection = new BaseInputConnection(editText, true);
        assertNotSame(connection, wrapper.wrapInputConnection(connection, info));

        // turning emoji back on asks EmojiCompat, which the app's startup would have set up
        EmojiCompat.init(new EmojiCompat.Config(loaderCallback -> { }) { });
        // In this role the wrapper keeps an EmojiDelegate as secondary. emojiCompatEnabled="false"
        // switches its helper off, and an attribute set without that attribute switches it back
        // on, so emoji default to enabled.
        EmojiDelegate delegate = (EmojiDelegate) wrapper.secondary;
        wrapper.applyEmojiAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.emojiCompatEnabled, "false").build(), 0);
        assertFalse(delegate.helper.target.isEnabled());
        wrapper.applyEmojiAttributes(Robolectric.buildAttributeSet().build(), 0);
        assertTrue(delegate.helper.target.isEnabled());
    }

    @Test
    public void createMarkerFileCreatesOnceThenReportsFalse() {
        File dir = tmp.getRoot();
        // The locator maps the marker name to a file in the temporary folder. The first call
        // creates it and returns true, and the second finds it present and returns false.
        TypedWrapper wrapper = new TypedWrapper("crash_marker", name -> new File(dir, name));
        assertTrue(wrapper.createMarkerFile());
        assertTrue(new File(dir, "crash_marker").exists());
        assertFalse(wrapper.createMarkerFile());

        // a missing directory makes createNewFile throw, which is logged
        TypedWrapper broken = new TypedWrapper("m", name -> new File(new File(dir, "none"), name));
        // The parent directory does not exist, so creation fails, and the caller sees only false.
        assertFalse(broken.createMarkerFile());
    }

    @Test
    public void resolveClassDescriptorGoesThroughThePackageOrTheOuterClass() {
        ClassDescriptor nested = () -> null;
        ClassifierDescriptor alias = new ClassifierDescriptor() {};
        // The outer class's member scope returns nested for "Inner" and a plain classifier for any
        // other name, so the test can tell a class result from a non-class one.
        ClassDescriptor outer = () -> (name, location) -> name.equals("Inner") ? nested : alias;
        List<FqName> asked = new ArrayList<>();
        // The resolver records each package it is asked for and returns a holder whose scope knows
        // only "Outer".
        TypedWrapper wrapper = new TypedWrapper(packageName -> {
            asked.add(packageName);
            return new ClassHolder((name, javaClass) -> name.equals("Outer") ? outer : null);
        }, new ResolverScope.Inner() {});

        JavaClassRef outerRef = ref("a.b.Outer", ElementKind.BINARY, null, "Outer");
        // A top-level binary class is looked up in its FqName's parent package, here a.b, and that
        // package is asked for once.
        assertSame(outer, wrapper.resolveClassDescriptor(outerRef));
        assertEquals(Arrays.asList(new FqName("a.b")), asked);
        // A nested class is found through its outer class's member scope by its simple name.
        assertSame(nested, wrapper.resolveClassDescriptor(ref("a.b.Outer.Inner", ElementKind.BINARY, outerRef, "Inner")));
        // a classifier that is no class gives null
        assertNull(wrapper.resolveClassDescriptor(ref("a.b.Outer.Alias", ElementKind.BINARY, outerRef, "Alias")));
        // A class whose origin is SOURCE resolves to null.
        assertNull(wrapper.resolveClassDescriptor(ref("a.b.Src", ElementKind.SOURCE, null, "Src")));
    }

    @Test
    public void createKeepsTheHighestVersionOfEachAllowedPack() {
        // Five entries for two packs: maps at versions 1, 3, 3 and 2, and voices at 9.
        PackIndex index = new PackIndex();
        PackEntry first3 = new PackEntry("maps", 3);
        index.entries.put("m1", new PackEntry("maps", 1));
        index.entries.put("m3", first3);
        index.entries.put("m3b", new PackEntry("maps", 3));
        index.entries.put("m2", new PackEntry("maps", 2));
        index.entries.put("v9", new PackEntry("voices", 9));
        // Only maps and fonts are allowed, so voices is dropped and fonts, which has no entry, is
        // absent, which leaves one key.
        Map<?, ?> map = (Map<?, ?>) new TypedWrapper(index, Arrays.asList("maps", "fonts")).create();
        assertEquals(1, map.size());
        // Of the two version-3 entries, the one inserted first, under m3, is kept, so a later
        // entry with an equal version does not replace it.
        assertSame(first3, map.get("maps"));
    }

    @Test
    public void kind4CreateBuildsTheAssetPackComponent() {
        ContextModule module = new ContextModule(RuntimeEnvironment.getApplication());
        AssetPackState state = new AssetPackState() {};
        // Calls records constructor calls, so clearing it first makes last() the component's own
        // construction.
        Calls.clear();
        // ContextProvider serves the module's context and the lambda serves the state, and both
        // reach the component's constructor in that order.
        Object component = new TypedWrapper(new ContextProvider(module), () -> state).create();
        assertTrue(component instanceof c_2);
        assertEquals(Arrays.asList(module.context, state), Calls.last().args);
    }

    /**
     * Builds a JavaClassRef with fixed answers. getFqName makes a new FqName on each call, which
     * works because FqName compares by its text.
     */
    private static JavaClassRef ref(String fqName, ElementKind origin, JavaClassRef outer, String name) {
        return new JavaClassRef() {
            public FqName getFqName() { return new FqName(fqName); }
            public ElementKind getOrigin() { return origin; }
            public JavaClassRef getOuterClass() { return outer; }
            public String getName() { return name; }
        };
    }
}
