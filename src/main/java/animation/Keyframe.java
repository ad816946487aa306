/*
 * Holds one animation segment: a start and end value, the frames where it starts and ends, and
 * either one interpolator for the whole value or separate ones for x and y. getStartProgress and
 * getEndProgress turn those frames into fractions of the composition's duration. Each computes its
 * value on the first call and keeps it in startProgress or endProgress; getEndProgress builds on
 * getStartProgress. containsProgress uses both bounds to test whether a progress value falls
 * inside this segment. Without a composition, the segment reports the whole 0 to 1 range and
 * nothing is cached.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import model.Composition;

/**
 * Keyframe model
 */
public class Keyframe<T> {
  public final Composition composition;
  public final T startValue;
  public T endValue;

  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;

  public float cachedStartProgress = -3.9876458E6f;
  public float cachedEndProgress = -3.9876458E6f;

  public int cachedStartFrame = 784923401;
  public int cachedEndFrame = 784923401;

  /**
   * Float.MIN_VALUE marks a progress value as not yet computed; the two getters fill these fields
   * on first use when a composition is present.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public final float startFrame;
  /**
   * Boxed so it can be null; a null endFrame makes getEndProgress return 1, so the segment runs to
   * the end of the composition.
   */
  public Float endFrame;

  public PointF startPoint = null;
  public PointF endPoint = null;

  public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator,
                  float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(
          Composition composition,
          T startValue,
          T endValue,
          Interpolator interpolator,
          Interpolator xInterpolator,
          Interpolator yInterpolator,
          float startFrame,
          Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(
          Composition composition,
          T startValue,
          T endValue,
          Interpolator xInterpolator,
          Interpolator yInterpolator,
          float startFrame,
          Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Builds a constant segment with no composition: getStartProgress returns 0, getEndProgress
   * returns 1, and isStatic is true.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * True only when all three interpolators are null, as the constructor that takes a single value
   * leaves them.
   */
  public boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  /**
   * @return The time 0 to 1 at which this keyframe starts.
   */
  public float getStartProgress() {
    if (composition == null) {
      return 0;
    }
    if (startProgress == Float.MIN_VALUE) {
      // Example: startFrame 30, composition.startFrame 0 and a duration of 60 frames give (30 - 0)
      // / 60 = 0.5.
      startProgress = (startFrame - composition.startFrame) / composition.getDurationFrames();
    }
    return startProgress;
  }

  /**
   * @return The time 0 to 1 at which this keyframe ends.
   */
  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }

    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        // Continuing the example, endFrame 45 gives a span of (45 - 30) / 60 = 0.25, so
        // endProgress is 0.5 + 0.25 = 0.75.
        float progressSpan = (endFrame - startFrame) / composition.getDurationFrames();
        endProgress = startProgress + progressSpan;
      }
    }
    return endProgress;
  }

  public boolean containsProgress(float progress) {
    // The range includes its start and excludes its end, so with bounds 0.5 and 0.75 a progress of
    // 0.75 is outside this segment and belongs to one that starts at 0.75.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  @Override public String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
        + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
