/*
 * Applies a tapped palette colour in Text_Activity. It records the colour, then recolours both the
 * edit field and the preview text.
 */
package com.lorvera.newspaperphotos;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ColorItemClickListener implements AdapterView.OnItemClickListener {

    final Text_Activity activity;
    final TextView previewView;

    ColorItemClickListener(Text_Activity text_activity, TextView tv) {
        super();
        this.activity = text_activity;
        this.previewView = tv;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            // The item is the adapter's ARGB Integer at that position, read from the grid itself
            // rather than from a separate list.
            activity.selectedColor = (Integer) parent.getItemAtPosition(position);
            activity.editText.setTextColor(activity.selectedColor);
            // The steps run in order, so a failure partway leaves earlier ones done. For example,
            // a null editText still leaves selectedColor changed while the preview keeps its old
            // colour.
            previewView.setTextColor(this.activity.selectedColor);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e2) {
            e2.printStackTrace();
        } catch (ActivityNotFoundException e3) {
            e3.printStackTrace();
        } catch (Resources.NotFoundException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (StackOverflowError e6) {
            e6.printStackTrace();
        } catch (IllegalArgumentException e7) {
            e7.printStackTrace();
        }
    }
}
