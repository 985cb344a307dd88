/*
 * Holds shared string keys, two double constants and one mutable boolean flag, all static, so they
 * are read through the class without creating an instance.
 */
package renbevio.app.com.renbevio.main.camera;

public class Const {

    public static final String AUTO_PHOTO_MODE_PREF_KEY = "AutoPhotoMode";
    public static final String H = "HEI";
    public static final String W = "WID";
    public static final String FlashPref = "Flash";
    public static final String UseDeviceOrientation = "UseDeviceOrientation";
    public static final String TAPS = "TAP";
    public static final String LongTaps = "LongTap";
    public static final String Pinch = "Pinch";
    public static final String HorizontalScroll = "HorizontalScroll";
    public static final String VerticalScroll = "VerticalScroll";
    public static final String PreviewTexture = "Preview";
    public static final String ROTATE_PHOTO = "rotate_photo";
    public static final String WhiteBalancePref = "WhiteBalance";
    /**
     * Unlike its neighbours this key is not final, so any code can reassign it at run time, and
     * later reads then return the new string.
     */
    public static String EnginePref = "Engine";
    public static final String OpenVCMODEPref = "OpenVCMODE";
    public static final String HdrPref = "Hdr";
    public static final String FramePanoramaPerSecPref = "FrameRatePanorama";
    public static final String GridColor = "GridColor";
    public static final String GridSt = "GridRams";


    public static final String COINCIDENCE_MODE_PREF_KEY = "Coincidence2ImagesMode";


    public static final double PERCENT_FROM_FULL_PANORAMA = 70;
    public static final double PERCENT_FROM_FULL_PHOTO = 20;

    /**
     * Also not final and starts as false, so code anywhere can switch it on or off for every later
     * reader.
     */
    public static boolean SHOW_TEMPLATE_FRAME = false;

}
