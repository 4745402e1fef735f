/*
 * Snaps a horizontal RecyclerView with a Folme-driven value. Each animation frame sets
 * scrollProperty, and its setter turns the change in offset into scrollBy calls on the list. When
 * spring is enabled, any part of the offset beyond the minPosition to maxPosition range becomes
 * overscroll distance on springHelper. updateBounds must run first to measure items and set the
 * range and starting offset. snapToPosition then projects a landing offset from the fling, rounds
 * it to the item grid by snapMode, clamps it and animates there with an ease or a spring.
 */
package miuix.recyclerview.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collection;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.controller.AnimState;
import miuix.animation.controller.FolmeState;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.animation.property.IntValueProperty;

public class HorizontalSnapHelper extends SpringSnapHelper {

    @Override
    protected void init() {
        super.init();
        folmeState = (FolmeState) Folme.useValue(this);
        scrollProperty = new IntValueProperty("scrollX", threshold) {
            @Override
            public void setIntValue(Object object, int value) {
                final int minPosition = HorizontalSnapHelper.this.minPosition;
                final int maxPosition = HorizontalSnapHelper.this.maxPosition;
                HorizontalSnapHelper.this.currentOffset = value;

                if (recyclerView.getSpringEnabled()) {
                    final int delta = currentOffset - lastOffset;
                    // A frame that crosses a bound scrolls only the part inside the range. For
                    // example, with min 0, last 30 and current -10, the list scrolls by -30 and
                    // the remaining -10 becomes overscroll.
                    if (currentOffset < minPosition && lastOffset > minPosition) {
                        recyclerView.scrollBy(minPosition - lastOffset, 0);
                    } else if (currentOffset > maxPosition && lastOffset < maxPosition) {
                        recyclerView.scrollBy(maxPosition - lastOffset, 0);
                    } else if (currentOffset > minPosition && lastOffset < minPosition) {
                        recyclerView.scrollBy(currentOffset - minPosition, 0);
                    } else if (currentOffset < maxPosition && lastOffset > maxPosition) {
                        recyclerView.scrollBy(currentOffset - maxPosition, 0);
                    } else if (currentOffset >= minPosition && currentOffset <= maxPosition && lastOffset >= minPosition && lastOffset <= maxPosition) {
                        recyclerView.scrollBy(delta, 0);
                        springHelper.resetDistance();
                    }

                    // Outside the range, the amount past the bound goes to springHelper. It is
                    // negative below minPosition and positive beyond maxPosition.
                    if (currentOffset < minPosition || currentOffset > maxPosition) {
                        recyclerView.dispatchNestedPreScroll(delta, 0, null, null, 1);
                        recyclerView.invalidate();
                        if (currentOffset < minPosition) {
                            applyHorizontalDistance(springHelper, currentOffset);
                        } else {
                            applyHorizontalDistance(springHelper, currentOffset - maxPosition);
                        }
                    }
                } else {
                    // Without spring, the value is clamped so the list never scrolls past its
                    // ends.
                    currentOffset = Math.max(currentOffset, minPosition);
                    currentOffset = Math.min(currentOffset, maxPosition);
                    recyclerView.scrollBy(currentOffset - lastOffset, 0);
                }
                // Kept so that the next frame's delta is measured from this frame.
                lastOffset = currentOffset;
            }

            @Override
            public int getIntValue(Object object) {
                return currentOffset;
            }
        };
    }

