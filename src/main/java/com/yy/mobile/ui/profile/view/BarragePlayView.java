/*
 * Plays a list of barrage text lines into a BarrageView, one line at a time. startPlay marks
 * playback as started and asks BarrageDateMrg for the data of a pid, and the answer arrives in
 * onSubtitleReqResult. That method removes noble-emoticon codes, resets the BarrageView to blank
 * rows and starts a Distributor, a Handler that renders the next line with emoticons every
 * ANIM_FREQUENCY ms and loops back to the first line after the last. pausePlay, continuePlay,
 * stopPlay and animStopPlay control the Distributor, and isStartedPlay makes a result that comes
 * back after a stop be ignored.
 */
package com.yy.mobile.ui.profile.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.chatemotion.input.BarrageDateMrg;
import com.yy.mobile.ui.utils.DimensUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * 用于驱动弹幕播放
 * **/

public class BarragePlayView extends RelativeLayout implements IBarragePlay, BarrageDateMrg.ResultListener
{
    private static final String TAG = "BarragePlayView";

    //弹幕每隔多长时间播放一条,毫秒
    public static final long ANIM_FREQUENCY = 700;

    /**
     * 17 dp converted to pixels once, when the class loads, using the application context; passed
     * as the emoticon size when a line is turned into a Spannable.
     */
    public static final int EMOTION_ICON_WIDTH=DimensUtils.dip2pixel(BasicConfig.getInstance().getAppContext(),17);

    private Distributor distributor;

    private BarrageView barrageView;

    /**
     * Set by startPlay and cleared by both stop methods; pausePlay leaves it true, so a paused
     * player still accepts new data.
     */
    private boolean isStartedPlay = false;

    private RichTextManager richTextManager = new RichTextManager();

    private List<RichTextManager.Feature> features = new CopyOnWriteArrayList<>();


    public BarragePlayView(Context context) {
        super(context);
    }

    public BarragePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is attached to this view, so barrage_recycle can be looked up only after this
        // call.
        LayoutInflater.from(getContext()).inflate(R.layout.barrage_recycleview, this);
        barrageView = findViewById(R.id.barrage_recycle);
        features.add(RichTextManager.Feature.EMOTICON);
        features.add(RichTextManager.Feature.NOBLEEMOTION);
        features.add(RichTextManager.Feature.NOBLEGIFEMOTION);
    }

    @Override
    public void startPlay(String pid) {
        isStartedPlay = true;
        // Passes this view as the listener, so the result comes back through onSubtitleReqResult.
        BarrageDateMrg.Companion.getInstance().requestData(pid, this);
    }

    @Override
    public void pausePlay() {
        if(distributor != null) distributor.stop();
    }

    @Override
    public void continuePlay() {
        // Restarts after 100 ms with the same Distributor, whose index is kept, so playback
        // resumes at the line after the last one shown.
        if(distributor != null) distributor.start(100);
    }

    @Override
    public void stopPlay() {
        isStartedPlay = false;
        if(distributor != null) distributor.stop();
        // hide empties the rows at once, whereas animStopPlay uses animHide to remove them one by
        // one.
        if(barrageView != null) barrageView.hide();
    }

    @Override
    public void animStopPlay() {
        isStartedPlay = false;
        if(distributor != null) distributor.stop();
        if(barrageView != null) barrageView.animHide();
    }

    @Override
    public boolean isPlaying() {
        // A paused player reports false here even though isStartedPlay is still true.
        return distributor != null && isStartedPlay && !distributor.isStop();
    }

    @Override
    public void onSubtitleReqResult(@NotNull List<String> data,String pid) {
        // A request answered after stopPlay or animStopPlay is discarded.
        if(!isStartedPlay) {
            MLog.info(TAG, "数据请求成功， 但已停止播放");
            return;
        }
        if(data.size() > 0){
            MLog.info(TAG, "数据请求成功， 开始播放弹幕: " + data);
            // The old Distributor is stopped before it is replaced, so two handlers never feed the
            // same view.
            if(distributor != null) distributor.stop();
            // The list is changed in place, so it must support removal through its iterator.
            filterNobleEmotion(data);
            // The view is reset to its blank rows before the first line is animated in.
            barrageView.init();
            distributor = new Distributor(data);
            // A delay of 0 shows the first line at once.
            distributor.start(0);
            statisticBarrageShown();
        }else {
            MLog.info(TAG, "数据请求失败");
            if(distributor != null) distributor.stop();
        }
    }

    /**
     * Used with matches(), so the whole line must be '#' followed by exactly two digits: "#04" is
     * removed, while "#04 hi" and "#123" are kept.
     */
    private Pattern pattern = Pattern.compile("#\\d{2}");

    /**
     * 贵族弹幕的贵族表情 以 # 号开头，例如："#04"，过滤之。
     * **/
    private void filterNobleEmotion(List<String> data){
        Iterator<String> iterator = data.iterator();
        while (iterator.hasNext()) {
            String elem = iterator.next();
            Matcher matcher = pattern.matcher(elem);
            if (matcher.matches()) {
                iterator.remove();
            }
        }
    }

    private void statisticBarrageShown(){
        MLog.debug(TAG, "statisticBarrageShown");
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("52504","0008");
    }


    /**
     * A Handler built with no arguments, so its messages run on the looper of the thread that
     * constructs it.
     */
    private class Distributor extends Handler
    {
        private int index = 0;
        private List<String> data;
        private boolean stop = true;

        Distributor(List<String> data){
            this.data = data;
        }

        public void start(long delay){
            stop = false;
            // Clearing pending messages first keeps repeated start calls from running several
            // message chains at double speed.
            removeCallbacksAndMessages(null);
            sendEmptyMessageDelayed(0, delay);
        }

        public boolean isStop(){
            return stop;
        }

        public void stop(){
            removeCallbacksAndMessages(null);
            stop = true;
        }


        @Override
        public void handleMessage(Message msg) {
            // Drops a message that was already queued when stop was called.
            if(stop) return;
            // nothing left to play once every item was filtered out
            if(data.isEmpty()) return;
            // Wraps the index so playback loops: with three lines, index 3 after the third line
            // resets to 0.
            if(index >= data.size() || index < 0) index = 0;
            String thisData = data.get(index);
            Spannable str = richTextManager.getSpannableString(
                    BarragePlayView.this.getContext(),
                    thisData,
                    features,
                    EMOTION_ICON_WIDTH);
            barrageView.animSubtitle(str);
            ++index;
            // Each message schedules the next one, and the chain runs until stop removes the
            // pending message.
            sendEmptyMessageDelayed(0, ANIM_FREQUENCY);
        }
    }

}
