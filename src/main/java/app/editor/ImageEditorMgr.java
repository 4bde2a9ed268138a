/*
 * Declares the image editor contract: item-type constants for the editing tools, history
 * operations (load, apply, undo, redo, discard, clear) and listener notifications. ImageEditor
 * implements it, and the menu it builds tags each tool with one of these constants.
 */
package app.editor;

import android.graphics.Bitmap;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.photo.app.bean.ImageMenuItem;

import java.util.List;

public interface ImageEditorMgr extends ICMMgr, ICMObserver<EditorListener> {

    /**
     * The numbered types here and below are not among the nine types in ImageEditor's menu.
     */
    int ITEM_TYPE_0 = 0;
    int ITEM_TYPE_1 = 1;
    // 画笔
    int ITEM_TYPE_PAINT = 2;
    // 贴纸
    int ITEM_TYPE_STICKER = 3;
    // 剪裁
    int ITEM_TYPE_CROP = 4;
    int ITEM_TYPE_5 = 5;
    // 添加文字
    int ITEM_TYPE_TEXT = 6;
    // 旋转
    int ITEM_TYPE_ROTATE = 7;
    // 调整
    int ITEM_TYPE_ADJUST = 8;
    // 马赛克
    int ITEM_TYPE_MOSAIC = 9;
    // 边框
    int ITEM_TYPE_FRAME = 10;
    int ITEM_TYPE_11 = 11;
    // 背景虚化
    int ITEM_TYPE_BOKEH = 12;

    List<ImageMenuItem> getMenuItems();

    boolean hasNext();

    String getCurrentPath();

    Bitmap getCurrentBitmap();

    void notifyBitmapChanged(Bitmap bitmap);

    void notifyProgress(float value);

    void redo();

    void loadSmallerImage(String path, boolean use);

    void applyBitmap(Bitmap bitmap, boolean use);

    void notifyItemChanged(Bitmap bitmap, int type);

    int getIndex();

    boolean canUndo();

    void loadImage(String newPath, boolean record);

    void clearHistory();

    boolean hasUndoHistory();

    void discardLast();

    void undo();

    void notifyStarted();

    void notifyFinished();

    int getHistorySize();
}
