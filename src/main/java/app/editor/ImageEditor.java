/*
 * Keeps an editing history as a list of saved image file paths with a cursor, and caches the
 * decoded bitmap of the step the cursor points at. loadImage and loadSmallerImage decode a file
 * through the thread pool: onRun decodes, and onComplete passes the result to applyBitmap, which
 * can save it as a new step and then notifies listeners. undo, redo and discardLast only move the
 * cursor or trim the list and set dirty, so the next getCurrentBitmap decodes that step's file
 * instead of returning the cache. The bitmap, dirty and sampleSize fields are shared by all of
 * these paths.
 */
package app.editor;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserverIntelligence;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;
import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsSize;

import com.photo.app.R;
import com.photo.app.bean.ImageMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.client.main.core.App;
import app.client.main.util.BitmapUtils;
import app.client.main.util.FileUtils;

import org.json.JSONObject;

public class ImageEditor extends CMObserverIntelligence<EditorListener> implements ImageEditorMgr {

    /**
     * Decoded image of the current step; the paths that replace it recycle the previous one first.
     */
    public Bitmap bitmap = null;
    /**
     * When true, getCurrentBitmap ignores the cached bitmap and decodes the file at index; undo,
     * redo and discardLast set it, and a successful decode clears it.
     */
    public boolean dirty = false;
    /**
     * Shared by both loaders: loadImage resets it from the screen size and each out-of-memory
     * fallback doubles it, e.g. 2, then 4, then 8. The value in use is logged with the result.
     */
    public int sampleSize = 1;
    public final ICMThreadPool threadPool;
    /**
     * Saved files of the history in order; index points at the current one, and entries after it
     * are steps that were undone.
     */
    public List<String> paths;
    public int index;
    public List<ImageMenuItem> menuItems;

    public ImageEditor() {
        super();
        threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
        paths = new ArrayList<>();
        initMenuItems();
    }

    private void initMenuItems() {
        menuItems = new ArrayList<>();
        menuItems.add(new ImageMenuItem(ITEM_TYPE_BOKEH, R.drawable.edit_icon_portrait, R.string.bokeh));
        menuItems.add(new ImageMenuItem(ITEM_TYPE_ADJUST, R.drawable.edit_icon_adjust, R.string.adjust));
        menuItems.add(new ImageMenuItem(ITEM_TYPE_CROP, R.drawable.edit_icon_crop, R.string.crop));
        menuItems.add(new ImageMenuItem(ITEM_TYPE_ROTATE, R.drawable.collage_icon_rotate, R.string.rotate));
        menuItems.add(new ImageMenuItem(ITEM_TYPE_MOSAIC, R.drawable.edit_icon_mosaic, R.string.mosaic));
        menuItems.add(new ImageMenuItem(ITEM_TYPE_PAINT, R.drawable.edit_icon_brush, R.string.paint));
        menuItems.add(new ImageMenuItem(ITEM_TYPE_STICKER, R.drawable.edit_icon_sticker, R.string.sticker));
        menuItems.add(new ImageMenuItem(ITEM_TYPE_FRAME, R.drawable.icon_sticker_edit, R.string.frame));
        menuItems.add(new ImageMenuItem(ITEM_TYPE_TEXT, R.drawable.edit_icon_text, R.string.text));
    }

    @Override
    public List<ImageMenuItem> getMenuItems() {
        return menuItems;
    }

    @Override
    public boolean hasNext() {
        // True when a later step exists. With three paths, index 1 gives 1 < 2, true, and index 2
        // gives false; an empty list gives 0 < -1, false.
        return index < paths.size() - 1;
    }

    @Override
    public String getCurrentPath() {
        // Returns null for an empty history or a cursor outside the list, as after clearHistory.
        if (paths == null || paths.isEmpty() || index < 0 || index >= paths.size()) {
            return null;
        }
        return paths.get(index);
    }

    @Override
    public Bitmap getCurrentBitmap() {
        if (!dirty && bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        // The cached bitmap is stale or missing here, so it is released before the step's file is
        // decoded.
        BitmapUtils.recycle(bitmap);
        // With no file at index, null is returned and dirty keeps its value, so the next call
        // tries to decode again.
        if (paths != null && index >= 0 && index < paths.size() && paths.get(index) != null) {
            Bitmap bitmap = BitmapUtils.decodeFile(paths.get(index));
            this.bitmap = bitmap;
            dirty = false;
            return bitmap;
        }
        return null;
    }

    @Override
    public void notifyBitmapChanged(Bitmap bitmap) {
        // Null or recycled bitmaps, such as a failed decode during undo or redo, reach no
        // listener.
        if (bitmap != null && !bitmap.isRecycled()) {
            for (EditorListener listener : getListenerList()) {
                listener.onBitmapChanged(bitmap);
            }
        }
    }

    @Override
    public void notifyProgress(float value) {
        for (EditorListener listener : getListenerList()) {
            listener.onProgress(value);
        }
    }

    @Override
    public void redo() {
        if (hasNext()) {
            // Moves forward one step; dirty makes getCurrentBitmap decode that step's file rather
            // than return the cache.
            index++;
            dirty = true;
            notifyBitmapChanged(getCurrentBitmap());
        }
    }

    @Override
    public void loadSmallerImage(String path, boolean use) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The current image is freed before the retry is scheduled, so the smaller decode does not
        // run while it is still held.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        ICMThreadPoolListener l = new ICMThreadPoolListener() {

            public Bitmap bitmap = null;

            @Override
            public void onRun() {
                try {
                    // Each attempt doubles the shared value before decoding, so a load that
                    // started at 2 retries at 4, then 8, until a decode fits in memory.
                    sampleSize = sampleSize * 2;

                    bitmap = BitmapUtils.decodeSampled(path, sampleSize);
                } catch (OutOfMemoryError error) {
                    // Schedules another attempt with a larger sample size; this task's bitmap
                    // stays null, so its onComplete does nothing.
                    loadSmallerImage(path, use);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (bitmap != null) {
                    // Images decoded by the memory fallback are recorded as the first load asked.
                    applyBitmap(bitmap, use);
                    // 埋点
                    JSONObject obj = new JSONObject();
                    UtilsJson.JsonSerialization(obj, "inSampleSize", sampleSize);
                    UtilsJson.JsonSerialization(obj, "width", bitmap.getWidth());
                    UtilsJson.JsonSerialization(obj, "height", bitmap.getHeight());
                    int size = bitmap.getAllocationByteCount();
                    // Converts allocation bytes to MiB for the log, e.g. 4,194,304 bytes gives
                    // 4.0.
                    float mb = size / 1024f / 1024f;
                    UtilsJson.JsonSerialization(obj, "size", mb);
                    UtilsLog.log("image", "load_smaller", obj);
                }
            }
        };
        threadPool.run(l);
    }

