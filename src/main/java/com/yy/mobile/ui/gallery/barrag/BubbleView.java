/*
 * Renders a gallery comment as a bubble: an avatar, the comment text and a praise count, either
 * drawn into a Bitmap or shown as a live view the user can drag or tap. getBitmap reads a
 * CommentInfo, tints and styles the children, measures and lays the view out by hand, positions
 * the children for one of four avatar corners and draws everything into a new ARGB_8888 bitmap.
 * loadHeadLogo with a BubbleInfo fetches the avatar through Glide first and only then calls
 * getBitmap, storing the result in bubbleInfo.bmp. When touchable, onTouchEvent moves the view by
 * changing its RelativeLayout margins inside viewWidth by viewHeight and flips the avatar to the
 * other side at an edge. When not touchable, a tap fires the click listener once and
 * playPraiseAnimation bumps the shown count.
 */
package com.yy.mobile.ui.gallery.barrag;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.FaceHelper;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.gallery.module.CommentInfo;

import java.util.ArrayList;
import java.util.List;

public class BubbleView extends RelativeLayout {
    private static final String TAG = "BubbleView";
    private View.OnClickListener clickListener;

    /**
     * True makes onTouchEvent drag the view; false makes a finger lift count as a praise tap
     * instead.
     */
    public boolean touchable = true; // 默认可滑动移动
    public long anchorId = 0L;
    public long albumId = 0L;
    public long photoId = 0L;
    public long commentId = 0L;

    private TextView contentTxt;
    private CircleImageView head;
    private ImageView barragBg;
    private View praiseLayout;
    private ImageView praiseIcon;
    private TextView praiseTxt;
    /**
     * Holds the layout params last written during a drag; they are cast to RelativeLayout params,
     * so the parent must be a RelativeLayout.
     */
    private RelativeLayout.LayoutParams myBarragLp; // 滑动弹幕

    /**
     * One canvas is reused across getBitmap calls; each call points it at the fresh bitmap before
     * drawing.
     */
    private Canvas barragCanvas = new Canvas();
    private AnimatorSet animatorSet;
    private AccelerateInterpolator lin;
    /**
     * Passed to RichTextManager so that only emoticon markup in the comment text is turned into
     * spans.
     */
    private List<RichTextManager.Feature> features = new ArrayList<>();
    /**
     * Bubble tint by praise tier, index 0 for fewer than 2 praises up to index 3 for 50 or more;
     * getBitmap parses the chosen entry with Color.parseColor.
     */
    private String[] barragColors = new String[]{"#605f55", "#387E8D", "#4A5A8D", "#A84D6B"}; //颜色分配

    private int screenWidth;// 屏幕宽度
    private int screenHeight;// 屏幕高度

    /**
     * Bounds of the drag area in pixels; only the five-argument constructor sets them, and
     * onTouchEvent clamps the right and bottom edges to them.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    /**
     * Raw screen coordinates of the previous touch event, so each move step is measured against
     * the last step and not against the view, which is itself moving.
     */
    private int lastX = 0; // move 记录上次滑动位置
    private int lastY = 0;

    /**
     * Size of the view captured on the first ACTION_DOWN and used for clamping from then on.
     */
    private int mWidth = 0;
    private int mHeight = 0;

    /**
     * Which side the avatar is on during a drag; a flip only runs when an edge is reached and the
     * flag says the avatar is on the wrong side.
     */
    private boolean headIsLeft = true;
    private boolean headIsTop = true;

    private int imlogoLoc = 1; // 头像位置 1左上，2左下，3右上，4右下
    /**
     * Set after the first praise tap so that later taps on the same instance show a toast instead
     * of calling the listener again.
     */
    private boolean hasPraise = false;     //是否点过赞

    /**
     * viewWidth and viewHeight become the drag bounds used by onTouchEvent.
     */
    public BubbleView(Context context, int screenWidth, int screenHeight, int viewWidth, int viewHeight) {
        super(context);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        init(context);
    }

