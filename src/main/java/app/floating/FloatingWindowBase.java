/*
 * Shared implementation for the tablet and freeform windows. wrapContent inflates the floating
 * layout and moves the activity content into a RoundFrameLayout that takes the overlay's place.
 * setup then finds the handle, dim, overlay and root views, installs drag and tap handling and
 * applies the dim. Dragging the handle moves the content and fades the dim. A release past half
 * the overlay height, a tap, dismiss() or finish() all lead to animate(), which runs translation
 * and dim alpha through Folme and reports back to onAnimEnd through AnimationHandler. The
 * dismissing flag is shared by all these paths.
 */
package app.floating;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Collection;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.controller.AnimState;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.animation.property.ViewProperty;
import com.miui.nortetra.R;
import miuix.appcompat.app.AppCompatActivity;
import miuix.appcompat.app.floatingactivity.b_2;
import miuix.appcompat.app.floatingactivity.c_2;
import miuix.appcompat.app.floatingactivity.f_2;
import miuix.appcompat.app.floatingactivity.g_2;
import miuix.internal.widget.RoundFrameLayout;

import anim.BackgroundAnimator;
import dim.DimAlpha;
import miuix.recyclerview.card.ThemeAttributes;
import app.audio.ThemeUtils;
import util.IntentUtils;

public abstract class FloatingWindowBase extends FloatingWindow {

    protected AppCompatActivity activity;

    /**
     * Raw screen coordinates, so they are not shifted by the content's own translation while it
     * follows the finger.
     */
    private float lastRawY;
    private float downY;
    /**
     * Found in setup. Only this view receives drag events.
     */
    private View slidingHandle;

    private float radius;
    /**
     * Theme dim level, set in showBackground. Drag fades scale from it, and the return animation
     * goes back to it.
     */
    private float alpha = 1.0f;
    private boolean enabled = true;

    /**
     * Distance from the resting position to just below the root, recomputed by updateOffset before
     * every drag and close.
     */
    private float maxTranslation;
    private GestureDetector gestureDetector;

    private View overlayBg;

    private RoundFrameLayout roundLayout;
    private View floatingRoot;

    /**
     * The RoundFrameLayout set by wrapContent. When present it is what moves; otherwise
     * overlayLayout moves.
     */
    private View customView;
    private View overlayLayout;
    /**
     * Sum of move deltas since the last ACTION_DOWN, used as the content translation.
     */
    private float totalOffsetY;



    private g_2 windowListener;

    private final Drawable defaultBackground;

    /**
     * Bound to the main looper, so the delayed DismissTask always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set when any animate() run starts and cleared only in onAnimEnd. While it is set, taps,
     * startCloseIfIdle and a second close are ignored.
     */
    private boolean dismissing = false;

    private ViewGroup.LayoutParams layoutParams;

    /**
     * Overwritten by setup from triggerAnimation and by setSlidable. It gates gestures, dim
     * visibility, corners, border and the animated close.
     */
    private boolean slidable = true;
    private boolean borderEnabled = false;

    /**
     * Delay in milliseconds before dismiss() runs its DismissTask.
     */
    private static final int DISMISS_DELAY_MS = 110;

    private static final int STATE_INIT = 0;
    private static final int STATE_TOUCH = 1;
    private static final int STATE_FLING = 2;
    private static final int STATE_STOP = 3;
    private static final int STATE_ANIM_RECOVER = 4;

    private f_2 floatingCallback;
    private int state = STATE_INIT;

    public FloatingWindowBase (AppCompatActivity activity) {

        this.activity = activity;
        defaultBackground = ThemeAttributes.getDrawableFromAttr(activity, android.R.attr.windowBackground);
    }

    /**
     * 设置窗口的状态
     */
    private void onStateChanged (int newState) {
        // Called only from finish(). When canDismiss is false, g0 and b_2.k are called with no
        // animation. Otherwise the animated close starts unless one is already running.
        // updateLayout runs in both cases.
        setState(newState);
        if (!canDismiss()) {
            activity.g0();
            b_2.k(activity);
        } else if (!dismissing) {
            startClose(newState);
        }
        updateLayout();
    }

