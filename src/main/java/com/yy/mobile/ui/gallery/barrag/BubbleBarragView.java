/*
 * Shows comment bubbles over a gallery photo, fading them in one at a time on a 35 ms handler
 * loop, and lets the user tap a bubble to praise its comment. setData maps each comment's
 * percentage position into view coordinates, marks comments the current user already praised,
 * queues them in bubbleBmpArr and starts the loop. Each runnable tick moves entries into
 * bubbleShowArr, steps their fade state and invalidates; onDraw paints them and reposts the
 * runnable while not paused. A separate notification comment is drawn at full opacity above the
 * cycling bubbles. Taps are hit-tested on opaque bubble pixels; a hit starts a praise-icon pulse
 * drawn by onDraw and sends the praise request, and other short taps go to the click listener.
 */
package com.yy.mobile.ui.gallery.barrag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.gallery.GalleryCoreImpl;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.module.CommentInfo;
import com.yymobile.core.gallery.module.CommentPraises;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 气泡弹幕控件..
 * */
public class BubbleBarragView extends RecycleImageView {
	private static final String TAG = "BubbleBarragView";
	private long anchorUid = 0;
	private long albumId = 0;
	private long pictrueId = 0;
	/**
	 * Every bubble for the current photo, in comment order; the runnable cycles through it by
	 * bubbleIndex.
	 */
	public Vector<BubbleInfo> bubbleBmpArr = new Vector<BubbleInfo>();
	private BubbleView barragView;
	private Context mContext;
	private Handler mHandler;
	/**
	 * Bubbles currently on screen, oldest at index 0 and newest at the end; these are the same
	 * objects held in bubbleBmpArr.
	 */
	private Vector<BubbleInfo> bubbleShowArr = new Vector<BubbleInfo>();
	private Paint p = new Paint();
	/**
	 * isRun gates both drawing and the runnable's work; isPause only stops onDraw from reposting
	 * the runnable.
	 */
	private boolean isRun = false;
	private boolean isPause = true;
	/**
	 * Bubble whose praise-icon pulse is running, or null when none is.
	 */
	private BubbleInfo selectedBubbleInfo;
	/**
	 * praiseBmpO is the decoded icon and praiseBmp the one drawn; each click and the end of each
	 * pulse point praiseBmp back at praiseBmpO.
	 */
	private Bitmap praiseBmp;
	private Bitmap praiseBmpO;
	private Matrix matrix;
	/**
	 * Width of the decoded praise icon and the baseline size of the pulse; stays 0 if decoding
	 * returns null.
	 */
	private int pow = 0;
	/**
	 * Once this many bubbles are shown, the oldest fades out as the next fades in, but only when
	 * there are more bubbles than this.
	 */
	private int maxBarragNum = 17;
	private View.OnClickListener clickListener;
	private int viewWidth = 0;
	private int viewHeight = 0;
	/**
	 * Index in bubbleBmpArr of the newest bubble; canAdd tells the next tick to append that bubble
	 * to the shown list.
	 */
	private int bubbleIndex = 0;
	private boolean canAdd = true;
	private CommentInfo msgComment;
	private BubbleInfo msgCommentInfo;
	/**
	 * Time of the last ACTION_DOWN, used on ACTION_UP to measure press length.
	 */
	private long downTime = 0;
	/**点击是否有效 */
	public boolean touchable = true;

	public BubbleBarragView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public BubbleBarragView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * Decodes the praise icon and creates the matrix and the handler, which is bound to the thread
	 * constructing the view; with a null context none of them are created.
	 */
	private void init() {
		if (mContext == null) {
			return;
		}
		praiseBmpO = BitmapFactory.decodeResource(getResources(), R.drawable.praise_icon);
		praiseBmp = praiseBmpO;
		if (praiseBmp != null) {
			pow = praiseBmp.getWidth();
		}
		matrix = new Matrix();
		mHandler = new Handler();
	}

