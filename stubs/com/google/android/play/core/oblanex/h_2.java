package com.google.android.play.core.oblanex;

import android.content.Context;

import java.io.File;

import inject.Lazy;
import oblanex.extraction.CheckpointStore;
import oblanex.extraction.DataStore;
import oblanex.extraction.FileStore;
import stubs.Calls;

/**
 * Stand-in for Play Core's asset pack extractor h_2, not the vendor's code: its constructor, f
 * and the logger g, each recording its call in stubs.Calls.
 */
public class h_2 {
    /** Stand-in for the extractor's logger. */
    public static final class Logger {
        public void e(String message, Throwable t) {
            Calls.record("h_2.g.e", message, t);
        }
    }

    public static final Logger g = new Logger();

    public h_2(File extractionDir, CheckpointStore checkpoints, FileStore files, Context context,
            DataStore data, Lazy threadPool, k_2 config) {
        Calls.record("h_2.<init>", extractionDir, checkpoints, files, context, data, threadPool, config);
    }

    public void f(int moduleId, String sessionName, int status) {
        Calls.record("h_2.f", moduleId, sessionName, status);
    }
}
