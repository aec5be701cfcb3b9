/*
 * Holds the views of a video item (an icon, a check box, a layout, a RelativeLayout and a
 * VideoView), plus a VideoViewModel reference, for a subclass to bind. The constructor forwards
 * the component, root and field count to ViewDataBinding and stores the views it keeps in final
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import app.video.VideoViewModel;

public abstract class VideoBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final CheckBox checkBox;
    public final LinearLayout layout;
    public final RelativeLayout layoutRelative;
    public final VideoView videoView;

    /**
     * Public and never assigned in this class, so it stays null until something else sets it.
     */
    public VideoViewModel mViewModel;

    public VideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , CheckBox checkBox
        , LinearLayout layout
        , RelativeLayout imageLayout
        , RelativeLayout layoutRelative
        , VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.checkBox = checkBox;
        this.layout = layout;
        this.layoutRelative = layoutRelative;
        this.videoView = videoView;
    }
}