	/**
	 * @param anchorId
	 *            主播UID
	 * @param alumId
	 *            相册ID,上下文环境
	 * @param photoId
	 *            图片ID
	 * @param comments
	 *            评论数组
	 * @param viewWidth
	 *            弹幕视图宽度
	 * @param viewHeight
	 *            弹幕视图高度
	 * @param picScaleWidth
	 *            图片被缩放后的宽
	 * @param picScaleHeight
	 *            图片被缩放后的高
	 * */
	public void setData(long anchorId, long alumId, long photoId, ArrayList<CommentInfo> comments, int viewWidth,
			int viewHeight, int picScaleWidth, int picScaleHeight) {
		// Same as the full overload with no notification comment.
		setData(anchorId, alumId, photoId, comments, viewWidth, viewHeight, picScaleWidth, picScaleHeight, null);
	}

	/**
	 * @param anchorId
	 *            主播UID
	 * @param alumId
	 *            相册ID,上下文环境
	 * @param photoId
	 *            图片ID
	 * @param comments
	 *            评论数组
	 * @param viewWidth
	 *            弹幕视图宽度
	 * @param viewHeight
	 *            弹幕视图高度
	 * @param picScaleWidth
	 *            图片被缩放后的宽
	 * @param picScaleHeight
	 *            图片被缩放后的高
	 * @param messgeComment
	 *            消息通知携带的评论信息
	 * */
	public void setData(long anchorId, long alumId, long photoId, ArrayList<CommentInfo> comments, int viewWidth,
			int viewHeight, int picScaleWidth, int picScaleHeight, CommentInfo messgeComment) {
		this.anchorUid = anchorId;
		this.albumId = alumId;
		this.pictrueId = photoId;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		this.msgComment = messgeComment;

		// With null comments or a zero width only the fields above change; nothing is reset or
		// started.
		if (comments != null && viewWidth > 0) {
			// Built once with the first size passed and reused afterwards, even when later calls
			// pass a different size.
			if (barragView == null) {
				barragView = new BubbleView(mContext, viewWidth, viewHeight, viewWidth, viewHeight);
			}
			// stopBarrag empties both lists and resets the index before they are refilled, so
			// calling setData again replaces the bubbles instead of appending.
			stopBarrag();

			for (int i = 0; i < comments.size(); i++) {
				CommentInfo commentInfo = comments.get(i);
				// A comment is marked praised when the current user's praise list holds an entry
				// with the same anchor, photo and comment id; otherwise its existing myPraiseNum
				// is kept.
				if (GalleryCoreImpl.myPraiseList.get(LoginUtil.getUid()) != null) {
					List<CommentPraises> list = GalleryCoreImpl.myPraiseList.get(LoginUtil.getUid());
					for (int j = 0; j < list.size(); j++) {
						CommentPraises commentPraises = list.get(j);
						if (commentPraises.anchorId == anchorUid && commentPraises.photoId == pictrueId
								&& commentPraises.commentId == commentInfo.commentId) {
							commentInfo.myPraiseNum = 1;
							break;
						}
					}
				}
				BubbleInfo bubbleInfo = new BubbleInfo();
				// left and top are percentages of the scaled picture, shifted by half the margin
				// around it; e.g. left 50, picScaleWidth 600 and viewWidth 800 give 50*600/100 +
				// 200*0.5 = 400.
				bubbleInfo.x = Math.round((float) commentInfo.left * picScaleWidth / 100 + (viewWidth - picScaleWidth)
						* 0.5f);
				bubbleInfo.y = Math.round((float) commentInfo.top * picScaleHeight / 100 + (viewHeight - picScaleHeight)
						* 0.5f);
				bubbleInfo.commentInfo = commentInfo;
				bubbleInfo.praiseOw = pow;

				bubbleBmpArr.add(bubbleInfo);
			}

			// Cleared first so a notification bubble from an earlier photo does not carry over.
			msgCommentInfo = null;
			if (msgComment != null) {
				if (GalleryCoreImpl.myPraiseList.get(LoginUtil.getUid()) != null) {
					List<CommentPraises> list = GalleryCoreImpl.myPraiseList.get(LoginUtil.getUid());
					for (int j = 0; j < list.size(); j++) {
						CommentPraises commentPraises = list.get(j);
						if (commentPraises.anchorId == anchorUid && commentPraises.photoId == pictrueId
								&& commentPraises.commentId == msgComment.commentId) {
							msgComment.myPraiseNum = 1;
							break;
						}
					}
				}
				msgCommentInfo = new BubbleInfo();
				msgCommentInfo.x = Math.round((float) msgComment.left * picScaleWidth / 100 + (viewWidth - picScaleWidth)
						* 0.5f);
				msgCommentInfo.y = Math.round((float) msgComment.top * picScaleHeight / 100 + (viewHeight - picScaleHeight)
						* 0.5f);
				msgCommentInfo.commentInfo = msgComment;
				msgCommentInfo.praiseOw = pow;

				// The notification bubble is prepared here up front, not lazily in onDraw, and the
				// praise-icon offset inside it is read back from barragView right after.
				barragView.loadHeadLogo(msgCommentInfo, false);
				msgCommentInfo.praiseIconX = barragView.getPraiseIconX();
				msgCommentInfo.praiseIconY = barragView.getPraiseIconY();
			}
			if (MLog.isLogLevelAboveDebug()) {
				MLog.debug("hsj", "bubbleBmpArr.size=" + bubbleBmpArr.size());
			}
			// Only sets the flags and invalidates; the first onDraw then posts the runnable.
			startBarrag();
		}
	}

