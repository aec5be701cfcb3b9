package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import app.ui.coach.slide.SlideItem;
import app.ui.coach.slide.SlideViewModel;

/**
 * Abstract base for the media slide layout; only the play button and video view are kept as
 * fields, the other passed views are dropped.
 */
public abstract class MediaViewBinding extends ViewDataBinding {
	public SlideViewModel imageModel;
	public SlideItem videoModel;

	public final ImageButton playButton;
	public final VideoView videoView;

	public MediaViewBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageButton bt_play, ImageView imageView, VideoView vv, ImageButton btn_pause
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.playButton = bt_play;
		this.videoView = vv;
	}

	/**
	 * Each concrete layout decides how the video item is bound.
	 */
	public abstract void setVideoModel(SlideItem videoModel);
	
}
