package model;

/**
 * The frame range of an animation: keyframes measure their progress against its start frame and
 * its length in frames.
 */
public class Composition {
  public final float startFrame;
  public final float endFrame;

  public Composition(float startFrame, float endFrame) {
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Example: frames 0 to 60 give 60; equal frames give 0.
   */
  public float getDurationFrames() {
    return endFrame - startFrame;
  }
}
