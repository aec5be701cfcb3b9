/*
 * Makes an image view into a button that reports taps and, after setup with movable on and a
 * RelativeLayout parent, can be dragged inside that parent. On a press the touch listener also
 * attaches a copy of itself to the parent; a movable button declines the press, so the parent's
 * listener takes the drag and centres the button under the finger by rewriting its margins. The
 * shared pressed flag is set on press, cleared 200 ms after a move, and a release while it is
 * still set fires the click listener.
 */
package com.brilalin.sws.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class FloatingButton extends AppCompatImageView {
    public boolean clickedState;
    public boolean moveAble;

    public OnFloatingButtonClickListener clickListener;
    public RelativeLayout parentLayout;

    /**
     * Largest left and top margins that keep the button inside the parent; moveView recomputes
     * them on every move.
     */
    public int maxX;
    public int maxY;

    public int buttonWidth;
    public int buttonHeight;

    /**
     * Shared by every listener instance, since they are inner to this button, so a press seen by
     * the button is still known when the release arrives.
     */
    public boolean pressed;

    public FloatingButton(Context context) {
        super(context);

        // Each constructor leaves the button not movable and without a parent, so it only reports
        // clicks until setup is called again.
        clickListener = null;
        parentLayout = null;
        maxX = 0;
        maxY = 0;
        init();
    }

    public FloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        clickListener = null;
        parentLayout = null;
        maxX = 0;
        maxY = 0;
        init();
    }

    public FloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        clickListener = null;
        parentLayout = null;
        maxX = 0;
        maxY = 0;
        init();
    }

    public final void init(){
        try{
            setClickedState(false);
            setup(false, null);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clamps the requested corner to the parent's bounds: a parent 1080 wide and a button 120 wide
     * give maxX 960, so x 1000 becomes 960 and x -30 becomes 0. With no parent the size lookup
     * throws and the view stays put.
     */
    public final void moveView(View view, int x, int y){
        try{
            buttonWidth = view.getWidth();
            buttonHeight = view.getHeight();

            maxX = parentLayout.getWidth() - buttonWidth;
            maxY = parentLayout.getHeight() - buttonHeight;

            if(x <= 0) x = 0;
            else if(x > maxX) x = maxX;

            if(y <= 0) y = 0;
            else if(y > maxY) y = maxY;

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
            lp.setMargins(x, y, 0, 0);
            view.setLayoutParams(lp);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setup(boolean moveAble, RelativeLayout parent){
        try{
            this.moveAble = moveAble;
            parentLayout = parent;

            // Runs after layout, when the measured size is no longer zero.
            post(new Runnable() {
                @Override
                public void run() {
                    buttonWidth = getMeasuredWidth();
                    buttonHeight = getMeasuredHeight();
                }
            });

            this.setOnTouchListener(new DragTouchListener(this));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public class DragTouchListener implements OnTouchListener {
        public FloatingButton button = null;

        public DragTouchListener(FloatingButton button){
            this.button = button;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event){

            boolean result = true;
            // Subtracting half the size centres the button under the finger; coordinates are
            // relative to the view receiving the event, which is the parent during a drag.
            int rX = (int) event.getX() - (buttonWidth / 2);
            int rY = (int) event.getY() - (buttonHeight / 2);
            view.getClass().getName();
            String.valueOf(event.getAction());

            try{
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        {
                            // The parent layout receives the following move events while dragging
                            if(parentLayout != null) parentLayout.setOnTouchListener(new DragTouchListener(button));
                            if(view == button) {
                                pressed = true;
                                // Leaving the press unconsumed lets the gesture reach the parent,
                                // whose new listener then takes the moves.
                                if(button.getMoveAbleState()) result = false;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE: {
                            // Only the parent's events move the button, since moves reported by
                            // the button are in its own coordinates.
                            if(button.getMoveAbleState() && view != button) moveView(button, rX, rY);
                            new android.os.Handler().postDelayed(new Runnable() {
                                public void run() {
                                    pressed = false;
                                }
                            }, 200);
                    } break;
                    case MotionEvent.ACTION_UP: {
                        // Detaching from the parent ends the drag, so later touches on the parent
                        // no longer move the button.
                        if(parentLayout != null) parentLayout.setOnTouchListener(null);
                        result = false;
                        if(pressed == true && clickListener != null){
                            clickListener.onFloatingButtonClick(button);
                            pressed = false;
                        }
                    } break;
                    case MotionEvent.ACTION_CANCEL: {
                        // A cancelled gesture also ends the drag, without counting as a click.
                        if(parentLayout != null) parentLayout.setOnTouchListener(null);
                        pressed = false;
                    } break;
                    default:
                        break;
                }
                if(parentLayout != null) parentLayout.invalidate();
            } catch (Exception e){
                e.printStackTrace();
            }
            String.valueOf(result);
            return result;
        }
    };

    public boolean getClickedState(){
        return clickedState;
    }

    public boolean getMoveAbleState(){
        return moveAble;
    }

    public void setClickedState(boolean clickedState){
        this.clickedState = clickedState;
    }

    public interface OnFloatingButtonClickListener {
        void onFloatingButtonClick(View v);
    }

    /** Short name of the click listener, implemented anonymously by some screens. */
    public interface b_2 extends OnFloatingButtonClickListener {
    }

    public void setOnFloatingButtonClickListener(OnFloatingButtonClickListener listener) {
        clickListener = listener;
    }
}
