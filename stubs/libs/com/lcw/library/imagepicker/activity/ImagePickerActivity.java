// Stand-in for the lcw image picker's screen: a grid of the device's images (and videos) from MediaStore,
// newest first, drawn by the app's ImageLoader; taps select up to the maximum, a long press previews, the
// camera tile takes a photo, and the confirm button returns the chosen paths as "selectItems".
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private final ImagePicker config = ImagePicker.getInstance();
    private final List<String> paths = new ArrayList<>(), videos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private Button confirm;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the library, which scans MediaStore on a background thread and groups results by
        // folder, this stub queries on the main thread into one flat list.
        if (config.showImage) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        if (config.showVideo) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        confirm = new Button(this);
        confirm.setOnClickListener(v -> finishWith(selected));
        bar.addView(confirm);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        int cell = getResources().getDisplayMetrics().widthPixels / 4;
        int offset = config.showCamera ? 1 : 0;
        grid.setAdapter(adapter = new BaseAdapter() {
            @Override
            public int getCount() { return paths.size() + offset; }

            @Override
            public Object getItem(int position) { return position < offset ? null : paths.get(position - offset); }

            @Override
            public long getItemId(int position) { return position; }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout tile = new FrameLayout(ImagePickerActivity.this);
                tile.setLayoutParams(new AbsListView.LayoutParams(-1, cell));
                String path = (String) getItem(position);
                if (path == null) {
                    TextView camera = new TextView(ImagePickerActivity.this);
                    camera.setText("拍摄照片");
                    camera.setGravity(Gravity.CENTER);
                    tile.addView(camera);
                    return tile;
                }
                ImageView image = new ImageView(ImagePickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (config.imageLoader != null) config.imageLoader.loadImage(image, path);
                tile.addView(image);
                int index = selected.indexOf(path);
                TextView mark = new TextView(ImagePickerActivity.this);
                mark.setText(index >= 0 ? String.valueOf(index + 1) : videos.contains(path) ? "▶" : "");
                mark.setTextColor(0xFFFFFFFF);
                mark.setBackgroundColor(index >= 0 ? 0x8800AA00 : 0);
                mark.setGravity(Gravity.END | Gravity.TOP);
                tile.addView(mark, new FrameLayout.LayoutParams(-1, -1));
                return tile;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = (String) adapter.getItem(position);
            if (path == null) startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            else toggle(path);
        });
        grid.setOnItemLongClickListener((parent, view, position, id) -> {
            String path = (String) adapter.getItem(position);
            if (path == null || config.imageLoader == null) return false;
            ImageView preview = new ImageView(this);
            config.imageLoader.loadPreImage(preview, path);
            Dialog dialog = new Dialog(this);
            dialog.setContentView(preview);
            dialog.show();
            return true;
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateConfirm();
    }

    private void query(Uri uri, boolean video) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor c = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0), mime = c.getString(1);
                if (path == null || (config.filterGif && "image/gif".equals(mime))) continue;
                paths.add(path);
                if (video) videos.add(path);
            }
        }
    }

    private void toggle(String path) {
        if (selected.remove(path)) {
            updateConfirm();
            return;
        }
        if (selected.size() >= config.maxCount) {
            Toast.makeText(this, "最多只能选择" + config.maxCount + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        if (config.singleType && !selected.isEmpty() && videos.contains(selected.get(0)) != videos.contains(path)) {
            Toast.makeText(this, "图片和视频不能同时选择", Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(path);
        updateConfirm();
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + "/" + config.maxCount + ")");
        confirm.setEnabled(!selected.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private void finishWith(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, result));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no EXTRA_OUTPUT, the camera returns only a small bitmap in the data extra, so the
        // saved JPEG is that thumbnail; the library instead has the camera write a full-size photo
        // to a file.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || !(data.getParcelableExtra("data") instanceof Bitmap)) return;
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> result = new ArrayList<>(selected);
        result.add(file.getAbsolutePath());
        finishWith(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (config.imageLoader != null) config.imageLoader.clearMemoryCache();
    }
}
