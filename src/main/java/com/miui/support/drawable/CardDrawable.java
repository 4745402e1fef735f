/*
 * Draws a card: a rounded rectangle filled with a solid background color, with the base class's
 * state-driven tint layer painted over it by super.draw. Color, padding, corner radius, radius
 * mode and outline support come from XML in inflate, from a copied CardDrawableState in the
 * two-argument constructor, or from the setters. Each change is mirrored into this drawable's own
 * CardDrawableState through syncToState2, so getConstantState returns current values. Bounds,
 * radii and path are shared with the base class.
 */
package com.miui.support.drawable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import com.miui.nortetra.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CardDrawable extends CardStateDrawable {
	private int paddingLeft;
	private int paddingRight;
	private int paddingTop;
	private int paddingBottom;

	/**
	 * Owned state; it replaces the base class's constant state as the one getConstantState
	 * returns.
	 */
	private CardDrawableState state;
	/**
	 * Fill paint for the background, separate from the base class's tint paint.
	 */
	private final Paint paint2 = new Paint();
	private final Rect padding = new Rect();
	private int backgroundColor;
	private int cardRadius;
	private boolean supportOutline = true;

	public CardDrawable() {
		state = new CardDrawableState();
	}

	/**
	 * super copies the tint values from the given state. This class then takes its own copy, loads
	 * the card fields from the argument and writes everything back, so the owned state matches the
	 * live fields.
	 */
	public CardDrawable(CardDrawableState state, Resources resources) {
		super(state, resources);
		this.state = new CardDrawableState(state);
		loadFromState(state);
		syncToState2();
	}

	/**
	 * Called after every change so the returned constant state stays current; pushToConstantState
	 * adds the inherited tint fields.
	 */
	private void syncToState2() {
		this.state.backgroundColor = backgroundColor;
		this.state.cardRadius = cardRadius;
		this.state.paddingLeft = paddingLeft;
		this.state.paddingTop = paddingTop;
		this.state.paddingRight = paddingRight;
		this.state.paddingBottom = paddingBottom;
		this.state.radiusMode = radiusMode;
		this.state.supportOutline = supportOutline;
		pushToConstantState();
	}

	/**
	 * Also reapplies the paint color, the padding rect and the corner radii, since they are
	 * derived from the loaded fields.
	 */
	private void loadFromState(CardDrawableState state) {
		paint2.setStyle(Paint.Style.FILL);
		this.backgroundColor = state.backgroundColor;
		this.paddingLeft = state.paddingLeft;
		this.paddingRight = state.paddingRight;
		this.paddingTop = state.paddingTop;
		this.paddingBottom = state.paddingBottom;
		this.cardRadius = state.cardRadius;
		this.radiusMode = state.radiusMode;
		this.supportOutline = state.supportOutline;
		padding.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
		paint2.setColor(backgroundColor);
		setTintRadiusAndMode(this.cardRadius, this.radiusMode);
	}

	/**
	 * The base class keeps a separate constant state, so the tint values are written here into the
	 * CardDrawableState that this class returns.
	 */
	private void pushToConstantState() {
		CardStateConstantState stateConstantState = this.state;
		stateConstantState.tintColor = tintColor;
		stateConstantState.tintRadius = tintRadius;
		stateConstantState.normalAlpha = normalAlpha;
		stateConstantState.pressedAlpha = pressedAlpha;
		stateConstantState.hoveredAlpha = hoveredAlpha;
		stateConstantState.focusedAlpha = focusedAlpha;
		stateConstantState.activatedAlpha = activatedAlpha;
		stateConstantState.checkedAlpha = checkedAlpha;
		stateConstantState.hoveredCheckedAlpha = hoveredCheckedAlpha;
	}

	@Override
	public void draw(Canvas canvas) {
		// The background is drawn first so the tint layer from super.draw lies on top; both use
		// the same inset bounds and radii.
		if (isVisible()) {
			path.reset();
			path.addRoundRect(bounds, radii, Path.Direction.CW);
			canvas.drawPath(path, paint2);
		}
		super.draw(canvas);
	}

	@Override
	public ConstantState getConstantState() {
		return state;
	}

	@Override
	public int getOpacity() {
		// 0 is PixelFormat.UNKNOWN.
		return 0;
	}

	@Override
	public void getOutline(Outline outline) {
		// With outline support off, the base Drawable behavior applies. From API 30 the outline
		// reuses the path last built in draw, so it follows the insets and radius mode; below that
		// it is a round rect over the full bounds with cardRadius on every corner.
		if (!this.supportOutline) {
			super.getOutline(outline);
		} else if (Build.VERSION.SDK_INT >= 30) {
			outline.setPath(path);
		} else {
			outline.setRoundRect(getBounds(), cardRadius);
		}
	}

	@Override
	public boolean getPadding(Rect padding) {
		// Returning true tells the caller that this drawable supplies padding.
		padding.set(this.padding);
		return true;
	}

	@Override
	public void inflate(Resources resources, XmlPullParser parser,
			AttributeSet attrs, Resources.Theme theme) throws IOException,
			XmlPullParserException {
		super.inflate(resources, parser, attrs, theme);
		TypedArray array;
		if (theme != null) {
			array = theme.obtainStyledAttributes(attrs,
					R.styleable.CardDrawable, 0, 0);
		} else {
			array = resources
					.obtainAttributes(attrs, R.styleable.CardDrawable);
		}

		// Defaults for missing attributes: opaque black background, zero padding and radius,
		// radius mode 0 (all corners in updateRadii) and outline support on.
		paint2.setStyle(Paint.Style.FILL);
		backgroundColor = array.getColor(
				R.styleable.CardDrawable_backgroundColor, 0xFF000000);
		paddingLeft = array.getDimensionPixelSize(
				R.styleable.CardDrawable_paddingLeft, 0);
		paddingRight = array.getDimensionPixelSize(
				R.styleable.CardDrawable_paddingRight, 0);
		paddingTop = array.getDimensionPixelSize(
				R.styleable.CardDrawable_paddingTop, 0);
		paddingBottom = array.getDimensionPixelSize(
				R.styleable.CardDrawable_paddingBottom, 0);
		cardRadius = array.getDimensionPixelSize(
				R.styleable.CardDrawable_cardRadius, 0);
		radiusMode = array.getInteger(R.styleable.CardDrawable_radiusMode, 0);
		supportOutline = array.getBoolean(
				R.styleable.CardDrawable_supportOutline, true);
		padding.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
		paint2.setColor(backgroundColor);
		setTintRadiusAndMode(cardRadius, radiusMode);
		syncToState2();
		array.recycle();
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
		paint2.setColor(backgroundColor);
		syncToState2();
		invalidateSelf();
	}

	/**
	 * Example: radius 16 with mode 2 gives radii {16,16,16,16,0,0,0,0}, so only the top corners of
	 * the background and the tint are rounded.
	 */
	public void setCornerRadius(int radius, int mode) {
		this.cardRadius = radius;
		this.radiusMode = mode;
		setTintRadiusAndMode(radius, mode);
		syncToState2();
		invalidateSelf();
	}

	public static final class CardDrawableState extends CardStateConstantState {
		@Override
		public int getChangingConfigurations() {
			// 0: no configuration change requires this drawable to be reloaded.
			return 0;
		}

		int backgroundColor;
		int paddingLeft;
		int paddingRight;
		int paddingTop;
		int paddingBottom;
		int cardRadius;
		boolean supportOutline = true;
		int radiusMode;

		@Override
		public Drawable newDrawable() {
			// Builds a default CardDrawable through the no-argument constructor; only
			// newDrawable(Resources) uses this state's values.
			return new CardDrawable();
		}

		CardDrawableState(CardDrawableState state) {
			super(state);
			this.backgroundColor = state.backgroundColor;
			this.paddingLeft = state.paddingLeft;
			this.paddingRight = state.paddingRight;
			this.paddingTop = state.paddingTop;
			this.paddingBottom = state.paddingBottom;
			this.cardRadius = state.cardRadius;
			this.radiusMode = state.radiusMode;
			this.supportOutline = state.supportOutline;

		}

		public CardDrawableState() {

		}

		@Override
		public Drawable newDrawable(Resources resources) {
			// The constructor makes a further copy of this copy, so the new drawable never writes
			// into this state.
			return new CardDrawable(new CardDrawableState(this), resources);
		}
	}
}
