/*
 * Packs several unrelated helpers into one class with two untyped slots, primary and secondary,
 * whose meaning depends on the constructor used and is tagged by kind. Each method casts those
 * slots to the types it expects, so it works only on an instance built by the matching
 * constructor. The emoji methods need the EditText one, resolveFile and createMarkerFile need the
 * name and locator one, and resolveClassDescriptor needs the resolver and scope one.
 * acquireHandlerThread needs a pool-backed one, and create needs either the factory pair (kind 4)
 * or the pack index (any other kind). A wrong pairing fails with a ClassCastException at the cast.
 */
package app.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.HandlerThread;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.appcompat.R;

import text.Strings;

import com.bumptech.glide.load.Key;

import scopes.MemberScope;

import resolve.ResolverScope;

import jvm.Intrinsics;

import lookup.JavaResolver;

import holders.ClassHolder;
import holders.DescriptorScope;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import locations.Location;

import collect.Lists;

import emoji.EmojiDelegate;

import javamodel.ElementKind;
import javamodel.JavaClassRef;

import packs.AssetPackState;
import oblanex.extraction.ContextProvider;
import packs.ExtractionHook;
import packs.ExtractionListener;
import packs.PackEntry;
import packs.PackIndex;

import names.FqName;

import inject.Factory;

import utils.DescriptorUtils;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;

import files.FileLocator;

public class TypedWrapper implements Factory, ExtractionListener {
    /**
     * Tag set by every constructor; create switches on it, taking kind 4 or else the pack-index
     * branch.
     */
    public int kind;
    public Object primary;
    /**
     * Volatile because acquireHandlerThread publishes its lazily built holder here and reads it
     * outside the lock.
     */
    public volatile Object secondary;

    public TypedWrapper(EditText editText) {
        this.kind = 1;
        this.primary = editText;
        this.secondary = new EmojiDelegate(editText, false);
    }

