/*
 * Tests, under Robolectric, the text screen that the editor's text button opens: its font, colour
 * and gravity controls, the bitmap made when done is pressed, what that adds to the editor's
 * StickerLayout, and two helpers, trimTransparent and createColorPalette. open keeps the test's
 * editor, so a second open in the same test returns to the same layout. choose presses a toolbar
 * button and then taps one cell of the grid that button shows.
 */
package com.lorvera.newspaperphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sticker.StickerLayout;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    private Second_Activity editor;

    private Text_Activity open() throws Exception {
        // JUnit makes a new instance for each test, so editor is null on the first call and is
        // kept after that.
        editor = editor == null ? Flow.editor() : editor;
        editor.findViewById(R.id.text).performClick();
        return Flow.next(editor);
    }

    /** Presses a button, then taps a cell of the grid it shows. */
    private static void choose(Text_Activity text, int button, int grid, int cell) {
        text.findViewById(button).performClick();
        GridView list = text.findViewById(grid);
        // The cell index is passed as both the position and the id.
        list.performItemClick(list.getChildAt(cell), cell, cell);
    }

    @Test
    public void fontColourAndGravityButtonsStyleTheText() throws Exception {
        Text_Activity text = open();
        EditText edit = text.findViewById(R.id.edittext);
        TextView preview = text.findViewById(R.id.txtEnteredText);
        choose(text, R.id.iv_fontstyle, R.id.gvfontlist, 4);
        assertTrue(text.findViewById(R.id.lyfontlist).isShown());
        // The font grid holds 27 fonts; cell 4 is tapped to get a typeface other than the default.
        assertEquals(27, ((GridView) text.findViewById(R.id.gvfontlist)).getCount());
        assertNotEquals(Typeface.DEFAULT, edit.getTypeface());
        // The input and its preview get the same Typeface object.
        assertSame(edit.getTypeface(), preview.getTypeface());
        choose(text, R.id.iv_color, R.id.gvcolorlist, 0);
        assertTrue(text.findViewById(R.id.lycolorlist).isShown());
        // Opening the colour list hides the font list, so only one list shows at a time.
        assertFalse(text.findViewById(R.id.lyfontlist).isShown());
        assertEquals(Color.RED, edit.getCurrentTextColor());
        assertEquals(Color.RED, preview.getCurrentTextColor());
        // Each press of the gravity button steps to the next of top, centre and bottom and then
        // back to top, with left alignment kept throughout; the first press gives top.
        for (int gravity : new int[] {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM, Gravity.TOP}) {
            text.findViewById(R.id.iv_gravity).performClick();
            assertEquals(Gravity.LEFT | gravity, preview.getGravity());
            assertEquals(Gravity.LEFT | gravity, edit.getGravity());
        }
    }

    @Test
    public void doneAddsRedTextAsStickerAndEmptyTextAsNothing() throws Exception {
        Text_Activity text = open();
        StickerLayout layout = editor.findViewById(R.id.sticker_layout);
        assertEquals(0, layout.getStickerMatrices().size());
        ((EditText) text.findViewById(R.id.edittext)).setText("Hello\nworld");
        choose(text, R.id.iv_color, R.id.gvcolorlist, 0);
        text.findViewById(R.id.iv_done).performClick();
        assertTrue(text.isFinishing());
        // done leaves its render in a static field, which the test reads after the activity has
        // finished.
        Bitmap red = Text_Activity.savedBitmap;
        int[] pixels = new int[red.getWidth() * red.getHeight()];
        red.getPixels(pixels, 0, red.getWidth(), 0, 0, red.getWidth(), red.getHeight());
        assertTrue(IntStream.of(pixels).anyMatch(p -> p == Color.RED));
        // The text has two lines, so the render must be taller than a single line height.
        assertTrue(red.getHeight() > ((TextView) text.findViewById(R.id.txtEnteredText)).getLineHeight());
        assertEquals(1, layout.getStickerMatrices().size());
        // Reopening on the same editor gives a fresh screen whose text is empty.
        text = open();
        text.findViewById(R.id.iv_done).performClick();
        // Empty text renders to nothing: the static field is null and no sticker is added.
        assertNull(Text_Activity.savedBitmap);
        assertEquals(1, layout.getStickerMatrices().size());
    }

    @Test
    public void trimCropsToVisibleBoxOrGivesNull() throws Exception {
        Text_Activity text = open();
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A fully transparent bitmap has no box to keep, so the result is null.
        assertNull(text.trimTransparent(bitmap));
        bitmap.setPixel(3, 2, Color.BLUE);
        bitmap.setPixel(7, 4, Color.BLUE);
        // The bounds are inclusive: x 3..7 gives a width of 5, y 2..4 gives a height of 3, and
        // pixel (7,4) lands at (4,2) in the crop.
        Bitmap crop = text.trimTransparent(bitmap);
        assertEquals(5, crop.getWidth());
        assertEquals(3, crop.getHeight());
        assertEquals(Color.BLUE, crop.getPixel(4, 2));
    }

    @Test
    public void paletteStartsWithNineteenFullHues() {
        // Each element is compared as a boxed colour int.
        List<?> palette = Text_Activity.createColorPalette();
        assertEquals(Color.RED, palette.get(0));
        // Index 6 is green and index 18 is red again, so the first 19 entries step the hue by 20
        // degrees from 0 to 360: 6×20 = 120 and 18×20 = 360.
        assertEquals(Color.GREEN, palette.get(6));
        assertEquals(Color.RED, palette.get(18));
        // After the full-saturation run, the next entry starts again at hue 0 with saturation
        // 0.25.
        assertEquals(Color.HSVToColor(new float[] {0, 0.25f, 1}), palette.get(19));
    }
}
