// Stand-in for the app's SDK: keeps the start-up steps plug-ins add and runs each once, when the host asks or a caller needs it.
package com.yy.mobile.start;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ParallelInit {
    public static final ParallelInit INSTANCE = new ParallelInit();
    private static final String TAG = "ParallelInit";

    private static final class Entry {
        final InitStep step;
        boolean started;
        boolean finished;
        Thread runner;

        Entry(InitStep step) {
            this.step = step;
        }
    }

    private final List<Entry> mEntries = new ArrayList<>();

    private ParallelInit() {
    }

    public synchronized void addStep(InitStep step) {
        if (step != null) {
            mEntries.add(new Entry(step));
        }
    }

    /** Runs, on the calling thread and by step level, every added step that has not run yet. */
    public void runSteps() {
        List<Entry> pending;
        synchronized (this) {
            pending = new ArrayList<>(mEntries);
        }
        Collections.sort(pending, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return Integer.compare(a.step.stepLevel(), b.step.stepLevel());
            }
        });
        for (Entry entry : pending) {
            runOrWait(entry);
        }
    }

    /**
     * Runs the step with this description now if it has not run yet, or waits until it has
     * finished when another thread runs it. A step that was never added is not waited on.
     */
    public void initOrWait(String description) {
        Entry found = null;
        synchronized (this) {
            for (Entry entry : mEntries) {
                if (entry.step.getDescription().equals(description)) {
                    found = entry;
                    break;
                }
            }
        }
        if (found == null) {
            Log.i(TAG, "no step named " + description + "; not waiting");
            return;
        }
        runOrWait(found);
    }

    /** The plug-in domains (a plug-in's entry-point class name) of the added steps. */
    public synchronized Set<String> pluginDomains() {
        Set<String> domains = new LinkedHashSet<>();
        for (Entry entry : mEntries) {
            domains.add(entry.step.getPluginDomain());
        }
        return domains;
    }

    /** True once the step with this description has finished. */
    public synchronized boolean isFinished(String description) {
        for (Entry entry : mEntries) {
            if (entry.step.getDescription().equals(description)) {
                return entry.finished;
            }
        }
        return false;
    }

    private void runOrWait(Entry entry) {
        synchronized (this) {
            if (entry.started) {
                if (entry.runner == Thread.currentThread()) {
                    return; // asked from inside the step itself
                }
                boolean interrupted = false;
                while (!entry.finished) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            entry.started = true;
            entry.runner = Thread.currentThread();
        }
        try {
            entry.step.doAction();
        } finally {
            synchronized (this) {
                entry.finished = true;
                notifyAll();
            }
        }
    }
}
