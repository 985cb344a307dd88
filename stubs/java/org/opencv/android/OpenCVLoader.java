/*
 * Stand-in for org.opencv.android.OpenCVLoader (OpenCV's Android package), whose initDebug loads the natives that the
 * package brings with it. bytedeco's OpenCV serves the org.opencv classes here; its loader loads its natives built for
 * this machine. As the library's, initDebug answers whether they loaded.
 */
package org.opencv.android;

public class OpenCVLoader {

    public static boolean initDebug() {
        try {
            org.bytedeco.javacpp.Loader.load(org.bytedeco.opencv.opencv_java.class);
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
