/*
 * Checks how a keyframe maps its start and end frames onto the composition's 0 to 1 progress
 * range, and which progress values it contains, for keyframes with an end frame, without one, and
 * with a single static value.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import model.Composition;
import org.junit.Test;

public class KeyframeTest {
  @Test
  public void progressFollowsTheWorkedExamples() {
    Composition composition = new Composition(0f, 60f);
    Keyframe<Float> keyframe = new Keyframe<>(composition, 1f, 2f, null, 30f, 45f);
    // Start progress is (30 - 0) / 60 = 0.5 and end progress is (45 - 0) / 60 = 0.75.
    assertEquals(0.5f, keyframe.getStartProgress(), 0f);
    assertEquals(0.75f, keyframe.getEndProgress(), 0f);
    // The range includes its start and excludes its end, so 0.5 is inside and 0.75 and 0.4 are
    // outside.
    assertTrue(keyframe.containsProgress(0.5f));
    assertFalse(keyframe.containsProgress(0.75f));
    assertFalse(keyframe.containsProgress(0.4f));
    // A null end frame runs to the end of the composition.
    assertEquals(1f, new Keyframe<>(composition, 1f, 2f, null, 30f, null).getEndProgress(), 0f);
    // Separate x and y interpolators keep the end frame too.
    assertEquals(0.75f, new Keyframe<>(composition, 1f, 2f, null, null, 30f, 45f).getEndProgress(), 0f);
  }

  @Test
  public void staticKeyframeCoversTheWholeRange() {
    // A keyframe built from one value spans 0 to 1, and 1 itself is again outside it.
    Keyframe<String> keyframe = new Keyframe<>("a");
    assertTrue(keyframe.isStatic());
    assertEquals(0f, keyframe.getStartProgress(), 0f);
    assertEquals(1f, keyframe.getEndProgress(), 0f);
    assertTrue(keyframe.containsProgress(0f));
    assertFalse(keyframe.containsProgress(1f));
  }
}