    @Override
    void snapToPosition(RecyclerView.LayoutManager lm, int fling) {
        folmeState.getTarget().setVelocity(scrollProperty, fling);
        float distance = calculateSpringDelta(fling, scrollProperty, overScrollVelocity, velocityThreshold);

        // The projected landing point is the current offset plus the distance the fling would
        // carry.
        int scrollTo = (int) (currentOffset + distance);
        // Resting exactly on a bound with no fling distance means there is nothing to animate.
        if ((currentOffset == maxPosition || currentOffset == minPosition) && distance == 0) return;
        scrollTo = calculateSnapOffset(scrollTo, itemSize, snapMode);
        // Overscroll is decided before clamping, so a fling aimed past an end is remembered even
        // though the target is pulled back to the bound. That flag then caps the spring velocity.
        isOverScroll = scrollTo < minPosition || scrollTo > maxPosition;
        scrollTo = Math.max(minPosition, scrollTo);
        scrollTo = Math.min(maxPosition, scrollTo);
        float velocity = calculateSpringDistance(fling, currentOffset, scrollProperty, scrollTo, velocityThreshold);

        if (isOverScroll) {
            velocity = Math.min(velocity, overScrollVelocity);
        }

        final AnimConfig easeConfig = new AnimConfig().setEase(-2, easeSpeed, easeDamping);
        final AnimState state = new AnimState().add(scrollProperty, scrollTo, 4L);
        AnimConfig springConfig = new AnimConfig().setEase(-4, velocity).addListeners(new TransitionListener() {
            @Override
            public void onCancel(Object toTag) {
                isOverScroll = false;
            }

            @Override
            public void onComplete(Object toTag) {
                isOverScroll = false;
            }

            @Override
            public void onUpdate(Object toTag, Collection<UpdateInfo> update) {
                super.onUpdate(toTag, update);

                UpdateInfo minfo = UpdateInfo.findBy(update, scrollProperty);
                if (minfo == null) return;

                // If the spring carries the value past either bound, the animation is redirected
                // to the same target with the ease config.
                if (minfo.getFloatValue() > maxPosition || minfo.getFloatValue() < minPosition) {
                    folmeState.to(state, easeConfig);
                }
            }
        });

        // Slow flings, and those for which calculateSpringDistance returned -1 or 0 because the
        // fling points away from or sits on the target, use the ease.
        if (Math.abs(fling) < velocityThreshold || velocity <= 0) {
            folmeState.to(state, easeConfig);
        } else {
            folmeState.to(state, springConfig);
        }
    }

    @Override
    void updateBounds() {
        if (recyclerView.getLayoutManager() == null) {
            return;
        }

        if (recyclerView.getAdapter() == null) {
            return;
        }

        // Item width is measured once, from the first visible item including decorations and
        // margins, and is reused afterwards.
        if (itemSize == Integer.MAX_VALUE) {
            LinearLayoutManager linear = (LinearLayoutManager) recyclerView.getLayoutManager();
            View view = linear.findViewByPosition(linear.findFirstVisibleItemPosition());
            if (view != null) {
                linear.getDecoratedBoundsWithMargins(view, tempRect);
            }
            itemSize = tempRect.width();
        }

        int maxItems = recyclerView.getAdapter().getItemCount();
        minPosition = 0;
        // The range assumes every item is itemSize wide. For example, 10 items of 200 px in a 600
        // px list give 1400, and the result is 0 when everything fits.
        maxPosition = Math.max(maxItems * itemSize - recyclerView.getWidth(), 0);
        // Adding the current spring distance lets an overscrolled list resume from its displaced
        // offset.
        currentOffset = recyclerView.computeHorizontalScrollOffset() + springHelper.getHorizontalDistance();
        lastOffset = currentOffset;
    }

    /**
     * Rounds an offset to the item grid. RTL mirrors the offset against maxPosition before
     * rounding and mirrors it back afterwards. For LTR with itemSize 200 and raw 330, mode 0 sees
     * 130 > 100 and gives 400, mode 1 gives 300, and mode 2 gives 200. Other modes return -1,
     * which snapToPosition clamps to minPosition.
     */
    int calculateSnapOffset(int rawOffset, int itemSize, int snap) {
        int layoutDirection = recyclerView.getLayoutDirection();
        int calculateOffset;
        int offsetInItem;
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            if (snap == 0) {
                offsetInItem = rawOffset % itemSize;
                calculateOffset = rawOffset / itemSize * itemSize + ((offsetInItem <= itemSize / 2) ? 0 : itemSize);
                return calculateOffset;
            } else if (snap == 1) {
                calculateOffset = rawOffset / itemSize * itemSize + itemSize / 2;
                return calculateOffset;
            } else if (snap == 2) {
                calculateOffset = rawOffset / itemSize * itemSize;
                return calculateOffset;
            }
        } else {
            int reverseOffset = maxPosition - rawOffset;
            if (snap == 0) {
                offsetInItem = reverseOffset % itemSize;
                calculateOffset = reverseOffset / itemSize * itemSize + ((offsetInItem <= itemSize / 2) ? 0 : itemSize);
                return maxPosition - calculateOffset;
            } else if (snap == 1) {
                calculateOffset = reverseOffset / itemSize * itemSize + itemSize / 2;
                return maxPosition - calculateOffset;
            } else if (snap == 2) {
                calculateOffset = reverseOffset / itemSize * itemSize;
                return maxPosition - calculateOffset;
            }
        }
        return -1;
    }
}
