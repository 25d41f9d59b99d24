/*
 * Routes GestureDetector callbacks to one of three targets chosen by mode. Mode 0 is a
 * ZoomableImageView, whose double tap resets its zoom. Mode 1 is a GestureHandler, whose
 * horizontal flings turn reader pages. Mode 2 is a PinchImageView, which gets fling animation,
 * double-tap zoom, long press and confirmed tap. Each override switches on mode and casts target
 * to the matching type. Callbacks a mode does not cover fall back to SimpleOnGestureListener.
 */
package app.ui.listeners2;

import android.animation.Animator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bellador.app.ui.fragments.book_details.presentation.custom_views.ZoomableImageView;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.bellador.reader.ui.view.PinchImageView;

import java.util.Queue;

import app.reader.text2.FlingAnimator;
import app.reader.text2.GestureHandler;
import app.reader.text2.MatrixAnimator;
import app.reader.text2.MatrixPool;
import app.reader.text2.SwipeEventListener;

import app.reader.text2.ObjectPool;

import kotlin.jvm.internal.Intrinsics;
import reader.PageListListener;


public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Chooses the behaviour in every override: 0 is the zoomable view, 1 the page-turn handler and
     * 2 the pinch view. On double tap, any value other than 0 and 1 is handled as a pinch view.
     */
    public int mode;
    /**
     * Held as Object and cast on each call according to mode, so a target of the wrong type throws
     * ClassCastException. That exception is caught only in the mode 1 fling.
     */
    public final Object target;

    public GestureListener(GestureHandler handler){
        this(handler,1);
        mode=1;

    }

    public GestureListener(Object object,int mode) {
        super();
        this.mode=mode;
        this.target=object;

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return switch (mode){
            case 1 ->false;
            default -> super.onDown(e);
        };
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return switch (mode){
            case 1 ->false;
            default -> super.onSingleTapUp(e);

        };
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {

       return switch (mode){
           case 1 ->{

               try {
                   // A target that is not a GestureHandler, or any failure while reaching the
                   // activity, lands in the catch below. The fling is then still reported as
                   // unhandled.
                   GestureHandler gestureHandler =(GestureHandler) target;
                   float diffY = e2.getY() - e1.getY();
                   float diffX = e2.getX() - e1.getX();
                   // The axis with the larger travel decides the direction. For example, a drag
                   // from (100, 50) to (300, 70) gives diffX 200 and diffY 20, so it is
                   // horizontal. If the horizontal velocity is also above 100, it counts as a
                   // swipe, and because diffX is positive it moves to the next page.
                   if (Math.abs(diffX) > Math.abs(diffY)) {
                       if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                           if (diffX > 0) {
                               // A page turns only when the handler's recycler view has a swipe
                               // listener. That listener is cast to PageListListener, and its
                               // activity performs the turn.
                               SwipeEventListener swipeLis = gestureHandler .recyclerView.getOnSwipeEvent();
                               if (swipeLis != null) {
                                   PageListListener listener = (PageListListener) swipeLis;
                                   int initialValue = ReaderActivity.INITIAL_VALUE;
                                   listener.activity.goToNextPage();
                               }
                           } else {
                               SwipeEventListener swipeLis = gestureHandler .recyclerView.getOnSwipeEvent();
                               if (swipeLis != null) {
                                   PageListListener listener = (PageListListener) swipeLis;
                                   int initialValue = ReaderActivity.INITIAL_VALUE;
                                   listener.activity.goToPreviousPage();
                               }
                           }
                       }
                   } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                       if (diffY > 0) {
                          gestureHandler .getClass();
                       } else {
                          gestureHandler .getClass();
                       }
                   }
               } catch (Exception e) {
                   e.printStackTrace();
               }
               // Returning false leaves the fling unconsumed, even when a page was turned.
               yield false;

           }
           case 2 ->{
               PinchImageView pinchImageView;
               pinchImageView = (PinchImageView)target;

               // A fling starts only when state is 0, no matrix animation is running and the view
               // reports it is ready. cancelAnimation is called before the new FlingAnimator is
               // stored in flingAnimator.
               if (pinchImageView.state == 0) {
                   Animator animator = pinchImageView.animator;
                   if ((animator == null || !animator.isRunning()) && pinchImageView.isReady()) {
                       // Use 1/60 velocity for Animator
                       pinchImageView.cancelAnimation();
                       pinchImageView.flingAnimator = new FlingAnimator(pinchImageView, velocityX / 60, velocityY / 60);
                       pinchImageView.flingAnimator.start();
                   }
               }

               // In mode 2 the fling is reported as consumed even when no animation was started.
               yield true;
           }
           default -> super.onFling(e1, e2, velocityX, velocityY);
       };

    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        return switch (mode){
            // Double tap on the zoomable view puts fitScale back to baseScale, turns panning off
            // and refits the image. This undoes any pinch zoom applied by ZoomScaleListener.
            case 0 ->{
                Intrinsics.checkNotNullParameter(e, "e");
                ZoomableImageView zoomView=(ZoomableImageView) target;
                zoomView.fitScale = zoomView.baseScale;
                zoomView.panEnabled = false;
                zoomView.fitImageToView();
                yield true;
            }
            case 1 -> false;
            default -> {

                PinchImageView pinchImageView;
                pinchImageView = (PinchImageView)target;
                // Double-tap zoom runs only when state is 1, no matrix animation is running and
                // the view is ready. In every other case the tap is still consumed.
                if (pinchImageView.state != 1) {
                    // nothing
                } else {
                    Animator animator = pinchImageView.animator;
                    if (animator != null && animator.isRunning()) {
                        // nothing
                    } else {
                        float x = e.getX();
                        float y = e.getY();
                        if (!pinchImageView.isReady()) {

                        } else {
                            float targetScale;
                            Matrix currentMatrix = MatrixPool.obtainMatrix();
                            pinchImageView.getCurrentMatrix(currentMatrix);
                            // Scales are read from the x component of each matrix. The total scale
                            // is the product of the current matrix scale and the base matrix
                            // scale.
                            float currentScale = MatrixPool.getScaleXY(currentMatrix)[0];
                            Matrix baseMatrix = pinchImageView.baseMatrix;
                            float baseScale = MatrixPool.getScaleXY(baseMatrix)[0];
                            float totalScale = currentScale * baseScale;

                            float viewWidth = pinchImageView.getWidth();
                            float viewHeight = pinchImageView.getHeight();
                            float maxScale = pinchImageView.getMaxScale();
                            // Below a total of 4 the target is 4; otherwise it is currentScale.
                            // The target is then capped at maxScale and raised to at least
                            // currentScale. For example, currentScale 1 and baseScale 2 give a
                            // total of 2, so the target is 4; with maxScale 3 it becomes 3, and
                            // the post-scale factor is 3 / 2 = 1.5.
                            if (totalScale < 4.0F) {
                                targetScale = 4.0F;
                            } else {
                                targetScale = currentScale;
                            }

                            if (targetScale > maxScale) {
                                targetScale = maxScale;
                            }

                            if (targetScale < currentScale) {
                                targetScale = currentScale;
                            }

                            // The target is built from a copy of the base matrix. It is scaled by
                            // targetScale / totalScale around the tap point, and then the tap
                            // point is shifted to the view centre.
                            Matrix targetMatrix = MatrixPool.obtainMatrixCopy(baseMatrix);
                            targetMatrix.postScale(targetScale / totalScale, targetScale / totalScale, x, y);
                            targetMatrix.postTranslate(viewWidth / 2.0F - x, viewHeight / 2.0F - y);
                            // m combines the current matrix with the target. Mapping the drawable
                            // bounds through it shows where the image would land, so the gaps
                            // against the view edges can be measured.
                            Matrix m = MatrixPool.obtainMatrixCopy(currentMatrix);
                            m.postConcat(targetMatrix);
                            float drawableWidth = (float)pinchImageView.getDrawable().getIntrinsicWidth();
                            float drawableHeight = (float)pinchImageView.getDrawable().getIntrinsicHeight();
                            ObjectPool rectPool = MatrixPool.secondaryPool;
                            RectF modifiedRect = (RectF) rectPool.obtain();
                            modifiedRect.set(0.0F, 0.0F, drawableWidth, drawableHeight);
                            m.mapRect(modifiedRect);
                            float deltaX = 0.0F;
                            float deltaY = 0.0F;
                            // If the image is narrower than the view, it is centred; otherwise any
                            // gap at the left or right edge is closed. For example, view width
                            // 1000 with mapped left 100 and right 700 gives a width of 600, so
                            // deltaX = 500 - 400 = 100 and the image spans 200 to 800.
                            float width = modifiedRect.right - modifiedRect.left;
                            if (width < viewWidth) {
                                deltaX = viewWidth / 2.0F - (modifiedRect.right + modifiedRect.left) / 2.0F;
                            } else if (modifiedRect.left > 0.0F) {
                                deltaX = -modifiedRect.left;
                            } else if (modifiedRect.right < viewWidth) {
                                deltaX = viewWidth - modifiedRect.right;
                            }

                            float height = modifiedRect.bottom - modifiedRect.top;
                            // Vertical correction follows the same rules, using top, bottom and
                            // the view height.
                            if (height < viewHeight) {
                                deltaY = viewHeight / 2.0F - (modifiedRect.bottom + modifiedRect.top) / 2.0F;
                            } else if (modifiedRect.top > 0.0F) {
                                deltaY = -modifiedRect.top;
                            } else if (modifiedRect.bottom < viewHeight) {
                                deltaY = viewHeight - modifiedRect.bottom;
                            }

                            targetMatrix.postTranslate(deltaX, deltaY);
                            // Any running animation is cancelled, then a new one runs from
                            // baseMatrix to the corrected targetMatrix.
                            pinchImageView.cancelAnimation();
                            pinchImageView.animator = new MatrixAnimator(pinchImageView, baseMatrix, targetMatrix);
                            pinchImageView.animator.start();
                            // Hand the rect back to the pool while it has room
                            if (((Queue) rectPool.queue).size() < rectPool.maxSize) {
                                ((Queue) rectPool.queue).offer(modifiedRect);
                            }
                            MatrixPool.recycleMatrix(m);
                            MatrixPool.recycleMatrix(targetMatrix);
                            MatrixPool.recycleMatrix(currentMatrix);
                        }
                    }

                }
                yield true;
            }
        };

    }

    @Override
    public void onLongPress(MotionEvent e) {

        // Mode 2 forwards a long press to the pinch view's long click listener when one is set.
        // Mode 1 ignores the long press, and other modes use the base class.
        switch (mode){
            case 2 ->{

                PinchImageView pinchImageView;
                pinchImageView = (PinchImageView)target;
                if (pinchImageView.longClickListener != null) {
                    pinchImageView.longClickListener.onLongClick((View)pinchImageView);

                }


            }
            case 1 -> {

            }
            default ->super.onLongPress(e);
        }

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        return switch (mode){
            // Mode 2 passes a confirmed single tap to the pinch view's click listener. The tap is
            // consumed whether or not a listener is set.
            case 2 ->{

                PinchImageView pinchImageView;
                pinchImageView = (PinchImageView)target;
                if (pinchImageView.clickListener != null) {
                    pinchImageView.clickListener.onClick((View)pinchImageView);
                }
                yield true;
            }
            default -> {
                yield super.onSingleTapConfirmed(e);
            }
        };

    }
}
