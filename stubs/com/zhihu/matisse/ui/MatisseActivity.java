// Stand-in for the Matisse media picker's activity (com.zhihu.matisse), which no served package has: lists the device's MediaStore images or videos and returns the chosen ones.
package com.zhihu.matisse.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final List<Item> items = new ArrayList<>();
    private final List<Item> selected = new ArrayList<>();
    private SelectionSpec spec;
    private TextView applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // spec.capture, orientation, countable, originalable, showSingleMediaType and
        // thumbnailScale are never read here, unlike Matisse, which offers a camera entry, applies
        // the orientation, numbers selections and offers an original-size toggle.
        spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        applyButton = new TextView(this);
        applyButton.setGravity(Gravity.CENTER);
        applyButton.setPadding(24, 24, 24, 24);
        applyButton.setText("Apply (0)");
        // Apply with nothing chosen ends the picker with RESULT_CANCELED; Matisse keeps its apply
        // button disabled until at least one item is selected.
        applyButton.setOnClickListener(v -> finishWithResult());
        root.addView(applyButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        loadItems();
        final ItemAdapter adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Item item = items.get(position);
                if (selected.remove(item)) {
                    adapter.notifyDataSetChanged();
                    updateApply();
                    return;
                }
                if (spec.filters != null) {
                    for (Filter filter : spec.filters) {
                        IncapableCause cause = filter.filter(MatisseActivity.this, item);
                        if (cause != null) {
                            IncapableCause.handleCause(MatisseActivity.this, cause);
                            return;
                        }
                    }
                }
                if (spec.maxSelectable == 1) {
                    selected.clear();
                    selected.add(item);
                    finishWithResult();
                    return;
                }
                // At the limit the tap is dropped silently; Matisse instead reports the over-count
                // limit through an IncapableCause.
                if (selected.size() >= spec.maxSelectable) return;
                selected.add(item);
                adapter.notifyDataSetChanged();
                updateApply();
            }
        });
    }

    private void updateApply() {
        applyButton.setText("Apply (" + selected.size() + ")");
    }

    private boolean wanted(String mimeType) {
        if (spec.mimeTypeSet == null) return true;
        for (MimeType type : spec.mimeTypeSet) {
            if (type.mimeTypeName.equals(mimeType)) return true;
        }
        return false;
    }

    private void loadItems() {
        // Media come as one flat list, images ahead of videos and each kind newest first; Matisse
        // groups them into albums shown in a grid.
        boolean images = spec.mimeTypeSet == null || !java.util.Collections.disjoint(spec.mimeTypeSet, MimeType.ofImage());
        boolean videos = spec.mimeTypeSet == null || !java.util.Collections.disjoint(spec.mimeTypeSet, MimeType.ofVideo());
        if (images) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        if (videos) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
    }

    private void query(Uri uri, boolean video) {
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String mimeType = cursor.getString(1);
                if (!wanted(mimeType)) continue;
                items.add(new Item(cursor.getLong(0), mimeType, cursor.getString(2), cursor.getLong(3),
                        video ? cursor.getLong(4) : 0));
            }
        } catch (RuntimeException e) {
            // no media provider: an empty list
        }
    }

    private void finishWithResult() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : selected) {
            uris.add(item.getContentUri());
            paths.add(item.path);
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(selected.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }

    private final class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(MatisseActivity.this);
                row.setPadding(16, 16, 16, 16);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(new ImageView(MatisseActivity.this), new LinearLayout.LayoutParams(160, 160));
                row.addView(new TextView(MatisseActivity.this), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            Item item = items.get(position);
            ImageView thumb = (ImageView) row.getChildAt(0);
            // Videos get no thumbnail here; Matisse draws thumbnails for videos as well as images.
            if (spec.imageEngine != null && item.isImage()) {
                spec.imageEngine.loadThumbnail(MatisseActivity.this, 160, null, thumb, item.getContentUri());
            }
            TextView name = (TextView) row.getChildAt(1);
            name.setText(item.path);
            row.setBackgroundColor(selected.contains(item) ? Color.LTGRAY : Color.TRANSPARENT);
            return row;
        }
    }
}
