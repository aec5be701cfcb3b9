/*
 * Click listener that takes the activity but neither keeps it nor reacts to any click.
 */
package app.card.mycard.ui;

import android.view.View;

import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;

public class MyCardClickListener implements View.OnClickListener {

    public MyCardClickListener(MyCardActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
