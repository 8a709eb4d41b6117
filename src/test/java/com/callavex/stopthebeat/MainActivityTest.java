/*
 * Drives MainActivity under Robolectric from welcome screen to a running timer and checks that
 * audio focus is requested exactly when the entered time elapses, not earlier.
 */
package com.callavex.stopthebeat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void stopsTheMusicOnTime() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    ((ViewGroup) activity.findViewById(R.id.welcomeText).getParent()).getChildAt(2).performClick();
    activity.<TextView>findViewById(R.id.editHours).setText("1");
    activity.<TextView>findViewById(R.id.editMinutes).setText("2");
    activity.findViewById(R.id.mainStart).performClick();
    AudioManager audio = activity.getSystemService(AudioManager.class);
    // One hour and two minutes is 3,720,000 ms, so idling 3,719,000 ms leaves one second before
    // the posted callback may run.
    shadowOf(activity.getMainLooper()).idle(3719000);
    assertNull(shadowOf(audio).getLastAudioFocusRequest());
    // This last second reaches the delay, so the focus request and finish have happened.
    shadowOf(activity.getMainLooper()).idle(1000);
    assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf(audio).getLastAudioFocusRequest().durationHint);
    assertTrue(activity.isFinishing());
  }
}