    @Override
    public void applyBitmap(Bitmap bitmap, boolean use) {
        // The old image is recycled unless it is the very object being applied, which would
        // otherwise be destroyed before it is shown.
        if (this.bitmap != null && this.bitmap != bitmap && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            if (use) {
                // Saved under a random UUID name. When saving fails, the method returns before
                // notifying, so no step is added and the field is not updated.
                String path = FileUtils.saveBitmap(UUID.randomUUID().toString(), bitmap);
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // Steps after the current one (undone steps) are dropped, so the new image
                // follows the step it was made from.
                if (index + 1 < paths.size()) {
                    paths.subList(index + 1, paths.size()).clear();
                }
                paths.add(path);
                // The cursor moves to the new step; e.g. paths [a, b, c] at index 0 become [a, d]
                // at index 1.
                index = paths.size() - 1;
            }
            // Listeners get the image before the field points to it.
            notifyBitmapChanged(bitmap);
            this.bitmap = bitmap;
        }
    }

    @Override
    public void notifyItemChanged(Bitmap bitmap, int type) {
        for (EditorListener listener : getListenerList()) {
            listener.onItemChanged(bitmap, type);
        }
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public boolean canUndo() {
        // Index 0 is the first step, which has no earlier step to return to.
        return index > 0;
    }

    @Override
    public void loadImage(String path, boolean use) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ICMThreadPoolListener l = new ICMThreadPoolListener() {

            public Bitmap bitmap = null;

            @Override
            public void onRun() {
                // Runs in the pool task and frees the current image before the new one is decoded.
                if (ImageEditor.this.bitmap != null && !ImageEditor.this.bitmap.isRecycled()) {
                    ImageEditor.this.bitmap.recycle();
                    ImageEditor.this.bitmap = null;
                }
                int width = UtilsSize.getScreenWidth(App.getApplication());
                int height = UtilsSize.getScreenHeight(App.getApplication());
                // Recomputed from the screen size on every load, which also resets any value
                // doubled by an earlier fallback.
                sampleSize = BitmapUtils.calculateSampleSize(path, width, height);

                try {
                    bitmap = BitmapUtils.decodeSampled(path, sampleSize);
                } catch (OutOfMemoryError error) {
                    // On out-of-memory the load continues in loadSmallerImage with the same use
                    // flag; this task's onComplete then sees a null bitmap.
                    loadSmallerImage(path, use);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (bitmap != null) {
                    applyBitmap(bitmap, use);
                    // 埋点打印
                    JSONObject obj = new JSONObject();
                    UtilsJson.JsonSerialization(obj, "inSampleSize", sampleSize);
                    UtilsJson.JsonSerialization(obj, "width", bitmap.getWidth());
                    UtilsJson.JsonSerialization(obj, "height", bitmap.getHeight());
                    int size = bitmap.getAllocationByteCount();
                    float mb = size / 1024f / 1024f;
                    UtilsJson.JsonSerialization(obj, "size", mb);
                    UtilsLog.log("image", "load", obj);
                }
            }
        };
        threadPool.run(l);
    }

    @Override
    public void clearHistory() {
        paths.clear();
        // An empty list with index 0 makes getCurrentPath return null, and makes hasNext, canUndo
        // and hasUndoHistory return false.
        index = 0;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    @Override
    public boolean hasUndoHistory() {
        return index > 0;
    }

    @Override
    public void discardLast() {
        if (paths.size() > 0) {
            // The last entry is removed whatever the cursor. For example, [a, b, c] at index 2
            // becomes [a, b] at index 1, while [a, b] at index 0 becomes [a] at index 0.
            paths.remove(paths.size() - 1);
            // Index moves back only when it pointed past the remaining steps.
            index = Math.max(0, Math.min(index, paths.size() - 1));
            // Set so that the next getCurrentBitmap decodes the file now at index.
            dirty = true;
        }
    }

    @Override
    public void undo() {
        if (canUndo()) {
            // Steps back one entry; the later entry stays in paths, so redo can return to it until
            // applyBitmap with use trims it.
            index -= 1;
            dirty = true;
            notifyBitmapChanged(getCurrentBitmap());
        }
    }

    @Override
    public void notifyStarted() {
        for (EditorListener listener : getListenerList()) {
            listener.onStarted();
        }
    }

    @Override
    public void notifyFinished() {
        for (EditorListener listener : getListenerList()) {
            listener.onFinished();
        }
    }

    @Override
    public int getHistorySize() {
        // Counts every saved entry, including undone steps after index.
        if (paths == null || paths.size() <= 0) {
            return 0;
        }
        return paths.size();
    }
}
