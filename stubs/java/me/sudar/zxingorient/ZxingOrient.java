/*
 * Stand-in for me.sudar.zxingorient.ZxingOrient (ZxingOrient), which is not served here. A scan
 * request is the ZXing scanner intent (action com.google.zxing.client.android.SCAN) started for a
 * result from the given activity or fragment; parseActivityResult reads its answer back.
 */
package me.sudar.zxingorient;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.Collection;

public class ZxingOrient {

    public static final int REQUEST_CODE = 0x0ba7;

    static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    static final String EXTRA_FORMATS = "SCAN_FORMATS";
    static final String EXTRA_PROMPT = "PROMPT_MESSAGE";
    static final String EXTRA_WIDTH = "SCAN_WIDTH";
    static final String EXTRA_HEIGHT = "SCAN_HEIGHT";
    static final String EXTRA_RESULT = "SCAN_RESULT";
    static final String EXTRA_RESULT_FORMAT = "SCAN_RESULT_FORMAT";
    static final String EXTRA_TOOLBAR_COLOR = "TOOLBAR_COLOR";
    static final String EXTRA_INFO_BOX_COLOR = "INFO_BOX_COLOR";
    static final String EXTRA_SHOW_INFO_BOX = "SHOW_INFO_BOX";
    static final String EXTRA_ICON = "ICON";

    private final Activity activity;
    private final Fragment fragment;

    private Integer toolbarColor;
    private Integer infoBoxColor;
    private String info;
    private int icon;
    private int width;
    private int height;
    private boolean showInfoBox = true;

    public ZxingOrient(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ZxingOrient(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }

    public ZxingOrient setToolbarColor(String color) {
        toolbarColor = Color.parseColor(color);
        return this;
    }

    public ZxingOrient setToolbarColor(int color) {
        toolbarColor = color;
        return this;
    }

    public ZxingOrient setInfoBoxColor(String color) {
        infoBoxColor = Color.parseColor(color);
        return this;
    }

    public ZxingOrient setInfoBoxColor(int color) {
        infoBoxColor = color;
        return this;
    }

    public ZxingOrient setInfo(String info) {
        this.info = info;
        return this;
    }

    public ZxingOrient setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public ZxingOrient setSizeScanner(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ZxingOrient showInfoBox(boolean show) {
        showInfoBox = show;
        return this;
    }

    public void initiateScan() {
        initiateScan(Barcode.DEFAULT_CODE_TYPES);
    }

    public void initiateScan(Collection<String> desiredBarcodeFormats) {
        Intent intent = new Intent(ACTION_SCAN);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (desiredBarcodeFormats != null && !desiredBarcodeFormats.isEmpty()) {
            intent.putExtra(EXTRA_FORMATS, TextUtils.join(",", desiredBarcodeFormats));
        }
        if (info != null) {
            intent.putExtra(EXTRA_PROMPT, info);
        }
        if (width > 0 && height > 0) {
            intent.putExtra(EXTRA_WIDTH, width);
            intent.putExtra(EXTRA_HEIGHT, height);
        }
        if (toolbarColor != null) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, toolbarColor.intValue());
        }
        if (infoBoxColor != null) {
            intent.putExtra(EXTRA_INFO_BOX_COLOR, infoBoxColor.intValue());
        }
        if (icon != 0) {
            intent.putExtra(EXTRA_ICON, icon);
        }
        intent.putExtra(EXTRA_SHOW_INFO_BOX, showInfoBox);
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CODE);
            } else {
                activity.startActivityForResult(intent, REQUEST_CODE);
            }
        } catch (ActivityNotFoundException e) {
            Log.e("ZxingOrient", "No barcode scanner to handle " + ACTION_SCAN, e);
        }
    }

    /** The scan answer for a result of this request code, null for any other request. */
    public static ZxingOrientResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return new ZxingOrientResult(intent.getStringExtra(EXTRA_RESULT), intent.getStringExtra(EXTRA_RESULT_FORMAT));
        }
        return new ZxingOrientResult(null, null);
    }
}
