/*
 * Each pass idles the paused main looper so posted callbacks run, then sleeps 10 ms to let io
 * threads progress; after 10000 ms the wait fails with an AssertionError instead of hanging.
 */
package com.evritro.qmt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

//网络回调在 io 线程完成后投递到主线程：运行主线程消息直到条件成立
public final class Async {
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