    /**
     * Runs the task synchronously with fixed true instead of posting it, so b_2.i can be reached
     * in the non-animated branch. Always reports true.
     */
    private boolean scheduleDismiss () {
        DismissTask task = new DismissTask(this, activity);
        task.dismiss(true);
        return true;
    }

    /**
     * Clamps the drag fraction to 0..1 and scales the theme dim by its complement, e.g. fraction
     * 0.25 with alpha 0.4 gives 0.75 × 0.4 = 0.3.
     */
    private void updateAlpha (float f) {
        float scale = Math.max(0, Math.min(f, 1.0f));
        overlayBg.setAlpha((1 - scale) * alpha);
    }

    /**
     * 在 UI 线程执行位移和背景透明度动画
     */
    private void animate(final boolean open, final int state) {
        // View and Folme calls belong on the main thread, so calls from other threads re-enter
        // through animateOnUi on the UI thread.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            activity.runOnUiThread(
                () -> animateOnUi(open, state));
            return;
        }
        if (dismissing && open) {
            // 已经是消失的动画了，不走正常的展开收缩动画了
            return;
        }

        dismissing = true;
        int translation;
        String name;

        float toAlpha;

        if (open) {
            translation = (int) maxTranslation;
            name = "dismiss";
            toAlpha = 0;
        } else {
            translation = 0;
            name = "init";
            toAlpha = alpha;
        }

        // The config comes from c_2.l with 2 for closing and 1 for returning. The listener is
        // attached only to the content animation, so onAnimEnd runs once per call rather than once
        // per view.
        AnimConfig config = c_2.l(open ? 2 : 1, null);
        config.addListeners(new AnimationHandler(this, open, translation, state));

        AnimState to = new AnimState(name).add(ViewProperty.TRANSLATION_Y, translation);
        AnimState bgTo = new AnimState(name).add(ViewProperty.ALPHA, toAlpha);

        Folme.useAt(getContentView()).state().to(to, config);
        Folme.useAt(overlayBg).state().to(bgTo);
    }

    /**
     * 在 UI 线程设置背景
     */
    private void postBackground (boolean isLight) {
        // Posting runs showBackground on a later pass of the main loop, after setup has returned,
        // since animateIn reads view heights.
        overlayLayout.post(
            () -> showBackground(isLight));
    }

    /**
     * 内容从底部滑入的进场动画
     */
    private void animateIn () {
        View content = getContentView();
        // Starts the content just below the root: with root 2000 and content 1200, that is 1200 +
        // (800 / 2) = 1600, the same distance updateOffset computes. It then slides to 0.
        int curCote = content.getHeight() + (floatingRoot.getHeight() - content.getHeight()) / 2;
        Folme.useAt(content)
            .state()
            .setTo(ViewProperty.TRANSLATION_Y, curCote)
            .to(ViewProperty.TRANSLATION_Y,
                0,
                c_2.l(1, null));
        BackgroundAnimator.animate(overlayBg);
    }

    /**
     * 获取渲染的内容 view
     */
    private View getContentView () {
        return customView != null ? customView : overlayLayout;
    }

    /**
     * 根据是否为浅色主题获取背景的透明度
     */
    private float getAlphaFor (boolean isLight) {
        return isLight ?
            DimAlpha.light :
            DimAlpha.dark;
    }

    /**
     * 通知窗口开始预消失的回调
     */
    private void onPreDismiss() {
        // Skipped entirely when b_2.f() is true. The listener also hears nothing while the window
        // is disabled.
        if (b_2.f()) {
            return;
        }
        if (windowListener != null && enabled) {
            windowListener.b(activity);
        }
    }

    /**
     * 处理触摸事件
     */
    private void handleDrag (MotionEvent event) {
        float curY;
        switch (event.getAction()) {
            // Each new press restarts the offset, and maxTranslation is refreshed so the fade
            // fraction fits the current sizes.
            case MotionEvent.ACTION_DOWN:
                notifyTouchDown();
                downY = event.getRawY();
                lastRawY = downY;
                totalOffsetY = 0;
                // 更新最大平移距离
                updateOffset();
                break;
            case MotionEvent.ACTION_MOVE:
                curY = event.getRawY();
                // Deltas accumulate, e.g. a press at 500 followed by moves to 530 and 520 gives
                // totals of 30 then 20.
                float deltaY = curY - lastRawY;
                totalOffsetY += deltaY;

                // Negative totals, from dragging above the start, leave the content at its last
                // position, so it never rises past its resting place.
                if (totalOffsetY >= 0) {
                    // 内容平移到手指的位置
                    setTranslation(totalOffsetY);
                    updateAlpha(totalOffsetY / maxTranslation);
                }
                lastRawY = curY;
                break;
            case MotionEvent.ACTION_CANCEL:
                setState(STATE_TOUCH);
                animate(false, STATE_TOUCH);
                break;
            case MotionEvent.ACTION_UP:
                /**
                 * 拖动超过一半高度则消失，否则恢复原始状态
                 */
                curY = event.getRawY();
                // Measured from the press rather than from totalOffsetY. With a 1000px overlay, a
                // release 501px lower closes the window, and 500px snaps it back.
                boolean eventState = (curY - downY) > (overlayLayout.getHeight() * 0.5f);
                setState(STATE_TOUCH); // up -> state : touch
                if (eventState) {
                    onPreDismiss();
                    // The window closes unless a listener exists and its c(STATE_TOUCH) returns true;
                    // in that case it animates back to 0.
                    boolean close = windowListener == null || !windowListener.c(STATE_TOUCH);
                    animate(close, STATE_TOUCH);
                } else {
                    // 取消动画
                    animate(false, STATE_TOUCH);
                }
        }
    }

    /**
     * 是否支持使用滑动手势
     */
    private boolean canSlide() {
        return slidable && checkListener();
    }

    private boolean checkListener() {
        // With no listener, sliding is allowed; otherwise f() decides.
        return windowListener == null || windowListener.f();
    }

    /**
     * 是否以动画方式关闭窗口
     */
    private boolean canDismiss() {
        // Requires slidable and, when a listener is set, its a() returning true.
        return slidable && (windowListener == null || windowListener.a());
    }

    /**
     * 具体的动画消失动作
     */
    private void animateOnUi(final boolean open, final int state) {
        // Reached on the UI thread after the hop in animate, where the thread check then passes.
        animate(open, state);
    }

    /**
     * 触发具体的动画，包括动画的回调
     */
    private void showBackground (boolean isLight) {
        // When sliding, the entry animation starts, the overlay is set to 0, and the field alpha
        // keeps the theme dim for later drags and returns. Otherwise the dim is applied at once
        // and the field matches it.
        float targetAlpha;
        if (canSlide()) {
            // 通知动画开始
            notifyStart();

            // 进场动画
            animateIn();

            alpha = getAlphaFor(isLight);
            targetAlpha = 0;
        } else {
            targetAlpha = getAlphaFor(isLight);
            alpha = targetAlpha;
        }
        overlayBg.setAlpha(targetAlpha);
    }

    /**
     * 设置手势的触摸响应
     */
    private boolean onTouch (View v, MotionEvent event) {
        // Every event on the root goes to the detector, which acts only on single taps. All events
        // are consumed, so the root's own touch handling never runs.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 在 UI 线程设置对触摸事件的触发监听
     */
    private void setupTouch () {
        // Called 500 ms after setup, so root taps before then are not handled here.
        floatingRoot.setOnTouchListener(
            this::onTouch);
    }

    /**
     * 触摸事件的分发
     */
    private boolean onTouchEvent (View v, MotionEvent event) {
        // Events are consumed even while disabled, so the handle still blocks touches beneath it.
        if (enabled) {
            handleDrag(event);
        }
        return true;
    }


    private void setRoundAlpha (float alpha) {
        roundLayout.setAlpha(alpha);
    }




    /**
     * 更新最大平移距离
     */
    private void updateOffset () {
        // The content is centred, so the gap above it is half the leftover height, e.g. root 2000
        // and content 1200 give 400 + 1200 = 1600.
        View content = getContentView();
        int topSpace = (floatingRoot.getHeight() - content.getHeight()) / 2;
        maxTranslation = topSpace + content.getHeight();
    }

    private void setTranslation (float translationY) {
        getContentView().setTranslationY(translationY);
    }

    /**
     * 通知收缩动画
     */
    public void onCollapse () {
        // Calls the listener's d() on a later loop pass once overlayBg exists, or immediately
        // before setup has run. AnimationHandler triggers it once per close.
        Runnable requester = new Runnable() {
            @Override public void run() {
                if (windowListener != null) {
                    windowListener.d();
                }
            }
        };
        if (overlayBg != null) {
            overlayBg.post(requester);
        } else {
            requester.run();
        }
    }

    /**
     * 设置过渡动画
     */
    private void animateCornerIn() {
        // Hides the rounded container and restores its earlier alpha 90 ms later. wrapContent
        // calls this before setup assigns slidable, so the flag seen here is its default of true
        // unless setSlidable ran first.
        if (!slidable) {
            return;
        }

        float alpha = roundLayout.getAlpha();
        roundLayout.setAlpha(0f);

        roundLayout.postDelayed(
            () -> setRoundAlpha(alpha),
            90);
    }

    /**
     * 设置自定义的 view
     */
    private void setContentView (final View overlayView) {
        customView = overlayView;
    }




    /**
     * 回调开始
     */
    private void notifyStart () {
        if (windowListener != null) {
            // Fires only when the sliding entry starts in showBackground.
            windowListener.j(activity);
        }
    }

    private void notifyTouchDown () {
        if (windowListener != null) {
            // Fires on every ACTION_DOWN on the handle, before the drag state is reset.
            windowListener.h();
        }
    }




    /**
     * 动画的主要结束回调监听
     */
    private static class AnimationHandler extends TransitionListener {
        /**
         * Weak reference, so a pending animation listener does not keep the window alive. Cancel
         * and complete skip their work once it is cleared.
         */
        private WeakReference windowRef;
        private int state;
        private boolean isShow;
        private boolean triggered = false;
        private int translation;

        /**
         * animate passes the target translation and the state.
         */
        private AnimationHandler(FloatingWindowBase window, boolean show, int translation, int state) {
            this.windowRef = new WeakReference(window);
            this.state = state;
            this.isShow = show;
            this.translation = translation;
        }

        @Override
        public void onCancel(Object toTag) {
            // Cancel and complete are handled alike, so a cancelled slide still clears dismissing
            // and, for a close, still reaches g0.
            super.onCancel(toTag);
            FloatingWindowBase window = this.windowRef == null ? null : (FloatingWindowBase) this.windowRef.get();
            if (window != null) {
                window.onAnimEnd(toTag);
            }
        }

        @Override
        public void onComplete(Object toTag) {
            super.onComplete(toTag);
            FloatingWindowBase window = this.windowRef == null ? null : (FloatingWindowBase) this.windowRef.get();
            if (window != null) {
                window.onAnimEnd(toTag);
            }
        }

        @Override
        public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
            // Only while closing: the first update whose translation exceeds 60% of the target
            // fires onCollapse once, e.g. the first value above 960 for a target of 1600.
            UpdateInfo info = UpdateInfo.findBy(updateList, ViewProperty.TRANSLATION_Y);
            if (isShow && info != null) {
                FloatingWindowBase window = (FloatingWindowBase) this.windowRef.get();
                if (!triggered && info.getFloatValue() > this.translation * 0.6f && window != null) {
                    triggered = true;
                    window.onCollapse();
                }
            }
        }
    }

    /**
     * 异步的消失任务
     */
    private static class DismissTask implements Runnable {
        /**
         * Both references are weak, so a delayed task does not keep the window or activity alive.
         */
        private WeakReference baseRef;
        private WeakReference activityRef;

        public DismissTask(FloatingWindowBase base, AppCompatActivity activity) {
            this.baseRef = new WeakReference(base);
            this.activityRef = new WeakReference(activity);
        }

        /**
         * When canDismiss is false, g0 runs and, for a fixed call, b_2.i receives the slidable
         * flag. Otherwise startCloseIfIdle starts the close unless one is already running. Nothing
         * happens in the first branch once the activity has been collected.
         */
        private void handleDismiss (AppCompatActivity activity, FloatingWindowBase base, boolean open, int state, boolean fixed) {
            if (!base.canDismiss()) {
                if (activity != null) {
                    activity.g0();
                    finishActivity(activity, base, fixed);
                }
            } else {
                base.startCloseIfIdle(open, state);
            }
        }

        /**
         * Marks STATE_STOP before deciding. Once the window has been collected, nothing happens.
         */
        private void dismiss (boolean fixed) {
            FloatingWindowBase base = (FloatingWindowBase) baseRef.get();
            if (base != null) {
                base.setState(STATE_STOP);
            }
            AppCompatActivity activity = (AppCompatActivity) activityRef.get();
            if (base != null) {
                handleDismiss(activity, base, true, STATE_STOP, fixed);
            }
        }

        private void finishActivity (AppCompatActivity activity, FloatingWindowBase base, boolean fixed) {
            if (fixed) {
                b_2.i(activity, base.slidable);
            }
        }

        /**
         * The delayed path from dismiss() passes fixed false, so b_2.i is reached only through
         * scheduleDismiss.
         */
        @Override public void run() {
            dismiss(false);
        }
    }

    protected boolean isSlidable() {
        return slidable;
    }

    private void notifyTouchUp () {
        if (windowListener != null) {
            windowListener.e();
        }
    }

    /**
     * 拖动消失动画，当触摸结束，是否直接动画消失
     */
    private void dismissFromTouch (boolean drag, int state) {
        // With drag true, the window closes unless floatingCallback, or failing that
        // windowListener, returns true from c(state), which makes it slide back. The first
        // callback returning true wins, and the second is not asked.
        this.setState(state);
        if (drag) {
            if (floatingCallback == null || !floatingCallback.c(state)) {
                if (windowListener == null || !windowListener.c(state)) {
                    animate(true, state);
                } else {
                    animate(false, state);
                }
            } else {
                animate(false, state);
            }
        } else {
            animate(false, state);
        }
    }

    /**
     * 开始关闭动画
     */
    private void startClose (int state) {

        // Refreshes maxTranslation before closing so the slide ends fully below the root at its
        // current size.
        updateOffset();
        notifyTouchUp();
        animate(true, state);
    }

    /**
     * 设置当前浮窗的操作状态
     */
    private void setState (int state) {
        this.state = state;
    }

    /**
     * 通知回调结束
     */
    private void notifyEnd () {
        // Posted like onCollapse, and run when the "init" return animation ends.
        Runnable requester = new Runnable() {
            @Override public void run() {
                if (windowListener != null) {
                    windowListener.g();
                }
            }
        };
        if (overlayBg != null) {
            overlayBg.post(requester);
        } else {
            requester.run();
        }
    }

    /**
     * 条件满足且不在消失动画中时开始关闭动画
     */
    private void startCloseIfIdle (boolean open, int state) {
        // open receives DismissTask's open value, which is always true there. The close starts
        // only when no animation is running.
        if (open && !dismissing){
            updateOffset();
            notifyTouchUp();
            animate(true, state);
        }
    }

    /**
     * 动画结束后的处理
     */
    private void onAnimEnd (Object toTag) {
        // Tags are compared as strings, matching the names animate gives its AnimState. After a
        // close, g0 is posted to the overlay when the overlay exists; after a return, listeners
        // get g(). dismissing is cleared in every case, including cancellation.
        if (TextUtils.equals("dismiss", toTag.toString())) {
            if (overlayBg != null) {
                overlayBg.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            activity.g0();
                        }
                    });
            } else {
                activity.g0();
            }
        } else if(TextUtils.equals("init", toTag.toString())) {
            notifyEnd();
        }
        dismissing = false;
    }

    /**
     * 设置边框显示
     */
    private void applyBorder (RoundFrameLayout layout) {
        // Width 0 and colour 0 are passed when sliding or the border is off. Otherwise the width
        // comes from a dimen, and the colour from a theme attribute that falls back to 0.
        if (!slidable || !borderEnabled) {
            layout.e(0, 0);
        } else {
            Resources r = activity.getResources();
            int width = r.getDimensionPixelSize(
                R.dimen.miuix_appcompat_floating_window_background_border_width);
            int color = ThemeAttributes.resolveColor(
                activity,
                R.attr.miuixAppcompatFloatingWindowBorderColor,
                0);
            layout.e(width, color);
        }

    }

    /**
     * Runs after finish's state change and after a non-slidable dismiss.
     */
    public abstract void updateLayout();

    @Override
    public boolean dismiss() {
        // When b_2.f() is true, the task runs at once. A slidable window notifies pre-dismiss and
        // posts the task after DISMISS_DELAY_MS. Otherwise g0 runs directly, followed by updateLayout.
        // Always returns true.
        if (b_2.f()) {
            return scheduleDismiss();
        } else if (slidable) {
            onPreDismiss();
            handler.postDelayed(new DismissTask(this, activity),
                DISMISS_DELAY_MS);
        } else {
            activity.g0();
            updateLayout();
        }
        return true;
    }

    @Override
    public void b () {
        // b, f and g forward overlayLayout to c_2 only while slidable.
        if (slidable) {
            c_2.g(overlayLayout);
        }
    }


    @Override
    public View getView() {
        // overlayLayout is assigned only in setup, so this returns null before then.
        return overlayLayout;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    @Override
    public void hide () {
        overlayLayout.setVisibility(View.GONE);
    }


    @Override
    public void f() {
        if (slidable) {
            c_2.b(overlayLayout);
        }
    }

    @Override
    public void g() {
        if (slidable) {
            c_2.e(overlayLayout);
        }
    }


    @Override
    public void hideBackground () {
        overlayBg.setVisibility(View.GONE);
    }

    @Override
    public void setup(View v, boolean triggerAnimation) {
        // All views are looked up under v by id. triggerAnimation sets both slidable and the dim's
        // visibility.
        slidingHandle = v.findViewById(R.id.sliding_drawer_handle);

        overlayBg = v.findViewById(R.id.action_bar_overlay_bg);
        overlayBg.setVisibility(triggerAnimation ? View.VISIBLE : View.GONE);
        // Defaults to true when the attribute is absent. It chooses between DimAlpha.light and
        // DimAlpha.dark.
        boolean isLightTheme = ThemeAttributes.resolveBoolean(v.getContext(), android.R.attr.isLightTheme, true);

        overlayLayout = v.findViewById(R.id.action_bar_overlay_layout);
        floatingRoot = v.findViewById(R.id.action_bar_overlay_floating_root);
        slidable = triggerAnimation;

        // A single tap on the root starts a close like a completed drag, unless the window is
        // disabled, already animating or the activity is finishing. It still yields to callbacks
        // through dismissFromTouch.
        gestureDetector = new GestureDetector(
            v.getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    if (enabled && !dismissing && !activity.isFinishing()) {
                        onPreDismiss();
                        updateOffset();
                        notifyTouchUp();
                        dismissFromTouch(true, STATE_FLING);
                    }
                    return true;
                }
            });
        // Root taps are wired after 500 ms, while the handle listens from the start.
        floatingRoot.postDelayed(
            this::setupTouch,
            500);

        slidingHandle.setOnTouchListener(
            this::onTouchEvent);

        postBackground(isLightTheme);
        // The window itself is made transparent, so only the dim overlay and the content are
        // drawn.
        activity.getWindow().setBackgroundDrawableResource(R.color.miuix_appcompat_transparent);

        // for dark theme
        if (!slidable && ThemeUtils.isNightMode(activity)) {
            overlayLayout.setBackground(new ColorDrawable(Color.BLACK));
        } else {
            overlayLayout.setBackground(defaultBackground);
        }

        if (enabled && slidable) {
            slidingHandle.setVisibility(View.VISIBLE);
        } else {
            slidingHandle.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        // Pre-dismiss is announced only for a slidable window when b_2.f() is false.
        // onStateChanged then decides between the animated and the direct close.
        if (slidable && !b_2.f()) {
            onPreDismiss();
        }

        onStateChanged(STATE_ANIM_RECOVER);
    }

    @Override
    public ViewGroup wrapContent (View mContentView, boolean isPlain) {
        // The layout is inflated to borrow its pieces. The handle moves into the content if the
        // content is a ViewGroup, and the overlay's size seeds layoutParams.
        ViewGroup root = (ViewGroup) View.inflate(activity, R.layout.miuix_appcompat_screen_floating_window, null);

        // 获取窗口布局
        View overlay = root.findViewById(R.id.action_bar_overlay_layout);

        View handle = root.findViewById(R.id.sliding_drawer_handle);
        // Detached first because a view can have only one parent; addView throws
        // IllegalStateException otherwise.
        if (handle != null && handle.getParent() instanceof ViewGroup) {
            ((ViewGroup) handle.getParent()).removeView(handle);
        }

        /**
         * handle 插入
         */
        if (mContentView instanceof ViewGroup) {
            ((ViewGroup) mContentView).addView(handle);
        }

        // 窗口的布局
        ViewGroup.LayoutParams lp = overlay.getLayoutParams();
        // Centre gravity keeps the equal gap above and below that animateIn and updateOffset
        // assume. Both size branches below overwrite the copied width and height.
        layoutParams = new FrameLayout.LayoutParams(lp.width, lp.height, Gravity.CENTER);

        /**
         * 用来设置浮窗的大小
         * - isPlain 为 false 时铺满父布局，否则包裹内容
         */
        if (!isPlain) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // 样式布局的移除
        root.removeView(overlay);
        // Detached for the same single-parent reason before it moves into roundLayout.
        ViewParent parent = mContentView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mContentView);
        }

        radius = activity
                .getResources()
                .getDimensionPixelSize(R.dimen.miuix_appcompat_floating_window_background_radius);
        roundLayout = new RoundFrameLayout(activity);

        roundLayout.setLayoutParams(layoutParams);
        roundLayout.addView(mContentView);
        // Corners are rounded only when isPlain is true. setSlidable later sets the radius from
        // its own flag instead.
        roundLayout.setRadius(isPlain ? radius : 0f);
        applyBorder(roundLayout);
        animateCornerIn();
        root.addView(roundLayout);
        // roundLayout becomes customView, so drags and animations move it rather than
        // overlayLayout.
        setContentView(roundLayout);

        return root;
    }

    @Override
    public void setEnabled(final boolean enable) {
        enabled = enable;

        // The handle shows only when the window is both enabled and slidable. The tap gesture
        // checks enabled separately.
        if (enable && slidable) {
            slidingHandle.setVisibility(View.VISIBLE);
        } else {
            slidingHandle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSlidable(final boolean enable) {
        // Reapplies every slidable-dependent setting: dim visibility, radius and border,
        // background colour and handle visibility. Each view step is skipped if that view does not
        // exist yet.
        slidable = enable;
        if (!IntentUtils.isFloatingIntent(activity.getIntent())) {
            miuix.view.c_2.a(activity, true);
        }
        // The dim follows enable unless a listener is set and its i() returns false.
        if (overlayBg != null && (windowListener == null || windowListener.i())) {
            overlayBg.setVisibility(enable ? View.VISIBLE : View.GONE);
        }

        if (roundLayout != null) {
            radius = activity
                .getResources()
                .getDimensionPixelSize(
                    R.dimen.miuix_appcompat_floating_window_background_radius);
            roundLayout.setRadius(enable ? radius : 0f);
            applyBorder(roundLayout);
        }

        if (overlayLayout != null) {
            // for dark theme
            if (!slidable && ThemeUtils.isNightMode(activity)) {
                overlayLayout.setBackground(new ColorDrawable(Color.BLACK));
            } else {
                overlayLayout.setBackground(defaultBackground);
            }
        }

        if (slidingHandle != null) {
            if (enabled && slidable) {
                slidingHandle.setVisibility(View.VISIBLE);
            } else {
                slidingHandle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setListener (final g_2 listener) {
        windowListener = listener;
    }

    @Override
    public boolean isSwipeable () {
        // Always true for these windows, while the plain variant reports false.
        return true;
    }

    @Override
    public void show () {
        overlayLayout.setVisibility(View.VISIBLE);
    }
}
