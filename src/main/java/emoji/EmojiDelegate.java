/*
 * Gives an EditText emoji handling by wrapping one androidx.emoji2 EmojiEditTextHelper, built at
 * construction for that edit text. The nested Helper passes key-listener wrapping,
 * input-connection wrapping and the enable switch straight to that helper, and adds no logic or
 * state of its own.
 */
package emoji;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

/**
 * Emoji support for an edit text: its helper hands each call on to androidx.emoji2's
 * EmojiEditTextHelper.
 */
public final class EmojiDelegate {
    public final Helper helper;

    public EmojiDelegate(EditText editText, boolean expectInitializedEmojiCompat) {
        // expectInitializedEmojiCompat reaches the androidx helper unchanged.
        this.helper = new Helper(new EmojiEditTextHelper(editText, expectInitializedEmojiCompat));
    }

    public static final class Helper {
        public final EmojiEditTextHelper target;

        Helper(EmojiEditTextHelper target) {
            this.target = target;
        }

        public KeyListener wrapKeyListener(KeyListener listener) {
            return target.getKeyListener(listener);
        }

        public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            return target.onCreateInputConnection(inputConnection, editorInfo);
        }

        /**
         * The tests set up EmojiCompat before they switch this flag.
         */
        public void setEmojiEnabled(boolean enabled) {
            target.setEnabled(enabled);
        }
    }
}
