/*
 * Draws a tint-colored rounded rectangle whose transparency follows the view's state. State sets
 * go from onStateChange into an AlphaBlendingStateEffect that holds one alpha per state. The
 * effect reports alpha through onAlphaChanged, which sets the paint alpha and invalidates, and
 * draw then fills a path built from the inset bounds and corner radii. Tint values come from XML
 * in inflate or from a CardStateConstantState in the package constructor. syncToState mirrors them
 * into this drawable's own constant state and recomputes the radii.
 */
package com.miui.support.drawable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.miui.nortetra.R;

import java.io.IOException;

import miuix.animation.styles.AlphaBlendingStateEffect;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CardStateDrawable extends Drawable implements AlphaBlendingStateEffect.AlphaObserver {
	private final Paint paint;
	/**
	 * Insets shrink the drawn area inside the bounds; they take effect at the next onBoundsChange.
	 */
	private int insetLeft;
	private int insetRight;
	private int insetTop;
	private int insetBottom;
	private AlphaBlendingStateEffect alphaEffect;
	/**
	 * Owned mirror of the tint fields, returned by getConstantState; each drawable creates its
	 * own.
	 */
	private CardStateConstantState constantState;
	protected int tintColor;
	protected int tintRadius;
	protected float normalAlpha;
	protected float pressedAlpha;
	protected float hoveredAlpha;
	protected float focusedAlpha;
	protected float activatedAlpha;
	protected float checkedAlpha;
	protected float hoveredCheckedAlpha;
	/**
	 * -1 is none of the special modes, so updateRadii rounds all corners until a mode is set.
	 */
	protected int radiusMode = -1;
	protected final RectF bounds = new RectF();
	/**
	 * Corner radii in the eight-value x/y pair layout that Path.addRoundRect expects.
	 */
	protected float[] radii = new float[8];
	protected final Path path = new Path();

	private int intrinsicWidth = -1;
	private int intrinsicHeight = -1;

	/**
	 * Copies the tint values from the given state; resources are not read. radiusMode stays -1, so
	 * all corners are rounded. syncToState runs first to fill the fresh constant state and radii,
	 * then the effect is set up.
	 */
	CardStateDrawable(CardStateConstantState state, Resources resources) {
		this.paint = new Paint();
		this.alphaEffect = new AlphaBlendingStateEffect(this);
		this.alphaEffect.setEnableAnim(animEnabled);
		this.tintColor = state.tintColor;
		this.tintRadius = state.tintRadius;
		this.normalAlpha = state.normalAlpha;
		this.pressedAlpha = state.pressedAlpha;
		this.hoveredAlpha = state.hoveredAlpha;
		this.focusedAlpha = state.focusedAlpha;
		this.activatedAlpha = state.activatedAlpha;
		this.checkedAlpha = state.checkedAlpha;
		this.hoveredCheckedAlpha = state.hoveredCheckedAlpha;
		this.intrinsicWidth = state.intrinsicWidth;
		this.intrinsicHeight = state.intrinsicHeight;
		this.constantState = new CardStateConstantState();
		syncToState();
		updateAlphaEffect();
	}

	private void updateAlphaEffect() {
		// Paint.setColor also replaces the paint alpha with tintColor's alpha, so the alpha from
		// onAlphaChanged holds only until this runs again.
		paint.setColor(tintColor);
		alphaEffect.normalAlpha = this.normalAlpha;
		alphaEffect.pressedAlpha = this.pressedAlpha;
		alphaEffect.hoveredAlpha = this.hoveredAlpha;
		alphaEffect.focusedAlpha = this.focusedAlpha;
		alphaEffect.checkedAlpha = this.checkedAlpha;
		alphaEffect.activatedAlpha = this.activatedAlpha;
		alphaEffect.hoveredCheckedAlpha = this.hoveredCheckedAlpha;
		alphaEffect.initStates();
	}

	/**
	 * Also recomputes radii from tintRadius and radiusMode, so any sync replaces a shape set by
	 * setTintRadius with the one the mode gives.
	 */
	private void syncToState() {
		constantState.tintColor = this.tintColor;
		constantState.tintRadius = this.tintRadius;
		constantState.normalAlpha = this.normalAlpha;
		constantState.pressedAlpha = this.pressedAlpha;
		constantState.hoveredAlpha = this.hoveredAlpha;
		constantState.focusedAlpha = this.focusedAlpha;
		constantState.activatedAlpha = this.activatedAlpha;
		constantState.checkedAlpha = this.checkedAlpha;
		constantState.hoveredCheckedAlpha = this.hoveredCheckedAlpha;
		constantState.intrinsicWidth = this.intrinsicWidth;
		constantState.intrinsicHeight = this.intrinsicHeight;
		updateRadii(tintRadius, radiusMode);
	}

	/**
	 * Evaluated once when the class loads and shared by every instance.
	 */
	private static final boolean animEnabled = !AnimationGuard
			.isAnimDisabled();

	public int getRadiusMode() {
		return this.radiusMode;
	}

	static class CardStateConstantState extends ConstantState {
		int tintColor;
		int tintRadius;
		float normalAlpha;
		float pressedAlpha;
		float hoveredAlpha;
		float focusedAlpha;
		float activatedAlpha;
		float checkedAlpha;
		float hoveredCheckedAlpha;
		int intrinsicWidth;
		int intrinsicHeight;

		CardStateConstantState(CardStateConstantState constantState) {
			this.tintColor = constantState.tintColor;
			this.tintRadius = constantState.tintRadius;
			this.normalAlpha = constantState.normalAlpha;
			this.pressedAlpha = constantState.pressedAlpha;
			this.hoveredAlpha = constantState.hoveredAlpha;
			this.focusedAlpha = constantState.focusedAlpha;
			this.activatedAlpha = constantState.activatedAlpha;
			this.checkedAlpha = constantState.checkedAlpha;
			this.hoveredCheckedAlpha = constantState.hoveredCheckedAlpha;
			this.intrinsicWidth = constantState.intrinsicWidth;
			this.intrinsicHeight = constantState.intrinsicHeight;
		}

		CardStateConstantState() {

		}

		@Override
		public int getChangingConfigurations() {
			return 0;
		}

		@Override
		public Drawable newDrawable() {
			// Passes a copy, so the new drawable reads a snapshot of this state.
			return new CardStateDrawable(new CardStateConstantState(this), null);
		}

		@Override
		public Drawable newDrawable(Resources resources) {
			return new CardStateDrawable(new CardStateConstantState(this),
					resources);
		}
	}

	public CardStateDrawable() {
		this.paint = new Paint();
		this.alphaEffect = new AlphaBlendingStateEffect(this);
		this.alphaEffect.setEnableAnim(animEnabled);
		this.constantState = new CardStateConstantState();
		init();
	}

	protected void init() {
		syncToState();
		updateAlphaEffect();
	}

	/**
	 * Only stores the insets. Bounds are not recomputed here, so they apply once the bounds next
	 * change.
	 */
	public void setInsets(int left, int top, int right, int bottom) {
		this.insetLeft = left;
		this.insetTop = top;
		this.insetRight = right;
		this.insetBottom = bottom;
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void draw(Canvas canvas) {
		// The effect draws first, then the tint fill, using the paint alpha last reported through
		// onAlphaChanged.
		this.alphaEffect.draw(canvas);
		if (isVisible()) {
			path.reset();
			path.addRoundRect(bounds, radii, Path.Direction.CW);
			canvas.drawPath(path, paint);
		}
	}

	// mode 3: no corners, 2: top corners only, 4: bottom corners only, otherwise all corners
	protected void updateRadii(int radius, int mode) {
		// Each corner takes an x,y pair in the order top-left, top-right, bottom-right,
		// bottom-left. Example: radius 12 with mode 4 gives {0,0,0,0,12,12,12,12}, rounding only
		// the bottom corners.
		if (mode == 3) {
			radii = new float[8];
		} else if (mode == 2) {
			radii = new float[] { radius, radius, radius, radius, 0, 0, 0, 0 };
		} else if (mode == 4) {
			radii = new float[] { 0, 0, 0, 0, radius, radius, radius, radius };
		} else {
			radii = new float[] { radius, radius, radius, radius, radius,
					radius, radius, radius };
		}
	}

	public void setTintRadius(int radius) {
		// Returns early when the radius is unchanged, so no redraw happens. Otherwise all four
		// corners are rounded regardless of radiusMode, which is left as it is; a later
		// syncToState reapplies the mode.
		if (this.tintRadius == radius) {
			return;
		}
		this.tintRadius = radius;
		this.constantState.tintRadius = radius;
		radii = new float[] { radius, radius, radius, radius, radius, radius,
				radius, radius };
		invalidateSelf();
	}

	/**
	 * No early return here, and the radii follow the given mode; for example, radius 8 with mode 3
	 * gives all-zero radii and square corners.
	 */
	public void setTintRadiusAndMode(int radius, int mode) {
		this.tintRadius = radius;
		this.constantState.tintRadius = radius;
		this.radiusMode = mode;
		updateRadii(radius, mode);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter cf) {

	}

	@Override
	public ConstantState getConstantState() {
		return this.constantState;
	}

	@Override
	public int getIntrinsicHeight() {
		// -1 when no height attribute was given, which Drawable treats as having no intrinsic
		// size.
		return this.intrinsicHeight;
	}

	@Override
	public int getIntrinsicWidth() {
		return this.intrinsicWidth;
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void inflate(Resources resources, XmlPullParser parser,
			AttributeSet attrs, Resources.Theme theme) throws IOException,
			XmlPullParserException {
		super.inflate(resources, parser, attrs, theme);
		TypedArray array;
		if (theme != null) {
			array = theme.obtainStyledAttributes(attrs,
					R.styleable.CardStateDrawable, 0, 0);
		} else {
			array = resources.obtainAttributes(attrs,
					R.styleable.CardStateDrawable);
		}
		// Missing attributes default to a black tint, zero radius, zero alphas and a -1 intrinsic
		// size.
		this.tintColor = array.getColor(
				R.styleable.CardStateDrawable_tintColor, Color.BLACK);
		this.tintRadius = array.getDimensionPixelSize(
				R.styleable.CardStateDrawable_tintRadius, 0);
		this.normalAlpha = array.getFloat(
				R.styleable.CardStateDrawable_normalAlpha, 0);
		this.pressedAlpha = array.getFloat(
				R.styleable.CardStateDrawable_pressedAlpha, 0);
		this.hoveredAlpha = array.getFloat(
				R.styleable.CardStateDrawable_hoveredAlpha, 0);
		// Read after hoveredAlpha so that a missing focusedAlpha falls back to the hovered value.
		this.focusedAlpha = array.getFloat(
				R.styleable.CardStateDrawable_focusedAlpha, this.hoveredAlpha);
		this.activatedAlpha = array.getFloat(
				R.styleable.CardStateDrawable_activatedAlpha, 0);
		this.checkedAlpha = array.getFloat(
				R.styleable.CardStateDrawable_checkedAlpha, 0);
		this.hoveredCheckedAlpha = array.getFloat(
				R.styleable.CardStateDrawable_hoveredCheckedAlpha, 0);
		this.intrinsicWidth = array.getDimensionPixelSize(
				R.styleable.CardStateDrawable_width, -1);
		this.intrinsicHeight = array.getDimensionPixelSize(
				R.styleable.CardStateDrawable_height, -1);
		array.recycle();
		// The effect is rebuilt from the new alphas, then the constant state and radii are synced.
		updateAlphaEffect();
		syncToState();
	}

	@Override
	public boolean isStateful() {
		// Always true, so views pass every state change to onStateChange.
		return true;
	}

	@Override
	public void jumpToCurrentState() {
		// Drawable callers use this to end any running state transition at once; the effect does
		// that work.
		this.alphaEffect.jumpToCurrentState();
	}

	@Override
	public Drawable mutate() {
		return this;
	}

	@Override
	public void onAlphaChanged(float a) {
		// Clamps to 0..1, then scales to 0..255. Example: 0.5 becomes 127 because the cast
		// truncates 127.5, and 1.3 becomes 255.
		a = Math.min(Math.max(a, 0), 1);
		this.paint.setAlpha((int) (a * 0xFF));
		invalidateSelf();
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		// Example: bounds (0,0,100,50) with all insets 4 give a drawn area of (4,4,96,46).
		this.bounds.set(bounds);
		this.bounds.left += insetLeft;
		this.bounds.top += insetTop;
		this.bounds.right -= insetRight;
		this.bounds.bottom -= insetBottom;
	}

	@Override
	protected boolean onStateChange(int[] stateSet) {
		// The effect's result tells the caller whether the drawable changed and needs redrawing.
		return this.alphaEffect.onStateChange(stateSet);
	}

}
