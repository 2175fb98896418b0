/*
 * Builds a HiTile directly from an attribute set and checks that it inflates its layout, takes
 * tile_title as its title, and keeps its right text and right image hidden when no attributes ask
 * for them.
 */
package com.valterix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HiTileTest {

    @Test
    public void inflatesItsLayoutAndReadsItsAttributes() {
        // Robolectric builds the attribute set with only tile_title, so every other tile attribute
        // keeps its default.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.valterix.cam3.R.attr.tile_title, "Account")
                .build();
        HiTile tile = new HiTile(RuntimeEnvironment.getApplication(), attrs);

        // HiTile inflates view_tile by the literal id 2131558676 that public.xml pins
        assertSame(tile.getTitleText(), tile.findViewById(com.valterix.cam3.R.id.text_title));
        assertEquals("Account", tile.getTitleText().getText().toString());
        // When no right-side attribute is set, both right-side views stay GONE.
        assertEquals(View.GONE, tile.getRightText().getVisibility());
        assertEquals(View.GONE, tile.getRightImage().getVisibility());
    }
}
