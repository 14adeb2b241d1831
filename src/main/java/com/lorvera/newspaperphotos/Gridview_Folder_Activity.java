/*
 * Lists the photos saved in the app's external-storage folder, shows them as square thumbnails in
 * a grid and opens a tapped one in Fullview_Activity. savedImagePaths builds the list once in
 * onCreate. The adapter and the click listener then share that same list, so a grid position
 * always maps to the same path.
 */
package com.lorvera.newspaperphotos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The photos saved in the app's folder of external storage; a tap opens one in the full view.
 */
public class Gridview_Folder_Activity extends AppCompatActivity {

    /**
     * The files saveImage wrote, oldest first (their names hold the save time); none when the
     * folder does not exist.
     */
    ArrayList<String> savedImagePaths() {
        // An empty list, not null, is returned when there is nothing to show, so the adapter
        // always gets a list.
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.appTitle).listFiles();
        // listFiles returns null when the folder is missing or is not a directory.
        if (files != null) {
            // File compares by path name, so the order is lexicographic by file name.
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        final ArrayList<String> paths = savedImagePaths();
        GridView gridView = findViewById(R.id.gridview);
        // The layout resource is 0 because getView is overridden and builds its own cells.
        gridView.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused; a new SquareImageView is made only when the grid has
                // none to give.
                ImageView cell = convertView == null ? new SquareImageView(getContext()) : (ImageView) convertView;
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setImageURI(Uri.fromFile(new File(paths.get(position))));
                return cell;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen path reaches the full view through the static
                // AppConstants.sourceName, not through the intent.
                AppConstants.sourceName = paths.get(position);
                startActivity(new Intent(getApplicationContext(), Fullview_Activity.class));
            }
        });
    }
}
