package com.galvedex.fooddriver.helpers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Calls onTick every intervalMillis on the handler's thread, passing the time since the last
 * start(), until stop() removes the pending tick.
 */
public abstract class TickTimer {

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            synchronized (TickTimer.this) {
                long currentTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentTime - TickTimer.this.lastStartTime;
                // Each tick schedules the next before onTick runs, so a stop() from onTick removes
                // it, while elapsedTime stays measured from the start.
                sendMessageDelayed(obtainMessage(1), TickTimer.this.intervalMillis);
                TickTimer.this.onTick(elapsedTime);
            }
        }
    };

    private final long intervalMillis;
    private long lastStartTime;

    public abstract void onTick(long elapsedTime);

    public TickTimer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void start() {
        lastStartTime = SystemClock.elapsedRealtime();
        // A running timer's pending tick goes first, so a second start() keeps one tick chain.
        stop();
        handler.sendMessage(handler.obtainMessage(1));
    }

    public void stop() {
        handler.removeMessages(1);
    }

}