    public BubbleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    /**
     * Inflates the bubble layout into this view and looks up the children that getBitmap, the
     * touch handler and the animations move or restyle.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_bubble_barrag, this);
        features.add(RichTextManager.Feature.EMOTICON);
        lin = new AccelerateInterpolator();

        contentTxt = (TextView) findViewById(R.id.contentTxt);
        barragBg = (ImageView) findViewById(R.id.barrag_bg);
        head = (CircleImageView) findViewById(R.id.bubble_barrag_head);
        praiseLayout = findViewById(R.id.praise_layout);
        praiseIcon = (ImageView) findViewById(R.id.praiseIcon);
        praiseTxt = (TextView) findViewById(R.id.praiseTxt);
    }

    /**
     * Loads the avatar with -1 as the photosoft argument; FaceHelper puts the avatar into head
     * with the default portrait as fallback.
     */
    public void loadHeadLogo(String url) {
        MLog.debug(TAG, "loadHeadLogo:%s", url);
        loadHeadLogo(url, -1);
    }

    public void loadHeadLogo(String url, int photosoft) {
        FaceHelper.loadFace(url, photosoft, FaceHelperFactory.FaceType.FriendFace, head, ImageConfig.defaultImageConfig(), R.drawable.default_portrait);
    }

    /**
     * The bitmap is built only after Glide reports success or failure, so bubbleInfo.bmp includes
     * the final avatar, or the error drawable on failure; until then bmp is left as it was.
     */
    public void loadHeadLogo(final BubbleBarragView.BubbleInfo bubbleInfo, final boolean hasBorder) {
        Glide.with(head).load(bubbleInfo.commentInfo.commentsMyLogo).apply(RequestOptions.placeholderOf(R.drawable.default_portrait))
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        MLog.info(TAG, "loadHeadLogo onResourceReady");
                        head.setImageDrawable(resource);
                        // The avatar must be on head before getBitmap draws the view, otherwise
                        // the placeholder would be captured.
                        bubbleInfo.bmp = getBitmap(bubbleInfo.commentInfo, hasBorder);

                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        MLog.info(TAG, "loadHeadLogo onLoadStarted");
                        head.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        MLog.info(TAG, "loadHeadLogo onLoadFailed");
                        head.setImageDrawable(errorDrawable);
                        bubbleInfo.bmp = getBitmap(bubbleInfo.commentInfo, hasBorder);
                    }
                });
    }

    /**
     * Restyles this one view for the comment and returns a snapshot, so the same instance can
     * render many comments one after another; returns null for a null comment.
     */
    public Bitmap getBitmap(CommentInfo commentInfo, boolean hasBorder) {

        if (commentInfo == null) {
            return null;
        }

        // The corner chosen here decides the child positions below and is what getLogoLoc reports
        // afterwards.
        imlogoLoc = commentInfo.imlogoLoc;
        setContent(commentInfo.content); // 初始化View

        // Tiers by praiseNum: 0 or 1 gives index 0, 2 to 19 index 1, 20 to 49 index 2, 50 and up
        // index 3; for example 25 praises picks the third colour.
        String colorStr = barragColors[0];
        if (commentInfo.praiseNum >= 2 && commentInfo.praiseNum < 20) {
            colorStr = barragColors[1];
        } else if (commentInfo.praiseNum >= 20 && commentInfo.praiseNum < 50) {
            colorStr = barragColors[2];
        } else if (commentInfo.praiseNum >= 50) {
            colorStr = barragColors[3];
        } else {
            colorStr = barragColors[0];
        }

        // hasBorder draws the user's own highlighted bubble with no tint; otherwise the avatar
        // border marks the viewer's own comment, then the anchor, then everyone else.
        if (hasBorder) {
            head.setBorderColor(getResources().getColor(R.color.common_color_1));
            barragBg.setImageResource(R.drawable.mybarrag_bg);
        } else {
            if (commentInfo.uid == LoginUtil.getUid()) {
                head.setBorderColor(getResources().getColor(R.color.common_color_1));
            } else {
                if (commentInfo.isAnchor == 1) {
                    head.setBorderColor(Color.parseColor("#ff4d4d"));
                } else {
                    head.setBorderColor(getResources().getColor(R.color.common_color_11));
                }
            }
            barragBg.setImageResource(R.drawable.bubble_barrag_bg);
            barragBg.setColorFilter(Color.parseColor(colorStr), PorterDuff.Mode.SRC_IN);
        }

        praiseTxt.setText(wrapShowData(commentInfo.praiseNum));
        // A comment the viewer already praised shows the filled icon in the highlight colour;
        // otherwise the outline icon and count take the tier colour.
        if (commentInfo.myPraiseNum > 0) {
            praiseIcon.setImageResource(R.drawable.praised_icon);
            praiseTxt.setTextColor(getResources().getColor(R.color.common_color_1));
        } else {
            praiseIcon.setImageResource(R.drawable.praise_icon);
            praiseIcon.setColorFilter(Color.parseColor(colorStr), PorterDuff.Mode.SRC_IN);
            praiseTxt.setTextColor(Color.parseColor(colorStr));
        }

        // This first pass measures the children so their measured sizes can be read; the width and
        // height formulas below depend on it.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        // Bubble width is the text width plus fixed gaps of 28dp, 8dp and 11dp around it plus the
        // praise label width; height is the text height plus 6dp above and below.
        int w = contentTxt.getMeasuredWidth() + dp2Px(28) + dp2Px(8) + dp2Px(11) + praiseLayout.getMeasuredWidth();
        int h = contentTxt.getMeasuredHeight() + dp2Px(6) * 2;
        measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        // Layout is called by hand because the view may not be attached; getWidth and getHeight
        // for the bitmap come from this call.
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // Corners 1 and 2 put the avatar at x 0 with the praise label overlapping the bubble's
        // right end by 9dp; 2 also drops the avatar so its bottom lines up with the bubble
        // background.
        if (imlogoLoc == 1) {
            praiseLayout.setBackgroundResource(R.drawable.barrag_label_right);
            head.setX(0);
            barragBg.setX(dp2Px(20));
            contentTxt.setX(head.getMeasuredWidth() + dp2Px(8));
            praiseLayout.setX(dp2Px(20) + barragBg.getMeasuredWidth() - dp2Px(9));
            praiseIcon.setX(dp2Px(9) + dp2Px(2));
            praiseTxt.setX(dp2Px(9) + dp2Px(2) + praiseIcon.getMeasuredWidth() + dp2Px(2));
            head.setY(0);
        } else if (imlogoLoc == 2) {
            praiseLayout.setBackgroundResource(R.drawable.barrag_label_right);
            head.setX(0);
            barragBg.setX(dp2Px(20));
            contentTxt.setX(head.getMeasuredWidth() + dp2Px(8));
            praiseLayout.setX(dp2Px(20) + barragBg.getMeasuredWidth() - dp2Px(9));
            praiseIcon.setX(dp2Px(9) + dp2Px(2));
            praiseTxt.setX(dp2Px(9) + dp2Px(2) + praiseIcon.getMeasuredWidth() + dp2Px(2));
            head.setY(barragBg.getMeasuredHeight() - head.getMeasuredHeight());
        } else if (imlogoLoc == 3) {
            praiseLayout.setBackgroundResource(R.drawable.barrag_label_left);
            praiseLayout.setX(0);
            praiseIcon.setX(dp2Px(2));
            praiseTxt.setX(dp2Px(2) + praiseIcon.getMeasuredWidth() + dp2Px(2));
            barragBg.setX(praiseLayout.getMeasuredWidth() - dp2Px(9));
            contentTxt.setX(praiseLayout.getMeasuredWidth() + dp2Px(8));
            head.setX(praiseLayout.getMeasuredWidth() + dp2Px(8) + contentTxt.getMeasuredWidth() + dp2Px(8));
            head.setY(0);
        } else if (imlogoLoc == 4) {
            praiseLayout.setBackgroundResource(R.drawable.barrag_label_left);
            praiseLayout.setX(0);
            praiseIcon.setX(dp2Px(2));
            praiseTxt.setX(dp2Px(2) + praiseIcon.getMeasuredWidth() + dp2Px(2));
            barragBg.setX(praiseLayout.getMeasuredWidth() - dp2Px(9));
            contentTxt.setX(praiseLayout.getMeasuredWidth() + dp2Px(8));
            head.setX(praiseLayout.getMeasuredWidth() + dp2Px(8) + contentTxt.getMeasuredWidth() + dp2Px(8));
            head.setY(barragBg.getMeasuredHeight() - head.getMeasuredHeight());
        }

        // A new bitmap is made for every call, so the caller owns each returned bitmap.
        Bitmap barragBmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        barragCanvas.setBitmap(barragBmp);    //重新设置一下
        MLog.info(TAG, "draw bitmap");
        draw(barragCanvas);
        // The tints are removed after drawing so they stay in the bitmap only; the next call, such
        // as a hasBorder one that sets no tint, then starts without an earlier colour.
        barragBg.clearColorFilter();    //清除暗色
        praiseIcon.clearColorFilter();    //清除暗色

        return barragBmp;
    }

    /**
     * Both getters give the praise icon position in this view's coordinates, offset 5dp into the
     * icon, by adding the label position to the icon position inside it; 0 if the children are
     * missing.
     */
    public float getPraiseIconX() {
        if (praiseLayout != null && praiseIcon != null) {
            return praiseLayout.getX() + praiseIcon.getX() + dp2Px(5);
        } else {
            return 0;
        }
    }

    public float getPraiseIconY() {
        if (praiseLayout != null && praiseIcon != null) {
            return praiseLayout.getY() + praiseIcon.getY() + dp2Px(5);
        } else {
            return 0;
        }
    }

    /**
     * Emoticon markup becomes spans; if span creation returns null or setText throws, the raw
     * string is shown. A null or empty string leaves the text that was there before.
     */
    public void setContent(String str) {
        Spannable spannableString = null;
        if (!TextUtils.isEmpty(str)) {
            spannableString = RichTextManager.getInstance().getSpannableString(getContext(), str, features);
        }
        if (spannableString != null) {
            try {
                contentTxt.setText(spannableString);
            } catch (Throwable e) {
                if (!TextUtils.isEmpty(str)) {
                    contentTxt.setText(String.valueOf(str));
                }
                MLog.error(TAG, e);
            }
        } else {
            if (!TextUtils.isEmpty(str)) {
                contentTxt.setText(String.valueOf(str));
            }
        }
    }

    /**
     * Selected uses the highlighted border and background and hides the praise label; INVISIBLE
     * keeps its space so the bubble size does not change.
     */
    public void setSelectStatus(boolean isSelect) {
        if (isSelect) {
            head.setBorderColor(getResources().getColor(R.color.common_color_1));
            barragBg.setImageResource(R.drawable.mybarrag_bg);
            praiseLayout.setVisibility(View.INVISIBLE);
        } else {
            head.setBorderColor(getResources().getColor(R.color.common_color_11));
            barragBg.setImageResource(R.drawable.bubble_barrag_bg);
            praiseLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the user's own bubble to the normal background while keeping the highlighted avatar
     * border.
     */
    public void setMyUnSelectStatus() {
        head.setBorderColor(getResources().getColor(R.color.common_color_1));
        barragBg.setImageResource(R.drawable.bubble_barrag_bg);
        praiseLayout.setVisibility(View.VISIBLE);
    }

    public void setClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Fades the icon in over 300ms while it grows to 1.3x, then shrinks it back to 1.0x from 300ms
     * to 600ms; the second pair waits out the first through its 300ms start delay.
     */
    public void playPraiseAnimation() {
        animatorSet = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(praiseIcon, "alpha", 0.0f, 1.0f);
        alpha.setDuration(300);

        DecelerateInterpolator lin = new DecelerateInterpolator();
        ObjectAnimator zoomInOutStep1X = ObjectAnimator.ofFloat(praiseIcon, "scaleX", 1.0f, 1.3f);
        zoomInOutStep1X.setInterpolator(lin);
        zoomInOutStep1X.setStartDelay(0);
        zoomInOutStep1X.setDuration(300);

        ObjectAnimator zoomInOutStep1Y = ObjectAnimator.ofFloat(praiseIcon, "scaleY", 1.0f, 1.3f);
        zoomInOutStep1Y.setInterpolator(lin);
        zoomInOutStep1Y.setStartDelay(0);
        zoomInOutStep1Y.setDuration(300);

        ObjectAnimator zoomInOutStep2X = ObjectAnimator.ofFloat(praiseIcon, "scaleX", 1.3f, 1.0f);
        zoomInOutStep2X.setInterpolator(lin);
        zoomInOutStep2X.setStartDelay(300);
        zoomInOutStep2X.setDuration(300);

        ObjectAnimator zoomInOutStep2Y = ObjectAnimator.ofFloat(praiseIcon, "scaleY", 1.3f, 1.0f);
        zoomInOutStep2Y.setInterpolator(lin);
        zoomInOutStep2Y.setStartDelay(300);
        zoomInOutStep2Y.setDuration(300);

        animatorSet.playTogether(alpha, zoomInOutStep1X, zoomInOutStep1Y, zoomInOutStep2X, zoomInOutStep2Y);
        animatorSet.start();
        // The listener is added after start but still receives the end callback, which arrives on
        // a later animation frame.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // For example a label of "9999" is parsed, becomes 10000 and is shown as "1万" by
                // wrapShowData; a label such as "1.2万" fails to parse and is kept.
                praiseIcon.setImageResource(R.drawable.praised_icon);
                // At the end the shown count goes up by one; an empty label becomes "1" and a
                // count shown in 万 is kept as it is.
                CharSequence shown = praiseTxt.getText();
                if (TextUtils.isEmpty(shown)) {
                    praiseTxt.setText("1");
                } else {
                    try {
                        praiseTxt.setText(wrapShowData(Long.parseLong(shown.toString().trim()) + 1));
                    } catch (NumberFormatException e) {
                        MLog.info(TAG, "praise count kept: %s", shown);
                    }
                }
                praiseTxt.setTextColor(getResources().getColor(R.color.common_color_1));
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public int getLogoLoc() {
        return imlogoLoc;
    }

    /**
     * Always returns true so the view keeps the whole gesture; without ACTION_DOWN being consumed
     * no MOVE or UP events would arrive.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    // The size is read only once, because the view keeps the same size while only
                    // its margins change.
                    if (mWidth == 0) {
                        mWidth = getWidth();
                        mHeight = getHeight();
                    }
                    break;
                case MotionEvent.ACTION_MOVE: {
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;

                    // The new bounds are the current layout position shifted by the finger delta;
                    // for example left 100, dx -130 gives -30, which the next check clamps to 0.
                    int left = getLeft() + dx;
                    int top = getTop() + dy;
                    int right = getRight() + dx;
                    int bottom = getBottom() + dy;
                    if (left < 0) {
                        left = 0;
                        right = left + mWidth;

                        // Reaching the left edge with the avatar on the right animates the avatar
                        // back to the left and slides the bubble and praise label the other way;
                        // the shifts are the reverse of the right-edge flip.
                        if (!headIsLeft) {
                            headIsLeft = true;
                            praiseLayout.setBackgroundResource(R.drawable.barrag_label_right);
                            moveViewX(head, mWidth - head.getWidth(), 0);
                            moveViewX(barragBg, dp2Px(3), 0);
                            moveViewX(praiseLayout, -(contentTxt.getWidth() + dp2Px(8) * 2 + head.getWidth() + dp2Px(3)), 0);
                        }
                    }

                    // Reaching the right bound moves the avatar to the right end over 300ms and
                    // moves the praise label left by the text width plus 16dp plus the avatar
                    // width plus 3dp.
                    if (right > viewWidth) {
                        right = viewWidth;
                        left = right - mWidth;

                        if (headIsLeft) {
                            headIsLeft = false;
                            praiseLayout.setBackgroundResource(R.drawable.barrag_label_left);
                            moveViewX(head, 0, mWidth - head.getWidth());
                            moveViewX(barragBg, 0, dp2Px(3));
                            moveViewX(praiseLayout, 0, -(contentTxt.getWidth() + dp2Px(8) * 2 + head.getWidth() + dp2Px(3)));
                        }
                    }

                    // Top and bottom edges only move the avatar up or down by the height
                    // difference; the bubble stays in place.
                    if (top < 0) {
                        top = 0;
                        bottom = top + mHeight;

                        if (!headIsTop) {
                            headIsTop = true;
                            moveViewY(head, mHeight - head.getHeight(), 0);
                        }
                    }

                    if (bottom > viewHeight) {
                        bottom = viewHeight;
                        top = bottom - mHeight;

                        if (headIsTop) {
                            headIsTop = false;
                            moveViewY(head, 0, mHeight - head.getHeight());
                        }
                    }

                    // Maps the two side flags back to the corner code, so a bitmap made later from
                    // imlogoLoc matches where the avatar now is.
                    if (headIsLeft && headIsTop) {
                        imlogoLoc = 1;
                    } else if (headIsLeft && !headIsTop) {
                        imlogoLoc = 2;
                    } else if (!headIsLeft && headIsTop) {
                        imlogoLoc = 3;
                    } else if (!headIsLeft && !headIsTop) {
                        imlogoLoc = 4;
                    }

                    // The view is placed through margins, so the clamped left and top become its
                    // new position when the layout runs again.
                    myBarragLp = (RelativeLayout.LayoutParams) getLayoutParams();
                    myBarragLp.leftMargin = left;
                    myBarragLp.topMargin = top;

                    setLayoutParams(myBarragLp);
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();

                    break;
                }
                default:
                    break;
            }
        } else {
            // Only the finger lift counts as a tap; with no listener set nothing happens and
            // hasPraise stays false.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (clickListener != null) {
                    if (!hasPraise) {
                        clickListener.onClick(this);
                        hasPraise = true;
                    } else {
                        SingleToastUtil.showToast(getContext(), "已经点过赞咯");
                    }
                }
            }
        }
        return true;
    }

    /**
     * Both helpers run a 300ms translation from the first value to the second with the shared
     * accelerate interpolator; the values are translations, not absolute positions.
     */
    private void moveViewX(View view, float left, float right) {
        ObjectAnimator zoomInOutStep1 = ObjectAnimator.ofFloat(view, "translationX", left, right);
        zoomInOutStep1.setInterpolator(lin);
        zoomInOutStep1.setStartDelay(0);
        zoomInOutStep1.setDuration(300);
        zoomInOutStep1.start();
    }

    private void moveViewY(View view, float top, float bottom) {
        ObjectAnimator zoomInOutStep1 = ObjectAnimator.ofFloat(view, "translationY", top, bottom);
        zoomInOutStep1.setInterpolator(lin);
        zoomInOutStep1.setStartDelay(0);
        zoomInOutStep1.setDuration(300);
        zoomInOutStep1.start();
    }

    /**
     * Rounds to the nearest pixel, e.g. 9dp at density 2.75 is 24.75 + 0.5 = 25.25, giving 25;
     * without a context the dp value is truncated and returned unscaled.
     */
    private int dp2Px(float value) {
        if (getContext() == null) {
            return (int) value;
        }

        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    // 热度处理
    private String wrapShowData(long hotDegree) {
        // Counts below 10000 are returned as plain digits; larger ones are shown in units of 万
        // rounded to one decimal, e.g. 12345 gives 1.2345, rounds to 1.2 and returns "1.2万".
        String resultStr = hotDegree + "";
        double temp = (double) hotDegree / 10000;
        if (temp >= 1.0) {
            temp = Math.round(temp * 10) / 10.0;
            resultStr = temp + "";
            // 去掉整数后面多出的 ".0"
            if (resultStr.indexOf(".") > 0) {
                // Removes one trailing zero and then a trailing dot, so 20000 gives "2.0", then
                // "2." and then "2万", while 100000 gives "10.0", "10." and "10万".
                resultStr = resultStr.replaceAll("[0]$", "");
                resultStr = resultStr.replaceAll("[.]$", "");
            }
            resultStr = resultStr + "万";
        }
        return resultStr;
    }
}
