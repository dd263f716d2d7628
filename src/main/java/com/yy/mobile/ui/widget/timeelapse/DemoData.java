/*
 * Sample countdown item whose remaining seconds drop by whatever each tick reports, always shown
 * with the DEMO row type.
 */
package com.yy.mobile.ui.widget.timeelapse;

import java.util.Random;

public class DemoData implements ITimeElapse {
    private int remainTime = 0;

    public DemoData(int time) {
        remainTime = time;
    }

    @Override
    public int viewType() {
        return ItemView.Type.DEMO;
    }

    @Override
    public int getRemainTime() {
        return remainTime;
    }

    @Override
    public void timeElapse(int second) {
        remainTime -= second;
    }

    public static DemoData randomData(){
        Random random = new Random(System.currentTimeMillis());
        // nextInt(15) gives 0 to 14 seconds; two calls in the same millisecond share a seed and
        // get equal times.
        return new DemoData(random.nextInt(15));
    }
}
