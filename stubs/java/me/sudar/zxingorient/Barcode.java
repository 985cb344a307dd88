/*
 * Stand-in for me.sudar.zxingorient.Barcode (ZxingOrient), which is not served here: the code
 * types a scan request asks for, as ZXing BarcodeFormat names.
 */
package me.sudar.zxingorient;

import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Barcode {

    public static final Collection<String> DEFAULT_CODE_TYPES;

    static {
        List<String> types = new ArrayList<>();
        for (BarcodeFormat format : BarcodeFormat.values()) {
            types.add(format.name());
        }
        DEFAULT_CODE_TYPES = Collections.unmodifiableList(types);
    }

    private Barcode() {
    }
}
