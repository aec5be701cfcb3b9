/*
 * Base for a video slide layout: it keeps the VideoView as a public final field, set after
 * ViewDataBinding's constructor runs, and holds a SlideItem in videoModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import app.ui.coach.slide.SlideItem;

public abstract class VideoBindingBase extends ViewDataBinding {
  public final VideoView videoView;

  public SlideItem videoModel;

  public VideoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton playButton, ImageView thumbnail, VideoView videoView, ImageButton stopButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
