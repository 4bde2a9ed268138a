package app.editor;

import android.graphics.Bitmap;

/**
 * Told by ImageEditor about the image being edited.
 */
public interface EditorListener {
    void onBitmapChanged(Bitmap bitmap);

    void onProgress(float value);

    void onItemChanged(Bitmap bitmap, int type);

    void onStarted();

    void onFinished();
}
