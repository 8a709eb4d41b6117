/*
 * Moves the user from a welcome screen to a form of hours, minutes and seconds, then, once that
 * much time has passed, requests music-stream audio focus without a listener and finishes the
 * activity.
 */
package com.callavex.stopthebeat;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
  }

  public void showMain(View view) {
    setContentView(R.layout.activity_main);
  }

  public void startTimer(View view) {
    // Fields are read before the layout is swapped, because findViewById afterwards searches the
    // new layout; for example 1 h, 2 min, empty seconds gives (1*60+2)*60+0 = 3720.
    long seconds = (read(R.id.editHours) * 60 + read(R.id.editMinutes)) * 60 + read(R.id.editSeconds);
    setContentView(R.layout.activity_start);
    getWindow().getDecorView().postDelayed(() -> {
      getSystemService(AudioManager.class).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
      finish();
    }, seconds * 1000);
  }

  private long read(int id) {
    // The leading "0" turns an empty field into 0; non-digit text throws NumberFormatException.
    return Long.parseLong("0" + ((TextView) findViewById(id)).getText());
  }
}
