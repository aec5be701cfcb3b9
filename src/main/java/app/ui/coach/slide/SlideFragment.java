package app.ui.coach.slide;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.databinding2.MediaViewBinding;
import app.databinding2.VideoItemBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.video.DisplayVideoActivity;

/**
 * Swap Layout to create per Item
 * - Configure Layout depends on the Item Type
 * - using Data Binding for Event
 */
public class SlideFragment extends Fragment {
    public SlideViewModel viewModel;
    public SlideItem slide;
    public VideoView videoView;

    //Constructor (Initial Data); the slide also goes into the arguments, from which a fragment
    // that the system recreates (after a rotation or a restored process) takes it back
    public SlideFragment(SlideItem slide) {
        this.slide = slide;
        Bundle args = new Bundle();
        args.putInt("titleRes", slide.titleRes);
        args.putInt("descRes", slide.descRes);
        args.putString("mediaUri", slide.mediaUri);
        args.putString("caption", slide.caption);
        setArguments(args);
    }

    public SlideFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (slide == null) {
            Bundle args = getArguments();
            slide = new SlideItem(args.getInt("titleRes"), args.getInt("descRes"), args.getString("mediaUri"), args.getString("caption"));
        }
    }

    /**
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {

        //Init ViewModel for Slide
        viewModel = new SlideViewModel(requireActivity().getApplication());

        //Single Layout to Mapping for 2 Items
        ViewDataBinding binding;

        //Depend on Item Type
        if(slide.caption.equals(getString(R.string.comm_image))) {

            binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.slide_item_image_layout, container, false);

            ((VideoItemBinding) binding).setVideoItem(slide);

        } else {

            binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.slide_item_video_layout, container, false);

            ((MediaViewBinding) binding).setVideoModel(slide);

            //Binding ViewModel to Video
            binding.setVariable(108, viewModel);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Looks up the video view in the fragment's root view; image layouts may have none, which
        // leaves this null.
        videoView = requireView().findViewById(R.id.video_view);

        //LiveData Callback's (Updating Video)
        viewModel.getEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String Flag) {
                playVideo(videoView);
            }
        });

    }

    /**
     * Video Play
     * @param videoView videoView Component
     */
    public void playVideo(VideoView videoView) {
        Intent playerActivity = new Intent(requireContext(), DisplayVideoActivity.class);
        int sdkVersion = Build.VERSION.SDK_INT;
        // The shared transition uses the view's transition name, so the player screen needs a
        // matching name.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(), videoView, ViewCompat.getTransitionName(videoView));
        startActivity(playerActivity, options.toBundle());
    }
}
