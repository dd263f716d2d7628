// Stand-in for the app's SDK: records the microphone as raw 16 kHz mono PCM into a file under the app's root dir.
package com.yy.mobile.ui.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.yy.mobile.config.BasicConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecoder {

    public enum State { INITIALIZING, READY, RECORDING, STOPPED, ERROR }

    private static final int RATE = 16000;
    private static final AudioRecoder INSTANCE = new AudioRecoder();

    private volatile State state = State.INITIALIZING;
    private AudioRecord record;
    private Thread writer;
    private String filePath;

    public static AudioRecoder getInstanse() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public String getFilePath() {
        return filePath;
    }

    /** Gets ready to record; ERROR when the app may not use the microphone. */
    public synchronized void reset() {
        stopRecord();
        Context context = BasicConfig.getInstance().getAppContext();
        boolean allowed = context != null && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        state = allowed ? State.READY : State.ERROR;
    }

    /** Starts recording into fileName under the root dir. */
    public synchronized void recordChat(String fileName) {
        if (state != State.READY) {
            return;
        }
        File dir = BasicConfig.getInstance().getRootDir();
        final File file = new File(dir, fileName);
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 4096));
            record.startRecording();
        } catch (RuntimeException e) {
            state = State.ERROR;
            return;
        }
        filePath = file.getAbsolutePath();
        state = State.RECORDING;
        final AudioRecord source = record;
        final byte[] buffer = new byte[Math.max(size, 4096)];
        writer = new Thread(() -> {
            try (FileOutputStream out = new FileOutputStream(file)) {
                while (state == State.RECORDING) {
                    int n = source.read(buffer, 0, buffer.length);
                    if (n > 0) {
                        out.write(buffer, 0, n);
                    } else if (n < 0) {
                        break;
                    }
                }
            } catch (IOException e) {
                state = State.ERROR;
            }
        }, "AudioRecoder");
        writer.start();
    }

    public synchronized void stopRecord() {
        if (state == State.RECORDING) {
            state = State.STOPPED;
        }
        if (record != null) {
            try {
                record.stop();
            } catch (RuntimeException ignored) {
                // not recording
            }
            record.release();
            record = null;
        }
        writer = null;
    }
}
