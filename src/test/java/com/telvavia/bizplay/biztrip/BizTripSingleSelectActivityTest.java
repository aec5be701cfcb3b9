/*
 * Checks the area choice on the trip form. Trip.choose opens BizTripSingleSelectActivity from the
 * form's area row, taps a value, confirms and feeds the result back to the form. The second round
 * shows that only the newly picked area stays marked, and that the form stores its key as the
 * location.
 */
package com.telvavia.bizplay.biztrip;

import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.model.receipt.biztrip.BizTripItem;
import com.telvavia.bizplay.ui.receipt.biztrip.create.CreateBizTripReceiptActivity;
import com.telvavia.bizplay.ui.receipt.biztrip.create.item.BizTripSingleSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The single-choice list of the trip form: the areas of the category, the current one marked on return. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BizTripSingleSelectActivityTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    @Test
    public void areaIsPickedAndTheCurrentOneStaysMarkedAlone() throws Exception {
        CreateBizTripReceiptActivity form = Trip.create("국내 출장 일비");
        BizTripSingleSelectActivity select = Trip.choose(form, form.binding.llArea, "지방");
        // The select screen's emptyText carries the category title that the form passed to it.
        assertEquals("국내 출장 일비", select.activityBinding.emptyText.getText().toString());
        assertEquals("지방", form.binding.tvArea.getText().toString());

        // again: the current area is marked and can be kept; another replaces it
        select = Trip.choose(form, form.binding.llArea, "서울");
        // Collects every selected item after 서울 is picked: only it may remain, so the earlier 지방
        // mark must be cleared.
        List<String> marked = new ArrayList<>();
        for (BizTripItem item : select.viewModel.getItems()) {
            if (item.selected) {
                marked.add(item.value);
            }
        }
        assertEquals(List.of("서울"), marked);
        assertEquals("서울", form.binding.tvArea.getText().toString());
        // 서울's key is L01.
        assertEquals("L01", form.viewModel.getLocation().key);
    }
}