    /**
     * Kinds 2, 3 and 8 set fixed contents. Any other value, including 0, puts a fresh ObjectPool
     * in primary and leaves secondary null, which acquireHandlerThread relies on.
     */
    public TypedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                return;
            case 3:
                // Kind 3 keeps two maps; selectMap picks between them.
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            case 8:
                this.primary = "Tapjoy";
                this.secondary = "13.1.2";
                return;
            default:
                this.primary = new ObjectPool(0, null);
                return;
        }
    }

    /**
     * Delegates to the default branch of the int constructor, so primary holds an ObjectPool and
     * secondary stays null; the hook argument is not stored.
     */
    public TypedWrapper(ExtractionHook hook) {
        this(0);
        kind = 0;
    }

    /**
     * Double-checked lock on the class: the holder is created once and then returned on every
     * call. secondary is volatile, so a thread that skips the lock sees the holder whole.
     */
    public HandlerHolder acquireHandlerThread() {
        boolean needsNewThread = false;

        if (secondary == null) {
            synchronized (TypedWrapper.class) {
                if (secondary == null) {
                    // reuse a pooled handler thread when one is available
                    HandlerHolder holder = (HandlerHolder) ((ObjectPool) primary).queue.poll();
                    if (holder != null) {
                        holder.ref = new WeakReference<>(null);
                        HandlerThread pooledThread = holder.thread;
                        if (pooledThread != null) {
                            pooledThread.setName("ssdk_io_handler");
                        }
                    } else {
                        needsNewThread = true;
                    }

                    HandlerThread newThread;
                    // The new HandlerThread is started before being wrapped, so a freshly made
                    // holder carries a running thread.
                    if (needsNewThread) {
                        newThread = new HandlerThread("ssdk_io_handler");
                        newThread.start();
                        holder = new HandlerHolder(newThread, null);
                    }

                    // Assigned last and inside the lock, so no thread sees a non-null secondary
                    // before the holder is chosen.
                    secondary = holder;
                }
            }
        }

        return (HandlerHolder) secondary;
    }

    public TypedWrapper(PackIndex index, List allowed) {
        this.kind = 5;
        this.primary = index;
        this.secondary = allowed;
    }

    public KeyListener wrapKeyListener(KeyListener listener) {
        // NumberKeyListener instances are returned unchanged; any other listener, including null,
        // goes to the emoji helper.
        return !(listener instanceof NumberKeyListener) ? ((EmojiDelegate) secondary).helper.wrapKeyListener(listener) : listener;
    }

    public File resolveFile() {
        return ((FileLocator) secondary).locate((String) primary);
    }

    public void applyEmojiAttributes(AttributeSet attrs, int defStyleAttr) {
        EditText editText = (EditText) primary;

        // Reads the emojiCompatEnabled attribute of the AppCompatTextView styleable; when the
        // attribute is absent, emoji support defaults to enabled.
        TypedArray a = editText.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean shouldUseEmojiKeyListener;
        try {
            shouldUseEmojiKeyListener = true;
            final int editTextEmojiCompatEnabled = R.styleable.AppCompatTextView_emojiCompatEnabled;
            if (a.hasValue(editTextEmojiCompatEnabled)) {
                shouldUseEmojiKeyListener = a.getBoolean(editTextEmojiCompatEnabled, true);
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading it throws.
            a.recycle();
        }
        setEmojiEnabled(shouldUseEmojiKeyListener);
    }

    public TypedWrapper(Factory contextProvider, Factory moduleProvider) {
        this.kind = 4;
        this.primary = contextProvider;
        this.secondary = moduleProvider;
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiDelegate delegate = (EmojiDelegate) this.secondary;
        Objects.requireNonNull(delegate);
        // The delegate must be non-null even when there is no connection; a null connection then
        // yields null rather than a wrapper.
        if (inputConnection == null) {
            return null;
        }
        return delegate.helper.wrapInputConnection(inputConnection, editorInfo);
    }

    public boolean createMarkerFile() {
        boolean wasCreated = false;
        try {
            // True only when the file did not exist and was created. An existing file gives false,
            // and an IOException is logged with the marker name and also gives false.
            wasCreated = resolveFile().createNewFile();
        } catch (IOException ex) {
            Log.e("FirebaseCrashlytics", Strings.builder("Error creating marker: ").append((String) primary).toString(), ex);
        }
        return wasCreated;
    }

    public ClassDescriptor resolveClassDescriptor(JavaClassRef javaClass) {
        ClassifierDescriptor classifierDescriptor;
        FqName fqName = javaClass.getFqName();
        ClassDescriptor result = null;
        // A named class of source origin is not looked up: secondary must be non-null, and null is
        // returned.
        if (fqName != null && javaClass.getOrigin() == ElementKind.SOURCE) {
            ResolverScope.Inner resolve = (ResolverScope.Inner)secondary;
            Objects.requireNonNull(resolve);
            return null;
        }
        JavaClassRef outerClass = javaClass.getOuterClass();
        if (outerClass == null) {
            if (fqName == null) {
                return null;
            }
            // A top-level class is found by resolving its parent package name, taking the class
            // holder from that result and looking up the simple name in its scope; no holder gives
            // null.
            JavaResolver resolver = (JavaResolver)primary;
            FqName parentFqName = fqName.getParent();
            Intrinsics.checkExpressionValueIsNotNull(parentFqName, "fqName.parent()");
            Objects.requireNonNull(resolver);
            ClassHolder classHolder = DescriptorUtils.findClassHolder(Lists.wrap(resolver.resolve(parentFqName)));
            if (classHolder != null) {
                DescriptorScope descriptorScope = classHolder.data.scope;
                Objects.requireNonNull(descriptorScope);
                result = descriptorScope.findClass(javaClass.getName(), javaClass);
            }
            return result;
        }
        // A nested class resolves its outer class first, recursively. For A.B.C this resolves A,
        // finds B in A's member scope, then C in B's; any step that yields null ends the chain
        // with null.
        ClassDescriptor outerDescriptor = resolveClassDescriptor(outerClass);
        MemberScope memberScope = outerDescriptor == null ? null : outerDescriptor.getMemberScope();
        if (memberScope == null) {
            classifierDescriptor = null;
        } else {
            classifierDescriptor = memberScope.getContributedClassifier(javaClass.getName(), Location.FROM_JAVA_LOADER);
        }
        // A classifier that is not a ClassDescriptor yields null.
        if (classifierDescriptor instanceof ClassDescriptor) {
            result = (ClassDescriptor)classifierDescriptor;
        }
        return result;
    }

    public void setEmojiEnabled(boolean enabled) {
        ((EmojiDelegate) secondary).helper.setEmojiEnabled(enabled);
    }

    @Override
    public Object create() {
        // Kind 4 builds an object from the provider's context and an AssetPackState made by the
        // second factory. Every other kind is treated as a pack index plus a list of allowed
        // names.
        switch (kind) {
            case 4:
                Context context = ((ContextProvider) primary).getContext();
                AssetPackState packState = (AssetPackState) ((Factory) secondary).create();

                return new com.google.android.play.core.oblanex.c_2(context, packState);

            default:
                PackIndex index = (PackIndex) primary;

                List allowed = (List) secondary;

                HashMap map = new HashMap();
                Objects.requireNonNull(index);

                // keep the highest version of each allowed pack
                for (PackEntry packEntry : index.entries.values()) {
                    String name = packEntry.key.name;

                    if (allowed.contains(name)) {
                        PackEntry entry = (PackEntry) map.get(name);

                        // A missing entry counts as version -1, so the first match is stored, and
                        // later entries replace it only when strictly newer. Example: entries a
                        // v2, a v5 and b v1 with allowed [a] give {a: v5}; on equal versions the
                        // first one seen stays.
                        if ((entry == null ? -1 : entry.version) < packEntry.version) {
                            map.put(name, packEntry);
                        }
                    }
                }

                return map;
        }
    }

    public TypedWrapper(JavaResolver resolver, ResolverScope scope) {
        this.kind = 9;
        this.primary = resolver;
        this.secondary = scope;
    }

    public TypedWrapper(String name, FileLocator locator) {
        this.kind = 6;
        this.primary = name;
        this.secondary = locator;
    }

    public Map<Key, ?> selectMap(boolean isInMemoryCache) {
        // True returns the secondary map and false the primary; on a kind-3 instance both are
        // HashMaps.
        return (Map) (isInMemoryCache ? secondary : primary);
    }
}
