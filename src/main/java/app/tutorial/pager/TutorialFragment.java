/*
 * Shows one tutorial page: an image looked up by drawable name, a title and a description.
 * newInstance stores the three strings in the fragment's arguments, onCreate reads them back into
 * fields, and onCreateView binds them into the inflated tutorial_content layout.
 */
package app.tutorial.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.CardItemBinding;

import com.telvavia.bizplay.R;

public class TutorialFragment extends Fragment {

    public String imageName;
    public String title;
    public String description;

    /**
     * Arguments survive fragment re-creation, so the values travel in the Bundle rather than
     * straight into fields.
     */
    public static TutorialFragment newInstance(String imageName, String title, String description) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putString("param1", imageName);
        args.putString("param2", title);
        args.putString("param3", description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields stay null, yet onCreateView needs imageName to be non-null.
        if (getArguments() != null) {
            imageName = getArguments().getString("param1");
            title = getArguments().getString("param2");
            description = getArguments().getString("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment system adds the returned root to
        // the container.
        CardItemBinding contentBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.tutorial_content, null, false);

        // link content view by using binding
        ImageView icon = contentBinding.cardIcon;
        TextView titleview = contentBinding.cardLabel;
        TextView contentview = contentBinding.cardToggle;

        // Only the img_guide_05 page stretches the image to fill its parent, aligns it to the end
        // and shows addPIc.
        if (this.imageName.equals("img_guide_05")) {
            icon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            icon.setScaleType(ImageView.ScaleType.FIT_END);
            contentBinding.addPIc.setVisibility(View.VISIBLE);
        }

        // The drawable is found by name at run time; getIdentifier returns 0 when no drawable has
        // that name.
        icon.setImageResource(requireActivity().getResources().getIdentifier(this.imageName, "drawable", requireActivity().getPackageName()));
        titleview.setText(this.title);
        contentview.setText(this.description);
        return contentBinding.getRoot();
    }
}