	/**
	 * Index 0 and canAdd true make the next tick start again from the first bubble.
	 */
	public void clearData() {
		bubbleBmpArr.clear();
		bubbleShowArr.clear();
		canAdd = true;
		bubbleIndex = 0;
	}

	/**
	 * Recycles every bubble bitmap and both praise icons, logging any exception; praiseBmp is
	 * often the same object as praiseBmpO, and the isRecycled checks keep it from being recycled
	 * twice.
	 */
	public void recycle() {
		try {
			for (int i = 0; i < bubbleBmpArr.size(); i++) {
				Bitmap bitmap = bubbleBmpArr.get(i).bmp;
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
			for (int i = 0; i < bubbleShowArr.size(); i++) {
				Bitmap bitmap = bubbleShowArr.get(i).bmp;
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
			if (praiseBmpO != null && !praiseBmpO.isRecycled()) {
				praiseBmpO.recycle();
			}
			if (praiseBmp != null && !praiseBmp.isRecycled()) {
				praiseBmp.recycle();
			}
		} catch (Exception e) {
			MLog.error(TAG, e);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isRun) {
			for (int i = 0; i < bubbleShowArr.size(); i++) {
				BubbleInfo bubbleInfo = bubbleShowArr.get(i);
				// Fade state runs from 0 to 1 and is scaled to the Paint's 0–255 alpha; the one
				// Paint is shared by every bubble.
				p.setAlpha(Math.round(255 * bubbleInfo.alpha));
				// Bubble bitmaps are built on first draw, and the praise-icon offset is read back
				// right after each build.
				if (bubbleInfo.bmp == null) {
					barragView.loadHeadLogo(bubbleInfo, false);
					bubbleInfo.praiseIconX = barragView.getPraiseIconX();
					bubbleInfo.praiseIconY = barragView.getPraiseIconY();
				}
				// The bubble matching the notification comment is skipped here because it is drawn
				// next at full opacity.
				if (msgCommentInfo == null || msgCommentInfo.commentInfo.commentId != bubbleInfo.commentInfo.commentId) {
					if (bubbleInfo.bmp != null) {
						canvas.drawBitmap(bubbleInfo.bmp, fixPosX(bubbleInfo.x, bubbleInfo.bmp.getWidth()), fixPosY(
								bubbleInfo.y, bubbleInfo.bmp.getHeight()), p);
					}
				}
			}
			if (msgCommentInfo != null) {
				p.setAlpha(255);
				if (msgCommentInfo.bmp != null) {
					canvas.drawBitmap(msgCommentInfo.bmp, fixPosX(msgCommentInfo.x, msgCommentInfo.bmp.getWidth()),
							fixPosY(msgCommentInfo.y, msgCommentInfo.bmp.getHeight()), p);
				}
			}

			// The selected bubble is drawn again on top so its pulse icon is not covered by later
			// bubbles.
			if (selectedBubbleInfo != null) {
				p.setAlpha(Math.round(255 * selectedBubbleInfo.alpha));
				if (selectedBubbleInfo.bmp == null) {
					barragView.loadHeadLogo(selectedBubbleInfo, false);
					selectedBubbleInfo.praiseIconX = barragView.getPraiseIconX();
					selectedBubbleInfo.praiseIconY = barragView.getPraiseIconY();
				}
				if (selectedBubbleInfo.bmp != null) {
					canvas.drawBitmap(selectedBubbleInfo.bmp,
							fixPosX(selectedBubbleInfo.x, selectedBubbleInfo.bmp.getWidth()),
							fixPosY(selectedBubbleInfo.y, selectedBubbleInfo.bmp.getHeight()), p);
				}
				float px = 0;
				float py = 0;
				// The praise icon grows by 1% per frame until it is 1.3 times its original width,
				// then shrinks by 1% per frame back to pow. Setting praiseOw to 0 once shrinking
				// starts keeps the first branch from firing again. The matrix scale carries across
				// frames and is reset with setScale on each new click.
				float scale = getPraiseScale();
				// With a 40 px icon the width first exceeds 52 after 27 growth frames and gets
				// back to 40 or less after about 27 shrink frames. The icon is scaled about the
				// origin and then moved, so it grows from its top-left corner at px, py, which
				// centres the unscaled icon on the offset and 2 px above it.
				if (praiseBmp.getWidth() * scale < selectedBubbleInfo.praiseOw * 1.3) {
					matrix.setScale(scale * 1.01f, scale * 1.01f);
					px = fixPosX(selectedBubbleInfo.x, selectedBubbleInfo.bmp.getWidth()) + selectedBubbleInfo.praiseIconX
							- praiseBmp.getWidth() * 0.5f;
					py = fixPosY(selectedBubbleInfo.y, selectedBubbleInfo.bmp.getHeight()) + selectedBubbleInfo.praiseIconY
							- praiseBmp.getHeight() * 0.5f - 2;
					matrix.postTranslate(px, py);
					canvas.drawBitmap(praiseBmp, matrix, p);
				} else if (praiseBmp.getWidth() * scale > pow) {
					selectedBubbleInfo.praiseOw = 0;
					matrix.setScale(scale * 0.99f, scale * 0.99f);
					px = fixPosX(selectedBubbleInfo.x, selectedBubbleInfo.bmp.getWidth()) + selectedBubbleInfo.praiseIconX
							- praiseBmp.getWidth() * 0.5f;
					py = fixPosY(selectedBubbleInfo.y, selectedBubbleInfo.bmp.getHeight()) + selectedBubbleInfo.praiseIconY
							- praiseBmp.getHeight() * 0.5f - 2;
					matrix.postTranslate(px, py);
					canvas.drawBitmap(praiseBmp, matrix, p);
				} else { // 缩放完结
					if (MLog.isLogLevelAboveDebug()) {
						MLog.debug("hsj", "scale over!");
					}
					barragView.loadHeadLogo(selectedBubbleInfo.commentInfo.commentsMyLogo);
					praiseBmp = praiseBmpO;
					selectedBubbleInfo.praiseOw = pow;
					selectedBubbleInfo.commentInfo.myPraiseNum = 1;
					selectedBubbleInfo.bmp = barragView.getBitmap(selectedBubbleInfo.commentInfo, false);
					selectedBubbleInfo.praiseIconX = barragView.getPraiseIconX();
					selectedBubbleInfo.praiseIconY = barragView.getPraiseIconY();
					selectedBubbleInfo = null;
				}
			}
		}
		// Each tick ends in invalidate, which reaches here, so posting again keeps the loop
		// running until isPause is set.
		if (!isPause) {
			mHandler.postDelayed(runnable, 35);
		}
	}

	/**
	 * One 35 ms animation step; the 700 ms fades take 20 ticks, and 20 steps of 0.05 bring alpha
	 * from 0 to 1.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (isRun) {
				if (bubbleBmpArr.size() > 0) {
					if (canAdd) {
						// Appended once per bubble; canAdd stays false until the newest has fully
						// faded in.
						bubbleShowArr.add(bubbleBmpArr.get(bubbleIndex)); // 将bubble添加到显示数组中去
						canAdd = false;
					}
					// Below the cap, every bubble still fading in advances together.
					if (bubbleShowArr.size() < maxBarragNum) {
						for (int i = 0; i < bubbleShowArr.size(); i++) {
							if (bubbleShowArr.get(i).fadeInTime < 700) {
								bubbleShowArr.get(i).fadeInTime += 35;
								bubbleShowArr.get(i).fadeIn();
							}
						}
						if (bubbleShowArr.size() > 0 && bubbleShowArr.get(bubbleShowArr.size() - 1).fadeInTime >= 700) { //最新那一条消息完成了动画表现
							bubbleIndex++;
							canAdd = true;
							// Past the last bubble the index wraps to 0 only when there are more
							// bubbles than the cap; otherwise it stays on the last bubble and
							// adding stops, so e.g. 5 comments end with all 5 shown.
							if (bubbleIndex > bubbleBmpArr.size() - 1) {
								if (bubbleBmpArr.size() > maxBarragNum) {
									bubbleIndex = 0;
								} else {
									bubbleIndex = bubbleBmpArr.size() - 1;
									canAdd = false;
								}
							}
						}
					} else {
						if (bubbleShowArr.size() > 0) {
							if (bubbleShowArr.get(bubbleShowArr.size() - 1).fadeInTime < 700) {
								bubbleShowArr.get(bubbleShowArr.size() - 1).fadeInTime += 35;
								bubbleShowArr.get(bubbleShowArr.size() - 1).fadeIn();
							}
							if (bubbleBmpArr.size() > maxBarragNum) {
								if (bubbleShowArr.get(0).fadeOutTime < 700) {
									bubbleShowArr.get(0).fadeOutTime += 35;
									bubbleShowArr.get(0).fadeOut();
								} else if (bubbleShowArr.get(0).fadeOutTime >= 700) {
									bubbleShowArr.get(0).clearTime();
									bubbleShowArr.remove(0); // 移除已经显示完的bubble
									bubbleIndex++;
									if (bubbleIndex > bubbleBmpArr.size() - 1) {
										bubbleIndex = 0;
									}
									bubbleShowArr.add(bubbleBmpArr.get(bubbleIndex)); // 将下一个添加上
								}
							}
						}
					}
				}
			}
			// Redraws on every tick; onDraw decides whether to schedule another.
			invalidate();
		}
	};

	public void startBarrag() {
		try {
			isRun = true;
			isPause = false;
			invalidate();
		} catch (Exception e) {
			MLog.info("hsj", "bubbleBarragView startBarrag error:" + e);
		}
	}

	/**
	 * Empties the lists and removes the pending tick; with isPause set, no later onDraw reposts
	 * it.
	 */
	public void stopBarrag() {
		try {
			clearData();
			invalidate();
			isRun = false;
			isPause = true;
			mHandler.removeCallbacks(runnable);
		} catch (Exception e) {
			MLog.info("hsj", "bubbleBarragView stopBarrag error:" + e);
		}
	}

	/**
	 * Keeps the lists and indexes, so the cycle continues where it paused.
	 */
	public void resumeBarrag() {
		try {
			isPause = false;
			invalidate();
		} catch (Exception e) {
			MLog.info("hsj", "bubbleBarragView resumeBarrag error:" + e);
		}
	}

	/**
	 * A tick already posted still runs and redraws once, but onDraw then stops reposting.
	 */
	public void pauseBarrag() {
		isPause = true;
	}

	/**
	 * 气泡弹幕信息实体类..
	 * */
	public static class BubbleInfo {
		// 属性：x坐标，y坐标，偏移动画量，淡入已用时间，淡出已用时间
		int x = 0, y = 0, offY = 30, fadeInTime = 0, fadeOutTime = 0, showTime = 0;
		/**
		 * Opacity from 0 to 1, changed in steps of 0.05.
		 */
		float alpha = 0;
		/**
		 * Offset of the praise icon inside bmp, as reported by barragView after building it.
		 */
		float praiseIconX = 0, praiseIconY = 0;
		Bitmap bmp;
		CommentInfo commentInfo;
		/**
		 * Width limit for the pulse: set to pow on selection and to 0 once shrinking starts.
		 */
		int praiseOw = 0;

		/**
		 * On a call before fading starts the bubble first drops by offY, then every call lifts it
		 * 3 px; e.g. y 100 becomes 127 on that first call.
		 */
		void moveUp() {
			if (fadeInTime == 0) {
				y += offY;
			}
			y -= 3;
		}

		void fadeIn() {
			if (alpha < 1) {
				alpha += 0.05;
			}
		}

		void fadeOut() {
			if (alpha > 0) {
				alpha -= 0.05;
			}
		}

		/**
		 * Returns the bubble to its unshown state so it can fade in again when the cycle reaches
		 * it.
		 */
		void clearTime() {
			fadeInTime = 0;
			fadeOutTime = 0;
			showTime = 0;
			alpha = 0;
		}
	}

	public void setClickListener(View.OnClickListener lisntener) {
		clickListener = lisntener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false lets the touch go to views underneath.
		if (!touchable) {
			return false;
		}
		boolean isClick = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downTime = System.currentTimeMillis();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int tx = (int) event.getX();
			int ty = (int) event.getY();
			// 先检测 消息通知封装的评论是否已经被点击到.
			if (msgCommentInfo != null
					&& (tx > fixPosX(msgCommentInfo.x, msgCommentInfo.bmp.getWidth()))
					&& (tx < fixPosX(msgCommentInfo.x, msgCommentInfo.bmp.getWidth()) + msgCommentInfo.bmp.getWidth())
					&& (ty > fixPosY(msgCommentInfo.y, msgCommentInfo.bmp.getHeight()))
					&& (ty < fixPosY(msgCommentInfo.y, msgCommentInfo.bmp.getHeight()) + msgCommentInfo.bmp.getHeight())
					&& msgCommentInfo.bmp.getPixel(tx
							- fixPosX(msgCommentInfo.x, msgCommentInfo.bmp.getWidth()), ty
							- fixPosY(msgCommentInfo.y, msgCommentInfo.bmp.getHeight())) != Color.TRANSPARENT) {
				// Reached only for a touch inside the notification bubble's clamped bounds on a
				// non-transparent pixel. The statistic event is sent for every such hit, before
				// the network and login checks.
				CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(
						LoginUtil.getUid(), "1002", "0006");
				isClick = true;
				if (NetworkUtils.isNetworkStrictlyAvailable(mContext)) {

					if (LoginUtil.isLogined()) {
						if (msgCommentInfo.commentInfo.myPraiseNum < 1) {
							// Tapping the bubble already pulsing does nothing; otherwise any
							// earlier selection is switched straight to its praised state, and the
							// matrix is reset to scale 1 to restart the pulse.
							if (selectedBubbleInfo != msgCommentInfo) { // 如果点击的是同一个，则不重叠加载了，否则取消旧的选中状态
								if (selectedBubbleInfo != null) {
									barragView.loadHeadLogo(selectedBubbleInfo.commentInfo.commentsMyLogo);
									selectedBubbleInfo.praiseOw = pow;
									selectedBubbleInfo.commentInfo.myPraiseNum = 1;
									selectedBubbleInfo.bmp = barragView.getBitmap(
											selectedBubbleInfo.commentInfo, false);
									selectedBubbleInfo.praiseIconX = barragView.getPraiseIconX();
									selectedBubbleInfo.praiseIconY = barragView.getPraiseIconY();
								}
								matrix.setScale(1.0f, 1.0f);
								praiseBmp = praiseBmpO;
								msgCommentInfo.praiseOw = pow;
								msgCommentInfo.commentInfo.myPraiseNum = 1;
								// The praise count shown locally goes up before the request below
								// is sent.
								msgCommentInfo.commentInfo.praiseNum++;
								selectedBubbleInfo = msgCommentInfo;

								CoreManager.getCore(IGalleryCore.class).commentPraise(anchorUid, albumId,
										pictrueId, msgCommentInfo.commentInfo.commentId);
							}
						} else {
							SingleToastUtil.showToast(getContext(), "已经点过赞咯");
						}
					} else {
						// 未登录
						NavigationUtils.toLogin(mContext, true, false);
					}
				} else {
					SingleToastUtil.showToast(getContext(), R.string.str_network_not_capable);
				}
				// Returning here means the notification bubble, drawn on top, wins over any bubble
				// under it.
				return true;
			}

			// Newest to oldest, matching draw order, so the top-most bubble under the finger is
			// taken and the loop stops at the first hit.
			for (int i = bubbleShowArr.size() - 1; i >= 0; i--) {
				BubbleInfo bubbleInfo = bubbleShowArr.get(i);
				if (bubbleInfo != null) {
					if (bubbleInfo.bmp != null && (tx > fixPosX(bubbleInfo.x, bubbleInfo.bmp.getWidth()))
							&& (tx < fixPosX(bubbleInfo.x, bubbleInfo.bmp.getWidth()) + bubbleInfo.bmp.getWidth())
							&& (ty > fixPosY(bubbleInfo.y, bubbleInfo.bmp.getHeight()))
							&& (ty < fixPosY(bubbleInfo.y, bubbleInfo.bmp.getHeight()) + bubbleInfo.bmp.getHeight())
							&& bubbleInfo.bmp.getPixel(tx - fixPosX(bubbleInfo.x, bubbleInfo.bmp.getWidth()), ty
									- fixPosY(bubbleInfo.y, bubbleInfo.bmp.getHeight())) != Color.TRANSPARENT) {
						((IHiidoStatisticCore) CoreFactory.getCore(IHiidoStatisticCore.class)).sendEventStatistic(
								LoginUtil.getUid(), "1002", "0006");
						isClick = true;

						if (NetworkUtils.isNetworkStrictlyAvailable(mContext)) {

							if (LoginUtil.isLogined()) {
								if (bubbleInfo.commentInfo.myPraiseNum < 1) {
									if (selectedBubbleInfo != bubbleInfo) { // 如果点击的是同一个，则不重叠加载了，否则取消旧的选中状态
										if (selectedBubbleInfo != null) {
											barragView.loadHeadLogo(selectedBubbleInfo.commentInfo.commentsMyLogo);
											selectedBubbleInfo.praiseOw = pow;
											selectedBubbleInfo.commentInfo.myPraiseNum = 1;
											selectedBubbleInfo.bmp = barragView.getBitmap(
													selectedBubbleInfo.commentInfo, false);
											selectedBubbleInfo.praiseIconX = barragView.getPraiseIconX();
											selectedBubbleInfo.praiseIconY = barragView.getPraiseIconY();
										}
										matrix.setScale(1.0f, 1.0f);
										praiseBmp = praiseBmpO;
										bubbleInfo.praiseOw = pow;
										bubbleInfo.commentInfo.myPraiseNum = 1;
										bubbleInfo.commentInfo.praiseNum++;
										selectedBubbleInfo = bubbleInfo;

										CoreManager.getCore(IGalleryCore.class).commentPraise(anchorUid, albumId,
												pictrueId, bubbleInfo.commentInfo.commentId);
									}

								} else {
									SingleToastUtil.showToast(getContext(), "已经点过赞咯");
								}
							} else {
								// 未登录
								NavigationUtils.toLogin(mContext, true, false);
							}
						} else {
							SingleToastUtil.showToast(getContext(), R.string.str_network_not_capable);
						}
						break;
					}
				}
			}

			// A press between 50 and 3000 ms that hit no bubble goes to the click listener; a 20
			// ms press is ignored. isClick is set on any hit, even when network or login fails.
			long nowTime = System.currentTimeMillis();
			if ((nowTime - downTime > 50) && (nowTime - downTime < 3000) && !isClick && clickListener != null) {
				clickListener.onClick(this);
			}
			return true;
		}

		// Returning true for every other action keeps this view receiving the gesture so ACTION_UP
		// arrives.
		return true;
	}

	/**
	 * Reads the matrix's current x scale, which equals its y scale because both are always set
	 * together.
	 */
	private float getPraiseScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Keeps a bubble inside the view; with viewWidth 800 and a 120 px bubble, x 750 becomes 680
	 * and x -10 becomes 0. The right-edge check runs last, so a bubble wider than the view gets a
	 * negative x.
	 */
	private int fixPosX(int px, int bubbleViewWith) {
		int posX = px;
		if (posX < 0) {
			posX = 0;
		}
		if (posX + bubbleViewWith > viewWidth) {
			posX = viewWidth - bubbleViewWith;
		}
		return posX;
	}

	/**
	 * Same clamp vertically; for a bubble taller than the view the bottom-edge check wins and y
	 * goes negative.
	 */
	private int fixPosY(int py, int bubbleViewHeight) {
		int posY = py;
		if (posY < 0) {
			posY = 0;
		}
		if (posY + bubbleViewHeight > viewHeight) {
			posY = viewHeight - bubbleViewHeight;
		}
		return posY;
	}
}
